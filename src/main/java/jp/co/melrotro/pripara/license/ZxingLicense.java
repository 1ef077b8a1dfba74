/*
 * ZXing license entry: fixed list title plus the asset path that readLicenseText opens and
 * decodes.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class ZxingLicense extends LicenseSource {

    public ZxingLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "ZXing";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/zxing.txt";
    }
}
