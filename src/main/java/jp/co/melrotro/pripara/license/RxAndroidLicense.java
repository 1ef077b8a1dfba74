/*
 * RxAndroid license entry, giving LicenseAdapter its row title and readLicenseText the asset that
 * holds the license text.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class RxAndroidLicense extends LicenseSource {

    public RxAndroidLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "RxAndroid: Reactive Extensions for Android";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/rxandroid.txt";
    }
}
