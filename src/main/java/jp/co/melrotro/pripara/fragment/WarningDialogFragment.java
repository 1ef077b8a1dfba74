/*
 * Builds the app's full-screen, untitled warning dialog, whose buttons and sound depend on two
 * public fields set before show. dialogType picks which of the OK, Yes, No, Cancel and Exit
 * buttons and the warning line are visible. playSound chooses between an immediate sound and a
 * different one started 0.7 seconds later. The message text and the frame size come from the
 * hosting BaseActivity. Each button passes its view ID to BaseActivity.onDialogButtonClicked and
 * then dismisses the dialog, so the host decides what each answer does.
 */
package jp.co.melrotro.pripara.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.customView.NonTouchableDialog;

public class WarningDialogFragment extends DialogFragment {
    // 表示するボタンの種類
    public int dialogType;
    /**
     * Like dialogType, this is read only in onCreateDialog, so both fields must be set before the
     * dialog is shown. true plays a sound at once; false plays a different sound after 700 ms.
     */
    public boolean playSound = false;

    /**
     * Hides every button and the warning line first, then shows only those that match dialogType:
     * 1 shows OK, 2 shows Yes and No, 3 shows Cancel and Exit, and 4 shows Yes and No plus the
     * warning. Any other value leaves all of them hidden.
     */
    public void setupButtons(Dialog customDialog) {
        CustomButton btnOK = (CustomButton) customDialog.findViewById(R.id.btn_dialog_ok);
        CustomButton btnYes = (CustomButton) customDialog.findViewById(R.id.btn_dialog_yes);
        CustomButton btnNo = (CustomButton) customDialog.findViewById(R.id.btn_dialog_no);
        CustomButton btnCancel = (CustomButton) customDialog.findViewById(R.id.btn_dialog_cancel);
        CustomButton btnExit = (CustomButton) customDialog.findViewById(R.id.btn_dialog_exit);
        TextView tvWarning = (TextView) customDialog.findViewById(R.id.tv_warning);

        // すべて非表示にして一からセットしていく
        btnOK.setVisibility(View.GONE);
        btnYes.setVisibility(View.GONE);
        btnNo.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        btnExit.setVisibility(View.GONE);
        tvWarning.setVisibility(View.GONE);

        if (dialogType == 1) {
            //	デフォルト（1ボタン）
            btnOK.setVisibility(View.VISIBLE);
        } else if (dialogType == 2) {
            //	Yes/Noボタン
            btnYes.setVisibility(View.VISIBLE);
            btnNo.setVisibility(View.VISIBLE);
        } else if (dialogType == 3) {
            //	Cancel/Exitボタン
            btnCancel.setVisibility(View.VISIBLE);
            btnExit.setVisibility(View.VISIBLE);
        } else if (dialogType == 4) {
            //	Yes/Noボタンと警告文
            btnYes.setVisibility(View.VISIBLE);
            btnNo.setVisibility(View.VISIBLE);
            tvWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity is cast to BaseActivity, so this dialog can only be shown from a
        // BaseActivity.
        final Dialog customDialog = new NonTouchableDialog(getActivity());
        final BaseActivity baseActivity = (BaseActivity) getActivity();

        // 効果音を鳴らす
        if (playSound) {
            // SE_COM_002
            MediaPlayer mpError = MediaPlayer.create(getActivity().getApplicationContext(), R.raw.se_com_002);
            // Each player releases itself once its sound ends, so no reference needs to be kept.
            mpError.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.release();
                }
            });
            // A failure to play is only logged, and the dialog still opens.
            try {
                mpError.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //	SE_COM_011
            Handler handlerError = new Handler();
            // Runs 700 ms after the dialog is built. The activity may be gone by then, so the
            // sound is skipped when getActivity returns null.
            handlerError.postDelayed(new Runnable() {
                // 0.7秒遅延させ処理を開始する
                @Override
                public void run() {
                    Activity activity = getActivity();
                    if (null != activity) {
                        MediaPlayer mpError = MediaPlayer.create(activity.getApplicationContext(), R.raw.se_com_011);
                        mpError.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                mp.release();
                            }
                        });
                        try {
                            mpError.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 700);
        }

        // The no-title feature must be requested before setContentView below, because Android
        // rejects feature requests once content has been added.
        customDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 設定したレイアウトをセットする
        customDialog.setContentView(R.layout.fragment_custom_dialog);
        // A transparent window background leaves only the layout's own frame visible.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //	メッセージをセットする
        ((TextView) customDialog.findViewById(R.id.tv_message)).setText(baseActivity.getHelpText());

        // フォントを適用
        try {
            ((TextView) customDialog.findViewById(R.id.tv_message)).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "NotoSansCJKjp-Bold.otf"));
            ((TextView) customDialog.findViewById(R.id.tv_warning)).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "NotoSansCJKjp-Bold.otf"));
        } catch (Exception e) {
            // A missing or unreadable font asset is only logged; the text keeps its default
            // typeface.
            e.printStackTrace();
        }

        // A host with help enabled gets the small frame; otherwise the normal frame is used.
        if (baseActivity.isHelpEnabled()) {
            // 小さいフレーム
            customDialog.findViewById(R.id.lilDialog).setBackgroundResource(R.drawable.dialog_flame_s);

        } else {
            // 通常のフレーム
            customDialog.findViewById(R.id.lilDialog).setBackgroundResource(R.drawable.dialog_flame);
        }

        // 各種ボタンをセットする
        setupButtons(customDialog);

        // OK ボタン用
        customDialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(new View.OnClickListener() {
            // Listeners are attached to all five buttons, but hidden ones cannot be tapped, so
            // only those shown by setupButtons act.
            @Override
            public void onClick(View v) {
                // If the fragment is already detached, the click is ignored and the dialog stays
                // open.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).onDialogButtonClicked(v.getId());
                    dismiss();
                }
            }
        });

        // Yes ボタン用
        customDialog.findViewById(R.id.btn_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ボタンの種類でハンドリングして処理する
                ((BaseActivity) getActivity()).onDialogButtonClicked(v.getId());
                // The host handles the button ID first, and only then does the dialog close; No,
                // Cancel and Exit follow the same order.
                dismiss();
            }
        });

        // No ボタン用
        customDialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ボタンの種類でハンドリングして処理する
                ((BaseActivity) getActivity()).onDialogButtonClicked(v.getId());
                dismiss();
            }
        });

        // Cancel ボタン用
        customDialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ボタンの種類でハンドリングして処理する
                ((BaseActivity) getActivity()).onDialogButtonClicked(v.getId());
                dismiss();
            }
        });

        // Exit ボタン用
        customDialog.findViewById(R.id.btn_dialog_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ボタンの種類でハンドリングして処理する
                ((BaseActivity) getActivity()).onDialogButtonClicked(v.getId());
                dismiss();
            }
        });

        return customDialog;
    }
}
