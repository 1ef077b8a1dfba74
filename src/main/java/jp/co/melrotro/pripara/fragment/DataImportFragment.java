/*
 * Shows the stored cumulative like total and rank image from default preferences. The import
 * button replaces every stored ticket in Realm with one ticket built from the activity's pageIds
 * list, then updates the first user row. onCreate opens the Realm instance that onClick uses and
 * onDestroy closes, so clicks are only handled between those callbacks. After an import,
 * showHelpDialog sets isCalledHelp and help state 3; getHelpText then returns a completion
 * message, and onOk returns to page 1. onAction jumps to page 4, swaps the title image and stores
 * page number 9.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.RangeSelector;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

/**
 * データのインポート画面.
 */
public class DataImportFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener, ActionListener, FragmentCallbacks, HelpProvider {

    // フラグメント間連携用インターフェース
    public interface DataImportListener {

    }

    // データベースにアクセスするField
    private SharedPreferences sp;
    /**
     * Opened in onCreate and closed in onDestroy; every query and transaction in this class goes
     * through it.
     */
    private Realm realm;

    // フラグメント間遷移メソッド発火用のリスナー
    private DataImportListener listener;

    // ヘルプ画面コール制御用フラグ
    private boolean isCalledHelp;

    // ヘルプ画面コールメソッド
    public void showHelpDialog(){
       // Reported by isHelpEnabled; it starts false from the constructor and stays true once an
       // import has finished.
       isCalledHelp = true;
       ((BaseActivity)getActivity()).helpOpened = 3;

       WarningDialogFragment wDialog = new WarningDialogFragment();
       wDialog.dialogType = 1;
       // Dialog type 1 and help state 3 pair with onOk, which goes back to page 1 when the state
       // is 3.
       wDialog.show(getFragmentManager().beginTransaction(), "HelpDialog");
    }

    public DataImportFragment() {
        isCalledHelp = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The total and rank are stored as strings, so both are read with getString, and the rank
        // is parsed before use.
        sp = PreferenceManager
                .getDefaultSharedPreferences(this.getActivity().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_import_below_data,
                container, false);
        ((CustomButton) view.findViewById(R.id.btn_import))
                .setOnClickListener(this);

        TextView totalLike = (TextView) view.findViewById(R.id.importRuikeiCount);
        ImageView rankImage = (ImageView) view.findViewById(R.id.importRankImg);

        // Shows "0" when no total has been stored yet.
        totalLike.setText(sp.getString("total", "0"));
        // The default "0" gives rank index 0; a stored value that is not numeric makes
        // Integer.parseInt throw NumberFormatException.
        rankImage.setImageResource(RangeSelector.valueForIndex(Integer.parseInt(sp
                .getString("idelRank", "0"))));

        return view;
    }

    @Override
    public void onOk() {
        // Only help state 3, which showHelpDialog sets, leads back to page 1; any other state
        // leaves the page as it is.
        Log.i("test", "kind : " + ((BaseActivity) getActivity()).helpOpened);
        if (3 == ((BaseActivity) getActivity()).helpOpened) {
            ((BaseActivity) getActivity()).showPage(1);
        }
    }

    @Override
    public void onAction() {
        // ページ遷移とタイトル画像差し替え
        ((BaseActivity) getActivity()).showPage(4);
        ((BaseActivity) getActivity()).setTitleImage(R.drawable.g813_title);

        // commit writes synchronously, so the stored page number is 9 before this method returns.
        sp.edit().putInt("pageNum", 9).commit();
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
        realm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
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

    // 以下ヘルプ画面コールメソッドのオーバーライド
    @Override
    public void onNo() {

    }

    @Override
    public String getHelpText() {
        Resources res = getResources();
        String msg;
        // Help state 1 selects the import help string; any other state, such as 3 after an import,
        // gives the completion message.
        if (((BaseActivity) getActivity()).helpOpened == 1) {
            msg = res.getString(R.string.help_814_dataImport);
        } else {
            msg = "Data Import Complete";
        }

        return msg;
    }

    @Override
    public boolean isHelpEnabled() {
        return isCalledHelp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_import:
                // データインポートボタンを無効化
                v.findViewById(R.id.btn_import).setEnabled(false);

                // The query runs before the transaction opens; deleteAllFromRealm then removes
                // every existing ticket, so only the ticket created below remains.
                RealmResults<MyTicketsModel> tickets = realm.where(MyTicketsModel.class)
                        .findAll();
                realm.beginTransaction();
                if (tickets.size() > 0) {
                    tickets.deleteAllFromRealm();
                }
                // The new row starts with default values; each setter call below fills one of its
                // int fields.
                MyTicketsModel model = realm.createObject(MyTicketsModel.class);

                // 以下、チケット情報登録処理(119項目目で打ち切り)
                int i = 0;
                // Each field name becomes a setter name by capitalising its first letter, so a
                // field "abc" maps to setAbc(int).
                for (String field : TicketFieldNames.fieldNames) {
                    // Index 119 stops the loop, so at most 119 fields, indexes 0 to 118, are
                    // written, even if fieldNames is longer.
                    if (i != 119) {
                        // field.substring() + field.substring()で先頭の文字を大文字にする
                        String setterName = "set" + field.substring(0, 1).toUpperCase()
                                + field.substring(1, field.length());
                        try {
                            // getMethod finds only public setters taking a primitive int. A
                            // missing setter, a failing invoke or a pageIds index out of range all
                            // end in the catch below.
                            Method method = MyTicketsModel.class.getMethod(setterName,
                                    Integer.TYPE);
                            // pageIds holds the 121 values that unshuffle builds, so every field
                            // written has its value.
                            method.invoke(model,((BaseActivity)getActivity()).pageIds.get(i));
                            i++;
                        } catch (Exception e) {
                            Log.e("test", e.getMessage(), e);
                            // The counter still advances after a failure, so every later field
                            // stays paired with its own pageIds index.
                            i++;
                        }
                    } else {
                        break;
                    }
                }

                // Commits the new ticket before it is read back and handed to the codec.
                realm.commitTransaction();

                // 登録したチケット情報を再取得
                RealmResults<MyTicketsModel> savedTickets = realm.where(MyTicketsModel.class)
                        .findAll();

                realm.beginTransaction();

                // 更新日取得
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

                // 累計いいねを取得
                TicketCodec codec = new TicketCodec(savedTickets.get(0));
                codec.totalLike();

                RealmResults<UserModel> users = realm.where(UserModel.class)
                        .findAll();
                // get(0) needs at least one UserModel row. Only that first row changes: the
                // first-run flag is cleared, the update date is set to today, and the previous
                // like count is reset to "0".
                users.get(0).setFirst_flg(false);
                users.get(0).setUpdate_time(format.format(date));
                users.get(0).setPrev_like("0");

                // トランザクションを閉じてヘルプダイアログ表示
                realm.commitTransaction();

                // Runs after the commit, so help state 3 is set while the data is already saved.
                showHelpDialog();
                break;

            default:
                break;
        }
    }
}
