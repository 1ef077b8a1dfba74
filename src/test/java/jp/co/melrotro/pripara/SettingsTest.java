package jp.co.melrotro.pripara;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import okio.Okio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import jp.co.melrotro.pripara.activity.AboutActivity;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SettingWebView;
import jp.co.melrotro.pripara.fragment.SettingDetailFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (settings), 17 (about and licences) and 19 (web page). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /** Taps a view the way a finger does: only an enabled view takes it. */
    private static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, then the footer's setting button. */
    private static ActivityController<? extends Activity> settings() {
        LaunchTest.storeUser(false, false);
        ActivityController<? extends Activity> home = AppStart.launch();
        tap(home.get(), R.id.btn_setting);
        return home;
    }

    @Test
    public void settingsOpenEachItsPage() {
        BaseActivity base = (BaseActivity) settings().get();
        assertEquals(5, base.currentPage);
        assertFalse(base.findViewById(R.id.dataExport).isEnabled());

        tap(base, R.id.termPolicies);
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
        assertEquals(6, base.currentPage);
        assertTrue(base.getSupportFragmentManager().findFragmentById(R.id.fragment_content)
                instanceof SettingDetailFragment);
        tap(base, R.id.btn_back);
        assertEquals(5, base.currentPage);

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
        assertEquals("Material Dialogs\nOkio\nRxAndroid: Reactive Extensions for Android\n"
                + "RxJava: Reactive Extensions for the JVM\nZXing Android Embedded\nZXing\n",
                AppStart.texts(list));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String okio = Okio.buffer(Okio.source(about.getAssets().open("licenses/okio.txt"))).readUtf8();
        assertTrue(AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .startsWith("Okio\n" + okio + "\n"));
        tap(about, R.id.backSetting);
        assertTrue(about.isFinishing());
    }
}
