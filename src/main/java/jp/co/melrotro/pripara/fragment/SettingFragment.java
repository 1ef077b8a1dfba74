/*
 * Settings screen with five CustomButtons, all handled by onClick: two hand off to pages of the
 * hosting BaseActivity, two open a web page in SettingWebView and one starts AboutActivity. A
 * Realm instance opened in onCreate and closed in onDestroy is used once, when the view is built,
 * to disable the export button if no MyTicketsModel records exist.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.AboutActivity;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SettingWebView;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.model.MyTicketsModel;

/**
 * 設定Fragment
 */
public class SettingFragment extends android.support.v4.app.Fragment implements View.OnClickListener{

    /**
     * Set in onCreate(Bundle); onCreateView(LayoutInflater, ...) reads it, so that method must run first or the
     * query below throws.
     */
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // Each of these ids must be a CustomButton in the layout, or the cast fails.
        CustomButton[] buttons = {
                (CustomButton) view.findViewById(R.id.updataProfileImage),
                (CustomButton) view.findViewById(R.id.dataExport),
                (CustomButton) view.findViewById(R.id.termPolicies),
                (CustomButton) view.findViewById(R.id.aboutThisApp),
                (CustomButton) view.findViewById(R.id.howToUse)};
        for (CustomButton button : buttons) {
            button.setOnClickListener(this);
        }

        // The check runs only when the view is created, so tickets saved later do not re-enable
        // export until the view is rebuilt; a disabled CustomButton is also dimmed by its own
        // setEnabled.
        if (realm.where(MyTicketsModel.class).findAll().isEmpty()) {
            view.findViewById(R.id.dataExport).setEnabled(false);
        }

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance obtained in onCreate; the two calls pair up over the fragment's
        // lifetime.
        realm.close();
    }

    /**
     * WEBを開く
     */
    public void openWebPage(String url, int id) {
        Intent intent = new Intent(getActivity(), SettingWebView.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("URL", url);
        // The clicked button's view id is sent along with the URL as the "ID" extra.
        intent.putExtra("ID", id);
        startActivity(intent);
    }

    /**
     * このアプリについての画面起動
     */
    private void openAboutScreen() {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Assumes the host activity is a BaseActivity; userState is assigned before
            // showPage(6) is called.
            case R.id.updataProfileImage:
                ((BaseActivity)getActivity()).userState = 5;
                ((BaseActivity)getActivity()).showPage(6);
                break;
            case R.id.dataExport:
                ((BaseActivity)getActivity()).showPage(7);
                break;
            case R.id.termPolicies:
                openWebPage("http://kids-app.example/app/policy.html", view.getId());
                break;
            case R.id.aboutThisApp:
                openAboutScreen();
                break;
            case R.id.howToUse:
                openWebPage("http://kids-app.example/app/howto.html", view.getId());
                break;
        }
    }
}
