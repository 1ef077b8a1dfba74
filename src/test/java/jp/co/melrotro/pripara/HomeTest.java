/*
 * Robolectric tests of the home screen, footer navigation, the user's own QR, the friend ticket,
 * warning dialogs and the ticket number helpers. Each UI test stores a user, and optionally a
 * ticket, in Realm and then launches the app through AppStart. It then drives clicks, permission
 * answers and scans through GameMachine and reads the resulting BaseActivity.currentPage, view
 * state and decoded values. QR checks close the loop: an image shown on screen is decoded to bytes
 * and fed back into the app's own scan page.
 */
package jp.co.melrotro.pripara;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.StartActivity;
import jp.co.melrotro.pripara.constants.TicketFieldNames;
import jp.co.melrotro.pripara.fragment.WarningDialogFragment;
import jp.co.melrotro.pripara.model.RangeSelector;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.Base255Splitter;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, navigation, my QR, friend ticket and dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * The stored user's id; it is shown zero-padded to ten digits as "0123456789" and is used as
     * the ticket's user id.
     */
    static final long USER = 123456789L;

    /** The home page of a user past the start menu, with a saved ticket or without. */
    static BaseActivity home(boolean withTicket) throws Exception {
        UserModel user = LaunchTest.storeUser(false, false);
        if (withTicket) {
            // The user row is already managed by Realm, so its setters need an open write
            // transaction.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // These two values are what the home screen later shows as the like count and the
            // date.
            user.setPrev_like("300");
            user.setUpdate_time("2026/12/01");
            realm.commitTransaction();
            // The ticket has 5 plays, 1500 likes, make id 777 and rank 9, which falls in the 7-12
            // block and so shows rank_img2.
            GameMachine.store(GameMachine.ticket(USER, 5, 1500, 777, 9));
        }
        // launch follows the splash screen to whatever it opens, here the home page.
        return (BaseActivity) AppStart.launch().get();
    }

    static void click(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TextView text(BaseActivity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    static int imageRes(View view) {
        // Gives the resource id the image's drawable was loaded from, for comparison with
        // R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeBeforeATicketShowsTheUserIdDimmed() throws Exception {
        BaseActivity home = home(false);
        assertEquals("0123456789", text(home, R.id.txt_myId).getText().toString());
        // Without a ticket, the id and rank image are dimmed to alpha 0.3 and the friend QR button
        // is absent from the layout.
        assertEquals(0.3f, home.findViewById(R.id.txt_myId).getAlpha(), 0.001);
        assertEquals(0.3f, home.findViewById(R.id.iv_rank_img).getAlpha(), 0.001);
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_dialog).getVisibility());
        assertTrue(home.findViewById(R.id.btn_tap).isShown());
        assertTrue(home.findViewById(R.id.btn_sgr).isShown());
        assertNull(home.findViewById(R.id.btn_friendQr));
    }

    @Test
    public void homeWithATicketShowsItsValuesAndThePhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The photo has to be written before launch, because the home screen loads it when it
        // opens; its width of 40 is checked below.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile_img.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        BaseActivity home = home(true);
        assertEquals("A1", text(home, R.id.txt_name).getText().toString());
        assertEquals("300", text(home, R.id.txt_like).getText().toString());
        assertEquals("1500", text(home, R.id.txt_totalLike).getText().toString());
        assertEquals(R.drawable.rank_img2, imageRes(home.findViewById(R.id.iv_rank_img)));
        assertEquals(1f, home.findViewById(R.id.txt_name).getAlpha(), 0.001);
        assertEquals(View.GONE, home.findViewById(R.id.iv_dialog).getVisibility());
        assertEquals("2026/12/01", text(home, R.id.txt_date).getText().toString());
        assertTrue(home.findViewById(R.id.btn_friendQr).isShown());
        assertEquals(40, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.btn_myPhoto)).getDrawable()).getBitmap().getWidth());
    }

    static Dialog dialog() {
        // Lets the dialog fragment's show transaction run, so the latest dialog is the one just
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void footerHelpAndBackKeyNavigate() throws Exception {
        BaseActivity base = home(false);
        // With no ticket stored, the friend button stays disabled on every page visited.
        assertFalse(base.findViewById(R.id.btn_friend).isEnabled());
        // Each pair is a footer button id and the page number it should lead to.
        int[][] steps = {{R.id.btn_my, 2}, {R.id.btn_setting, 5}, {R.id.btn_footer_home, 1}, {R.id.btn_scan, 4}};
        for (int[] step : steps) {
            click(base, step[0]);
            assertEquals(step[1], base.currentPage);
            assertFalse(base.findViewById(R.id.btn_friend).isEnabled());
        }
        // Opening the scan page requests a permission; granting it lets the page's cancel button
        // return home to page 1.
        AppStart.answerPermissions(base, true);
        click(base, R.id.btn_cancel);
        assertEquals(1, base.currentPage);

        click(base, R.id.btn_my);
        click(base, R.id.btn_help);
        assertEquals(base.getString(R.string.help_g2_before_myTicket), message(dialog()));
        // Back from page 2 while the help dialog is open still returns to page 1.
        base.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, base.currentPage);

        // Storing a ticket mid-test is enough: re-entering page 2 enables the friend button, which
        // opens page 3.
        GameMachine.store(GameMachine.ticket(USER, 5, 1500, 777, 9));
        click(base, R.id.btn_my);
        assertTrue(base.findViewById(R.id.btn_friend).isEnabled());
        click(base, R.id.btn_friend);
        assertEquals(3, base.currentPage);
    }

    @Test
    public void headerBackAndBackKeyFromImportStartReturnToTheStartMenu() {
        // No user is stored, so the launch lands on the start menu, from which dataImport opens
        // the import start activity.
        ActivityController<? extends Activity> menu = AppStart.launch();
        // The first pass uses the header back button and the second the back key; each must finish
        // the activity and reopen StartActivity.
        for (boolean key : new boolean[]{false, true}) {
            menu.get().findViewById(R.id.dataImport).performClick();
            ActivityController<? extends Activity> page9 = AppStart.follow(menu);
            if (key) {
                page9.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                click((BaseActivity) page9.get(), R.id.btn_back);
            }
            assertTrue(page9.get().isFinishing());
            menu = AppStart.follow(page9);
            assertSame(StartActivity.class, menu.get().getClass());
        }
    }

    /** The scan page opened by the given button sees the QR. */
    static void scanWith(BaseActivity base, int button, byte[] qr) throws Exception {
        // Granting the camera permission beforehand means the scan page needs no permission
        // answer.
        shadowOf(base.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(base, button);
        GameMachine.scan(base, GameMachine.camera(qr));
    }

    /** What the scan page makes of a QR image: the values of BaseActivity.pageIds. */
    static List<Integer> scanned(BaseActivity base, byte[] qr) throws Exception {
        // Cleared first, so a value left over from an earlier scan cannot pass the test.
        base.pageIds = null;
        scanWith(base, R.id.btn_scan, qr);
        return base.pageIds;
    }

    @Test
    public void myQrBeforeATicketCarriesTheUserIdOverTheInitialValues() throws Exception {
        BaseActivity base = home(false);
        click(base, R.id.btn_my);
        List<Integer> values = scanned(base, GameMachine.read((ImageView) base.findViewById(R.id.qr_code)));
        assertEquals(USER, new TicketCodec(values).userId());
        // The app's own QR carries type 2, where the initial values hold 0 and ticket() writes 1.
        assertEquals(2, new TicketCodec(values).qrType());
        for (int i = 0; i < 119; i++) {
            // Every slot except the type (3), user id (16-19), shuffle reference (58) and shuffle
            // ids (92-94) must equal the initial value.
            if (i != 3 && (i < 16 || i > 19) && i != 58 && (i < 92 || i > 94)) {
                assertEquals("slot " + i, TicketFieldNames.INITIAL_VALUES.get(i), values.get(i));
            }
        }
        int keySlot = values.get(58);
        // Slot 58 holds 93, 94 or 95, and the shuffle id just below it is non-zero; for example 94
        // requires slot 93 to be above 0.
        assertTrue(keySlot >= 93 && keySlot <= 95 && values.get(keySlot - 1) > 0);
    }

    @Test
    public void myQrOfATicketIsTheTicketAsTheGameMachinePrintsIt() throws Exception {
        BaseActivity base = home(true);
        click(base, R.id.btn_myQr);
        List<Integer> ticket = GameMachine.ticket(USER, 5, 1500, 777, 9);
        // The app's own QR of a stored ticket differs from the printed ticket only in type, which
        // is 2.
        ticket.set(3, 2);
        byte[] shown = GameMachine.read((ImageView) base.findViewById(R.id.qr_code));
        assertArrayEquals(GameMachine.bytes(ticket), shown);
        List<Integer> values = scanned(base, shown);
        // Only slots 0-118 are compared, since 119 and 120 fall past the slots copied into a
        // ticket.
        assertEquals(ticket.subList(0, 119), values.subList(0, 119));
        assertEquals("A1", new TicketCodec(values).decodeName());
    }

    @Test
    public void friendTicketShowsNameDateAndATypeThreeQrAndSavesItsPicture() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AppStart.MediaStoreStandIn());
        BaseActivity base = home(true);
        click(base, R.id.btn_friendQr);
        assertEquals("A1", text(base, R.id.tv_name).getText().toString());
        assertEquals("2026/12/01", text(base, R.id.tv_date).getText().toString());
        byte[] qr = GameMachine.read((ImageView) base.findViewById(R.id.iv_qrView));

        click(base, R.id.btn_save);
        // Save stays disabled while the permission request is unanswered.
        assertFalse(base.findViewById(R.id.btn_save).isEnabled());
        AppStart.answerPermissions(base, true);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pripara").listFiles();
        assertEquals(1, saved.length);
        // The file name is ppt_ followed by 14 digits and .png, and the same path is recorded
        // under "_data" in the media store insert.
        assertTrue(saved[0].getName().matches("ppt_\\d{14}\\.png") && saved[0].length() > 0);
        ShadowContentResolver resolver = shadowOf(base.getContentResolver());
        assertEquals(saved[0].getPath(), resolver.getInsertStatements().get(0).getContentValues().get("_data"));
        assertEquals(base.getString(R.string.dialog_g4_friendTicket), message(dialog()));
        assertTrue(base.findViewById(R.id.btn_save).isEnabled());

        // The friend ticket's QR scans as type 3.
        assertEquals(3, new TicketCodec(scanned(base, qr)).qrType());
    }

    @Test
    public void friendTicketSaveRefusedShowsToastAndEnablesSave() throws Exception {
        BaseActivity base = home(true);
        click(base, R.id.btn_friendQr);
        click(base, R.id.btn_save);
        AppStart.answerPermissions(base, false);
        assertEquals(base.getString(R.string.permission_denied_friend_ticket), ShadowToast.getTextOfLatestToast());
        assertTrue(base.findViewById(R.id.btn_save).isEnabled());
        // listFiles returns null because the Pripara directory was never created.
        assertNull(new File(Environment.getExternalStorageDirectory(), "Pripara").listFiles());
    }

    @Test
    public void friendTicketThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new AppStart.MediaStoreStandIn());
        Environment.getExternalStorageDirectory().mkdirs();
        // A plain file named Pripara occupies the directory's place, so the picture cannot be
        // written there.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Pripara").createNewFile());
        BaseActivity base = home(true);
        click(base, R.id.btn_friendQr);
        click(base, R.id.btn_save);
        AppStart.answerPermissions(base, true);
        // A failed write leads to no media insert and no success dialog, and save becomes usable
        // again.
        assertTrue(shadowOf(base.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(base.getSupportFragmentManager().findFragmentByTag("HelpDialog"));
        assertTrue(base.findViewById(R.id.btn_save).isEnabled());
    }

    @Test
    public void dialogsShowTheButtonsOfTheirTypeAndReportClicks() throws Exception {
        BaseActivity base = home(false);
        click(base, R.id.btn_my);
        int[] buttons = {R.id.btn_dialog_ok, R.id.btn_dialog_yes, R.id.btn_dialog_no, R.id.btn_dialog_cancel, R.id.btn_dialog_exit};
        // One row per dialog type 1-4, with columns for ok, yes, no, cancel and exit in the order
        // of buttons.
        boolean[][] shown = {
                {true, false, false, false, false}, {false, true, true, false, false},
                {false, false, false, true, true}, {false, true, true, false, false}};
        for (int type = 1; type <= 4; type++) {
            WarningDialogFragment fragment = new WarningDialogFragment();
            fragment.dialogType = type;
            fragment.show(base.getSupportFragmentManager().beginTransaction(), "HelpDialog");
            Dialog dialog = dialog();
            for (int b = 0; b < buttons.length; b++) {
                assertEquals("type " + type + " button " + b, shown[type - 1][b], dialog.findViewById(buttons[b]).getVisibility() == View.VISIBLE);
            }
            // Only type 4 shows the warning text.
            assertEquals(type == 4, dialog.findViewById(R.id.tv_warning).getVisibility() == View.VISIBLE);
            assertTrue((dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            assertEquals(base.getString(R.string.help_g2_before_myTicket), message(dialog));
            assertEquals(R.drawable.dialog_flame, shadowOf(dialog.findViewById(R.id.lilDialog).getBackground()).getCreatedFromResId());
            // A plain TextView's default typeface must differ from the message's, showing that the
            // asset font was applied.
            assertNotEquals("the font from assets", new TextView(base).getTypeface(),
                    ((TextView) dialog.findViewById(R.id.tv_message)).getTypeface());
            // Clicks ok for type 1, cancel for type 3, and no for types 2 and 4; each click must
            // close the dialog.
            dialog.findViewById(buttons[shown[type - 1][0] ? 0 : type == 3 ? 3 : 2]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // OK reaches the page: my QR opens itself again
        assertEquals(2, base.currentPage);
    }

    @Test
    public void ticketNumbersSpanSeveralSlots() {
        // Pairs on each side of 255, 255² = 65025 and 255³ = 16581375, then 255⁴ − 1, the largest
        // four-digit value.
        long[] numbers = {0, 254, 255, 65024, 65025, 16581374, 16581375, 4228250624L};
        for (long number : numbers) {
            // Plays are reduced mod 255³ because they keep only three digits; make id is reduced
            // mod Integer.MAX_VALUE.
            List<Integer> values = new ArrayList<>(GameMachine.ticket(number, number % 16581375, number, number % 2147483647L, 1));
            long[] parts = Base255Splitter.splitBase255(number);
            // The digits weigh 255³, 255², 255 and 1; for example 65025 splits into 0, 1, 0, 0.
            assertEquals(number, parts[0] * 16581375 + parts[1] * 65025 + parts[2] * 255 + parts[3]);
            TicketCodec codec = new TicketCodec(values);
            assertEquals(number, codec.userId());
            assertEquals(number, codec.totalLike());
            assertEquals(number % 16581375, codec.totalPlay());
            assertEquals(number % 2147483647L, codec.makeId());
            // Acquisition likes are read from slots 117 and 118 as two low digits, so they equal
            // the number mod 65025.
            values.set(117, (int) parts[2]);
            values.set(118, (int) parts[3]);
            assertEquals(number % 65025, codec.acquisitionLike());
        }
    }

    @Test
    public void rankImagesGoInBlocksOfSix() {
        // Each pair is a rank and its RANK_IMAGES index; values below 1 fall in the first block,
        // and everything from 25 up falls in the last.
        int[][] cases = {{-3, 0}, {0, 0}, {1, 0}, {6, 0}, {7, 1}, {12, 1}, {13, 2}, {18, 2}, {19, 3}, {24, 3}, {25, 4}, {250, 4}};
        for (int[] c : cases) {
            assertEquals("rank " + c[0], TicketFieldNames.RANK_IMAGES[c[1]], RangeSelector.valueForIndex(c[0]));
        }
    }
}
