/*
 * Image button that shades itself while pressed or disabled and plays a sound effect when a touch
 * is released. The view's tag picks the sound: no tag plays one clip, the tag "negativeSoundPlay"
 * plays another, and any other tag plays nothing. Each release creates its own MediaPlayer, which
 * releases itself when playback completes.
 */
package jp.co.melrotro.pripara.customView;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import jp.co.melrotro.pripara.R;

public class CustomButton extends ImageButton {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling super first keeps the normal press and click handling; returning true afterwards
        // means this view consumes every touch sequence, even while disabled.
        super.onTouchEvent(event);
        if (isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Black at alpha 100 of 255 gives the pressed shade; setEnabled uses the same
                    // tint, so a disabled button looks pressed.
                    setColorFilter(Color.argb(100, 0, 0, 0));
                    break;
                case MotionEvent.ACTION_UP:
                    setColorFilter(null);
                    if (getTag() == null) {
                        if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                            MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.se_com_009);
                            // Stopping and releasing in the completion callback frees each player
                            // once its clip ends, so rapid taps each get an independent player.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.stop();
                                    mp.release();
                                }
                            });
                            // A failure to start is only logged; the touch is still consumed.
                            try {
                                mediaPlayer.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ("negativeSoundPlay".equals(getTag().toString())){
                        MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.se_in_rtm_000);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.stop();
                                mp.release();
                            }
                        });
                        try {
                            mediaPlayer.start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture clears the shade but plays no sound.
                    setColorFilter(null);
                    break;
            }
        }
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setColorFilter(null);
        } else {
            setColorFilter(Color.argb(100, 0, 0, 0));
        }
    }
}
