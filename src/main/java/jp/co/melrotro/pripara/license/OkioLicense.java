/*
 * Okio license entry: supplies the list title and the asset path that readLicenseText opens for
 * its text.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class OkioLicense extends LicenseSource {

    public OkioLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "Okio";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/okio.txt";
    }
}
