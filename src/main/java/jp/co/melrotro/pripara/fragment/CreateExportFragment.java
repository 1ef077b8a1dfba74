/*
 * Data-initialize page that shows a QR image and lets the user wipe all stored data after a
 * warning. Tapping the initialize button disables it, switches the help text to its dialog wording
 * and shows a Yes/No warning dialog; onConfirm and onNo are the callbacks for those two answers.
 * Confirming deletes every user, export, import and ticket record, the saved create-button flag
 * and the profile image. It then restarts at SplashActivity, which finds no user left and routes
 * to StartActivity, where a fresh user is created.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SplashActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.ExportDataModel;
import jp.co.melrotro.pripara.model.ImportDataModel;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.QrCodeEncoder;

public class CreateExportFragment extends Fragment implements View.OnClickListener
        , FragmentCallbacks, HelpProvider {

    private ExportListener listener;
    private Realm realm;
    /**
     * Passed to the encoder for every QR image; nothing here changes it.
     */
    private int qrMode = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_export, container, false);

        CustomButton customButton = (CustomButton) rootView.findViewById(R.id.btnInitialize);
        customButton.setOnClickListener(this);

        // The loop re-encodes and sets the same ImageView once per ticket. The QR image therefore
        // appears only when at least one ticket exists, and the last pass decides what is shown.
        RealmResults<MyTicketsModel> ticketModels = realm.where(MyTicketsModel.class).findAll();

        for (MyTicketsModel ticketModel : ticketModels) {
            QrCodeEncoder qrCodeEncoder = new QrCodeEncoder((BaseActivity) getActivity());
            Bitmap qrBitmap = qrCodeEncoder.encodeQr(qrMode);
            ImageView qrImage = (ImageView) rootView.findViewById(R.id.createQr);
            qrImage.setImageBitmap(qrBitmap);
        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened before onCreateView runs, which queries it, and kept until onDestroy.
        realm = Realm.getDefaultInstance();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onOk() {
    }

    public interface ExportListener {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onConfirm() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Removing the flag makes DataExportFragment read its default of false, so its create
        // button starts out disabled again.
        prefs.edit().remove("createBtnFlg").commit();

        RealmResults<UserModel> allUsers = realm.where(UserModel.class).findAll();
        RealmResults<ExportDataModel> exportAllData = realm.where(ExportDataModel.class).findAll();
        RealmResults<ImportDataModel> importAllData = realm.where(ImportDataModel.class).findAll();
        RealmResults<MyTicketsModel> ticketAllData = realm.where(MyTicketsModel.class).findAll();

        // All four deletions commit together in one transaction.
        realm.beginTransaction();
        allUsers.deleteAllFromRealm();
        exportAllData.deleteAllFromRealm();
        importAllData.deleteAllFromRealm();
        ticketAllData.deleteAllFromRealm();
        realm.commitTransaction();

        ((BaseActivity) getActivity()).deleteProfileImage();
        // Restarting at the splash screen sends the user down the first-launch path, since no
        // UserModel remains.
        Intent intent = new Intent(getActivity().getApplicationContext(), SplashActivity.class);
        startActivity(intent);
        getActivity().finish();

    }

    @Override
    public void onNo() {
        // On a No answer, the button disabled in onClick is enabled again.
        View view = getView();
        CustomButton cb = (CustomButton) view.findViewById(R.id.btnInitialize);
        cb.setEnabled(true);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public String getHelpText() {
        String text;

        Resources res = getResources();
        // A helpOpened value of 1 returns the help text; any other value, such as the 2 set in
        // onClick, returns the dialog wording.
        if (((BaseActivity) getActivity()).helpOpened == 1) {
            text = res.getString(R.string.help_g513_dataExport);
        } else {
            text = res.getString(R.string.dialog_g513_dataExport);
        }

        return text;
    }

    @Override
    public boolean isHelpEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the initialize button is registered with this listener, so v is that button and the
        // lookup returns it.
        View btnView = v.findViewById(R.id.btnInitialize);

        // Disabled until onNo re-enables it, so repeated taps cannot stack dialogs.
        btnView.setEnabled(false);

        Log.d("test", "createExportFragment");

        ((BaseActivity) getActivity()).helpOpened = 2;

        WarningDialogFragment warningDialogFragment = new WarningDialogFragment();
        // Type 4 shows Yes and No plus the warning line.
        warningDialogFragment.dialogType = 4;
        warningDialogFragment.show(getFragmentManager().beginTransaction(), "WarningDialog");
    }
}
