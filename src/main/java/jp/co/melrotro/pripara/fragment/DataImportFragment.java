package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.StartActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;

/**
 * Screen with two buttons that lead to other pages. Of the listener callbacks, only onAction does
 * anything; the rest are no-ops.
 */
public class DataImportFragment extends android.support.v4.b.k implements View.OnClickListener, ActionListener,
        FragmentCallbacks, HelpProvider {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;
    private ImportCallback listener;
    private SharedPreferences prefs;

    public DataImportFragment() {
        // Required empty public constructor
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_import, container, false);

        CustomButton[] buttons = {
                (CustomButton) view.findViewById(R.id.btnShowQrCode1),
                (CustomButton) view.findViewById(R.id.btnShowQrCode2)
        };
        // Both buttons share this fragment as their click handler, and onClick tells them apart by
        // view id.
        for (CustomButton button : buttons) {
            button.setOnClickListener(this);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(
                j().getApplicationContext());
        return view;
    }

    @Override
    public void onAction() {
        // When j() returns null, nothing happens. Otherwise StartActivity is launched and finish()
        // is called on the result of j().
        if (j() != null) {
            Intent intent = new Intent(j(), StartActivity.class);
            a(intent);
            j().finish();
        }
    }

    @Override
    public void a(Activity activity) {
        super.a(activity);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // When h() returns null, both arguments stay null.
        if (h() != null) {
            firstArg = h().getString(ARG_PARAM1);
            secondArg = h().getString(ARG_PARAM2);
        }
    }



    @Override
    public void onShow() {
        // no-op
    }

    @Override
    public void c() {
        super.c();
        listener = null;
    }

    @Override
    public void onConfirm() {
        // no-op
    }

    @Override
    public void onEnableButton() {
        // no-op
    }

    @Override
    public void onCancel() {
        // no-op
    }

    @Override
    public void onDismiss() {
        // no-op
    }

    @Override
    public String getHelpText() {
        return k().getString(R.string.help_g81_dataImport);
    }

    @Override
    public boolean isHelpEnabled() {
        // Help is always off for this screen, whatever getHelpText returns.
        return false;
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {
            case R.id.btnShowQrCode1:
                ((BaseActivity) j()).showPage(10);
                break;

            case R.id.btnShowQrCode2:
                // commit() writes synchronously, so "pageNum" 9 is stored before page 4 is shown.
                prefs.edit().putInt("pageNum"
                        , 9).commit();
                ((BaseActivity) j()).showPage(4);
                ((BaseActivity) j()).setTitleImage(R.drawable.g813_title);
                break;

        }

    }

    public interface ImportCallback {
    }
}
