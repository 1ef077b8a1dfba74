/*
 * Builds the home header from stored data. The user id and previous like count come from the first
 * UserModel row, and the name, total likes and rank image are decoded from MyTicketsModel rows
 * through TicketCodec. It also loads a saved profile picture through BaseActivity, using the file
 * extension kept in the default SharedPreferences. Six-character names get their size and margin
 * adjusted, with a smaller size on 480x800 screens, and the whole header is dimmed when no ticket
 * exists. The Realm opened in onCreate serves onCreateView and dimTicketViews until onDestroy
 * closes it. Tapping the photo sets the activity's userState to 1 and shows page 6.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.IOException;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.RangeSelector;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

/**
 * ホーム画面のヘッダーフラグメントクラス.
 */
public class HomeHeaderFragment extends android.support.v4.app.Fragment
        implements View.OnClickListener {

    // 画面遷移メソッド発火用
    private HeaderListener listener;

    // データベースにアクセスするField
    private Realm realm;

    // SharedPreferencesにアクセスするField
    private SharedPreferences sp;

    // フラグメント間連携用
    public static interface HeaderListener {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ホーム画面読み込み
        View view = inflater.inflate(R.layout.fragment_home_header, container, false);

        // 480x800の端末ではレイアウト切り替え
        if (((BaseActivity)getActivity()).screenWidth == 480 && ((BaseActivity)getActivity()).screenHeight == 800) {
            Log.i("test", "レイアウト切り替え");
            // On a 480x800 screen the first inflated view is discarded and replaced by the
            // exception layout. That layout must contain every id looked up below, including all
            // ids dimmed in dimTicketViews.
            view = inflater.inflate(R.layout.fragment_home_header_exception, container, false);
        }

        // Preferences作成
        sp = PreferenceManager.getDefaultSharedPreferences(this.getActivity()
                .getApplicationContext());

        // IDを表示するTextView
        TextView userId = (TextView) view.findViewById(R.id.txt_myId);

        // ユーザーネームを表示するTextView
        TextView userName = (TextView) view.findViewById(R.id.txt_name);

        // いいねを表示するTextView
        TextView userLike = (TextView) view.findViewById(R.id.txt_like);

        // 累計いいねを表示するTextView
        TextView userTotalLike = (TextView) view.findViewById(R.id.txt_totalLike);

        // 所有ランク画像表示するImageView
        ImageView ownRankImg = (ImageView) view.findViewById(R.id.iv_rank_img);

        // UserModelをGet
        RealmResults<UserModel> users = realm.where(UserModel.class).findAll();

        // Requires at least one UserModel row, because get(0) is read without a size check.
        userId.setText(users.get(0).getUser_id());
        // getPrev_like must not return null here. An empty string keeps whatever text the layout
        // defines.
        if (!users.get(0).getPrev_like().isEmpty()) {
            userLike.setText(users.get(0).getPrev_like());
        }

        // MyTicketsModelからレコード取得
        RealmResults<MyTicketsModel> tickets = realm.where(MyTicketsModel.class).findAll();

        // デコードしたデータを一時的に格納するオブジェクト
        TicketCodec codec;

        // チケット情報をデコードして表示
        for (MyTicketsModel model : tickets) {
            // Every ticket writes to the same views, so with several rows the last one in the
            // result order is what stays on screen. With no rows the layout text is kept.
            codec = new TicketCodec(model);

            // それぞれのTextViewにデコードした値をセット
            userName.setText(codec.decodeName());
            // String.valueOf is needed because setText(int) would treat the number as a string
            // resource id.
            userTotalLike.setText(String.valueOf(codec.totalLike()));

            // 所有ランク画像セット
            ownRankImg.setImageResource(RangeSelector.valueForIndex(codec.currentRank()));

            Log.i("test", "\nUSER_ID : " + codec.userId() + "\n名前 : " + codec.decodeName()
                    + "\nいいね : " + codec.acquisitionLike() + "\n総合いいね : " + codec.totalLike());
        }

        // マイフォト表示ImageViewインスタンス
        ImageButton imgBtn = (ImageButton) view.findViewById(R.id.btn_myPhoto);

        // 永続化した画像表示
        try {
            // The extension defaults to "jpg" when no "extension" preference has been saved.
            Bitmap profile_img = ((BaseActivity)getActivity()).loadImageFile("profile_img", sp.getString("extension", "jpg"));
            // A null bitmap leaves the button's layout image in place and skips the orientation
            // read.
            if (profile_img != null) {
                imgBtn.setImageBitmap(profile_img);
                imgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ((BaseActivity)getActivity()).readImageOrientation("profile_img", sp.getString("extension", "jpg"));
            }
        } catch (Exception e) {
            // Any exception while loading is printed, and the header is still returned without the
            // photo.
            e.printStackTrace();
        }

        // ユーザーネームが6文字の場合、レイアウト変更
        if (userName.getText().length() == 6) {
            // A six-character name gets size 10.5 on a 480x800 screen and 14.0 elsewhere, and its
            // top margin is set to 0.
            if (((BaseActivity)getActivity()).screenWidth == 480 && ((BaseActivity)getActivity()).screenHeight == 800 ) {
                userName.setTextSize(10.5f);
            } else {
                userName.setTextSize(14.0f);
            }

            // The cast assumes the name view's parent supplies margin layout params.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) userName
                    .getLayoutParams();
            mlp.topMargin = 0;
            userName.setLayoutParams(mlp);
        }

        ((CustomButton) view.findViewById(R.id.btn_myPhoto)).setOnClickListener(this);

        // チケットの有無でレイアウト変更
        dimTicketViews(view);
        // dimTicketViews runs last, so the alpha it sets applies to views that are already filled
        // in.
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
        realm.close();
    }

    // レイアウト変更メソッド(チケット有無判定)
    public void dimTicketViews(View v) {
        // チケットの有無でレイアウトの透過度を変更
        // データベースアクセス用
        RealmResults<MyTicketsModel> tickets = realm.where(MyTicketsModel.class).findAll();

        // チケットがなければ各Viewを半透明にする
        if (tickets.size() <= 0) {
            // The 17 ids cover the photo, every icon, label image and text in the header. Each one
            // must exist in whichever layout was inflated, because findViewById is used without a
            // null check.
            int[] viewIds = {
                    R.id.btn_myPhoto,
                    R.id.iv_myId_icon, R.id.iv_myId, R.id.iv_name_icon,
                    R.id.iv_name, R.id.iv_like_icon, R.id.iv_like,
                    R.id.iv_totalLike_icon, R.id.iv_totalLike,
                    R.id.iv_rank_icon, R.id.iv_rank, R.id.iv_rank_frame,
                    R.id.iv_rank_img, R.id.txt_myId, R.id.txt_name,
                    R.id.txt_like, R.id.txt_totalLike
            };
            // Alpha 0.3 leaves each view visible but faded. The dialog banner below is only shown
            // in this no-ticket case.
            for (int viewId : viewIds) {
                v.findViewById(viewId)
                        .setAlpha(0.3f);
            }

            // ダイアログバナー表示
            v.findViewById(R.id.iv_dialog)
                    .setVisibility(View.VISIBLE);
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
            // userState is set to 1 before page 6 opens, so the page it leads to can read which
            // flow started it.
            case R.id.btn_myPhoto:
                // フォト変更のイベントへ
                ((BaseActivity)getActivity()).userState = 1;
                ((BaseActivity)getActivity()).showPage(6);
                break;
            default:
                // Do nothing
        }
    }
}
