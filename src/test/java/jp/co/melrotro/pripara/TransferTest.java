/*
 * Robolectric tests for moving a user's data from an old device to a new one. The new device shows
 * a transfer QR carrying its user id. The old device scans it from settings, stores that id in an
 * export row and, after Create is confirmed, shows an export QR holding its ticket rewritten to
 * that id. Initialize then wipes the old device, and the new device scans the export QR to import
 * the ticket. Both devices share one app and one Realm store, so otherDevice empties rows,
 * preferences and files between them. The helpers chain in this order: importStart or oldDevice
 * launches, exportScan reaches the scan, and yes confirms.
 */
package jp.co.melrotro.pripara;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.activity.SplashActivity;
import jp.co.melrotro.pripara.activity.StartActivity;
import jp.co.melrotro.pripara.model.ExportDataModel;
import jp.co.melrotro.pripara.model.ImportDataModel;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;
import jp.co.melrotro.pripara.qrcode.TicketCodec;

import static jp.co.melrotro.pripara.HomeTest.click;
import static jp.co.melrotro.pripara.HomeTest.dialog;
import static jp.co.melrotro.pripara.HomeTest.message;
import static jp.co.melrotro.pripara.HomeTest.scanWith;
import static jp.co.melrotro.pripara.ScanTest.tickets;
import static jp.co.melrotro.pripara.HomeTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Data export, export QR and reset, import start, transfer QR and data import. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferTest {
    /**
     * The user id the tests put in a scanned QR; stored rows and the export screen show it as the
     * string "4000000001".
     */
    static final long NEW_ID = 4000000001L;

    /** Start menu → data import: page 9 of a new device; the finished start menu is destroyed. */
    static ActivityController<? extends Activity> importStart() {
        // The click only asks for the next screen; follow then takes the activity it started, and
        // the menu is destroyed only after that.
        ActivityController<? extends Activity> menu = AppStart.launch();
        menu.get().findViewById(R.id.dataImport).performClick();
        ActivityController<? extends Activity> page9 = AppStart.follow(menu);
        close(menu);
        return page9;
    }

    /** The old device: a user past the start menu with a ticket, at home. */
    static ActivityController<? extends Activity> oldDevice() throws Exception {
        // The ticket below is stored under the same HomeTest.USER that this stored user row
        // belongs to.
        LaunchTest.storeUser(false, false);
        // These four numbers come back in the end-to-end import as totalPlay 5, totalLike 1500,
        // makeId 777 and currentRank 9.
        GameMachine.store(GameMachine.ticket(HomeTest.USER, 5, 1500, 777, 9));
        return AppStart.launch();
    }

    /** Settings → data export → scan the new device's QR. */
    static BaseActivity exportScan(BaseActivity base, byte[] transferQr) throws Exception {
        // Settings must open before dataExport can be clicked, and the scan button is pressed only
        // once the export page shows; the same activity is returned so callers can keep asserting
        // on it.
        click(base, R.id.btn_setting);
        click(base, R.id.dataExport);
        scanWith(base, R.id.btnScan, transferQr);
        return base;
    }

    /**
     * Clicks Yes on the given dialog.
     */
    static void yes(Dialog dialog) {
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        // Runs the work the click posted, so callers see its result at once, such as the export
        // flag being set or page 8 showing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app is closed: its screens are destroyed, which releases their looping music. */
    static void close(ActivityController<?>... screens) {
        for (ActivityController<?> screen : screens) {
            // Destroying each screen releases its looping music before the next launch.
            screen.destroy();
        }
    }

    /**
     * The two devices run one after the other in this one app (Robolectric gives a test one app,
     * and the store starts empty only for a new one): the first device's app is closed, and its
     * rows, preferences and files are removed, as a fresh install has none.
     */
    static void otherDevice(ActivityController<?>... screens) {
        close(screens);
        // One transaction removes every row of all four model types, and the commit makes the
        // empty store the recorded state.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(UserModel.class).findAll().deleteAllFromRealm();
        realm.where(MyTicketsModel.class).findAll().deleteAllFromRealm();
        realm.where(ExportDataModel.class).findAll().deleteAllFromRealm();
        realm.where(ImportDataModel.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // commit writes synchronously, so the next launch reads empty preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // Only the top-level entries of the files directory are deleted, for example
        // profile_img.jpg.
        for (File file : RuntimeEnvironment.getApplication().getFilesDir().listFiles()) {
            file.delete();
        }
    }

    static ExportDataModel exportRow() {
        // Fails unless exactly one export row exists.
        return only(Realm.getDefaultInstance().where(ExportDataModel.class).findAll());
    }

    /** The ticket the old device holds, as its page-8 QR carries it: with the new id, QR type 2. */
    static List<Integer> exported(long newId) {
        // Builds the same ticket oldDevice stores, but under newId.
        List<Integer> values = GameMachine.ticket(newId, 5, 1500, 777, 9);
        // Index 3 holds the QR type, so ticket(newId, 5, 1500, 777, 9) becomes that list with
        // element 3 set to 2. The import test checks this as getQr_type() == 2.
        values.set(3, 2);
        return values;
    }

    @Test
    public void exportScanOfAnotherUsersQrStoresItsIdAndCreateAsksBeforeOpeningTheExportQr() throws Exception {
        BaseActivity base = exportScan(HomeTest.home(true), GameMachine.bytes(GameMachine.ticket(NEW_ID, 0, 0, 0, 1)));
        assertEquals(7, base.currentPage);
        assertEquals("4000000001", exportRow().getNew_id());
        assertEquals("4000000001", text(base, R.id.texExportUserId).getText().toString());
        // After the scan, the first ticket row carries the scanned id. Compare the refused scan,
        // where HomeTest.USER stays.
        assertEquals(NEW_ID, new TicketCodec(tickets().get(0)).userId());
        assertTrue(base.findViewById(R.id.btnCreate).isEnabled());

        click(base, R.id.btnCreate);
        Dialog dialog = dialog();
        assertEquals(base.getString(R.string.dialog_g51_dataExport), message(dialog));
        // No must leave Create enabled and the export flag unset; only the second round with Yes
        // moves on to page 8.
        dialog.findViewById(R.id.btn_dialog_no).performClick();
        assertTrue(base.findViewById(R.id.btnCreate).isEnabled());
        assertFalse(LaunchTest.users().get(0).isExport_flg());

        click(base, R.id.btnCreate);
        yes(dialog());
        assertTrue(LaunchTest.users().get(0).isExport_flg());
        assertEquals(8, base.currentPage);
    }

    @Test
    public void exportScanRefusesAQrBelowVersionThree() throws Exception {
        List<Integer> old = GameMachine.ticket(NEW_ID, 0, 0, 0, 1);
        // Index 2 holds the game version. Setting it to 2 makes the QR older than the version 3
        // the transfer QR carries.
        old.set(2, 2);
        BaseActivity base = exportScan(HomeTest.home(true), GameMachine.bytes(old));
        // A refused scan stays on page 4 with an error and writes no export row.
        assertEquals(4, base.currentPage);
        assertEquals(base.getString(R.string.err_dialog_g512_scanDeviceRegister), message(dialog()));
        assertTrue(Realm.getDefaultInstance().where(ExportDataModel.class).findAll().isEmpty());
        assertEquals(HomeTest.USER, new TicketCodec(tickets().get(0)).userId());
    }

    @Test
    public void exportQrCarriesTheTicketWithTheNewIdAndInitializeResetsTheDevice() throws Exception {
        // Sets up the stored state of an old device after Create: the second flag true, the ticket
        // already in exported form and an export row holding the new id, so launching opens page 8
        // directly.
        LaunchTest.storeUser(false, true);
        GameMachine.store(exported(NEW_ID));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createObject(ExportDataModel.class).setNew_id("4000000001");
        realm.commitTransaction();
        // An existing profile photo, so the test can check that Initialize removes it.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "profile_img.jpg");
        assertTrue(photo.createNewFile());

        ActivityController<? extends Activity> app = AppStart.launch();
        BaseActivity base = (BaseActivity) app.get();
        assertEquals(8, base.currentPage);
        // The QR image on page 8 must decode to exactly the bytes of the exported ticket.
        assertArrayEquals(GameMachine.bytes(exported(NEW_ID)), GameMachine.read((ImageView) base.findViewById(R.id.createQr)));

        click(base, R.id.btnInitialize);
        assertEquals(base.getString(R.string.dialog_g513_dataExport), message(dialog()));
        yes(dialog());
        assertTrue(LaunchTest.users().isEmpty());
        assertTrue(tickets().isEmpty());
        assertTrue(Realm.getDefaultInstance().where(ExportDataModel.class).findAll().isEmpty());
        assertFalse(photo.exists());
        // Initialize also finishes page 8; the app then goes through the splash screen back to the
        // start menu.
        assertTrue(base.isFinishing());
        ActivityController<? extends Activity> splash = AppStart.follow(app);
        close(app);
        assertSame(SplashActivity.class, splash.get().getClass());
        assertSame(StartActivity.class, AppStart.throughSplash(splash).get().getClass());
    }

    @Test
    public void importScanRefusesAnExportQrOfAnotherUser() throws Exception {
        // This fresh device's own user id differs from NEW_ID, so an export QR made for NEW_ID
        // must be refused.
        BaseActivity base = (BaseActivity) importStart().get();
        scanWith(base, R.id.btnShowQrCode2, GameMachine.bytes(exported(NEW_ID)));
        assertEquals(4, base.currentPage);
        Dialog dialog = dialog();
        assertEquals(base.getString(R.string.err_dialog_g512_scanDeviceRegister), message(dialog));
        assertTrue(tickets().isEmpty());
        assertTrue(LaunchTest.users().get(0).isFirst_flg());
        // Dismissing the error with OK keeps the scan on page 4.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, base.currentPage);
    }

    @Test
    public void transferQrCarriesTheUserRowsIdAndHeaderBackReturnsToImportStart() throws Exception {
        BaseActivity base = (BaseActivity) importStart().get();
        click(base, R.id.btnShowQrCode1);
        // Page 10 shows this device's transfer QR.
        assertEquals(10, base.currentPage);
        byte[] qr = GameMachine.read((ImageView) base.findViewById(R.id.createQr));
        click(base, R.id.btn_back);
        assertEquals(9, base.currentPage);
        // page 9's scan reads the QR back: the scan page keeps what it decoded in pageIds
        base.pageIds = null;
        scanWith(base, R.id.btnShowQrCode2, qr);
        TicketCodec shown = new TicketCodec(base.pageIds);
        // user_id is stored as a String, so it is parsed to compare with the codec's long.
        assertEquals(Long.parseLong(LaunchTest.users().get(0).getUser_id()), shown.userId());
        assertEquals(3, shown.gameExeVer());
        assertEquals(2, shown.qrType());
    }

    @Test
    public void dataMovesToANewDeviceThroughTheTwoQrs() throws Exception {
        // New device: start menu → data import → show QR; the back key returns to the start menu
        ActivityController<? extends Activity> newApp = importStart();
        BaseActivity newDevice = (BaseActivity) newApp.get();
        click(newDevice, R.id.btnShowQrCode1);
        byte[] transferQr = GameMachine.read((ImageView) newDevice.findViewById(R.id.createQr));
        // The transfer QR carries this row's id; it is kept to check the export row and the
        // imported ticket later.
        String newId = LaunchTest.users().get(0).getUser_id();
        // The back key is sent straight to the activity, and it must finish page 10's activity and
        // open the start menu.
        newDevice.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(newDevice.isFinishing());
        ActivityController<? extends Activity> menu = AppStart.follow(newApp);
        assertSame(StartActivity.class, menu.get().getClass());

        // Old device, holding a ticket: settings → data export → scan the new device's QR → Create
        otherDevice(newApp, menu);
        ActivityController<? extends Activity> oldApp = oldDevice();
        BaseActivity old = exportScan((BaseActivity) oldApp.get(), transferQr);
        assertEquals(newId, exportRow().getNew_id());
        click(old, R.id.btnCreate);
        yes(dialog());
        assertEquals(8, old.currentPage);
        byte[] exportQr = GameMachine.read((ImageView) old.findViewById(R.id.createQr));
        // The export QR carries the old device's ticket under the new device's id, with QR type 2.
        assertArrayEquals(GameMachine.bytes(exported(Long.parseLong(newId))), exportQr);

        // a relaunch opens page 8 again; Initialize resets the old device to the start menu
        close(oldApp);
        ActivityController<? extends Activity> relaunched = AppStart.launch();
        BaseActivity page8 = (BaseActivity) relaunched.get();
        assertEquals(8, page8.currentPage);
        click(page8, R.id.btnInitialize);
        yes(dialog());
        ActivityController<? extends Activity> splash = AppStart.follow(relaunched);
        close(relaunched);
        menu = AppStart.throughSplash(splash);
        assertSame(StartActivity.class, menu.get().getClass());

        // New device again, as its first part left it: its one user row, first flag set
        otherDevice(menu);
        // The wipe removed the new device's user, so it is stored again. Its id is set inside a
        // transaction to the id the transfer QR carried, because the import refuses an export QR
        // made for another id.
        UserModel user = LaunchTest.storeUser(true, false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        user.setUser_id(newId);
        realm.commitTransaction();
        BaseActivity base = (BaseActivity) importStart().get();
        scanWith(base, R.id.btnShowQrCode2, exportQr);
        // Page 12 previews the incoming ticket before import: total like 1500, and rank 9 shown as
        // rank_img2.
        assertEquals(12, base.currentPage);
        assertEquals("1500", text(base, R.id.importRuikeiCount).getText().toString());
        assertEquals(R.drawable.rank_img2, HomeTest.imageRes(base.findViewById(R.id.importRankImg)));

        click(base, R.id.btn_import);
        // The import leaves exactly one ticket, rewritten in full under the new id.
        MyTicketsModel ticket = only(tickets());
        TicketCodec imported = new TicketCodec(ticket);
        assertEquals(Long.parseLong(newId), imported.userId());
        assertEquals(1500, imported.totalLike());
        assertEquals(5, imported.totalPlay());
        assertEquals(777, imported.makeId());
        assertEquals(9, imported.currentRank());
        assertEquals("A1", imported.decodeName());
        assertEquals(2, ticket.getQr_type());
        assertFalse(user.isFirst_flg());
        // Importing clears the first flag and stamps today's date in yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), user.getUpdate_time());

        dialog().findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After OK the app goes home to page 1, which shows the imported name and total like.
        assertEquals(1, base.currentPage);
        assertEquals("A1", text(base, R.id.txt_name).getText().toString());
        assertEquals("1500", text(base, R.id.txt_totalLike).getText().toString());
    }

    static <T extends RealmObject> T only(RealmResults<T> rows) {
        // Fails unless there is exactly one row; that row is then the first in creation order.
        assertEquals(1, rows.size());
        return rows.get(0);
    }
}
