/*
 * Builds a new list of the six bundled LicenseSource subclasses, each given the same Context for
 * asset access; entries come back in the order added here, and each call creates fresh objects.
 */
package jp.co.melrotro.pripara.license;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class LicenseListFactory {

    public static List<LicenseSource> createAll(Context context) {
        List<LicenseSource> licenses = new ArrayList<>();
        licenses.add(new MaterialDialogsLicense(context));
        licenses.add(new OkioLicense(context));
        licenses.add(new RxAndroidLicense(context));
        licenses.add(new RxJavaLicense(context));
        licenses.add(new ZxingAndroidEmbeddedLicense(context));
        licenses.add(new ZxingLicense(context));
        return licenses;
    }

}
