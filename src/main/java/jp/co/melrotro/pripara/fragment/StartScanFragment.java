/*
 * Shows a QR code built from the stored user rows, in a container stretched to the activity's
 * window height. It sets the page title image as soon as it is created. onCreate opens the Realm
 * that onCreateView queries and onDestroy closes. Help is reported as disabled, and onConfirm,
 * onNo, onCancel and onExit do nothing.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.QrCodeEncoder;

public class StartScanFragment extends android.support.v4.app.Fragment implements ActionListener,
        FragmentCallbacks, HelpProvider{

    private TransferCallback listener;
    private Realm realm;

    public StartScanFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_transfer, container, false);
        View rlDt =  view.findViewById(R.id.rlDt);

        //画面の高さに合わせる
        ViewGroup.LayoutParams params = rlDt.getLayoutParams();
        // Sets the rlDt container to BaseActivity.windowHeight pixels, so it matches the screen
        // height.
        params.height = ((BaseActivity) getActivity()).windowHeight;
        rlDt.setLayoutParams(params);

        //QRコード作成
        RealmResults<UserModel> results = realm.where(UserModel.class).findAll();
        QrCodeEncoder encoder = new QrCodeEncoder((BaseActivity)getActivity(),results);
        ImageView imageV = (ImageView) view.findViewById(R.id.createQr);
        imageV.setImageBitmap(encoder.encodeQr(2));

        return view;
    }

    /**
     * onAction moves to page 9 and onOk moves to page 10.
     */
    @Override
    public void onAction() {
        ((BaseActivity) getActivity()).showPage(9);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).setTitleImage(R.drawable.g812_title);
        // The activity is used during onCreate, so the fragment must already be attached to a
        // BaseActivity.
        realm = Realm.getDefaultInstance();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onOk() {
        ((BaseActivity) getActivity()).showPage(10);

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
        // Returns the same help string whatever the help state is.
        return getResources().getString(R.string.help_g812_dataImport);
    }

    @Override
    public boolean isHelpEnabled() {
        // Help is reported as disabled in every state.
        return false;
    }

    public interface TransferCallback {
    }
}
