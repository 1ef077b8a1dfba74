/*
 * Tests, under Robolectric, the launch path: the splash's version label, its timed hand-off and
 * its toast when the data migration fails, the start menu that creates one user and opens a new
 * game or an import, the looping menu music, and ticket migration on stored Realm rows and on a
 * scanned value list. storeUser, users and storeTicket work on the default Realm directly and are
 * reused by the other test classes. resetRx runs after each test, so an RxJava hook installed by
 * one test cannot reach the next.
 */
package jp.co.melrotro.pripara;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Completable;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SplashActivity;
import jp.co.melrotro.pripara.activity.StartActivity;
import jp.co.melrotro.pripara.migration.TicketMigrations;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, start menu and ticket migration. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void resetRx() {
        // RxJavaPlugins is static state for the whole JVM; the failed-migration test swaps every
        // Completable at assembly, and without this reset later tests would get its error.
        RxJavaPlugins.reset();
    }

    /**
     * Creates one user in its own write transaction with a fixed ten-digit id, first as first_flg
     * and export as export_flg. It returns the managed object, whose getters read what is stored
     * when they are called.
     */
    static UserModel storeUser(boolean first, boolean export) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserModel user = realm.createObject(UserModel.class);
        user.setUser_id("0123456789");
        user.setFirst_flg(first);
        user.setExport_flg(export);
        realm.commitTransaction();
        return user;
    }

    @Test
    public void firstRunShowsVersionForThreeSecondsThenStartMenu() {
        AppStart.standInForDevice();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("v1.0", ((TextView) splash.get().findViewById(R.id.version_name)).getText().toString());
        // the migration ends on a background thread; the splash then waits out the 3 s
        for (int i = 0; i < 200; i++) {
            // Repeated idles give the background migration time to post its result to the main
            // thread; a single idle can run before that post arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 2000 ms on the fake clock is short of the 3 s wait, so nothing may have started yet;
        // peek leaves the intent queued rather than removing it.
        shadowOf(Looper.getMainLooper()).idleFor(2000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        assertSame(StartActivity.class, AppStart.throughSplash(splash).get().getClass());
    }

    @Test
    public void userPastTheStartMenuLandsOnHome() {
        storeUser(false, false);
        // With first_flg false the start menu is skipped, and the launch ends on a BaseActivity at
        // page 1.
        BaseActivity home = (BaseActivity) AppStart.launch().get();
        assertEquals(1, home.currentPage);
    }

    @Test
    public void userWithExportFlagLandsOnExportQr() {
        storeUser(false, true);
        BaseActivity base = (BaseActivity) AppStart.launch().get();
        assertEquals(8, base.currentPage);
    }

    @Test
    public void failedMigrationShowsToastAndCloses() {
        AppStart.standInForDevice();
        Completable failed = Completable.error(new IOException("disk"));
        // Every Completable assembled from here on, the app's migration included, is replaced by
        // this one, which fails with the IOException.
        RxJavaPlugins.setOnCompletableAssembly(c -> failed);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        assertEquals("データのマイグレーションに失敗しました", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity also empties the queue; null shows the failure path started
        // nothing after the splash.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void startMenuMakesOneUserAndStartsTheGame() {
        ActivityController<? extends Activity> menu = AppStart.launch();
        // This test stores no user, so the one found was made by the start menu, with a ten-digit
        // id and first_flg still true.
        List<UserModel> users = users();
        assertEquals(1, users.size());
        assertTrue(users.get(0).getUser_id().matches("\\d{10}"));
        assertTrue(users.get(0).isFirst_flg());
        assertTrue(((ViewGroup) menu.get().findViewById(android.R.id.content)).getChildAt(0).isFocusableInTouchMode());
        // A second menu started from the same intent must reuse the existing user, leaving the
        // count at one.
        AppStart.start(menu.getIntent()).get();
        assertEquals(1, users().size());

        // startNewGame clears first_flg, finishes the menu and starts the activity that follow
        // then opens at page 1.
        menu.get().findViewById(R.id.startNewGame).performClick();
        assertFalse(users().get(0).isFirst_flg());
        assertTrue(menu.get().isFinishing());
        BaseActivity home = (BaseActivity) AppStart.follow(menu).get();
        assertEquals(1, home.currentPage);
    }

    @Test
    public void startMenuDataImportOpensPageNine() {
        ActivityController<? extends Activity> menu = AppStart.launch();
        menu.get().findViewById(R.id.dataImport).performClick();
        BaseActivity importStart = (BaseActivity) AppStart.follow(menu).get();
        assertEquals(9, importStart.currentPage);
        assertTrue(users().get(0).isFirst_flg());
    }

    @Test
    public void menuMusicLoopsPausesAndResumes() {
        ActivityController<? extends Activity> menu = AppStart.launch();
        // The field is read by its name bgmPlayer, so renaming it breaks this test; pause and
        // resume go through the activity lifecycle, and the shadow player records each state.
        MediaPlayer music = ReflectionHelpers.getField(menu.get(), "bgmPlayer");
        assertTrue(music.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
        menu.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(music).getState());
        menu.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(music).getState());
    }

    static List<UserModel> users() {
        List<UserModel> list = new ArrayList<>();
        for (UserModel user : Realm.getDefaultInstance().where(UserModel.class).findAll()) {
            list.add(user);
        }
        return list;
    }

    static MyTicketsModel storeTicket(int version) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Each field gets its own value (idle rank 9, last idle rank 4, stamp rally 5, kami 6,
        // shuffle 7), so a migration test can tell which one was moved, cleared or kept.
        MyTicketsModel ticket = realm.createObject(MyTicketsModel.class);
        ticket.setGame_exe_ver(version);
        ticket.setIdle_rank(9);
        ticket.setLast_idle_rank(4);
        ticket.setStamp_rally_progress(5);
        ticket.setKami_idle_gp_success(6);
        ticket.setShuffle_id_reference(7);
        realm.commitTransaction();
        return ticket;
    }

    @Test
    public void splashMigratesATicketBelowVersionThree() {
        storeUser(false, false);
        MyTicketsModel ticket = storeTicket(2);
        AppStart.launch();
        // Version 2 is below 3, so the splash migrates it: the version becomes 3, last_idle_rank
        // takes the idle rank's 9, stamp rally and kami success drop to 0, and the shuffle
        // reference keeps 7.
        assertEquals(3, ticket.getGame_exe_ver());
        assertEquals(9, ticket.getLast_idle_rank());
        assertEquals(0, ticket.getStamp_rally_progress());
        assertEquals(0, ticket.getKami_idle_gp_success());
        assertEquals(7, ticket.getShuffle_id_reference());
    }

    @Test
    public void splashLeavesAVersionThreeTicket() {
        storeUser(false, false);
        MyTicketsModel ticket = storeTicket(3);
        AppStart.launch();
        assertEquals(4, ticket.getLast_idle_rank());
        assertEquals(5, ticket.getStamp_rally_progress());
    }

    @Test
    public void listMigrationMovesRankAndClearsNewSlots() {
        List<Integer> scanned = new ArrayList<>();
        for (int i = 0; i < 121; i++) {
            scanned.add(100 + i);
        }
        // Slot i holds 100 + i, except slot 2, the version, which is set to 2 so the list needs
        // migrating.
        scanned.set(2, 2);
        List<Integer> migrated = TicketMigrations.migrateList(scanned).blockingGet();
        // The version becomes 3 and slot 43 gets 125, the value from slot 25. Slots 44 to 65
        // become 0, except 58, which keeps 158; the neighbours 42 and 66 stay as they were.
        assertEquals(Integer.valueOf(3), migrated.get(2));
        assertEquals(Integer.valueOf(125), migrated.get(43));
        for (int i = 44; i <= 65; i++) {
            assertEquals("slot " + i, Integer.valueOf(i == 58 ? 158 : 0), migrated.get(i));
        }
        assertEquals(Integer.valueOf(142), migrated.get(42));
        assertEquals(Integer.valueOf(166), migrated.get(66));
        assertEquals("the scanned list stays as it was", Integer.valueOf(2), scanned.get(2));

        scanned.set(2, 3);
        assertEquals(scanned, TicketMigrations.migrateList(scanned).blockingGet());
    }

    @Test
    public void generatedUserIdHasTenDigits() {
        StartActivity menu = (StartActivity) AppStart.launch().get();
        // Fifty calls check that the ten-digit form holds on every call, not just the first.
        for (int i = 0; i < 50; i++) {
            assertTrue(menu.generateUserId().matches("\\d{10}"));
        }
    }
}
