/*
 * RxJava license entry: a fixed title for the license list and the asset path read by
 * readLicenseText.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class RxJavaLicense extends LicenseSource {

    public RxJavaLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "RxJava: Reactive Extensions for the JVM";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/rxjava.txt";
    }
}
