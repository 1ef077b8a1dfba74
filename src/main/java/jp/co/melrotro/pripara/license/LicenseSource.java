/*
 * Base for a bundled license text: subclasses give a display title and an asset path, and
 * readLicenseText reads that asset from the AssetManager kept at construction.
 */
package jp.co.melrotro.pripara.license;

import okio.Source;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class LicenseSource {

    private final AssetManager assets;

    public LicenseSource(Context context) {
        this.assets = context.getResources().getAssets();
    }

    public abstract String getTitle();

    protected abstract String getAssetPath();

    public String readLicenseText() {
        String assetPath = getAssetPath();
        InputStream is = null;
        Source source = null;
        okio.BufferedSource bufferedSource = null;
        // The whole file is read through Okio and decoded as UTF-8; any IOException, such as a
        // missing asset, is logged and yields an empty string.
        try {
            is = assets.open(assetPath);
            source = okio.Okio.source(is);
            bufferedSource = okio.Okio.buffer(source);
            return bufferedSource.readByteString().string(Charset.forName("utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Null checks cover failures before a stream was wrapped; this block runs even after
            // the return above.
            try {
                if (is != null) {
                    is.close();
                }
                if (source != null) {
                    source.close();
                }
                if (bufferedSource != null) {
                    bufferedSource.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
