/*
 * Shows the likes earned in the latest game, the cumulative total and the idol rank image, and
 * animates a rank change. onCreateView reads the total and rank from default preferences. It
 * subtracts the stored ticket's codec total to get the earned points, then compares the stored
 * ticket's rank with the preference rank. Saving replaces every stored ticket with one built from
 * the activity's pageIds, updates the first user's previous like count and date, then raises a
 * dialog; onOk moves to page 1 after a save. The exit button raises a different dialog: onExit
 * forwards selectedResult to the activity, and onCancel shows page 11.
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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.RangeSelector;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

public class ScanResultFragment extends android.support.v4.app.Fragment implements View.OnClickListener,
        Animation.AnimationListener, ActionListener, FragmentCallbacks, HelpProvider {

    private GameResultCallback listener;
    /**
     * Set by saveGameResult and cleared by onOk and onResume; tells onOk whether a save just
     * happened.
     */
    private boolean saved = false;
    private AlphaAnimation fadeInAnimation;
    private AlphaAnimation fadeOutAnimation;
    private ImageView rankImage;
    /**
     * Drawable id for the preference rank. It is set in onCreateView before checkRankChange
     * compares stored ticket ranks against it.
     */
    private int rankResId;
    /**
     * Likes earned this game: the preference total minus the stored ticket's codec total, or the
     * whole total when no ticket exists. saveGameResult stores it as the previous like count.
     */
    private int totalPoints;
    /**
     * Parallel with animations: animations[i] runs on animateViews[i], and onAnimationEnd finds a
     * finished star by its index here.
     */
    private ImageView[] animateViews;
    private Animation[] animations;
    private View rootView;
    private SharedPreferences prefs;
    private Realm realm;
    private MyTicketsModel ticket;
    /**
     * Button id passed to the activity's onButtonClicked in onExit; nothing in this class assigns
     * it.
     */
    public int selectedResult;
    /**
     * String resource of the last dialog raised here, read by getHelpText whenever help state is
     * not 1. It is 0 until a dialog has been shown.
     */
    private int dialogMessageId;

    private void startRewardAnimations() {

        ((RelativeLayout) rootView.findViewById(R.id.rankUpAnime)).setVisibility(View.VISIBLE);
        animateViews = new ImageView[]{
                (ImageView) rootView.findViewById(R.id.animate1),
                (ImageView) rootView.findViewById(R.id.animate2),
                (ImageView) rootView.findViewById(R.id.animate3),
                (ImageView) rootView.findViewById(R.id.animate4),
                (ImageView) rootView.findViewById(R.id.animate5),
                (ImageView) rootView.findViewById(R.id.animate6),
                (ImageView) rootView.findViewById(R.id.animate7),
                (ImageView) rootView.findViewById(R.id.animate8)
        };
        // Each star gets its own loaded animation, so their offsets can differ.
        animations = new Animation[animateViews.length];

        int i = 0;
        int startOffset = 0;
        for (i = 0; i < animations.length; i++) {
            animations[i] = AnimationUtils.loadAnimation(
                    getActivity().getApplicationContext(),
                    R.anim.anim_ster
            );

            // Offsets grow by 500 ms per view, so the eight stars first start at 500, 1000 and so
            // on up to 4000 ms.
            startOffset += 500;
            animations[i].setStartOffset(startOffset);
            // This fragment is the listener, so each finished star is restarted in onAnimationEnd.
            animations[i].setAnimationListener(this);

            animateViews[i].startAnimation(animations[i]);
        }
    }

    private void startRankAnimation() {
        rankImage = (ImageView) rootView.findViewById(R.id.rankImg);

        //表示ランク画像に対するアニメ
        int durationTime = 500;
        int startTime = 500;
        // Fade-out then fade-in on the same image, each waiting 500 ms and then running 500 ms.
        // The image is gone at about 1 s and fully back at about 2 s.
        fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
        fadeOutAnimation.setDuration(durationTime);
        fadeOutAnimation.setStartOffset(startTime);

        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        fadeInAnimation.setDuration(durationTime);
        fadeInAnimation.setStartOffset(startTime);

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-in is chained from the end of the fade-out and has no listener itself,
                // so the pair plays once per call.
                rankImage.startAnimation(fadeInAnimation);
            }
        });

        rankImage.startAnimation(fadeOutAnimation);
    }

    private void setSaveButtonEnabled(boolean enable) {
        CustomButton btnSave =
                (CustomButton) rootView.findViewById(R.id.btn_game_result_save);
        btnSave.setEnabled(enable);
    }

    public void saveGameResult() {
        // Stays disabled after a save, because onOk then moves to page 1 instead of re-enabling
        // it.
        setSaveButtonEnabled(false);

        //ゲーム結果保存
        saved = true;
        // Every stored ticket is deleted inside the transaction, so only the newly created ticket
        // remains.
        RealmResults<MyTicketsModel> ticketsModelRealmResults = realm.where(MyTicketsModel.class).findAll();
        realm.beginTransaction();
        if (ticketsModelRealmResults.size() > 0) {
            ticketsModelRealmResults.deleteAllFromRealm();
        }

        ticket = realm.createObject(MyTicketsModel.class);
        String fieldName = "";
        int seek = 0;
        String[] fieldNames = TicketFieldNames.fieldNames;
        String methodName;
        for (int i = 0, fieldCount = fieldNames.length; i < fieldCount; i++) {
            fieldName = fieldNames[i];
            // seek counts every visited field, whether or not its setter succeeded. At most 119
            // fields, indexes 0 to 118, are written, each from pageIds at its own index.
            if (seek == 119) {
                break;
            }

            methodName = "set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1, fieldName.length());
            try {
                // 配列からチケット情報（＝データ項目）を取得して登録
                MyTicketsModel.class.getMethod(methodName, int.class).invoke(ticket, ((BaseActivity) getActivity()).pageIds.get(seek));
            } catch (Exception e) {
                Log.e("test", e.getMessage(), e);
            } finally {
                // finally advances seek even when the setter lookup or call throws.
                seek++;
            }
        }
        realm.commitTransaction();

        realm.beginTransaction();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        RealmResults<UserModel> users = realm.where(UserModel.class).findAll();
        // get(0) needs at least one UserModel row. The earned points, not the cumulative total,
        // become the previous like count.
        users.get(0).setPrev_like(String.valueOf(totalPoints));
        users.get(0).setUpdate_time(sdf.format(date));
        realm.commitTransaction();

        ((BaseActivity) getActivity()).helpOpened = 3;
        WarningDialogFragment dialog = new WarningDialogFragment();
        dialog.dialogType = 1; //ヘルプダイアログ

        dialog.show(getFragmentManager().beginTransaction(), "Dialog");

        // getHelpText returns this message while help state is 3.
        dialogMessageId = R.string.dialog_g32_1_gameResult;
    }

    /**
     * Used by both the exit button and handleButtonClick. Help state 3 makes getHelpText return
     * dialogMessageId.
     */
    public void showSaveErrorDialog() {
        ((BaseActivity) getActivity()).helpOpened = 3;
        WarningDialogFragment dialog = new WarningDialogFragment();
        dialog.dialogType = 3;
        dialog.show(getFragmentManager().beginTransaction(), "Dialog");

        dialogMessageId = R.string.dialog_g32_2_gameResult;
    }

    /**
     * BaseActivity sets selectedResult to the clicked header or footer button first; Exit in the
     * dialog then goes where that button leads, and Cancel stays on this page.
     */
    public void handleButtonClick() {
        showSaveErrorDialog();
    }

    public void checkRankChange() {
        // With no stored ticket nothing animates. Each ticket whose rank drawable differs from
        // rankResId starts both animation sets once.
        RealmResults<MyTicketsModel> result = realm.where(MyTicketsModel.class).findAll();
        for (MyTicketsModel item : result) {
            int beforeIdleRankResId = RangeSelector.valueForIndex(item.getIdle_rank());
            if (beforeIdleRankResId != rankResId) {
                //ランクが変化してた時
                startRankAnimation();
                startRewardAnimations();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        rootView = inflater.inflate(R.layout.fragment_game_result, container, false);
        CustomButton[] buttons = {
                (CustomButton)rootView.findViewById(R.id.btn_game_result_save),
                (CustomButton)rootView.findViewById(R.id.btn_exit)
        };
        for (CustomButton button : buttons) {
            button.setOnClickListener(this);
        }

        TextView tvCurrentLike = (TextView) rootView.findViewById(R.id.kakutokuCount);
        TextView tvTotalLike = (TextView) rootView.findViewById(R.id.ruikeiCount);
        ImageView imageIdelRank = (ImageView) rootView.findViewById(R.id.rankImg);
        imageIdelRank.setOnClickListener(this);

        // Shows the full preference total at first; it is replaced below when a stored ticket
        // exists.
        tvCurrentLike.setText(prefs.getString("total", "0"));
        totalPoints = Integer.parseInt(prefs.getString("total", "0"));
        RealmResults<MyTicketsModel> results = realm.where(MyTicketsModel.class).findAll();
        if (!results.isEmpty()) {
            TicketCodec codec = new TicketCodec(results.get(0));
            // For example, a preference total of 1200 and a codec total of 1000 show 200 earned
            // likes.
            totalPoints = Integer.parseInt(prefs.getString("total", "0")) - (int) codec.totalLike();
            tvCurrentLike.setText(String.valueOf(totalPoints));
        }
        tvTotalLike.setText(prefs.getString("total", "0"));
        //アイドルランク保存
        rankResId = RangeSelector.valueForIndex(Integer.parseInt(prefs.getString("idelRank", "0")));
        imageIdelRank.setImageResource(rankResId);
        //ランクチェック
        checkRankChange();

        return rootView;
    }

    @Override
    public void onAction() {
        ((BaseActivity) getActivity()).showPage(4);
        ((BaseActivity) getActivity()).setTitleImage(R.drawable.g31_title);
        // commit stores page number 1 synchronously, after the move to page 4.
        prefs.edit().putInt("pageNum"
                , 1).commit();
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
        realm.close();
    }

    @Override
    public void onOk() {
        // After a save, OK returns to page 1; otherwise save is enabled again. The flag is cleared
        // either way.
        if (saved) {
            ((BaseActivity) getActivity()).showPage(1);
        } else {
            setSaveButtonEnabled(true);
        }
        saved = false;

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
        ((BaseActivity) getActivity()).showPage(11);
    }

    @Override
    public void onExit() {
        Log.i("test", "selectBtnExit : " + selectedResult);
        ((BaseActivity) getActivity()).onButtonClicked(selectedResult);
        // Page number 1 is stored after the activity has handled the chosen button.
        prefs.edit().putInt("pageNum"
                , 1).commit();
    }

    @Override
    public String getHelpText() {
        String helpSet = "";
        Resources resources = getResources();

        // Help state 1 gives this page's help; any other state gives the message of the last
        // dialog raised here.
        if (((BaseActivity) getActivity()).helpOpened == 1) {
            helpSet = resources.getString(R.string.help_g32_gameResult);
        } else {
            helpSet = resources.getString(dialogMessageId);
        }

        return helpSet;
    }

    @Override
    public boolean isHelpEnabled() {
        // Help is reported as enabled in every state.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag on resume keeps a save flag from outliving a trip to the background.
        saved = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The offset resets on every call, so a restarted star waits 200 ms. Each restart ends and
        // reaches here again, so the stars keep looping.
        int startOffset = 0;
        for (int i = 0; i < animations.length; i++) {
            if (animation.equals(animations[i])) {
                startOffset += 200;
                animations[i].setStartOffset(startOffset);

                animateViews[i].startAnimation(animations[i]);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    public interface GameResultCallback {
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {
            case R.id.btn_game_result_save:
               saveGameResult();
            break;

            case R.id.btn_exit:
                // Nothing in this class turns the exit button back on.
                v.findViewById(R.id.btn_exit).setEnabled(false);
                showSaveErrorDialog();
            break;

            default:
            break;

        }

    }
}
