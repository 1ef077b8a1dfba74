/*
 * Overrides Dialog.onTouchEvent without calling super, so none of the base touch handling, such as
 * cancelling on an outside touch, runs.
 */
package jp.co.melrotro.pripara.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

/**
 * 画面をタッチしても変化がないDialog
 */
public class NonTouchableDialog extends Dialog {

    public NonTouchableDialog(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // タッチイベントを処理しない
        return false;
    }
}
