/*
 * Drives the camera scanner screen. A tapped barcode is turned into raw bytes and unmasked, then
 * rebuilt into page ids held on the activity. Valid data is decoded into a user profile, stored in
 * preferences and, for some flows, written into Realm. The shared "pageNum" preference tells which
 * flow opened the scanner (1, 7 or 9) and so picks the error text, the page shown after success
 * and the page shown on back. It is reset to 1 after each success and each back action. Scanning
 * needs the camera permission, requested with code 1 once the view exists. The preview only
 * resumes after that permission is granted.
 */
package jp.co.melrotro.pripara.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.journeyapps.barcodescanner.BarcodeView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.migration.TicketMigrations;
import jp.co.melrotro.pripara.model.ExportDataModel;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.Base255Splitter;
import jp.co.melrotro.pripara.qrcode.QrShuffler;
import jp.co.melrotro.pripara.qrcode.QrValidator;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

public class ScanFragment extends PermissionFragment implements ActionListener, FragmentCallbacks, HelpProvider {

    private SharedPreferences preferences;
    private BarcodeView barcodeView;
    /**
     * String resource returned by getHelpText. It is set by setDefaultScanError or
     * setScanErrorForPage just before the help dialog opens.
     */
    private int errorMessageRes;
    /**
     * Opened in onCreate and closed in onDestroy, so the Realm writes below must happen between
     * those two callbacks.
     */
    private Realm realm;

    private com.journeyapps.barcodescanner.BarcodeCallback decodeCallback = new com.journeyapps.barcodescanner.BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            Log.d("test", "barcodeResult");
            // The decoder is set to ISO-8859-1, which maps each character 0 to 255 to one byte, so
            // re-encoding with the same charset recovers the raw bytes of the code.
            byte[] bytes = result.getText().getBytes(Charset.forName("ISO-8859-1"));
            for(byte one : bytes){
                Log.i("test", "byte: " + (one & 0xff));
            }
            onBarcodeDecoded(bytes);
        }

        @Override
        public void possibleResultPoints(List<com.google.zxing.ResultPoint> resultPoints) {

        }
    };


    private boolean isDataValid() {
        List<Integer> ticketData = ((BaseActivity)getActivity()).pageIds;
        // Which flow opened the scanner decides how the page ids are checked; 1 is assumed when
        // the key is missing.
        int pageNum = preferences.getInt("pageNum", 1);

        Log.i("test", "データの正当性を検証します。");

        return QrValidator.isValid(ticketData, pageNum);
    }

    private void showHelpDialog() {

        ((BaseActivity) getActivity()).helpOpened = 3;

        WarningDialogFragment dialog = new WarningDialogFragment();

        dialog.dialogType = 1;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Any exception from show is ignored, so a failed show leaves no dialog and raises no
        // error.
        try {
            dialog.show(transaction, "HelpDialog");
        } catch (Exception e) {
            //do nothing
        }
    }

    private void setDefaultScanError(){
        this.errorMessageRes = R.string.err_dialog_g31_1_scanner;
    }

    /**
     * Page 1 and pages 7 and 9 each get their own message. Any other pageNum leaves the message
     * from the last failure in place.
     */
    private void setScanErrorForPage() {
        switch (preferences.getInt("pageNum", 1)) {
            case 1:
                this.errorMessageRes = R.string.err_dialog_g31_2_scanner;
                break;
            case 7:
            case 9:
                this.errorMessageRes = R.string.err_dialog_g512_scanDeviceRegister;
                break;
        }
    }

    private void onBarcodeDecoded(byte[] barcodeBytes) {
        try {
            // idx counts from 1, so the range 3 to 119 covers array positions 2 to 118.
            int idx = 1;

            ((BaseActivity) getActivity()).imageBytes = barcodeBytes;

            List<Integer> shuffled = new ArrayList<>();

            // Each signed byte widens to int. Inside the range it is lowered by one modulo 256, so
            // 0 becomes 255 and -1 (255) becomes 254. Outside the range it is only made unsigned,
            // so -1 becomes 255.
            for (int one : ((BaseActivity)getActivity()).imageBytes) {
                if (idx >= 3 && idx < 120) {
                    shuffled.add((one - 1) & 0xff);
                } else {
                    shuffled.add(one & 0xff);
                }
                idx++;
            }

            Log.i("test", "decode length: " + ((BaseActivity)getActivity()).imageBytes.length);

            for (int i = 0; i < ((BaseActivity)getActivity()).imageBytes.length; i++) {
                Log.i("test", "番号 : " + i + " データ " + ((BaseActivity)getActivity()).imageBytes[i]);
            }

            ((BaseActivity)getActivity()).setPageIds(QrShuffler.unshuffle(shuffled));

            Log.i("test", "taskCancel");

            // Validation reads the page ids just stored on the activity, so setPageIds must come
            // first.
            if (isDataValid()) {
                saveUserData();
            } else {
                setScanErrorForPage();
                showHelpDialog();
                Log.e("test", "エラー");
            }
        } catch (Exception e) {
            e.printStackTrace();
            setDefaultScanError();
            showHelpDialog();
            Log.e("test", e.getMessage(), e);
        }
    }

    private void saveUserData() {
        TicketCodec codec;
        String userId, handleName, total, idelRank, acquisitionLike;

        ((BaseActivity) getActivity()).pageIds = TicketMigrations.migrateList(((BaseActivity) getActivity()).pageIds).blockingGet();
        codec = new TicketCodec(((BaseActivity) getActivity()).pageIds);

        // The id is zero-padded to ten digits, so 12345 becomes "0000012345".
        userId = String.format("%010d", codec.userId());
        handleName = codec.decodeName();
        acquisitionLike = String.valueOf(codec.acquisitionLike());
        total = String.valueOf(codec.totalLike());
        idelRank = String.valueOf(codec.currentRank());

        Log.i("test", "USER ID :" + userId);

        // userId is committed here before navigation, because resetExportData parses it back from
        // preferences.
        preferences.edit().putString("userId", userId).commit();
        preferences.edit().putString("handleName", handleName).commit();
        preferences.edit().putString("total", total).commit();
        preferences.edit().putString("idelRank", idelRank).commit();

        playSuccessSound();
        vibrate();
        navigateAfterScan();
    }

    private void playSuccessSound() {
        // 音声を鳴らす
        MediaPlayer mediaPlayer =
                MediaPlayer.create(getActivity().getApplicationContext(), R.raw.se_com_010);
        // The player is stopped and released only when playback completes.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });

        try {
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void vibrate() {
        Vibrator vibrator;

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1000 milliseconds.
        vibrator.vibrate(1000);
    }

    private void navigateAfterScan() {
        switch (preferences.getInt("pageNum", 1)) {
            case 1:
                ((BaseActivity)getActivity()).showPage(11);
                break;
            case 7:
                // Clears and rebuilds the export data instead of only switching page, and shows
                // page 7 itself.
                resetExportData();
                break;
            case 9:
                // This log line reads the first stored UserModel, so at least one must exist for
                // this branch.
                Log.i("test", "sp userId : " + preferences.getString("userId", "null") + " userModelId :" + realm.where(UserModel.class).findAll().get(0).getUser_id());
                ((BaseActivity)getActivity()).showPage(12);
                break;
        }

        //リセット
        preferences.edit().putInt("pageNum", 1).commit();
    }

    private void resetExportData() {
        ((BaseActivity)getActivity()).showPage(7);
        ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_setting, false, true);
        preferences.edit().putBoolean("createBtnFlg", true).commit();

        // Queried before the deletes, these results are live and reflect each committed change.
        RealmResults<ExportDataModel> exportDataModel = realm.where(ExportDataModel.class).findAll();
        RealmResults<MyTicketsModel> myTicketsModels = realm.where(MyTicketsModel.class).findAll();

        realm.beginTransaction();
        exportDataModel.deleteAllFromRealm();
        realm.commitTransaction();

        realm.beginTransaction();
        // The new export row keeps only the freshly scanned user id.
        ExportDataModel model = realm.createObject(ExportDataModel.class);

        model.setNew_id(preferences.getString("userId", ""));
        realm.commitTransaction();

        // Userデータ数値を４分割する
        long[] newId = Base255Splitter.splitBase255(Long.valueOf(preferences.getString("userId", "")));

        realm.beginTransaction();
        // Needs at least one MyTicketsModel row. The four parts from Base255Splitter go into
        // user_id1 to user_id4 in order, each narrowed to int.
        myTicketsModels.get(0).setUser_id1((int) newId[0]);
        myTicketsModels.get(0).setUser_id2((int) newId[1]);
        myTicketsModels.get(0).setUser_id3((int) newId[2]);
        myTicketsModels.get(0).setUser_id4((int) newId[3]);
        realm.commitTransaction();
    }

    @Override
    public String getHelpText() {
        // Shows the message chosen by the last scan failure.
        return getResources().getString(errorMessageRes);
    }

    @Override
    public boolean isHelpEnabled() {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scanner, container, false);
    }

    @Override
    public void onAction() {
        ((BaseActivity)getActivity()).showBaseFooter();

        // Back goes to the page that opened the scanner; flows 7 and 9 also restore their footer
        // buttons. Any other pageNum only shows the base footer before the reset.
        switch (preferences.getInt("pageNum", 1)) {
            case 1:
                ((BaseActivity)getActivity()).showPage(1);
                break;
            case 7:
                ((BaseActivity)getActivity()).showPage(7);
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_setting, false, true);
                break;
            case 9:
                ((BaseActivity)getActivity()).showPage(9);
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.home, true, true);
                break;
            default:
                break;
        }
        preferences.edit().putInt("pageNum", 1).commit();
    }

    @Override
    protected void onPermissionsResult(
            int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        // This callback only runs when something was denied or the request was cancelled, so code 1
        // here means the camera was not allowed; onAction then navigates by pageNum and resets it.
        if (requestCode == 1) {
            Toast.makeText(getContext(), R.string.permission_denied_scan, Toast.LENGTH_LONG).show();
            onAction();
        }
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onNo() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onCancel() {

    }

    ///////////////////////////////////////////////////
    //Lifecycle
    ///////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences come from the application context, so they are shared with the activity and
        // other screens.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // No formats or hints are given, only the ISO-8859-1 character set that barcodeResult
        // relies on.
        com.journeyapps.barcodescanner.DefaultDecoderFactory formats = new com.journeyapps.barcodescanner.DefaultDecoderFactory(null, null,
                "ISO-8859-1", false);
        barcodeView = (BarcodeView) view.findViewById(R.id.barcodeView);
        barcodeView.setDecoderFactory(formats);
        barcodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap decodes a single barcode, so the next scan needs another tap.
                barcodeView.decodeSingle(decodeCallback);
            }
        });

        // The preview takes the activity's stored window height, or 0 when the host is not a
        // BaseActivity.
        barcodeView.getLayoutParams().height = getPreviewHeight();

        // On a grant, or at once when the camera is already allowed, onPermissionGranted resumes
        // the preview; a denial is handled by onPermissionsResult.
        requestPermission(1, android.Manifest.permission.CAMERA);
    }

    private int getPreviewHeight() {
        android.support.v4.app.FragmentActivity tempActivity = getActivity();
        if (!(tempActivity instanceof BaseActivity)) {
            return 0;
        }
        BaseActivity parent = (BaseActivity) tempActivity;
        return parent.windowHeight;
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        if (requestCode == 1) {
            barcodeView.resume();
        }
    }

    @Override
    public void onOk() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showPage(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        // The preview pauses before the superclass pause runs.
        barcodeView.pause();
        super.onPause();
    }
}
