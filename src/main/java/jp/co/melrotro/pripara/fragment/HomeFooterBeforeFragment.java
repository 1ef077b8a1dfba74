/*
 * Shows the footer used while no ticket is stored: two buttons whose clicks ask the host
 * BaseActivity to switch page, title image and header controls. onCreate copies the optional
 * "param1" and "param2" string arguments into fields, and no database access is involved.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;

/**
 * チケット登録前に表示されるフッタークラス.
 */
public class HomeFooterBeforeFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener {
    // パラメータ用のフィールド
    private String firstParam;
    private String secondParam;

    // フラグメント間遷移イベント
    private FooterBeforeListener listener;

    // フラグメント間連携用インターフェース
    public interface FooterBeforeListener {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ホームフッター読み込み
        View view = inflater.inflate(R.layout.fragment_home_footer_before, container, false);

        // ボタン配置
        CustomButton sgrBtn = (CustomButton) view.findViewById(R.id.btn_sgr);
        CustomButton tapBtn = (CustomButton) view.findViewById(R.id.btn_tap);

        sgrBtn.setOnClickListener(this);
        tapBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the fragment is built with its plain constructor and no arguments, as HomeFragment
        // does, both params stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leads to page 2 with the same title, help button and footer state as btn_myQr in the
            // after-ticket footer.
            case R.id.btn_tap:
                // ページ遷移メソッド
                ((BaseActivity)getActivity()).showPage(2);

                // タイトル画像差し替えメソッド
                ((BaseActivity)getActivity()).setTitleImage(R.drawable.g2_title);

                // ヘルプボタン表示メソッド
                ((BaseActivity)getActivity()).showHelpButton();

                // フッターボタン明暗処理変えメソッド
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_my, false, true);
                break;

            // Identical to the after-ticket footer's btn_sgr branch, so the footer shown does not
            // change where this button goes.
            case R.id.btn_sgr:
                ((BaseActivity)getActivity()).showPage(4);
                ((BaseActivity)getActivity()).setTitleImage(R.drawable.g31_title);
                ((BaseActivity)getActivity()).showLeftDiamond();
                ((BaseActivity)getActivity()).showRightDiamond();
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_scan, false, true);
                break;

            default:
                // Do nothing
        }
    }
}
