/*
 * Tests, under Robolectric, scanning from the home page: the camera permission, feeding encoded
 * values through a fake camera frame, the error dialogs for another user's or unreadable codes,
 * the result page with its preferences and like counts, saving the ticket to Realm, and the
 * confirm dialog when leaving an unsaved result. The last two tests call QrValidator.isValid
 * directly to fix which value lists pass for each origin code against the stored user and ticket.
 * The helpers build on HomeTest and GameMachine.
 */
package jp.co.melrotro.pripara;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.QrValidator;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

import static jp.co.melrotro.pripara.HomeTest.USER;
import static jp.co.melrotro.pripara.HomeTest.click;
import static jp.co.melrotro.pripara.HomeTest.dialog;
import static jp.co.melrotro.pripara.HomeTest.home;
import static jp.co.melrotro.pripara.HomeTest.imageRes;
import static jp.co.melrotro.pripara.HomeTest.message;
import static jp.co.melrotro.pripara.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan and scan result, and the rules a scanned ticket must pass. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /** Home's scan button, the camera allowed. */
    static BaseActivity scanPage(boolean withTicket) throws Exception {
        // Granting the camera request that the scan button raises lets the page reach the scan
        // page 4; the refusal test shows a refusal returning home instead.
        BaseActivity base = home(withTicket);
        click(base, R.id.btn_scan);
        AppStart.answerPermissions(base, true);
        return base;
    }

    static void scan(BaseActivity base, List<Integer> ticket) throws Exception {
        // The values become bytes, the bytes a camera frame, and the frame goes to the page; the
        // unreadable-code test uses the same path with raw bytes.
        GameMachine.scan(base, GameMachine.camera(GameMachine.bytes(ticket)));
    }

    static RealmResults<MyTicketsModel> tickets() {
        return Realm.getDefaultInstance().where(MyTicketsModel.class).findAll();
    }

    @Test
    public void aTicketOfThisUserGoesToTheResultWithItsValuesStored() throws Exception {
        BaseActivity base = scanPage(false);
        assertEquals(4, base.currentPage);
        scan(base, GameMachine.ticket(USER, 1, 1500, 777, 9));
        // A matching ticket moves from the scan page (4) to the result (11) and writes its fields
        // to the default preferences as strings.
        assertEquals(11, base.currentPage);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        assertEquals("0123456789", prefs.getString("userId", ""));
        assertEquals("A1", prefs.getString("handleName", ""));
        assertEquals("1500", prefs.getString("total", ""));
        assertEquals("9", prefs.getString("idelRank", ""));
    }

    @Test
    public void badCodesShowThePagesErrorAndUnreadableOnesTheDefault() throws Exception {
        BaseActivity base = scanPage(false);
        // USER + 1 makes a ticket for another user, so the page shows the g31_2 message and stays
        // on 4.
        scan(base, GameMachine.ticket(USER + 1, 1, 1500, 777, 9));
        assertEquals(base.getString(R.string.err_dialog_g31_2_scanner), message(dialog()));
        assertEquals(4, base.currentPage);
        dialog().findViewById(R.id.btn_dialog_ok).performClick();
        // The dialog is dismissed and the looper idled before the next scan; bytes that decode to
        // no ticket give g31_1 instead.
        shadowOf(Looper.getMainLooper()).idle();
        GameMachine.scan(base, GameMachine.camera("not a ticket".getBytes(GameMachine.ISO_8859_1)));
        assertEquals(base.getString(R.string.err_dialog_g31_1_scanner), message(dialog()));
        assertEquals(4, base.currentPage);
    }

    @Test
    public void aRefusedOrCancelledCameraRequestShowsAToastAndGoesBack() throws Exception {
        BaseActivity base = home(false);
        // One denied answer and one empty answer, which Android delivers for a cancelled request;
        // each must add exactly one toast and leave home on page 1.
        int[][] answers = {{PackageManager.PERMISSION_DENIED}, {}};
        for (int i = 0; i < answers.length; i++) {
            click(base, R.id.btn_scan);
            AppStart.answerPermissions(base, answers[i]);
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(base.getString(R.string.permission_denied_scan), ShadowToast.getTextOfLatestToast());
            assertEquals(1, base.currentPage);
        }
    }

    @Test
    public void resultShowsEarnedLikesAndSavingStoresTheTicket() throws Exception {
        BaseActivity base = scanPage(true);
        List<Integer> played = GameMachine.ticket(USER, 6, 1620, 777, 13);
        scan(base, played);
        assertEquals(11, base.currentPage);
        // The result shows the likes earned by this play and the running total 1620; rank 13 shows
        // rank_img3 with the rank-up animation, which stays hidden for rank 9 in the next test.
        assertEquals("120", text(base, R.id.kakutokuCount).getText().toString());
        assertEquals("1620", text(base, R.id.ruikeiCount).getText().toString());
        assertEquals(R.drawable.rank_img3, imageRes(base.findViewById(R.id.rankImg)));
        assertEquals(View.VISIBLE, base.findViewById(R.id.rankUpAnime).getVisibility());

        click(base, R.id.btn_game_result_save);
        assertEquals(1, tickets().size());
        List<Integer> stored = ReflectionHelpers.getField(new TicketCodec(tickets().get(0)), "values");
        // The stored values are read back through TicketCodec's values field by reflection; only
        // the first 119 are compared with what was scanned.
        assertEquals(played.subList(0, 119), stored.subList(0, 119));
        UserModel user = LaunchTest.users().get(0);
        assertEquals("120", user.getPrev_like());
        // The user keeps the earned likes and today's date in yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), user.getUpdate_time());
        assertEquals(base.getString(R.string.dialog_g32_1_gameResult), message(dialog()));
        dialog().findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, base.currentPage);
        // After OK, the home page shows the saved total and the last earned likes.
        assertEquals("1620", text(base, R.id.txt_totalLike).getText().toString());
        assertEquals("120", text(base, R.id.txt_like).getText().toString());
    }

    @Test
    public void leavingAnUnsavedResultAsksFirst() throws Exception {
        BaseActivity base = scanPage(false);
        scan(base, GameMachine.ticket(USER, 1, 1500, 777, 9));
        assertEquals(View.GONE, base.findViewById(R.id.rankUpAnime).getVisibility());
        // Exit goes where the pressed button leads: the page's own exit home, back to the scan page
        int[][] leaves = {{R.id.btn_exit, 1}, {R.id.btn_setting, 5}, {R.id.btn_back, 4}};
        for (int[] leave : leaves) {
            click(base, leave[0]);
            assertEquals(base.getString(R.string.dialog_g32_2_gameResult), message(dialog()));
            // Cancel keeps the result page; only exit leaves it, and leaving stores no ticket.
            dialog().findViewById(R.id.btn_dialog_cancel).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(11, base.currentPage);
            click(base, leave[0]);
            dialog().findViewById(R.id.btn_dialog_exit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(leave[1], base.currentPage);
            assertTrue(tickets().isEmpty());
            // Scanning again brings back an unsaved result for the next button in the table.
            click(base, R.id.btn_scan);
            scan(base, GameMachine.ticket(USER, 1, 1500, 777, 9));
        }
    }

    @Test
    public void aSecondPlayPassesOnlyWithOneMorePlayNoFewerLikesAndTheSameMakeId() throws Exception {
        BaseActivity base = scanPage(true);
        // Each row breaks one rule against the ticket home(true) stored: 5 and 7 are not exactly
        // one more play, 1400 is fewer likes, 778 is another make id. The final 6, 1500, 777
        // passes, so equal likes are accepted.
        long[][] plays = {{5, 1600, 777}, {7, 1600, 777}, {6, 1400, 777}, {6, 1600, 778}};
        for (long[] play : plays) {
            scan(base, GameMachine.ticket(USER, play[0], play[1], play[2], 9));
            assertEquals(4, base.currentPage);
            assertEquals(base.getString(R.string.err_dialog_g31_2_scanner), message(dialog()));
            dialog().findViewById(R.id.btn_dialog_ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        scan(base, GameMachine.ticket(USER, 6, 1500, 777, 9));
        assertEquals(11, base.currentPage);
    }

    static boolean valid(List<Integer> ticket, int origin) {
        return QrValidator.isValid(ticket, origin);
    }

    @Test
    public void validatorChecksMagicNumbersVersionAndType() throws Exception {
        // The validator needs a stored user to compare the ticket's user against.
        LaunchTest.storeUser(false, false);
        List<Integer> ticket = GameMachine.ticket(USER, 1, 1500, 777, 9);
        assertTrue(valid(ticket, 1));
        for (int slot : new int[]{0, 1}) {
            List<Integer> wrong = GameMachine.ticket(USER, 1, 1500, 777, 9);
            // Zeroing slot 0 or 1 breaks a magic number and fails the check.
            wrong.set(slot, 0);
            assertFalse(valid(wrong, 1));
        }
        // Version 2 in slot 2 fails for origins 1 and 7 but passes for 9; with version 3 restored,
        // only types 1 and 2 in slot 3 pass.
        ticket.set(2, 2);
        assertFalse(valid(ticket, 1));
        assertFalse(valid(ticket, 7));
        assertTrue(valid(ticket, 9));
        ticket.set(2, 3);
        for (int type = 0; type <= 3; type++) {
            ticket.set(3, type);
            assertEquals("type " + type, type == 1 || type == 2, valid(ticket, 1));
        }
    }

    @Test
    public void validatorMatchesTheUserOnAFirstScanAndTheStoredTicketLater() throws Exception {
        LaunchTest.storeUser(false, false);
        List<Integer> stranger = GameMachine.ticket(USER + 255, 1, 1500, 777, 9);
        // USER + 255 is refused for origins 1 and 9 but accepted for 7, so origin 7 does not apply
        // the user check.
        assertFalse(valid(stranger, 1));
        assertFalse(valid(stranger, 9));
        assertTrue(valid(stranger, 7));
        // Once a ticket with 5 plays is stored, origin 1 accepts the same user at 6 plays; origin
        // 9 accepts 2 plays, 10 likes and make id 1, none of which match the stored ticket.
        GameMachine.store(GameMachine.ticket(USER, 5, 1500, 777, 9));
        stranger = GameMachine.ticket(USER + 255, 6, 1500, 777, 9);
        assertFalse(valid(stranger, 1));
        assertTrue(valid(stranger, 7));
        assertTrue(valid(GameMachine.ticket(USER, 6, 1500, 777, 9), 1));
        assertTrue("plays are not counted on import", valid(GameMachine.ticket(USER, 2, 10, 1, 9), 9));
    }
}
