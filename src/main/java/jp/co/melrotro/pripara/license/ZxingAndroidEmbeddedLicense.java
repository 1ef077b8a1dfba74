/*
 * License entry for ZXing Android Embedded, supplying the row title and the asset file that
 * readLicenseText loads as UTF-8.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class ZxingAndroidEmbeddedLicense extends LicenseSource {

    public ZxingAndroidEmbeddedLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "ZXing Android Embedded";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/zxing-android-embedded.txt";
    }
}
