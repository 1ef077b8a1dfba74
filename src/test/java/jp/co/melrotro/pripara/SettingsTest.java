/*
 * Tests, under Robolectric, the settings page and what it opens: the web and about pages, the
 * profile image picker through the gallery and the camera with their permission refusals, the
 * bitmap loader's sampling, and saving an image file. settings() stores a user and opens settings
 * from home. photo() writes a real JPEG with an EXIF orientation and serves it through the fake
 * content resolver, and bitmap, size and red read back what the app displayed. GraphicsMode NATIVE
 * gives bitmaps real pixels, so the crop and rotation checks can look at colours.
 */
package jp.co.melrotro.pripara;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import jp.co.melrotro.pripara.activity.AboutActivity;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SettingWebView;
import jp.co.melrotro.pripara.customView.CustomBitmapLoader;
import jp.co.melrotro.pripara.fragment.SettingDetailFragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, profile image, about and licences, and the web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** Taps a view the way a finger does: only an enabled view takes it. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        // Idling runs what the click posted, animation frames included, before the caller asserts;
        // tests that must see a state mid-animation call performClick directly instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, then the footer's setting button. */
    private static ActivityController<? extends Activity> settings() {
        // A user with first_flg false makes the launch land on home rather than on the start menu.
        LaunchTest.storeUser(false, false);
        ActivityController<? extends Activity> home = AppStart.launch();
        tap(home.get(), R.id.btn_setting);
        return home;
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** The file the media store keeps for a picture row. */
    private static File mediaFile(Uri row) {
        // The fake media store answers with a file path in the DATA column; its parent directories
        // are created so photo() can write there.
        Cursor cursor = resolver().query(row, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        file.getParentFile().mkdirs();
        return file;
    }

    /**
     * Stands in for the gallery or the camera app: writes a JPEG, left half red and right half
     * blue, with an EXIF orientation into the file, and serves it at uri.
     */
    private static void photo(final File file, Uri uri, int width, int height, int orientation)
            throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Blue fills the bitmap and red covers the left half, so a rotation shows up as the red
        // half moving.
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, width / 2, height, red);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is added after compressing, since Bitmap.compress writes none;
        // saveAttributes rewrites the file with it.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        // No documents provider is installed, and the fake media store's file descriptors need
        // java.io opened to Robolectric, so the stream is served as the provider would serve it.
        shadowOf(resolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static Bitmap bitmap(Activity activity, int id) {
        // The casts expect the ImageView to hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String size(Bitmap bitmap) {
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static boolean red(int pixel) {
        // JPEG compression shifts colours a little, so red is judged by thresholds rather than by
        // an exact value.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private static int sampleSize(int imgWidth, int imgHeight, int dstWidth, int dstHeight) {
        // calculateInSampleSize is called by name through reflection, so renaming it or changing
        // its four int parameters breaks this helper.
        return ReflectionHelpers.callStaticMethod(CustomBitmapLoader.class, "calculateInSampleSize",
                ClassParameter.from(int.class, imgWidth), ClassParameter.from(int.class, imgHeight),
                ClassParameter.from(int.class, dstWidth), ClassParameter.from(int.class, dstHeight));
    }

    /** The first two bytes of an app file: 0x8950 for PNG, 0xFFD8 for JPEG. */
    private static int head(Activity activity, String name) throws IOException {
        try (FileInputStream in = activity.openFileInput(name)) {
            // Java evaluates the two reads left to right and shifts before it ors, so bytes 0x89
            // then 0x50 give 0x8950.
            return in.read() << 8 | in.read();
        }
    }

    @Test
    public void settingsOpenEachItsPage() {
        BaseActivity base = (BaseActivity) settings().get();
        // Settings is page 5, and with no stored ticket its dataExport button is disabled.
        assertEquals(5, base.currentPage);
        assertFalse(base.findViewById(R.id.dataExport).isEnabled());

        tap(base, R.id.termPolicies);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own intent; ID carries the tapped button's id.
        Intent web = shadowOf(base).getNextStartedActivity();
        assertEquals(SettingWebView.class.getName(), web.getComponent().getClassName());
        assertEquals("http://kids-app.example/app/policy.html", web.getStringExtra("URL"));
        assertEquals(R.id.termPolicies, web.getIntExtra("ID", 0));
        tap(base, R.id.howToUse);
        web = shadowOf(base).getNextStartedActivity();
        assertEquals("http://kids-app.example/app/howto.html", web.getStringExtra("URL"));
        assertEquals(R.id.howToUse, web.getIntExtra("ID", 0));
        tap(base, R.id.aboutThisApp);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(base).getNextStartedActivity().getComponent().getClassName());

        tap(base, R.id.updataProfileImage);
        // The profile image item shows SettingDetailFragment as page 6, and back returns to 5.
        assertEquals(6, base.currentPage);
        assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
                instanceof SettingDetailFragment);
        tap(base, R.id.btn_back);
        assertEquals(5, base.currentPage);

        // With a ticket stored, settings is opened again through home; dataExport is then enabled
        // and leads to page 7.
        LaunchTest.storeTicket(3);
        tap(base, R.id.btn_footer_home);
        tap(base, R.id.btn_setting);
        tap(base, R.id.dataExport);
        assertEquals(7, base.currentPage);
    }

    @Test
    public void webPageLoadsItsUrlUnderTheButtonsTitleAndBackCloses() {
        ActivityController<? extends Activity> base = settings();
        tap(base.get(), R.id.termPolicies);
        // follow starts the activity that settings just launched; termPolicies shows the g52_tp
        // title and howToUse g52_htu, matching the ID extra each carries.
        SettingWebView page = (SettingWebView) AppStart.follow(base).get();
        assertEquals("http://kids-app.example/app/policy.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(R.drawable.g52_tp, shadowOf(((ImageView) page.findViewById(R.id.webViewTitle))
                .getDrawable()).getCreatedFromResId());
        tap(page, R.id.btn_web_back);
        assertTrue(page.isFinishing());

        tap(base.get(), R.id.howToUse);
        page = (SettingWebView) AppStart.start(shadowOf(base.get()).getNextStartedActivity()).get();
        assertEquals(R.drawable.g52_htu, shadowOf(((ImageView) page.findViewById(R.id.webViewTitle))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutListsTheLicencesAndOpensEachText() throws Exception {
        ActivityController<? extends Activity> base = settings();
        tap(base.get(), R.id.aboutThisApp);
        AboutActivity about = (AboutActivity) AppStart.follow(base).get();
        RecyclerView list = about.findViewById(R.id.recyclerView);
        // The licence titles appear in this order, one per line.
        assertEquals("Material Dialogs\nOkio\nRxAndroid: Reactive Extensions for Android\n"
                + "RxJava: Reactive Extensions for the JVM\nZXing Android Embedded\nZXing\n",
                AppStart.texts(list));
        // The second row is Okio; its dialog starts with the title and then the whole text of the
        // bundled licence asset.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String okio = Okio.buffer(Okio.source(about.getAssets().open("licenses/okio.txt"))).readUtf8();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .startsWith("Okio\n" + okio + "\n"));
        tap(about, R.id.backSetting);
        assertTrue(about.isFinishing());
    }

    @Test
    public void galleryPhotoIsTurnedPreviewedSavedAndShownAtHome() throws Exception {
        BaseActivity base = (BaseActivity) settings().get();
        tap(base, R.id.updataProfileImage);
        View alert = base.findViewById(R.id.profAlert);
        // the slide starts below and ends in place (the looper runs its frames when idled)
        base.findViewById(R.id.btnUpp).performClick();
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals(300f, alert.getTranslationY(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, alert.getTranslationY(), 0f);

        tap(base, R.id.btnSelect);
        // With storage granted, the select button sends an open-document request for any image
        // type.
        AppStart.answerPermissions(base, PackageManager.PERMISSION_GRANTED);
        Intent gallery = shadowOf(base).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpeg");
        Uri row = resolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The row gets a file from the fake media store, and the document uri names it as
        // image:<row id> under the media documents authority, as a gallery pick would.
        Uri document = DocumentsContract.buildDocumentUri(
                "com.android.providers.media.documents", "image:" + ContentUris.parseId(row));
        photo(mediaFile(row), document, 800, 400, ExifInterface.ORIENTATION_ROTATE_90);
        // RESULT_OK with the document uri as data is the gallery's answer; after idling, the alert
        // is hidden and the confirm view replaces rlUpi.
        shadowOf(base).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, alert.getVisibility());
        assertEquals(View.VISIBLE, base.findViewById(R.id.rlConfirm).getVisibility());
        assertEquals(View.GONE, base.findViewById(R.id.rlUpi).getVisibility());
        // 800x400 covers the 209x152.5 dp frame (mdpi) at 306x153, then turns a quarter clockwise
        Bitmap preview = bitmap(base, R.id.prfPhoto);
        // Turning 306x153 a quarter clockwise gives 153x306 and moves the left red half to the
        // top, so (76, 10) is red and (76, 296) is not.
        assertEquals("153x306", size(preview));
        assertTrue(red(preview.getPixel(76, 10)));
        assertFalse(red(preview.getPixel(76, 296)));

        tap(base, R.id.btnUtp);
        assertEquals(1, base.currentPage);
        // Confirming saves and returns home with a single file, profile_img.jpeg, whose 153x306
        // image also fills the home photo button.
        assertArrayEquals(new String[] {"profile_img.jpeg"}, base.getFilesDir().list());
        assertEquals("153x306", size(bitmap(base, R.id.btn_myPhoto)));
    }

    @Test
    public void cameraPhotoFromTheHomePhotoButtonIsTurnedSavedAndShown() throws Exception {
        LaunchTest.storeUser(false, false);
        BaseActivity base = (BaseActivity) AppStart.launch().get();
        tap(base, R.id.btn_myPhoto);
        // The home photo button opens the same page 6, here with the header's home button visible.
        assertEquals(6, base.currentPage);
        assertEquals(View.VISIBLE, base.findViewById(R.id.btn_header_home).getVisibility());
        View alert = base.findViewById(R.id.profAlert);
        tap(base, R.id.btnUpp);
        // Cancel, unlike the slide in, moves the alert down to 650 and only then hides it, so
        // right after the click it is still visible.
        base.findViewById(R.id.btnCancel).performClick();
        assertEquals(View.VISIBLE, alert.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(650f, alert.getTranslationY(), 0f);
        assertEquals(View.GONE, alert.getVisibility());

        // Both permissions are granted up front, so the camera button starts the capture without a
        // request.
        shadowOf(base.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(base, R.id.btnUpp);
        tap(base, R.id.btnCamera);
        Intent camera = shadowOf(base).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The app names the output uri; the test writes the photo into the store's file for it and
        // serves it there, as a camera app would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(mediaFile(output), output, 400, 800, ExifInterface.ORIENTATION_ROTATE_180);
        // The capture result carries no data, since the photo is already at the output uri.
        shadowOf(base).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // 400x800 covers the frame at 209x418 and turns half round: red now on the right
        Bitmap preview = bitmap(base, R.id.prfPhoto);
        assertEquals("209x418", size(preview));
        assertFalse(red(preview.getPixel(10, 200)));
        assertTrue(red(preview.getPixel(200, 200)));

        tap(base, R.id.btnUtp);
        assertEquals(1, base.currentPage);
        // The camera path saves profile_img.jpg, while the gallery path saved profile_img.jpeg.
        assertArrayEquals(new String[] {"profile_img.jpg"}, base.getFilesDir().list());
        assertEquals("209x418", size(bitmap(base, R.id.btn_myPhoto)));
    }

    @Test
    public void refusedPermissionsShowTheirToasts() {
        BaseActivity base = (BaseActivity) settings().get();
        tap(base, R.id.updataProfileImage);
        tap(base, R.id.btnUpp);
        tap(base, R.id.btnSelect);
        // A refused storage request shows the storage toast.
        AppStart.answerPermissions(base, PackageManager.PERMISSION_DENIED);
        String storage = base.getString(R.string.permission_denied_profile_write_external_storage);
        assertEquals(storage, ShadowToast.getTextOfLatestToast());
        Toast first = ShadowToast.getLatestToast();
        tap(base, R.id.btnCamera);
        AppStart.answerPermissions(base, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        // With both requests refused on the camera path, a new toast appears, still with the
        // storage text.
        assertNotSame(first, ShadowToast.getLatestToast());
        assertEquals(storage, ShadowToast.getTextOfLatestToast());

        shadowOf(base.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(base, R.id.btnCamera);
        // Once storage is granted, the camera button asks only for CAMERA, and refusing it shows
        // the camera toast.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(base).getLastRequestedPermission().requestedPermissions);
        AppStart.answerPermissions(base, PackageManager.PERMISSION_DENIED);
        assertEquals(base.getString(R.string.permission_denied_profile_camera),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loaderCoversTheTargetAfterSamplingByThePowerOfTwoBelowTheShrink() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.jpg");
        Uri uri = Uri.parse("content://pictures/wide");
        photo(file, uri, 800, 400, ExifInterface.ORIENTATION_NORMAL);
        CustomBitmapLoader loader = new CustomBitmapLoader(RuntimeEnvironment.getApplication());
        // 0 by 0 keeps the full 800x400. A zero side is left free: 0 by 100 keeps the 2:1 shape at
        // 200x100, and 100 by 0 gives 100x50. 100 by 100 is covered at 200x100, larger on one side
        // rather than smaller.
        assertEquals("800x400", size(loader.loadBitmap(uri, 0, 0)));
        assertEquals("200x100", size(loader.loadBitmap(uri, 0, 100)));
        assertEquals("100x50", size(loader.loadBitmap(uri, 100, 0)));
        assertEquals("200x100", size(loader.loadBitmap(uri, 100, 100)));
        // sampled by 2 to 400x200, then scaled down to the target
        assertEquals("300x150", size(loader.loadBitmap(uri, 300, 150)));

        // The sample size is the largest power of two not above the smaller shrink: 800 to 300 is
        // 2.67, giving 2; 800 to 200 is 4 and 400 to 50 is 8, giving 4; a larger target gives 1.
        assertEquals(2, sampleSize(800, 400, 300, 150));
        assertEquals(4, sampleSize(800, 400, 200, 50));
        assertEquals(1, sampleSize(800, 400, 1600, 800));
    }

    @Test
    public void savedImageTakesItsFormatFromTheExtensionAndReplacesTheOlderCopy() throws Exception {
        LaunchTest.storeUser(false, false);
        BaseActivity base = (BaseActivity) AppStart.launch().get();
        // An unrelated file is written first, to show that saving removes only the older
        // profile_img copy.
        try (FileOutputStream other = base.openFileOutput("friend.png", Context.MODE_PRIVATE)) {
            other.write(1);
        }
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The format follows the extension argument and is checked by the file's first two bytes.
        base.saveImageFile(bitmap, "profile_img", "png");
        assertEquals(0x8950, head(base, "profile_img.png"));
        base.saveImageFile(bitmap, "profile_img", "jpg");
        assertEquals(0xFFD8, head(base, "profile_img.jpg"));
        String[] files = base.getFilesDir().list();
        // File.list returns names in no set order, so they are sorted before comparing.
        Arrays.sort(files);
        assertArrayEquals(new String[] {"friend.png", "profile_img.jpg"}, files);
    }
}
