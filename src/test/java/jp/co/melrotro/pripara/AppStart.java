package jp.co.melrotro.pripara;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric the way Android does: MyApp from the manifest, then the launcher
 * activity, with the main looper run past the splash's 3 seconds. It prints the screen it lands
 * on and saves a PNG of it as target/start.png. Run: mvn -B test -Dtest=AppStart
 * The tests start the app through it too; it stands in for the device's media decoder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** MediaPlayer.create gives null under Robolectric unless media info is known for the sound. */
    public static void standInForDevice() {
        // Every data source gets the same info: 100 ms long, ready with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * The media store of the Android versions the app was made for, which takes a row's file path;
     * Robolectric's own refuses it. Register it with ShadowContentResolver.registerProviderInternal.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // Every insert reports row 1 under the given uri, whatever the values. The inserted
            // values can still be read from the shadow resolver's insert statements.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Queries return no cursor.
            return null;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the launcher activity and follows the splash to the screen it opens. */
    public static ActivityController<? extends Activity> launch() {
        standInForDevice();
        // The launch intent names the manifest's launcher activity explicitly, which start needs.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return throughSplash(start(intent));
    }

    /** Lets the splash run its migration and wait out its 3 s, then opens what it starts. */
    public static ActivityController<? extends Activity> throughSplash(ActivityController<? extends Activity> splash) {
        // This makes at most 500 rounds of 10 ms looper time, 5 s in all, which is enough for the
        // 3 s wait. If nothing has started by then, follow gets a null intent and start fails on
        // it.
        for (int i = 0; i < 500 && shadowOf(splash.get()).peekNextStartedActivity() == null; i++) {
            // The migration runs on a background thread; the splash then waits out its 3 s.
            sleep();
            // idleFor moves the looper clock forward, so messages delayed by up to 10 ms run in
            // each round.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        return follow(splash);
    }

    /** Starts the activity that the given one opened last, as Android would. */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from) {
        // getNextStartedActivity removes the intent it returns, unlike the peek in throughSplash.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        // An activity that has called finish() is left alone. One that is still open is paused and
        // stopped, as it would be when covered.
        if (!from.get().isFinishing()) {
            from.pause().stop();
        }
        return start(next);
    }

    /** Answers the permission dialog that the activity opened last, as the user would. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // There is one result for each permission the last request asked for.
        int[] results = new int[shadowOf(activity).getLastRequestedPermission().requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        answerPermissions(activity, results);
    }

    /**
     * The system hands the dialog's answers back to the activity and keeps the granted ones; with
     * no answers the request was cancelled.
     */
    public static void answerPermissions(Activity activity, int... results) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // results may be shorter than the request. Only the first results.length permissions are
        // granted and named in the answer, and none when results is empty.
        for (int i = 0; i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions[i]);
            }
        }
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, Arrays.copyOf(request.requestedPermissions, results.length))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Activity routes results sent under this who-string to onRequestPermissionsResult with
        // the request's code.
        shadowOf(activity).internalCallDispatchActivityResult(
                "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        // Work posted by the permission callback runs before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The intent needs an explicit component; one without a component throws a
            // NullPointerException here.
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Work the activity posted while starting has run before the controller is returned.
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the visible text views, in layout order. */
    public static String texts(View view) {
        // A view that is not VISIBLE hides its whole subtree, including visible children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels are included.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws for a width or height of 0, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch().get();
        // The path is relative to the working directory.
        File png = new File("target/start.png");
        savePng(screen, png);
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ", showing:\n"
                + texts(screen.getWindow().getDecorView()) + "Saved " + png.getAbsolutePath());
    }
}
