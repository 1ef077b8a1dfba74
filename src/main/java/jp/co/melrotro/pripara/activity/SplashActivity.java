/*
 * Shows the splash screen with the app version, runs the ticket data migration on every resume,
 * and then opens the next screen no sooner than three seconds after creation. onCreate reads the
 * first UserModel once to choose the target: StartActivity when there is no user or its first flag
 * is set, otherwise BaseActivity, with the extra ID 8 when the export flag is set. onResume starts
 * the migration, and its completion schedules the navigation. onPause cancels the migration,
 * clears the resumed flag so that a pending navigation is skipped, and finishes the activity.
 */
package jp.co.melrotro.pripara.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.migration.TicketMigrations;
import jp.co.melrotro.pripara.model.UserModel;

public class SplashActivity extends Activity {

    /**
     * Chosen once in onCreate and reused by every delayed navigation; onCreate always runs before
     * the onResume that starts the migration.
     */
    private Intent nextIntent;
    /**
     * Wall-clock time taken in onCreate; the three-second minimum is measured from here, not from
     * the start of the migration.
     */
    private long startTime;
    /**
     * Read by the delayed runnable; onPause sets it false so a navigation posted before the pause
     * does nothing.
     */
    private boolean resumed = true;

    /**
     * Holds the migration subscription so onPause can cancel it; clear keeps the container usable
     * for the next onResume.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /*
     * データマイグレーション処理を実行する。
     */
    private void runMigration() {

        // The migration runs on the IO scheduler and reports on the main thread.
        // navigateAfterDelay needs that thread because it creates a Handler on the current thread
        // and starts an activity.
        TicketMigrations.migrateRealm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(SplashActivity.this, "データのマイグレーションに失敗しました", Toast.LENGTH_SHORT).show();
                        // On failure the screen closes without navigating, so startup ends at the
                        // toast.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        navigateAfterDelay();
                    }
                });
    }

    /*
     * 最小実行時間を担保し、経過後に画面遷移する。
     */
    private void navigateAfterDelay() {

        // Remaining wait: 1200 ms elapsed since onCreate gives 1800 ms, while 3500 ms elapsed
        // gives -500, which the clamp below turns into an immediate post.
        long delay = 3000 - (System.currentTimeMillis() - startTime);
        Log.d("migration", delay + " ミリ秒後に遷移します。");
        Handler handler = new Handler();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The screen may have been paused during the wait; onPause also finishes it, so in
                // that case the next screen is not started.
                if (isSplashResumed()) {
                    startActivity(nextIntent);
                }
            }
        };

        //待ち時間が0以下の場合は0としてdelayを実行
        handler.postDelayed(runnable, Math.max(0, delay));
    }

    public boolean isSplashResumed() {
        return resumed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        PackageManager pm = getPackageManager();
        String versionName;

        this.startTime = System.currentTimeMillis();
        Log.d("migration", "startTime:" + startTime);

        // If the package lookup fails, the version label keeps its layout text and startup
        // continues.
        try {
            //バージョン情報を取得
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;

            //VersionNameの表示
            TextView versionText = (TextView) findViewById(R.id.version_name);
            versionText.setText("v" + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the first UserModel is consulted. Its flags are read before realm.close below,
        // because a managed object from a closed instance can no longer be read.
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<UserModel> query = realm.where(UserModel.class);
        UserModel userModel = query.findFirst();
        nextIntent = new Intent(getApplicationContext(), StartActivity.class);


        // With no user yet, for example after a data reset, or with the first flag still set, the
        // target is StartActivity. A returning user goes to BaseActivity, and the extra ID 8 is
        // added only when the export flag is set.
        if (userModel == null || userModel.isFirst_flg()) {
            nextIntent = new Intent(getApplicationContext(), StartActivity.class);
        } else {
            nextIntent = new Intent(getApplicationContext(), BaseActivity.class);
            if (userModel.isExport_flg()) {
                nextIntent.putExtra("ID", 8);
            }
        }

        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_splash, menu);
        return true;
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
        // Cancels a migration still in progress, so its onComplete cannot schedule navigation
        // after the screen has gone.
        disposables.clear();

        resumed = false;

        // Because the activity finishes on every pause, the splash never comes back from the
        // background; a later launch creates it anew.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        // The migration restarts on every resume, and navigation is scheduled only from its
        // completion.
        runMigration();
    }
}
