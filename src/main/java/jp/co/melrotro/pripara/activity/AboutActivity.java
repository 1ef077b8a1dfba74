/*
 * Shows the about screen. A back control plays a sound and closes the activity, and a RecyclerView
 * lists the license sources. onCreate takes the list from LicenseListFactory and hands it to
 * LicenseAdapter. It then subscribes to the adapter's click stream, so tapping a row opens a
 * dialog with that license's title and full text.
 */
package jp.co.melrotro.pripara.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.customView.adapter.LicenseAdapter;
import jp.co.melrotro.pripara.license.LicenseListFactory;
import jp.co.melrotro.pripara.license.LicenseSource;

public class AboutActivity extends Activity {
    private void showMessageDialog(LicenseSource licenseSource) {
        // Builds and shows a dialog with a single OK button. The license text is read again on
        // every tap rather than cached.
        new MaterialDialog.Builder(this).title(licenseSource.getTitle())
                .content(licenseSource.readLicenseText())
                .positiveText(R.string.action_ok).show();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.backSetting).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.se_fe_back);
                // The player stops and releases itself once playback completes. This is needed
                // because finish() runs right away, so the activity cannot free the player later.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override public void onCompletion(final MediaPlayer mediaPlayer) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                    }
                });
                // start() can throw if the player is in an illegal state. In that case the
                // exception is printed and the activity still finishes.
                try {
                    mediaPlayer.start();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

        final List<LicenseSource> licenseSources = LicenseListFactory.createAll(this);
        final LicenseAdapter licenseAdapter = new LicenseAdapter(licenseSources);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Every LicenseSource the adapter emits on a row click opens its own dialog through
        // showMessageDialog.
        licenseAdapter.observeClicks().subscribe(new Consumer<LicenseSource>() {
            @Override public void accept(final LicenseSource licenseSource) {
                showMessageDialog(licenseSource);
            }
        });

        final RecyclerView recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setAdapter(licenseAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
