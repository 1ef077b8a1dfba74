/*
 * Title screen that makes sure one UserModel exists, plays looping menu music and offers two ways
 * on: a new game or a data import. When the store is empty, onCreate creates the user with a
 * generated ID and the first flag set. Starting a new game clears that flag, so SplashActivity
 * later routes the user to BaseActivity instead. Both buttons play a click sound, open
 * BaseActivity with a page ID extra (1 for a new game, 9 for import) and finish this screen. The
 * Realm instance and the music player live from onCreate to onDestroy.
 */
package jp.co.melrotro.pripara.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Random;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.model.UserModel;

public class StartActivity extends Activity implements View.OnClickListener {

    /**
     * Open from onCreate until onDestroy; startNewGame writes through it.
     */
    private Realm realm;
    private UserModel user;

    //　メニュー画面のBGM用プレイヤー
    private MediaPlayer bgmPlayer;

    /**
     * Expects at least one UserModel, which onCreate guarantees by creating one when the store is
     * empty.
     */
    private void startNewGame() {
        RealmResults<UserModel> allUsers = realm.where(UserModel.class).findAll();

        realm.beginTransaction();
        // Clearing the first flag is what makes SplashActivity go straight to BaseActivity on
        // later launches.
        allUsers.get(0).setFirst_flg(false);
        realm.commitTransaction();

        Intent intent = new Intent(getApplicationContext(), BaseActivity.class);
        intent.putExtra("ID", 1);
        startActivity(intent);
        // Finishing removes the title screen, so Back from BaseActivity does not return here.
        finish();
    }

    private void importData() {
        Intent intent = new Intent(getApplicationContext(), BaseActivity.class);
        intent.putExtra("ID", 9);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a numeric ID from the seconds between the first day of a random month (index 0 to 10)
     * and now, followed by a random number from 0 to 98, zero-padded to at least ten digits.
     */
    public String generateUserId() {
        Random r = new Random();
        int birthMonth = r.nextInt(11);

        Calendar presentTime = Calendar.getInstance();
        int presentYear = presentTime.get(Calendar.YEAR);
        int userYear;
        // A month that lies after the current one is placed in the previous year, so the start
        // date is never in the future; for example, month index 8 drawn in June uses last year.
        if (presentTime.get(Calendar.MONTH) < birthMonth) {
            userYear = presentYear - 1;
        } else {
            userYear = presentYear;
        }

        Calendar birthday = Calendar.getInstance();
        birthday.set(userYear, birthMonth, 1, 0, 0, 0);

        Calendar present = Calendar.getInstance();
        present.set(present.get(Calendar.YEAR), present.get(Calendar.MONTH), present.get(Calendar.DAY_OF_MONTH),
                present.get(Calendar.HOUR), present.get(Calendar.MINUTE), present.get(Calendar.SECOND));

        long diffInMillis = present.getTimeInMillis() - birthday.getTimeInMillis();
        long diffInSec = diffInMillis / 1000;

        int ranNumber = r.nextInt(99);

        // Worked example: 5000000 seconds and a random 7 give the string 50000007, which the
        // format pads to 0050000007. The random part is appended without padding, so it adds one
        // or two digits.
        String timeData = String.valueOf(diffInSec) + (ranNumber);
        return String.format("%010d", Long.valueOf(timeData));
    }

    @Override
    public void onClick(View v) {
        // A new player is created for each click and releases itself when playback ends. start is
        // guarded so that a sound failure still lets the navigation below run.
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.se_com_009);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        try {
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other clicked view only plays the sound.
        switch (v.getId()) {
            case R.id.startNewGame:
                startNewGame();
                break;
            case R.id.dataImport:
                importData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater lif = LayoutInflater.from(this);
        View root = lif.inflate(R.layout.activity_start, null);
        // root is the view shown, so the focus settings below apply to the screen.
        setContentView(root);

        realm = Realm.getDefaultInstance();
        RealmResults<UserModel> allUsers = realm.where(UserModel.class).findAll();

        if (allUsers.size() > 0) {
            // An existing user with an empty ID is only logged here; no ID is assigned to it.
            if ("".equals(allUsers.get(0).getUser_id()) || allUsers.get(0).getUser_id().isEmpty()) {
                Log.i("test", "UPDATE");
            }
        } else {
            realm.beginTransaction();

            // The first user gets a generated ID and the first flag set. SplashActivity reads that
            // flag and keeps sending the player here until a new game is started.
            user = realm.createObject(UserModel.class);
            user.setUser_id(generateUserId());
            user.setFirst_flg(true);

            realm.commitTransaction();
        }

        root.setFocusable(true);
        root.setFocusableInTouchMode(true);

        //　BGMを作成して再生させる
        bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bgm_menu_01_0515);
        try {
            // Looping keeps the menu music going for the whole stay; a failure is only logged, so
            // the screen still works without sound.
            bgmPlayer.setLooping(true);
            bgmPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_start, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BGMプレイヤーを破棄
        try {
            // Releases the player created in onCreate; the field is nulled afterwards so the
            // released player is not used again.
            bgmPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bgmPlayer = null;
        // Closes the instance opened in onCreate.
        realm.close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //メニューキー無効
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing keeps the playback position, so onResume continues the track instead of
            // restarting it.
            bgmPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // On the first resume after onCreate the music is already playing, so start is only
            // called again after a pause.
            if (!bgmPlayer.isPlaying()) {
                bgmPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
