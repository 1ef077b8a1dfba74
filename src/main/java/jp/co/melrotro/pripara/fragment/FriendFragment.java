/*
 * Shows the user's ticket name, last update date and a QR code, and saves a capture of the framed
 * content view as a PNG registered with the media store. onCreate opens the Realm that
 * onCreateView reads and onDestroy closes. Tapping save disables the button and asks
 * PermissionFragment for storage-write permission with request code 1. A grant posts
 * saveScreenshot and then re-enables the button; a denial shows a toast and re-enables it. A
 * finished save raises the help dialog with help state 3; getHelpText then returns the dialog text
 * and sets helpRequired, which isHelpEnabled reports.
 */
package jp.co.melrotro.pripara.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.QrCodeEncoder;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

public class FriendFragment extends PermissionFragment
        implements View.OnClickListener, FragmentCallbacks, HelpProvider {

    private Realm realm;
    /**
     * Changed only as a side effect of getHelpText: true for the dialog text, false for the help
     * text. It is false until getHelpText is first called.
     */
    private boolean helpRequired;
    private View rootView;
    /**
     * The rl_frame subview whose drawing cache saveScreenshot captures.
     */
    private View contentView;
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    private Handler handler = new Handler();

    private void enableSaveButton() {
       // The button is looked up through the fragment currently in R.id.fragment_content, cast to
       // FriendFragment, not through this instance's own view. A FriendFragment must therefore
       // occupy that container.
       CustomButton btnSave = (CustomButton) ((FriendFragment)
                getFragmentManager().findFragmentById(R.id.fragment_content))
                .getView().findViewById(R.id.btn_save);
        btnSave.setEnabled(true);
    }

    public void showHelpDialog() {
        ((BaseActivity) getActivity()).helpOpened = 3;
        WarningDialogFragment dialog = new WarningDialogFragment();
        dialog.dialogType = 1; //ヘルプダイアログ

        dialog.show(getFragmentManager().beginTransaction(), "HelpDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_friend, container, false);
        contentView = rootView.findViewById(R.id.rl_frame);
        rootView.findViewById(R.id.btn_save).setOnClickListener(this);
        TextView nameTv = (TextView) rootView.findViewById(R.id.tv_name);
        TextView dateTv = (TextView) rootView.findViewById(R.id.tv_date);
        ImageView imageV = (ImageView) rootView.findViewById(R.id.iv_qrView);

        // If several tickets exist, the name decoded from the last one iterated stays on screen.
        // With none, the name view keeps its layout text.
        RealmResults<MyTicketsModel> results = realm.where(MyTicketsModel.class).findAll();
        for (MyTicketsModel item : results) {
            TicketCodec codec = new TicketCodec(item);
            nameTv.setText(codec.decodeName());
        }
        RealmResults<UserModel> users = realm.where(UserModel.class).findAll();
        // With no UserModel rows or an empty update_time, today's date in yyyy/MM/dd is shown.
        if (!users.isEmpty() && !users.get(0).getUpdate_time().isEmpty()) {
            dateTv.setText(users.get(0).getUpdate_time());
        } else {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            dateTv.setText(sdf.format(date));
        }

        // With no stored ticket, the encoder is built from the user rows; otherwise the
        // constructor that takes only the activity is used.
        QrCodeEncoder encoder = results.isEmpty() ? new QrCodeEncoder((BaseActivity) getActivity(), users) : new QrCodeEncoder((BaseActivity) getActivity());
        imageV.setImageBitmap(encoder.encodeQr(3));

        return rootView;
    }

    public void saveScreenshot() {

        // The target folder is a Pripara directory at the root of primary external storage.
        File sdcard =
                new File(Environment.getExternalStorageDirectory().getPath() + "/Pripara/");
        String filepath = "";
        String fileName = "";
        try {

            // キャプチャ対象の画像を取得して、保存する(Viewをキャプチャする)
            Bitmap cap = captureView(contentView);
            // A null capture becomes an IOException, so the catch below skips both the file write
            // and the gallery registration.
            if (cap == null) {
                throw new IOException("The view could not be captured");
            }

            //指定フォルダが存在するか確認
            if (!sdcard.exists()) {
                // If the folder cannot be created, the FileOutputStream below throws
                // FileNotFoundException, which is an IOException, and the save is skipped.
                sdcard.mkdir();
            }

            //日時ファイル作成
            Calendar cl = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            // Names use a timestamp with one-second resolution: "ppt_" followed by 14 digits and
            // ".png". Two saves in the same second get the same name.
            fileName = "ppt_" + sdf.format(cl.getTime()) + ".png";
            filepath = sdcard.getAbsolutePath() + "/" + fileName;

            FileOutputStream outstr = new FileOutputStream(filepath);

            //ビットマップに対する処理
            cap.copy(Bitmap.Config.ARGB_8888, true).compress(Bitmap.CompressFormat.PNG, 100, outstr);

            outstr.flush();
            outstr.close();
            // Reached only after the stream is flushed and closed, so the media store entry points
            // to a complete file.
            addImageToGallery(filepath, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPermissionsResult(int requestCode, List<String> permitted, List<String> denied) {
        switch (requestCode) {
            case 1:// permission for WRITE_EXTERNAL_STORAGE
                // Code 1 is the storage request made in onClick. On denial the save is skipped and
                // the button is enabled again.
                Toast.makeText(getContext(), R.string.permission_denied_friend_ticket, Toast.LENGTH_LONG).show();
                enableSaveButton();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * キャプチャしたbitmapのデータをアルバム画像に反映する
     */
    public void addImageToGallery(String path, String fileName) {

        ContentValues values = new ContentValues();
        ContentResolver contentResolver = getActivity().getContentResolver();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.TITLE, fileName);
        // The raw "_data" column carries the absolute file path for the new media store row.
        values.put("_data", path);
        contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // This is the last step of a successful saveScreenshot, so the help dialog appears only
        // after an image is saved.
        showHelpDialog();
    }

    /**
     * 指定したViewをキャプチャする
     *
     * @param target     Viewをキャプチャする
     */
    public Bitmap captureView(View target) {
        Bitmap bmp = null;
        //キャプチャできるようにする。
        target.setDrawingCacheEnabled(true);
        Bitmap totalBmp = target.getDrawingCache();
        if (totalBmp == null) {
            return null;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager()
                .getDefaultDisplay().getMetrics(dm);
        //スクリーンサイズを取得
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        //スクリーンサイズと同じBitmapを生成
        Bitmap b = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        //背景色を黒に
        paint.setColor(Color.BLACK);
        c.drawRect(0, 0, screenWidth, screenHeight, paint);
        //blackの背景にキャプチャ画像をコピー
        c.drawBitmap(totalBmp, totalBmp.getWidth(), totalBmp.getHeight(), null);
        //コピーしたBitmapを出力用に作成
        bmp = Bitmap.createBitmap(totalBmp);
        //キャプチャの設定を元に戻す
        target.setDrawingCacheEnabled(false);
        // The copy was made before the cache was disabled; disabling the cache destroys the cached
        // bitmap.
        return bmp;
    }


    @Override
    public void onOk() {
        Log.d("test", "フラグメントの中でフラグメントのリスナーをセットできました。");
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case 1:// permission for WRITE_EXTERNAL_STORAGE
                // Posted to the handler so the capture and file write run after this callback
                // returns, on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveScreenshot();
                        enableSaveButton();
                    }
                });
                break;
        }
    }

    @Override
    public void onConfirm() {
        // no-op
    }

    @Override
    public void onNo() {
        // no-op
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onExit() {
        // no-op
    }

    @Override
    public String getHelpText() {

        String helpText = "";
        Resources resources = getResources();
        // Help state 1 means help was opened, so the help text is returned with helpRequired
        // false. Any other state, such as 3 after a save, returns the dialog text with
        // helpRequired true.
        if (((BaseActivity) getActivity()).helpOpened == 1) {
            helpText = resources.getString(R.string.help_g4_friendTicket);
            helpRequired =false;
        } else {
            helpText = resources.getString(R.string.dialog_g4_friendTicket);
            helpRequired =true;
        }
        return helpText;

    }

    @Override
    public boolean isHelpEnabled() {
        return helpRequired;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_save:
                // Disabled while the permission request is pending; both permission callbacks turn
                // it back on.
                v.findViewById(R.id.btn_save).setEnabled(false);
                // Request code 1 ties this request to the case 1 branches of onPermissionGranted
                // and onPermissionsResult.
                requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }
}
