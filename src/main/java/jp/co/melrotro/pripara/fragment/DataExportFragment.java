/*
 * Data export page with a scan button and a create button. The create button is enabled only when
 * the saved createBtnFlg preference is true, and only then does the page also show the new ID from
 * the stored export data. Scan records page 7 in preferences and switches the host to page 4;
 * create disables itself and shows a Yes/No warning. Confirming sets the first user's export flag,
 * which makes SplashActivity open BaseActivity with the extra ID 8 on later launches, and moves
 * the host to page 8.
 */
package jp.co.melrotro.pripara.fragment;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.ExportDataModel;
import jp.co.melrotro.pripara.model.UserModel;

public class DataExportFragment extends Fragment implements View.OnClickListener
        , ActionListener, FragmentCallbacks, HelpProvider {

    private View rootView; //フラグメント内でボタン触るのにも必要
    /**
     * Loaded in onCreateView and reused by onClick to write the page number.
     */
    private SharedPreferences prefs;
    private String param1;
    private String param2;
    private Realm realm;

    /**
     * Debug helper that logs the UserModel query result and its size; it is called after the Realm
     * opens and again after the export flag is set.
     */
    public void logExportData() {
        RealmResults<UserModel> allUsers = realm.where(UserModel.class).findAll();
        Log.d("test", "クエリ：" + allUsers);
        Log.d("test", "クエリサイズ：" + allUsers.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i;

        rootView = inflater.inflate(R.layout.fragment_data_export, container, false);

        CustomButton[] buttons = new CustomButton[]{
                (CustomButton) rootView.findViewById(R.id.btnScan),
                (CustomButton) rootView.findViewById(R.id.btnCreate),
        };
        for (i = 0; i < buttons.length; i++)
            buttons[i].setOnClickListener(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        // Defaults to false, so without the stored flag (for example after CreateExportFragment
        // removes it) the button is disabled and no ID is shown.
        boolean createBtnFlg = prefs.getBoolean("createBtnFlg", false);

        setCreateButtonEnabled(createBtnFlg);

        if (createBtnFlg) {
            RealmResults<ExportDataModel> allExportData = realm.where(ExportDataModel.class).findAll();
            // Each export row overwrites the same label, so the last row's new ID is displayed;
            // with no rows the layout text stays.
            for (ExportDataModel exportData : allExportData) {
                TextView newId = (TextView) rootView.findViewById(R.id.texExportUserId);
                newId.setText(exportData.getNew_id());
            }
        }

        return rootView;
    }

    /**
     * ActionListener hook that switches the host to page 5.
     */
    @Override
    public void onAction() {
        ((BaseActivity) getActivity()).showPage(5);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();

        logExportData();

        // Arguments are optional; without them both parameters stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    //作成ボタン有効化/無効化
    public void setCreateButtonEnabled(boolean enabled) {
        // rootView is set only in onCreateView, so this must not be called before the view exists.
        CustomButton createButton = (CustomButton) rootView.findViewById(R.id.btnCreate);
        createButton.setEnabled(enabled);
    }

    @Override
    public void onOk() {
    }

    @Override
    public void onConfirm() {

        // The dialog answer can arrive after the fragment has been detached; without an activity,
        // nothing is written and no page change is attempted.
        if (getActivity() == null) {
            return;
        }

        RealmResults<UserModel> allUsers = realm.where(UserModel.class).findAll();
        realm.beginTransaction();
        // Expects at least one UserModel; when the flag is already true, the write is skipped.
        if (!allUsers.get(0).isExport_flg()) {
            allUsers.get(0).setExport_flg(true);
        }
        realm.commitTransaction();

        logExportData();

        ((BaseActivity) getActivity()).showPage(8);

    }

    @Override
    public void onNo() {
        View view = getView();
        CustomButton cb = (CustomButton) view.findViewById(R.id.btnCreate);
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
        if (((BaseActivity) getActivity()).helpOpened == 1) {
            text = res.getString(R.string.help_g51_dataExport);
        } else {
            text = res.getString(R.string.dialog_g51_dataExport);
        }

        return text;
    }

    @Override
    public boolean isHelpEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnScan:
                // commit writes synchronously, so pageNum already holds 7 when the host switches
                // pages.
                prefs.edit().putInt("pageNum", 7).commit();
                ((BaseActivity) getActivity()).showPage(4);
                ((BaseActivity) getActivity()).setTitleImage(R.drawable.g512_title);
                break;
            case R.id.btnCreate:
                // Disabled until onNo re-enables it, so the warning dialog cannot be opened twice.
                v.findViewById(R.id.btnCreate).setEnabled(false);
                ((BaseActivity) getActivity()).helpOpened = 2;

                WarningDialogFragment warningDialogFragment = new WarningDialogFragment();
                // Type 4 shows Yes and No with the warning line; helpOpened 2 selects the dialog
                // wording in getHelpText below.
                warningDialogFragment.dialogType = 4;
                warningDialogFragment.show(getFragmentManager().beginTransaction(), "WarningDialog");

                break;
        }
    }
}
