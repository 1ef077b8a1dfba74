/*
 * Decodes an image behind a content Uri into a Bitmap near a requested size without loading it at
 * full resolution first. loadBitmap reads the Uri twice: a bounds-only pass gets the source size,
 * calculateTargetSize turns the request into output dimensions, and calculateInSampleSize picks a
 * subsampling factor for the real decode. An exact rescale runs only if the decoded bitmap is
 * still larger.
 */
package jp.co.melrotro.pripara.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class CustomBitmapLoader {
    private Context context;

    public CustomBitmapLoader(Context context) {
        this.context = context;
    }

    // 縮小率を超えない最大の2の累乗を返す
    static int calculateInSampleSize(int imgWidth, int imgHeight, int dstWidth, int dstHeight) {
        // Using the smaller ratio keeps both sampled sides at or above the target; e.g. 4000x3000
        // into 1000x1000 gives ratios 4 and 3, min 3, so n stops at 2.
        double widthRatio = (double) imgWidth / (double) dstWidth;
        double heightRatio = (double) imgHeight / (double) dstHeight;
        double ratio = Math.min(widthRatio, heightRatio);

        float n = 1.0f;
        while (n * 2 <= ratio) {
            n *= 2;
        }
        return (int) n;
    }

    // 指定サイズと画像のアスペクト比から出力側の幅を求める
    private int calculateTargetSize(int width, int height, int imgWidth, int imgHeight) {
        // Both zero keeps the image width; width zero derives it from height; with both set the
        // width grows until the height also fits; height zero leaves width as given. E.g. a
        // 100x200 request on a 400x300 image: 100*0.75=75 < 200, so width becomes 266.
        int targetWidth = width;
        if (width == 0 && height == 0) {
            targetWidth = imgWidth;
        } else if (width == 0) {
            targetWidth = (int) ((double) height / (double) imgHeight * (double) imgWidth);
        } else if (height != 0) {
            double aspectRatio = (double) imgHeight / (double) imgWidth;
            if (targetWidth * aspectRatio < height) {
                targetWidth = (int) (height / aspectRatio);
            }
        }
        return targetWidth;
    }

    public Bitmap loadBitmap(android.net.Uri uri, int targetWidth, int targetHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only outWidth/outHeight are filled; no pixels are allocated.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        int dstWidth = calculateTargetSize(targetWidth, targetHeight, imgWidth, imgHeight);
        // Swapped arguments apply the same rule to height: the example gives 200, so 266x200
        // covers the request at the image's 4:3 shape.
        int dstHeight = calculateTargetSize(targetHeight, targetWidth, imgHeight, imgWidth);

        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(imgWidth, imgHeight, dstWidth, dstHeight);
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();

        // Subsampling stops at a power of two, so an exact rescale finishes the job and the
        // original is recycled; a failed decode returns null.
        if (bitmap != null && (bitmap.getWidth() > dstWidth || bitmap.getHeight() > dstHeight)) {
            Bitmap original = bitmap;
            bitmap = Bitmap.createScaledBitmap(original, dstWidth, dstHeight, true);
            original.recycle();
        }
        return bitmap;
    }
}
