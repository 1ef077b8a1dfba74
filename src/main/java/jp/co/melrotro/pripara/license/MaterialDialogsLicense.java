/*
 * Describes the Material Dialogs license entry: the title shown by LicenseAdapter and the asset
 * file that readLicenseText loads.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

public class MaterialDialogsLicense extends LicenseSource {

    public MaterialDialogsLicense(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return "Material Dialogs";
    }

    @Override
    protected String getAssetPath() {
        return "licenses/material-dialogs.txt";
    }
}
