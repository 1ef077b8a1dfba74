/*
 * Hosts the home screen and fills its header and footer slots with child fragments. onCreate opens
 * a Realm instance, and onDestroy closes it. onActivityCreated counts the MyTicketsModel rows,
 * then commits one child transaction that places HomeHeaderFragment in the header slot and either
 * the after-ticket or the before-ticket footer in the footer slot. A click on btn_sgr only writes
 * a debug log.
 */
package jp.co.melrotro.pripara.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.model.MyTicketsModel;

/**
 * ホーム画面のフラグメントクラス.
 */
public class HomeFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener {
    // パラメータ用のフィールド
    private String firstParam;
    private String secondParam;

    // 画面遷移メソッド発火用
    private HomeListener listener;

    // データベースアクセス用
    private Realm realm;

    // フラグメント間連携用
    public static interface HomeListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ホーム画面読み込み
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // データベースインスタンス
        realm = Realm.getDefaultInstance();

        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        HomeHeaderFragment home_header = new HomeHeaderFragment();
        HomeFooterBeforeFragment home_footer1 = new HomeFooterBeforeFragment();
        HomeFooterAfterFragment home_footer2 = new HomeFooterAfterFragment();

        // Child fragment manager is used so the header and footer live and die with this fragment.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The header and the footer replace, so only one of each occupies its slot even if this
        // runs again.
        transaction.replace(R.id.fragment_home_header, home_header);

        // チケットの有無でフッターフラグメント差し替え
        if (realm.where(MyTicketsModel.class).findAll().size() > 0) {
            // A count of one or more, e.g. 1, selects the footer that shows the last-read date. A
            // count of 0 selects the two-button footer.
            transaction.replace(R.id.fragment_home_footer, home_footer2);
        } else {
            transaction.replace(R.id.fragment_home_footer, home_footer1);
        }
        // commit() schedules the transaction instead of running it at once, so the children's
        // onCreateView calls happen after this method returns.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sgr:
                // Only btn_sgr is matched, and it just writes a log entry under the "test" tag.
                Log.d("test", "R.id.btn_sgrを押下した");
                break;
            default:
                // Do nothing
        }
    }
}
