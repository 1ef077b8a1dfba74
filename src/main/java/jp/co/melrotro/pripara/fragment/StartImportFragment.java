/*
 * Shows the data-import start screen with two buttons that switch pages on the hosting
 * BaseActivity, the second also recording a page number in the default shared preferences.
 * onAction opens StartActivity and finishes the current activity, while the other dialog callbacks
 * do nothing. The view must be created first, because onCreateView assigns the preferences that
 * the second button reads.
 */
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

public class StartImportFragment extends android.support.v4.app.Fragment implements View.OnClickListener, ActionListener,
        FragmentCallbacks, HelpProvider {

    /**
     * Argument keys that onCreate reads from the fragment's arguments Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstArg;
    private String secondArg;
    /**
     * Set to null in onDetach.
     */
    private ImportCallback listener;
    private SharedPreferences prefs;

    public StartImportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_data_import, container, false);

        // Both buttons send their clicks to this fragment's onClick, which tells them apart by
        // view id.
        CustomButton[] buttons = {
                (CustomButton) view.findViewById(R.id.btnShowQrCode1),
                (CustomButton) view.findViewById(R.id.btnShowQrCode2)
        };
        for (CustomButton button : buttons) {
            button.setOnClickListener(this);
        }

        // Assigned here, so onClick can only use prefs after onCreateView has run.
        prefs = PreferenceManager.getDefaultSharedPreferences(
                getActivity().getApplicationContext());
        return view;
    }

    @Override
    public void onAction() {
        // When getActivity() returns null, nothing happens. Otherwise StartActivity is launched and finish()
        // is called on the result of getActivity().
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), StartActivity.class);
            startActivity(intent);
            // Finishing removes this activity from the back stack, so Back from StartActivity does
            // not return to it.
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() returns null, both arguments stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    public void onOk() {
        // no-op
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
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
        return getResources().getString(R.string.help_g81_dataImport);
    }

    @Override
    public boolean isHelpEnabled() {
        // Help is switched off for this screen even though getHelpText supplies a text.
        return false;
    }

    @Override
    public void onClick(View v) {

        // Each branch casts getActivity() to BaseActivity, so the host activity must be one.
        switch(v.getId()) {
            case R.id.btnShowQrCode1:
                ((BaseActivity) getActivity()).showPage(10);
                break;

            case R.id.btnShowQrCode2:
                // commit writes synchronously and returns only once the value is stored, before
                // the page switch below.
                prefs.edit().putInt("pageNum"
                        , 9).commit();
                ((BaseActivity) getActivity()).showPage(4);
                ((BaseActivity) getActivity()).setTitleImage(R.drawable.g813_title);
                break;

        }

    }

    public interface ImportCallback {
    }
}
