/*
 * Initialises Realm through RealmSetup when the application process starts, before any activity is
 * created.
 */
package jp.co.melrotro.pripara;

import android.app.Application;

import jp.co.melrotro.pripara.qrcode.RealmSetup;

public class MyApp extends Application {
    @Override public void onCreate() {
        super.onCreate();
        RealmSetup.initRealm(getApplicationContext());
    }
}
