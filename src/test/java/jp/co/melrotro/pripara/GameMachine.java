/*
 * Builds ticket values the way the game machine lays them out, stores them as a MyTicketsModel
 * row, and turns them into the printed QR bytes. It also renders those bytes as a QR image and
 * reads an image back with ZXing, so tests can check what the app shows. scan then feeds a decode
 * result to the scan page as its camera decoder would. Numbers take several slots as base-255
 * digits from Base255Splitter, most significant first.
 */
package jp.co.melrotro.pripara;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.realm.Realm;

import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.qrcode.Base255Splitter;
import jp.co.melrotro.pripara.qrcode.QrShuffler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stands in for the game machine that prints ticket QRs, and for the device's camera that reads
 * them: QR images are made and read with ZXing.
 */
public final class GameMachine {
    /**
     * A one-byte charset maps each byte 0-255 to exactly one character, so bytes survive the
     * string round trip through the QR.
     */
    static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    /** A version-3 ticket (QR type 1) of the given user, named "A1". */
    public static List<Integer> ticket(long userId, long plays, long likes, long makeId, int rank) {
        // 121 zeros, one for each name in TicketFieldNames.fieldNames, so that store can fill
        // every column.
        List<Integer> values = new ArrayList<>(Collections.nCopies(121, 0));
        values.set(0, 85);
        values.set(1, 73);
        values.set(2, 3);
        // Slot 3 is qr_type; HomeTest sets it to 2 when it checks the app's own QR.
        values.set(3, 1);
        // User id fills slots 16-19, make id 20-23 and likes 29-32 as four base-255 digits; for
        // example 1500 = 5·255 + 225 gives 0, 0, 5, 225.
        put(values, 16, userId);
        put(values, 20, makeId);
        values.set(25, rank);
        // Plays get only slots 26-28, so the top digit play[0] is dropped; for example 5 plays
        // give 0, 0, 5.
        long[] play = Base255Splitter.splitBase255(plays);
        for (int i = 0; i < 3; i++) {
            values.set(26 + i, (int) play[i + 1]);
        }
        put(values, 29, likes);
        // Fixed values for shuffle_id_reference (58), shuffle_id1-3 (92-94) and player_name2-4
        // (106-108).
        values.set(58, 94);
        values.set(92, 17);
        values.set(93, 23);
        values.set(94, 31);
        values.set(106, 201);
        values.set(107, 1);
        values.set(108, 146);
        return values;
    }

    private static void put(List<Integer> values, int from, long number) {
        long[] digits = Base255Splitter.splitBase255(number);
        for (int i = 0; i < 4; i++) {
            values.set(from + i, (int) digits[i]);
        }
    }

    /** Stores a ticket row holding the values, one column a slot, as a saved scan would. */
    public static MyTicketsModel store(List<Integer> values) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        MyTicketsModel ticket = realm.createObject(MyTicketsModel.class);
        for (int i = 0; i < TicketFieldNames.fieldNames.length; i++) {
            String name = TicketFieldNames.fieldNames[i];
            // Builds a setter name from each field name, for example "idle_rank" becomes
            // "setIdle_rank", and calls it with an int argument. values must therefore hold at
            // least 121 entries.
            MyTicketsModel.class.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), int.class)
                    .invoke(ticket, values.get(i));
        }
        // The createObject and setter calls must sit inside the write transaction opened above.
        realm.commitTransaction();
        return ticket;
    }

    /** The printed bytes: slots 2-118 one higher (the scanner takes one off), checksums, shuffled. */
    public static byte[] bytes(List<Integer> values) {
        List<Byte> bytes = new ArrayList<>();
        for (int i = 0; i < 119; i++) {
            // Base-255 digits 0-254 become bytes 1-255, while slots 0 and 1 are copied as they
            // are.
            bytes.add((byte) (i < 2 ? values.get(i) : values.get(i) + 1));
        }
        // The first checksum covers bytes 0-59 and the second covers 60-118; both are appended
        // before shuffling.
        bytes.add(checksum(bytes, 0, 60));
        bytes.add(checksum(bytes, 60, 119));
        List<Byte> shuffled = QrShuffler.shuffle(bytes);
        byte[] out = new byte[shuffled.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = shuffled.get(i);
        }
        return out;
    }

    private static byte checksum(List<Byte> bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes.get(i) & 0xff;
        }
        // The sum of unsigned bytes is reduced mod 255 and then raised by one, so the result is
        // always in the range 1-255; for example, a sum of 510 gives 1.
        return (byte) (sum % 255 + 1);
    }

    /** Prints the bytes as a QR image and reads it back as the camera's decoder does. */
    public static BarcodeResult camera(byte[] bytes) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
        // A 300×300 matrix; the ISO-8859-1 hint makes the writer encode each character as a single
        // byte.
        BitMatrix matrix = new QRCodeWriter().encode(new String(bytes, ISO_8859_1), BarcodeFormat.QR_CODE, 300, 300, hints);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become opaque black pixels and all others opaque white, which is the
                // ARGB form RGBLuminanceSource reads.
                pixels[y * 300 + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            }
        }
        // No source image is passed; only the decoded Result is carried.
        return new BarcodeResult(decode(pixels, 300, 300), null);
    }

    /** Reads a QR shown on screen the way the scanner would: its bytes. */
    public static byte[] read(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Text is turned back to bytes with the same one-byte charset, so the result can be
        // compared with bytes().
        return decode(pixels, bitmap.getWidth(), bitmap.getHeight()).getText().getBytes(ISO_8859_1);
    }

    private static Result decode(int[] pixels, int width, int height) throws Exception {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        // PURE_BARCODE tells ZXing the image holds only an unrotated code, which both callers'
        // images are.
        hints.put(DecodeHintType.PURE_BARCODE, true);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels))), hints);
    }

    /** The scan page's camera sees the QR: a tap starts decoding, the decoder reports its result. */
    public static void scan(BaseActivity activity, BarcodeResult result) {
        BarcodeView preview = (BarcodeView) activity.findViewById(R.id.barcodeView);
        // The tap starts decoding, which sets up the view's result callback.
        preview.performClick();
        // The private callback is read by reflection and sent the success message the ZXing
        // decoder would post, carrying the result.
        Handler.Callback decoder = ReflectionHelpers.getField(preview, "resultCallback");
        decoder.handleMessage(Message.obtain(null, com.google.zxing.client.android.R.id.zxing_decode_succeeded, result));
        // Runs the work the callback posted to the main thread, so the page has handled the scan
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
