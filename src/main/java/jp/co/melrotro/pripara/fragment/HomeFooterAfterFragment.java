/*
 * Shows the footer used once a ticket is stored: three buttons plus the last-read date taken from
 * the first UserModel row. onCreate opens a Realm instance, onCreateView queries it, and onDestroy
 * closes it, so the view can only be built between those two calls. Every click is sent to the
 * host activity, which must be a BaseActivity. Each button asks it to show a page, swap the title
 * image, show extra header controls and set the footer button state.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.model.UserModel;

/**
 * チケット登録後に表示されるフッターボタンクラス.
 */
public class HomeFooterAfterFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener {

    // フラグメント間遷移イベント
    private FooterAfterListener footerListener;

    // データベースの操作を行うクラス
    private Realm realm;

    // フラグメント間連携用インターフェース
    public interface FooterAfterListener {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_footer_after, container, false);

        // ボタン配置
        CustomButton sgrBtn = (CustomButton) view.findViewById(R.id.btn_sgr);
        CustomButton myBtn = (CustomButton) view.findViewById(R.id.btn_myQr);
        CustomButton friendBtn = (CustomButton) view.findViewById(R.id.btn_friendQr);

        // 前回読み込み日時表示
        TextView txtDate = (TextView) view.findViewById(R.id.txt_date);
        // At least one UserModel row must exist, because get(0) on the next line reads the first
        // row without checking the size.
        RealmResults<UserModel> users = realm.where(UserModel.class).findAll();
        txtDate.setText(users.get(0).getUpdate_time());

        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        sgrBtn.setOnClickListener(this);
        myBtn.setOnClickListener(this);
        friendBtn.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // データベースのインスタンス設定
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate, after which the stored results must not be
        // queried again.
        realm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        footerListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Runs the same four steps as btn_tap in HomeFooterBeforeFragment: page 2, the g2
            // title, the help button and btn_my footer state. Both footers therefore lead to the
            // same screen.
            case R.id.btn_myQr:
                // ページ遷移メソッド
                ((BaseActivity)getActivity()).showPage(2);

                // タイトル画像差し替えメソッド
                ((BaseActivity)getActivity()).setTitleImage(R.drawable.g2_title);

                // ヘルプボタン表示メソッド
                ((BaseActivity)getActivity()).showHelpButton();

                // フッターボタン明暗処理変えメソッド
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_my, false, true);
                break;

            // Shows page 4 and both diamonds in place of the help button, matching the btn_sgr
            // branch of the before-ticket footer.
            case R.id.btn_sgr:
                ((BaseActivity)getActivity()).showPage(4);
                ((BaseActivity)getActivity()).setTitleImage(R.drawable.g31_title);
                ((BaseActivity)getActivity()).showLeftDiamond();
                ((BaseActivity)getActivity()).showRightDiamond();
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_scan, false, true);
                break;

            // Only present after a ticket is stored; it shows page 3 with the g4 title and marks
            // btn_friend in the footer.
            case R.id.btn_friendQr:
                ((BaseActivity)getActivity()).showPage(3);
                ((BaseActivity)getActivity()).setTitleImage(R.drawable.g4_title);
                ((BaseActivity)getActivity()).showHelpButton();
                ((BaseActivity)getActivity()).setFooterButtonsEnabled(R.id.btn_friend, false, true);
                break;

            // Any other id falls through and does nothing.
            default:
                // Do nothing
        }
    }
}
