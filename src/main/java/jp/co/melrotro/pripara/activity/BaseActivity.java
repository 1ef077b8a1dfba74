/*
 * Hosts the app's main screens in one activity. showPage swaps a fragment into the content area
 * for a page number, sets the title image, header slots and footer for it, and records which
 * fragment answers help, dialog and back actions. onClick, the View.OnClickListener callback,
 * plays a sound and forwards the click to onButtonClicked, or on page 11 to the result fragment.
 * Dialog buttons come through onDialogButtonClicked. onCreate picks a layout by screen size, opens
 * the Realm used by the footer check, shows the first page and starts looping menu music that the
 * lifecycle methods pause, resume and release. Small helpers save and load images in private app
 * storage by base name.
 */
package jp.co.melrotro.pripara.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.fragment.DataExportFragment;
import jp.co.melrotro.pripara.fragment.CreateExportFragment;
import jp.co.melrotro.pripara.fragment.StartImportFragment;
import jp.co.melrotro.pripara.fragment.StartScanFragment;
import jp.co.melrotro.pripara.fragment.FriendFragment;
import jp.co.melrotro.pripara.fragment.ScanResultFragment;
import jp.co.melrotro.pripara.fragment.HomeFragment;
import jp.co.melrotro.pripara.fragment.DataImportFragment;
import jp.co.melrotro.pripara.fragment.MyQrFragment;
import jp.co.melrotro.pripara.fragment.SettingDetailFragment;
import jp.co.melrotro.pripara.fragment.ScanFragment;
import jp.co.melrotro.pripara.fragment.SettingFragment;
import jp.co.melrotro.pripara.fragment.WarningDialogFragment;
import jp.co.melrotro.pripara.listener.ActionListener;
import jp.co.melrotro.pripara.listener.FragmentCallbacks;
import jp.co.melrotro.pripara.listener.HelpProvider;
import jp.co.melrotro.pripara.model.MyTicketsModel;
import jp.co.melrotro.pripara.model.UserModel;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Number of the page last passed to showPage (1 to 12 in the cases handled). onClick and
     * onKeyDown branch on it.
     */
    public int currentPage;
    /**
     * Set to 1 when the help dialog is opened; nothing in this class resets it.
     */
    public int helpOpened;
    /**
     * Display height minus the status bar height, recomputed on each window focus change.
     */
    public int windowHeight;
    /**
     * Display size in pixels from getSize, read once in onCreate to choose a layout.
     */
    public int screenWidth;
    public int screenHeight;
    public CustomButton helpButton;
    public Realm realm;
    public MediaPlayer bgmPlayer;
    /**
     * When 1, page 6 shows the header home button instead of the back button.
     */
    public int userState;
    public byte[] imageBytes;
    public List<Integer> pageIds;
    /**
     * These three handlers are taken from the page fragment in showPage. A page that assigns none
     * keeps the previous page's handler, and each stays null until some page assigns it.
     */
    private HelpProvider helpProvider;
    private ActionListener backHandler;
    private FragmentCallbacks dialogHandler;


    /**
     * Returns the full hardware resolution including system bars. It uses getRealSize from API 17
     * and the getRawWidth/getRawHeight methods through reflection on API 13–16. On older releases,
     * or when reflection fails, it returns (0,0), so size comparisons against it find no match.
     */
    @SuppressLint("NewApi")
    private Point getRealScreenSize() {
        Display mDisplay = getWindowManager().getDefaultDisplay();
        Point size = new Point(0, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // JELLY_BEAN_MR1 以降の場合
            mDisplay.getRealSize(size);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            // HONEYCOMB_MR2 以降の場合
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");

                size.set(
                        (Integer) mGetRawW.invoke(mDisplay),
                        (Integer) mGetRawH.invoke(mDisplay)
                );

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return size;

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. With density 2.0 and dp 30,
     * unit "dp" gives (int)15.5 = 15 and any other unit gives (int)60.5 = 60. unit must not be
     * null.
     */
    public int dpToPx(float dp, String unit) {
        float scale = getResources().getDisplayMetrics().density;
        int px;

        if(unit.equals("dp")) {
            px = (int) (dp
                    / scale
                    + 0.5f);
        } else {
            px = (int) (dp * scale  + 0.5f);
        }
        return px;
    }

    /**
     * Reads <fileName>.<suffix> from private storage into memory in 1 KB chunks, then decodes it.
     * Returns null if the file is missing, a read fails, or BitmapFactory cannot decode the bytes.
     */
    public Bitmap loadImageFile(String fileName,String suffix){
        Bitmap bitmapImage = null;
        byte [] fileArray;
        try {
            FileInputStream file = openFileInput(fileName + "." + suffix);
            BufferedInputStream bin = new BufferedInputStream(file);

            ByteArrayOutputStream out = new ByteArrayOutputStream();

            byte [] byteArray = new byte[1024];
            int l;
            // read returns -1 at end of stream, which ends the loop; any non-negative count is
            // appended as is.
            while (true){
                l = bin.read(byteArray);
                if(l >= 0){
                    out.write(byteArray, 0, l);
                }else{
                    break;
                }
            }

            fileArray =  out.toByteArray();
            bitmapImage = BitmapFactory.decodeByteArray(fileArray, 0, fileArray.length);
            file.close();
            bin.close();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapImage;
    }

    /**
     * Sets buttonId to isEnabled and the other four footer buttons to otherButtons; for example,
     * (btn_my, false, true) disables only My. Afterwards the friend button is disabled whenever
     * Realm holds no MyTicketsModel, overriding the arguments, so realm must already be open.
     */
    public void setFooterButtonsEnabled(int buttonId, boolean isEnabled, boolean otherButtons) {
        int[] buttons = {R.id.btn_my, R.id.btn_friend, R.id.btn_scan, R.id.btn_footer_home, R.id.btn_setting};
        for (int button : buttons) {
            boolean btnEnabled;
            if(button == buttonId) {
                btnEnabled = isEnabled;
            } else {
                btnEnabled = otherButtons;
            }
            findViewById(button).setEnabled(btnEnabled);
        }

        RealmResults<MyTicketsModel> ticketResults = realm.where(MyTicketsModel.class).findAll();
        if(ticketResults.isEmpty()) {
            findViewById(R.id.btn_friend).setEnabled(false);
        }
    }

    /**
     * First removes every file whose base name is fileName, so saving "x" as jpg after "x.png"
     * leaves only x.jpg. "png" selects PNG. Any other suffix writes JPEG at quality 100, while the
     * file still gets that suffix.
     */
    public void saveImageFile(Bitmap bitmapImage, String fileName, String suffix){
        deleteCachedFiles(fileName);
        FileOutputStream out;
        try {
            out = openFileOutput(fileName + "." + suffix, MODE_PRIVATE);
            if (suffix.equals("png")) {
                bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * "moveUp" makes the alert visible and slides it from 300 px below its place to 0 in 200 ms.
     * "moveDown" slides it 650 px down and hides it only when the animation ends. "gone" hides it
     * at once, and other strings do nothing. action must not be null, since a switch on a String
     * calls hashCode.
     */
    public void animateAlert(final String action) {
        final RelativeLayout alert = (RelativeLayout)findViewById(R.id.profAlert);

        switch (action) {
            case "gone":
                alert.setVisibility(View.GONE);
                break;
            case "moveUp":
                alert.setVisibility(View.VISIBLE);
                ObjectAnimator moveFromTop = ObjectAnimator.ofFloat(alert, "translationY", 300f, 0f);
                moveFromTop.setDuration(200);
                moveFromTop.start();
                break;
            case "moveDown":
                ObjectAnimator moveToEnd = ObjectAnimator.ofFloat(alert, "translationY", 0f, 650f);
                moveToEnd.setDuration(200);
                moveToEnd.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        alert.setVisibility(View.GONE);
                    }
                });
                moveToEnd.start();
                break;
        }
    }

    public void setPageIds(List<Integer> pageIds){
        // Keeps a reference to the caller's list itself.
        this.pageIds = pageIds;

        // Reads index 58, so the list needs at least 59 entries or get throws
        // IndexOutOfBoundsException.
        int pageNum = pageIds.get(58);
    }

    /**
     * Compares s with each file name up to its last dot. For example, s "avatar" deletes
     * avatar.png and avatar.jpg but not avatar_old.png.
     */
    public void deleteCachedFiles(String s){
        File folder = getFilesDir();
        File[] fileList;
        fileList = folder.listFiles();
        for (File file : fileList){
            String fileName = file.getName();
            int lastPosition = fileName.lastIndexOf(".");
            fileName = fileName.substring(0, lastPosition);
            if ( s.equals( fileName) ){
                deleteFile(file.getName());
            }
        }
    }
    public void readImageOrientation(String f, String extension) {
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface("/data/data/" + getApplicationContext().getPackageName() + f + "." + extension);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                                        ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * Maps header and footer button ids to page numbers for showPage; any id not listed also goes
     * to home.
     */
    public void onButtonClicked(int viewId) {
        switch (viewId) {
            case R.id.btn_header_home:
            case R.id.btn_footer_home:
                showPage(1);
                break;
            case R.id.btn_my:
                showPage(2);
                break;
            case R.id.btn_friend:
                showPage(3);
                break;
            case R.id.btn_scan:
                // Storing 1 under pageNum marks the scan page as opened from the footer.
                // onKeyDown's exit-to-start branch for page 4 needs a stored 9, so it is not
                // taken.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                prefs.edit().putInt("pageNum",1).commit();
                showPage(4);
                break;
            case R.id.btn_setting:
                showPage(5);
                break;
            case R.id.btn_help:
                // The help button is disabled while the dialog opens and re-enabled 1000 ms later,
                // so a fast second tap cannot open a second dialog.
                final CustomButton btn_dialog = (CustomButton)findViewById(R.id.btn_help);
                btn_dialog.setEnabled(false);
                helpOpened = 1;
                final WarningDialogFragment helpDialog = new WarningDialogFragment();
                helpDialog.dialogType = 1;
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                helpDialog.show(ft, "HelpDialog");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_dialog.setEnabled(true);
                    }
                },1000);
                break;
            // Delegates to the back handler set by the most recent page that assigned one; it is
            // null until then.
            case R.id.btn_back:
            case R.id.btn_cancel:
                backHandler.onAction();
                break;
            default:
                showPage(1);
                break;
        }
    }

    /**
     * Each case replaces the content fragment, sets the title, the left and right header slots and
     * the footer, and for most pages stores the new fragment as dialog, help and/or back handler.
     * Page 10 keeps the previous title image. A pageNum outside 1–12 still commits an empty
     * transaction and scrolls, leaving the screen as it was.
     */
    public void showPage(int pageNum) {
        this.currentPage = pageNum;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (pageNum) {
            case 1:
                showBaseFooter();
                ft.replace(R.id.fragment_content, new HomeFragment());
                setTitleImage(R.drawable.g12_title);
                showLeftDiamond();
                showRightDiamond();
                setFooterButtonsEnabled(R.id.btn_footer_home, false, true);
                break;
            case 2:
                MyQrFragment f2 = new MyQrFragment();
                showBaseFooter();
                dialogHandler = f2;
                helpProvider = f2;
                ft.replace(R.id.fragment_content, f2);
                setTitleImage(R.drawable.g2_title);
                showHelpButton();
                showLeftDiamond();
                setFooterButtonsEnabled(R.id.btn_my, false, true);
                break;
            case 3:
                FriendFragment f3 = new FriendFragment();
                showBaseFooter();
                dialogHandler = f3;
                helpProvider = f3;
                ft.replace(R.id.fragment_content, f3);
                setTitleImage(R.drawable.g4_title);
                showHelpButton();
                showLeftDiamond();
                setFooterButtonsEnabled(R.id.btn_friend, false, true);
                break;
            case 4:
                ScanFragment f4 = new ScanFragment();
                showScanFooter();
                backHandler = f4;
                dialogHandler = f4;
                helpProvider = f4;
                ft.replace(R.id.fragment_content, f4);
                setTitleImage(R.drawable.g31_title);
                showLeftDiamond();
                showRightDiamond();
                setFooterButtonsEnabled(R.id.btn_scan, false, true);
                break;
            case 5:
                showBaseFooter();
                setTitleImage(R.drawable.g5_title);
                showRightDiamond();
                setFooterButtonsEnabled(R.id.btn_setting, false, true);
                ft.replace(R.id.fragment_content, new SettingFragment());
                showLeftDiamond();
                break;
            case 6:
                SettingDetailFragment f6 = new SettingDetailFragment();
                showBaseFooter();
                backHandler = f6;
                ft.replace(R.id.fragment_content, f6);
                setTitleImage(R.drawable.g61_title);
                if (userState == 1){
                    showHeaderHomeButton();
                }else{
                    showBackButton();
                }
                showRightDiamond();
                setFooterButtonsEnabled(R.id.btn_setting, false, true);
                break;
            case 7:
                DataExportFragment f7 = new DataExportFragment();
                dialogHandler = f7;
                helpProvider = f7;
                backHandler = f7;
                ft.replace(R.id.fragment_content, f7);
                setTitleImage(R.drawable.g51_title);
                showHelpButton();
                showBackButton();
                showBaseFooter();
                break;
            case 8:
                CreateExportFragment f8 = new CreateExportFragment();
                dialogHandler = f8;
                helpProvider = f8;
                ft.replace(R.id.fragment_content, f8);
                // Passing false for otherButtons disables all five footer buttons on this page.
                setFooterButtonsEnabled(R.id.btn_setting, false, false);
                setTitleImage(R.drawable.g51_title);
                showBaseFooter();
                showHelpButton();
                showLeftDiamond();
                break;
            case 9:
                StartImportFragment f9 = new StartImportFragment();
                dialogHandler = f9;
                helpProvider = f9;
                backHandler = f9;
                ft.replace(R.id.fragment_content, f9);
                setTitleImage(R.drawable.g81_title);
                showBackButton();
                showHelpButton();
                // hideFooters is followed by showScanFooter, so only the scan footer ends up
                // visible.
                hideFooters();
                showScanFooter();
                break;
            case 10:
                StartScanFragment f10 = new StartScanFragment();
                dialogHandler = f10;
                helpProvider = f10;
                backHandler = f10;
                ft.replace(R.id.fragment_content, f10);
                showHelpButton();
                showBackButton();
                showScanFooter();
                break;
            case 11:
                ScanResultFragment f11 = new ScanResultFragment();
                dialogHandler = f11;
                helpProvider = f11;
                backHandler = f11;
                ft.replace(R.id.fragment_content, f11);
                setTitleImage(R.drawable.g32_title);
                showBackButton();
                showHelpButton();
                showBaseFooter();
                break;
            case 12:
                DataImportFragment f12 = new DataImportFragment();
                dialogHandler = f12;
                helpProvider = f12;
                backHandler = f12;
                ft.replace(R.id.fragment_content, f12);
                setTitleImage(R.drawable.g814_title);
                showBackButton();
                showHelpButton();
                hideFooters();
                showScanFooter();
                break;
        }
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread, after showPage returns.
        ft.commit();

        // Posting the scroll defers it until after the pending layout, so the new page starts at
        // its top.
        final ScrollView scrollView = (ScrollView)findViewById(R.id.scrollView);
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    public void setTitleImage(int resource) {
        ImageView imgV = (ImageView) findViewById(R.id.iv_title);
        imgV.setImageResource(resource);
    }

    /**
     * The header home button, back button and left diamond share one slot. showHeaderHomeButton,
     * showBackButton and showLeftDiamond each show one of them and hide the other two.
     */
    public void showHeaderHomeButton() {
        CustomButton headerHomeButton = (CustomButton) findViewById(R.id.btn_header_home);
        CustomButton backButton = (CustomButton) findViewById(R.id.btn_back);
        ImageView leftDia = (ImageView) findViewById(R.id.iv_left_dia);
        headerHomeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        leftDia.setVisibility(View.GONE);
    }

    /**
     * Forwards a dialog button to the handler stored by showPage, and ignores unrecognised ids.
     * Pages 1, 5 and 6 set no dialog handler, so the one left by an earlier page, or null,
     * receives the call.
     */
    public void onDialogButtonClicked(int viewId) {
        switch (viewId) {
            case R.id.btn_dialog_ok:
                dialogHandler.onOk();
                break;
            case R.id.btn_dialog_yes:
                dialogHandler.onConfirm();
                break;
            case R.id.btn_dialog_no:
                dialogHandler.onNo();
                break;
            case R.id.btn_dialog_cancel:
                dialogHandler.onCancel();
                break;
            case R.id.btn_dialog_exit:
                dialogHandler.onExit();
                break;
            default:
                break;
        }
    }

    public void showBackButton() {
        CustomButton headerHomeButton = (CustomButton) findViewById(R.id.btn_header_home);
        CustomButton backButton = (CustomButton) findViewById(R.id.btn_back);
        ImageView leftDia = (ImageView) findViewById(R.id.iv_left_dia);
        headerHomeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        leftDia.setVisibility(View.GONE);
    }

    public void showLeftDiamond() {
        CustomButton headerHomeButton = (CustomButton) findViewById(R.id.btn_header_home);
        CustomButton backButton = (CustomButton) findViewById(R.id.btn_back);
        ImageView leftDia = (ImageView) findViewById(R.id.iv_left_dia);
        headerHomeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        leftDia.setVisibility(View.VISIBLE);
    }

    /**
     * The help button and right diamond share the right slot; showHelpButton and showRightDiamond
     * each make one visible and the other gone.
     */
    public void showHelpButton() {
        final CustomButton btn_dialog = (CustomButton) findViewById(R.id.btn_help);
        ImageView rightDiamond = (ImageView) findViewById(R.id.iv_right_dia);
        btn_dialog.setVisibility(View.VISIBLE);
        rightDiamond.setVisibility(View.GONE);
    }

    public void showRightDiamond() {
        CustomButton helpButton = (CustomButton) findViewById(R.id.btn_help);
        ImageView rightDiamond = (ImageView) findViewById(R.id.iv_right_dia);
        helpButton.setVisibility(View.GONE);
        rightDiamond.setVisibility(View.VISIBLE);
    }

    /**
     * The base and scan footers are alternatives: showBaseFooter and showScanFooter show one and
     * hide the other, and hideFooters hides both.
     */
    public void showBaseFooter() {
        View baseFooter = findViewById(R.id.base_footer);
        View scanFooter = findViewById(R.id.scan_footer);
        baseFooter.setVisibility(View.VISIBLE);
        scanFooter.setVisibility(View.GONE);
    }

    public void hideFooters() {
        View baseFooter = findViewById(R.id.base_footer);
        View scanFooter = findViewById(R.id.scan_footer);
        baseFooter.setVisibility(View.GONE);
        scanFooter.setVisibility(View.GONE);
    }

    public void showScanFooter() {
        View baseFooter = findViewById(R.id.base_footer);
        View scanFooter = findViewById(R.id.scan_footer);
        baseFooter.setVisibility(View.GONE);
        scanFooter.setVisibility(View.VISIBLE);
    }

    /**
     * Help text comes from the most recent page that set helpProvider. Throws if none has.
     */
    public String getHelpText() {
        return helpProvider.getHelpText();
    }

    /**
     * Delegates the same way as getHelpText, so it also needs a page to have set helpProvider
     * first.
     */
    public boolean isHelpEnabled() {
        return helpProvider.isHelpEnabled();
    }

    /**
     * Back and cancel play a different sound from other buttons. Each click creates a MediaPlayer
     * that stops and releases itself when playback completes. On page 11, any button except help
     * goes to the ScanResultFragment in the content area, with the clicked id as selectedResult,
     * instead of to onButtonClicked.
     */
    @Override
    public void onClick(View v) {
        int soundFile = R.raw.se_com_009;
        if (v.getId() == R.id.btn_back || (v.getId() == R.id.btn_cancel)) {
            soundFile = R.raw.se_fe_back;
        }
        MediaPlayer pageMovement = MediaPlayer.create(getApplicationContext(), soundFile);
        pageMovement.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        try {
            pageMovement.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentPage == 11 && v.getId() != R.id.btn_help) {
            ScanResultFragment f11 = (ScanResultFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            f11.selectedResult = v.getId();
            f11.handleButtonClick();
        } else {
            onButtonClicked(v.getId());
        }
    }

    /**
     * Chooses one of five layouts by exact pixel sizes, tried in order. For example, a 480×800
     * display gets activity_base_exception and an 800×1280 hardware size gets exception4; anything
     * else gets activity_base. The Intent's ID extra, default 1, sends 9 or 8 straight to that
     * page.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Display display = getWindowManager().getDefaultDisplay();

        // レイアウトサイズではなく、端末情報のサイズを取得する。
        Point outSize = new Point();
        display.getSize(outSize);
        screenWidth = outSize.x;
        screenHeight = outSize.y;
        Log.i("test", "DEVICE情報 : "+screenHeight+" w :"+screenWidth);
        // 正確なハードウェアのScreenSizeを知りたい場合

        Point hardwareSize = getRealScreenSize();

        Log.i("test", "hardwareSize : "+hardwareSize.y+ "x" + hardwareSize.x);

        if(screenWidth == 480 && screenHeight == 800){
            setContentView(R.layout.activity_base_exception);
        }else if (screenHeight == 1184 && screenWidth == 768 || hardwareSize.y ==1280 && hardwareSize.x == 768) {
            Log.i("test", "WXGAです");

            setContentView(R.layout.activity_base_exception2);
        } else if (hardwareSize.y ==1366 && hardwareSize.x == 768) {

            setContentView(R.layout.activity_base_exception3);
        } else if (hardwareSize.y ==1280 && hardwareSize.x == 800) {
            setContentView(R.layout.activity_base_exception4);

        } else {
            setContentView(R.layout.activity_base);

        }
        realm = Realm.getDefaultInstance();
        int intentIdInt = getIntent().getIntExtra("ID", 1);
        if(getIntent().getIntExtra("ID", 1) == 9){
            showPage(9);
        }else if(intentIdInt == 8){
            showPage(8);
        }else{
            // Otherwise showPage runs once per stored user, and the last user's export flag
            // decides between page 8 and home. With no users, no page is shown.
            RealmResults<UserModel> users = realm.where(UserModel.class).findAll();
            for(UserModel defaultUser : users) {
                if(defaultUser.isExport_flg()) {
                    showPage(8);
                } else {
                    showPage(1);
                }
            }
        }

        // The menu music loops until the activity is destroyed; onPause pauses it and onResume
        // starts it again if it is not playing.
        bgmPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bgm_menu_02_0306);
        try {
            bgmPlayer.setLooping(true);
            bgmPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        helpButton = (CustomButton) findViewById(R.id.btn_help);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_base, menu);
        return true;
    }

    /**
     * Releases the music player, clears its reference, and closes the Realm opened in onCreate.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        try {
            bgmPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bgmPlayer = null;
        realm.close();
    }

    /**
     * Back on page 9 or 10, or on page 4 when the stored pageNum is 9, opens StartActivity and
     * finishes this activity, then still passes the key to super. Back on any page other than 1,
     * 8, 9 or 10 returns home, hides the alert and consumes the key. The menu key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // This value is only logged; the condition below reads the key again with default 1.
        int pageNum = prefs.getInt("pageNum", 100);
        Log.i("test", "PAGE_NUM :" + pageNum);
        if (keyCode == KeyEvent.KEYCODE_BACK && (currentPage == 9 || currentPage == 10 || currentPage == 4 && prefs.getInt("pageNum", 1) == 9)) {
            Intent i = new Intent(getApplicationContext(), StartActivity.class);
            startActivity(i);
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && currentPage != 1 && currentPage != 9 && currentPage != 8 && currentPage != 10) {
            showPage(1);
            animateAlert("gone");
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            bgmPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!bgmPlayer.isPlaying()){
                bgmPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * windowHeight is the display height minus the top of the visible frame, which is the status
     * bar height; for example, 1184 − 50 = 1134.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Display display = getWindowManager().getDefaultDisplay();

        // レイアウトサイズではなく、端末情報のサイズを取得する。
        Point outSize = new Point();
        display.getSize(outSize);
        windowHeight = outSize.y;
        Rect rectgle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        int StatusBarHeight = rectgle.top;
        windowHeight = windowHeight - StatusBarHeight;
    }

    /**
     * Uses the same base-name match as deleteCachedFiles, with the name fixed to profile_img.
     */
    public void deleteProfileImage(){
        File folder = getFilesDir();
        File[] fileList;
        fileList = folder.listFiles();
        for (File file : fileList){
            String fileName = file.getName();
            int lastPosition = fileName.lastIndexOf(".");
            fileName = fileName.substring(0, lastPosition);
            if ("profile_img".equals(fileName)){
                deleteFile(file.getName());
            }
        }
    }
}
