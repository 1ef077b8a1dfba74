/*
 * Builds a QR payload from either a new record keyed by the device user id or from every stored
 * ticket row, then renders it as a bitmap. Either constructor fills `values`. `encodeQr` turns
 * each value into a byte with a per-position offset, writes two checksums at positions 119 and 120
 * (or appends them), shuffles with QrShuffler and hands the result to `toQrBitmap`. `toQrBitmap`
 * also unshuffles a copy back into the activity's page ids before drawing the ZXing bit matrix
 * into an ARGB bitmap.
 */
package jp.co.melrotro.pripara.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;

/**
 * QRCode生成クラス
 */

public class QrCodeEncoder {
    /**
     * Logical payload, one int per position. The first constructor fixes positions 16 to 19, 58
     * and 92 to 94, while the second fills the list in the order of the field names.
     */
    private List<Integer> values = new ArrayList<>();
    /**
     * Filled by `encodeQr`, which appends to this instance field rather than to a new list, then
     * replaces it with the shuffled list.
     */
    private List<Byte> bytes = new ArrayList<>();
    private BaseActivity activity;
    /**
     * Requested width and height of the square code, converted from 200 dp by the activity helper.
     */
    private int qrSize;

    /**
     * 初期値とユーザーIDから値を組み立てるコンストラクタ
     */
    public QrCodeEncoder(final BaseActivity activity,RealmResults<UserModel> results) {
        // Starts from the constant initial values and then overwrites the user id digits and the
        // random hint positions.
        this.activity = activity;
                qrSize = activity.dpToPx(200,"px");

        List<Integer> hintValues = new ArrayList<>();
        // Later `set` calls need at least 95 entries here, because the highest index written is
        // 94. With fewer entries `set` throws IndexOutOfBoundsException.
        for (Integer value:TicketFieldNames.INITIAL_VALUES) {
            values.add(value);
        }

        Log.i("test","リストデータ確認 : " + values.get(0));

        int rem1,rem2,rem3,rem4;

        long power3,power2,power1;


        // These are powers of base 255, so each digit falls in 0 to 254 only while the id stays
        // below 255^4.
        power3 = (long) Math.pow(255,3);
        power2 = (long) Math.pow(255,2);
        power1 = (long) Math.pow(255,1);

        // The digits stay zero when there is no user row or every id is empty. Each row overwrites
        // them, so the last non-empty id wins.
        rem1 = 0;rem2 = 0;rem3 = 0;rem4 = 0;

        // ユーザーIDを255進数の4桁に分解する
        for(UserModel model:results) {
                Log.i("test","userId:" + model.getUser_id());
            if(!model.getUser_id().isEmpty()) {
                // An id that is not a valid long throws NumberFormatException out of the
                // constructor.
                long uid = Long.valueOf(model.getUser_id());
                // The divisions are long divisions and truncate. For example, id 1,000,000 gives
                // digits 0, 15, 96, 145, because 15*65025 + 96*255 + 145 = 1,000,000.
                rem1 = Math.round(uid / power3);
                rem2 = Math.round((uid - rem1 * power3) / power2);
                rem3 = Math.round((uid - rem1 * power3 - rem2 * power2) / power1);
                rem4 = (int) (uid - rem1 * power3 - rem2 * power2 - rem3 * power1);
            }
        }

        // The digits are stored most significant first.
        values.set(16, rem1);
        values.set(17, rem2);
        values.set(18, rem3);
        values.set(19, rem4);

        List<Integer> hintList = new ArrayList<>();

        // The candidates are 1 to 255, so no hint is ever zero.
        for (int i = 1; i < 256; i++) {
            hintList.add(i);
        }

        // 92,93,94へヒントを書き込む
        Collections.shuffle(hintList);
        // Taking the first three entries after the shuffle gives three distinct hints.
        for (int j = 0; j < 3; j++) {
            hintValues.add(hintList.get(j));
            values.set(j + 92, hintList.get(j));
        }

        // 1つランダムで選択して58番へ書き込む
        int int0to2 = (int) (Math.random() * 3);

        // `Math.random()*3` truncates to 0, 1 or 2, so position 58 gets 93, 94 or 95.
        values.set(58,int0to2 + 93);


    }

    /**
     * Reads every ticket row and appends one value per field name, row after row, by calling each
     * getter through reflection.
     */
    public QrCodeEncoder(BaseActivity activity) {
        this.activity = activity;

        Realm realm = Realm.getDefaultInstance();

        RealmResults<MyTicketsModel> results = realm.where(MyTicketsModel.class).findAll();

        qrSize = activity.dpToPx(200,"px");


            for (MyTicketsModel model : results) {

            //全てのデータを読み取る。
                    for (String column : TicketFieldNames.fieldNames) {

                        // カラム名からgetterを呼び出す
                        String methodName = "get" + column.substring(0, 1).toUpperCase() + column.substring(1, column.length());
                        Log.i("test", "method name : " + methodName);
                        try {
                            Method method = MyTicketsModel.class.getMethod(methodName);
                            // The cast needs the getter to return an Integer. Any other result
                            // throws and is caught below.
                            values.add((int) method.invoke(model));
                        } catch (Exception e) {
                            // A field that fails is only logged and is not added, so every later
                            // value moves one position earlier.
                            Log.e("test", e.getMessage(), e);
                        }
                    }
        }
        // The values are already copied into the list as ints, so the instance can be closed here.
        realm.close();
        int i = 0;
        for (int value : values) {
            Log.i("test","テストデータ " + i + " : " + value);
            i++;
        }
    }

    /**
     * CheckSum1の算出 20個 × 3区間
     *
     * @param encodeData シャッフル前のデータ
     * @return チェックサム
     */

    public byte checksum1(List<Byte> encodeData) {
        // Adds positions 0 to 59 as unsigned bytes in three runs of 20, so it needs at least 60
        // entries.
        int checkSum1 = 0;
        int checkSum2 = 0;
        int checkSum3 = 0;

        for (int index = 0; index < 20; index++) {
            checkSum1 += encodeData.get(index) & 0xff;
        }
        for (int index = 20; index < 40; index++) {
            checkSum2 += encodeData.get(index) & 0xff;
        }
        for (int index = 40; index < 60; index++) {
            checkSum3 += encodeData.get(index) & 0xff;
        }
        Log.i("test", "check sum 1: " + ((checkSum1 + checkSum2 + checkSum3) % 255 + 1));
        // 0~255の値をチェックサムとして返す
        return (byte) ((byte) ((checkSum1 + checkSum2 + checkSum3) % 255 + 1) % 255);
    }

    /**
     * QRに書き込むデータをバイト型に変換して、QR生成処理にデータを受け渡す。
     *
     * @param typeValue QRコードの種類
     * @return QRコードのBitmap
     */
    public Bitmap encodeQr(int typeValue) {
        // 種類は3番に書き込む

        for (int i = 0; i < values.size(); i++) {
            // Positions 0 and 1 keep their value mod 255 with no offset. Position 3 is replaced by
            // the type. Position 2 and every position from 4 on get value + 1, so 254 becomes byte
            // 0xFF and 255 becomes 0.
            if (i <= 1) {
                // 強制的に0-Limitの範囲に収める
                bytes.add((byte) (values.get(i) % 255));
            } else if (i == 3) {
                // Type 0 is stored as 1 and type 1 as 2.
                bytes.add((byte) (typeValue + 1));
            } else {
                //0,1,3を省いた範囲にセットする
                bytes.add((byte) (((byte) (values.get(i) + 1)) % 255));
            }
        }
        // チェックサム算出
        // 要素数に応じて上書きまたは追加

        if (bytes.size() > 119) {
            bytes.set(119, checksum1(bytes));
            // `checksum2` reads only positions 60 to 118, so the `checksum1` just written at 119
            // does not change it.
            bytes.set(120, checksum2(bytes));
        } else {
            bytes.add(checksum1(bytes));
            bytes.add(checksum2(bytes));
        }
        Log.i("test", "encode length: " + bytes.size());
        // データをシャッフル
        bytes = QrShuffler.shuffle(bytes);

        // List<Byte>をbyte[]へ変換
        byte[] eBytes = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            eBytes[i] = bytes.get(i);
        }
        // Returns null when `toQrBitmap` fails.
        return toQrBitmap(eBytes);
    }

    /**
     * byte[]をQRCodeに変換
     *
     * @param data QR形式に変換するbyteデータの配列
     * @return QRコードのBitmap、失敗時はnull
     */
    public Bitmap toQrBitmap(byte[] data) {
        try {
            // byteからStringへ変換 ISO-8859-1
            String qrData = "";
            for (byte b : data) {
                qrData += " " + b;
            }
            Log.i("test", "QRData length : " + data.length);
            // ISO-8859-1 maps each byte 0 to 255 to one char, so the string keeps the exact byte
            // count and values.
            String contents = new String(data, "ISO-8859-1");
            // byteをStringに変えるときに逆にbyteに変換してみるようのテスト分

            Log.i("test", "contents length: " + contents.getBytes("ISO-8859-1").length);
            byte[] cBytes = contents.getBytes("ISO-8859-1");
            String cData = "";
            for (byte b : cBytes) {
                cData += " " + b;
            }

            // Undoes the +1 offset on 1-based positions 3 to 119 to rebuild the page ids from the
            // shuffled bytes. Every table keeps positions 1, 2, 120 and 121 in place, so positions
            // 3 to 119 hold the same slots before and after shuffling.
            int index = 1;
            List<Integer> integers = new ArrayList<>();
            for (byte b : data) {
                int value = b;
                if (index >= 3 && index < 120) {
                    integers.add((value - 1) & 0xFF);
                } else {
                    // Out of range positions are only masked to unsigned. For example, byte -1
                    // becomes 255 here, while at position 3 it becomes 254.
                    integers.add(value & 0xFF);
                }
                index++;
            }

            // This must run before the next line, which decodes the name from the page ids just
            // set.
            activity.setPageIds(QrShuffler.unshuffle(integers));
            Log.i("test", "名前:" + new TicketCodec(activity.pageIds).decodeName());

            // QRコード生成
            QRCodeWriter writer = new QRCodeWriter();
            Hashtable<EncodeHintType, Object> hintsMap = new Hashtable<>();
            // With the same Latin-1 charset, ZXing writes the string back as the original bytes.
            hintsMap.put(EncodeHintType.CHARACTER_SET, "ISO-8859-1");
            hintsMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);

            BitMatrix bitMatrix =
                    writer.encode(contents, BarcodeFormat.QR_CODE, qrSize, qrSize, hintsMap);
            // The size is read back from the matrix rather than taken from `qrSize`, so the pixel
            // array always matches what was drawn.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pix = new int[width * height];

            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // Row-major index y*width + x, matching the stride of `width` passed to
                    // `setPixels`.
                    pix[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            // AndroiodのBitmap画像に変換
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pix, 0, width, 0, 0, width, height);
            // 返し値のBitmapをわたす
            return bitmap;
        } catch (Exception e) {
            // Any failure while encoding or drawing is logged, and the method returns null.
            Log.e("test", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Adds positions 60 to 118 in runs of 20, 20 and 19, so the list needs at least 119 entries.
     */
    public byte checksum2(List<Byte> encodeData) {
        int checkSum1 = 0;
        int checkSum2 = 0;
        int checkSum3 = 0;
        for (int index = 60; index < 80; index++) {
            checkSum1 += encodeData.get(index) & 0xff;
        }
        for (int index = 80; index < 100; index++) {
            checkSum2 += encodeData.get(index) & 0xff;
        }
        for (int index = 100; index < 119; index++) {
            checkSum3 += encodeData.get(index) & 0xff;
        }
        Log.i("test", "check sum 2: " + ((checkSum1 + checkSum2 + checkSum3) % 255 + 1));
        // 0~255の値をチェックサムとして返す
        return (byte) ((byte) ((checkSum1 + checkSum2 + checkSum3) % 255 + 1) % 255);
    }

}
