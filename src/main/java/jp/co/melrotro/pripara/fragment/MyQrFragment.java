/*
 * Shows the user's own QR code and supplies help text for that screen. onCreateView sizes the
 * background to the window height minus 126 and converts 200 dp to a QR pixel size. onViewCreated
 * then builds a QrCodeEncoder and shows the bitmap from encodeQr(2): from the UserModel rows when
 * no ticket is stored, otherwise from the activity alone. The help text changes with ticket
 * presence, while isHelpEnabled returns false. Among the FragmentCallbacks methods only onOk acts,
 * returning to page 2.
 */
package jp.co.melrotro.pripara.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.QrCodeEncoder;

/**
 * マイ画面のフラグメントクラス.
 */
public class MyQrFragment extends android.support.v4.app.Fragment
        implements FragmentCallbacks, HelpProvider {

    private ImageView qrView;

    private int qrSizePx;
    private Bitmap qrBitmap;

    // データベースにアクセスするField
    private Realm realm;

    // QRコード生成用
    private QrCodeEncoder qrGenerator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // マイ画面読み込み
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        // 背景の高さを画面の高さに合わせる
        View v = view.findViewById(R.id.background);
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // For example, a windowHeight of 1000 gives a background 874 px tall.
        lp.height = ((BaseActivity)getActivity()).windowHeight - 126;
        v.setLayoutParams(lp);

        // マイQR表示サイズ
        qrSizePx = ((BaseActivity)getActivity()).dpToPx(200.0f, "px");

        return view;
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
        realm.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Logs the saved state, which is null on a first creation.
        Log.i("test", "Encode#onViewCreated :" + savedInstanceState);
        qrView = (ImageView) view.findViewById(R.id.qr_code);

        // MyTicketsModelからレコード取得
        RealmResults<MyTicketsModel> tickets = realm.where(MyTicketsModel.class).findAll();
        // UserModelのレコードを取得、チケット情報がない場合に使用する
        RealmResults<UserModel> users = realm.where(UserModel.class).findAll();

        // チケット情報がない場合はユーザー情報からQRを作成
        if (tickets.isEmpty()) {
            // The users result is handed to the encoder only in the no-ticket case. With a ticket
            // the encoder gets just the activity.
            qrGenerator = new QrCodeEncoder((BaseActivity) getActivity(), users);
        } else {
            qrGenerator = new QrCodeEncoder((BaseActivity) getActivity());
        }

        qrBitmap = qrGenerator.encodeQr(2);
        // The bitmap is kept in qrBitmap as well as shown, so the field holds the last encoded
        // code.
        qrView.setImageBitmap(qrBitmap);
    }

    @Override
    public void onOk() {

        ((BaseActivity)getActivity()).showPage(2);
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onExit() {

    }

    @Override
    public void onNo() {

    }

    @Override
    public String getHelpText() {
        Resources res = getResources();
        String msg;

        // チケットの有無でヘルプ文言を切り替え
        RealmResults<MyTicketsModel> tickets
                = realm.where(MyTicketsModel.class).findAll();

        // An empty ticket table selects the before-ticket help string, and one or more rows select
        // the after-ticket string.
        if (tickets.isEmpty()) {
            msg = res.getString(R.string.help_g2_before_myTicket);
        } else {
            msg = res.getString(R.string.help_g2_after_myTicket);
        }

        return msg;
    }

    @Override
    public boolean isHelpEnabled() {
        // Returns false whether or not a ticket exists, even though getHelpText still builds a
        // message for both cases.
        return false;
    }
}
