/*
 * Lets the user pick a profile picture from the gallery or take one with the camera, then preview
 * it and save it. Buttons in this view and in the activity's slide-up alert all feed onClick.
 * Choosing a source first requests permissions: code 2 for storage before the gallery, code 1 for
 * storage and camera before the camera. onPermissionGranted then starts the matching activity.
 * onActivityResult finds the picked image through a content query, loads a scaled bitmap, turns it
 * by its EXIF orientation and shows the preview. The save button writes that bitmap through the
 * activity. imageUri and requestCode carry state from the launch and the result into the query.
 */
package jp.co.melrotro.pripara.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.melrotro.pripara.R;
import jp.co.melrotro.pripara.activity.BaseActivity;
import jp.co.melrotro.pripara.customView.CustomBitmapLoader;
import jp.co.melrotro.pripara.customView.CustomButton;
import jp.co.melrotro.pripara.listener.ActionListener;

public class SettingDetailFragment extends PermissionFragment implements View.OnClickListener, ActionListener {

    private CustomBitmapLoader bitmapLoader;
    private Bitmap selectedBitmap;

    /**
     * Activity request codes, separate from the permission codes 1 and 2. requestCode holds the
     * code of the last activity result and starts at 0, the same as the gallery code.
     */
    private int requestCode, galleryRequestCode = 0, cameraRequestCode = 1;
    private float screenWidth;
    private Uri imageUri;

    private ProfileImageListener listener;

    SharedPreferences preferences;

    private View rootView;
    private ImageView photoView;

    /**
     * Copy of the last shown bitmap, kept when the camera is reopened; saveProfileImage falls back
     * to it when selectedBitmap is null.
     */
    private Bitmap pendingBitmap = null;

    public interface ProfileImageListener {

    }

    // ギャラリーを開く
    private void launchGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Below KitKat a plain content pick is used; from KitKat on the document picker is used,
        // limited to openable items.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }

        startActivityForResult(intent, galleryRequestCode);
    }

    // カメラを開く
    private void launchCamera() {
        // The current time in milliseconds names the new image, such as "1700000000000.jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();

        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // An empty MediaStore entry is created first, and its URI is passed as EXTRA_OUTPUT so the
        // camera writes the full image there. It is kept in imageUri for onActivityResult.
        imageUri = getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    // 回転情報に応じて行列を回転させる
    private Matrix applyExifRotation(int orientation, Matrix matrix) {
        // Orientation 3 turns 180 degrees, 6 and 7 turn 90, and 5 and 8 turn 270. Any other value,
        // such as 1 or 0, leaves the matrix as passed in. postRotate adds to any transform the
        // matrix already holds.
        switch(orientation) {
            case 3: matrix.postRotate(180);
                break;
            case 6: matrix.postRotate(90);
                break;
            case 7: matrix.postRotate(90);
                break;
            case 5: matrix.postRotate(270);
                break;
            case 8: matrix.postRotate(270);
                break;
        }
        return matrix;
    }

    // 画像の拡張子を保存する
    private void saveExtension(Cursor cursor) {
        String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        // The extension is the text after the last dot, so "/pics/a.png" gives "png". A path with
        // no dot keeps the whole path.
        String extension = photoPath.substring(photoPath.lastIndexOf(".") + 1);

        Log.i("test", extension);
        preferences.edit().putString("extension", extension).commit();
    }

    // 画像Uriのカーソルを作成する
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private Cursor queryImageCursor(int resultCode) {
        String[] projection;
        Cursor cursor;
        // Only a successful gallery pick on KitKat or later is a document URI that needs
        // resolving. Camera results and other cases query imageUri directly for its file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && requestCode == galleryRequestCode
                && resultCode == Activity.RESULT_OK) {
            String docId;
            String type;
            Cursor returnCursor;
            // Images from this particular document provider are queried through their own URI.
            if ("com.google.android.apps.docs.storage".equals(imageUri.getAuthority())) {
                type = getActivity().getContentResolver().getType(imageUri);
                cursor = getActivity().getContentResolver().query(imageUri, null, null, null, null);
                returnCursor = cursor;
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            } else {
                docId = DocumentsContract.getDocumentId(imageUri);
                String[] split = docId.split(":");
                // The MediaStore id is the part after the last colon of the document id, so
                // "image:42" gives "42". That id is then looked up in external images for its file
                // path.
                String id = split[split.length - 1];

                projection = new String[] { MediaStore.Images.ImageColumns.DATA };
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[] {id};

                returnCursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, selection, selectionArgs, null);
            }
            cursor = returnCursor;
        } else {
            projection = new String[] {
                    MediaStore.Images.ImageColumns.DATA,
            };
            cursor = getActivity().getContentResolver().query(
                    imageUri, projection, null, null, null);
        }

        return cursor;
    }

    // 画像選択後のプレビューを表示する
    public void showPreview() {
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.rlPrf);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The preview area grows to full width and 650 dp high, converted by the activity.
        layoutParams.height = ((BaseActivity)getActivity()).dpToPx(650, "px");

        layout.setLayoutParams(layoutParams);

        RelativeLayout prfButton = (RelativeLayout) rootView.findViewById(R.id.rlConfirm);
        RelativeLayout rlUpi = (RelativeLayout) rootView.findViewById(R.id.rlUpi);

        // Shows the confirm buttons and hides the layout identified by rlUpi.
        prfButton.setVisibility(View.VISIBLE);
        rlUpi.setVisibility(View.GONE);
    }

    // ストレージの権限リクエスト
    public void requestStoragePermission() {
        requestPermission(2, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ストレージとカメラの権限リクエスト
    public void requestCameraPermission() {
        // Camera results are written into shared storage, so storage is requested together with
        // the camera.
        requestPermissions(1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    // プロフィール画像を保存する
    public void saveProfileImage() {
        if(selectedBitmap != null) {
            ((BaseActivity) getActivity()).saveImageFile(selectedBitmap, "profile_img", preferences.getString("extension", "jpg"));
        } else {
            ((BaseActivity) getActivity()).saveImageFile(pendingBitmap, "profile_img", preferences.getString("extension", "jpg"));
        }
        ((BaseActivity) getActivity()).showPage(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_image, container, false);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());

        // 画面幅を保存する
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;

        Activity activity = getActivity();

        // The alert and three of the buttons live in the activity layout, not in this fragment's
        // view. So this needs the activity's views to exist already.
        RelativeLayout alert = (RelativeLayout) getActivity().findViewById(R.id.profAlert);
        CustomButton btnUpp = (CustomButton) rootView.findViewById(R.id.btnUpp);
        CustomButton btnUtp = (CustomButton) rootView.findViewById(R.id.btnUtp);
        CustomButton btnCa = (CustomButton) rootView.findViewById(R.id.btnCa);
        CustomButton btnCamera = (CustomButton) activity.findViewById(R.id.btnCamera);
        CustomButton btnSelect = (CustomButton) activity.findViewById(R.id.btnSelect);
        CustomButton btnAlertCancel = (CustomButton) activity.findViewById(R.id.btnCancel);

        CustomButton[] customButtons = {btnUpp, btnUtp, btnCa, btnCamera, btnSelect, btnAlertCancel};

        alert.setOnClickListener(this);
        for(CustomButton button : customButtons) {
            button.setOnClickListener(this);
        }

        photoView = (ImageView) rootView.findViewById(R.id.prfPhoto);

        try {
            // A profile picture saved earlier is shown on open, and the upload button then
            // switches to a different image. If loading throws, the default layout stays.
            Bitmap bmp = ((BaseActivity) getActivity()).loadImageFile("profile_img", preferences.getString("extension", "jpg"));
            Log.d("test", "bmp : " + bmp);
            if(bmp != null) {
                photoView.setImageBitmap(bmp);
                ((BaseActivity) getActivity()).readImageOrientation("profile_img", preferences.getString("extension", "jpg"));
                CustomButton button = (CustomButton) rootView.findViewById(R.id.btnUpp);
                button.setImageResource(R.drawable.g61_btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  rootView;
    }

    @Override
    public void onAction() {
        ((BaseActivity)getActivity()).showPage(5);
    }


    ///////////////////////////////////////////////////
    //Lifecycle
    ///////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored first because queryImageCursor reads this field to pick its query.
        this.requestCode = requestCode;

        ((BaseActivity) getActivity()).animateAlert("gone");
        try {
            // A gallery pick gives the image URI in the returned intent. A camera result keeps the
            // URI that launchCamera stored.
            if(requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
                imageUri = data.getData();
            }

            int heightPx = ((BaseActivity) getActivity()).dpToPx(152.5f, "px");
            int widthPx = ((BaseActivity) getActivity()).dpToPx(209f, "px");

            // On any failure, such as a null cursor or an unreadable file, the error is logged and
            // the previous preview stays.
            Cursor cursor = queryImageCursor(resultCode);

            int orientation;
            Matrix matrix = new Matrix();

            cursor.moveToFirst();

            // Images from this provider skip the EXIF read and are always turned as orientation 6,
            // which is 90 degrees.
            if("com.google.android.apps.docs.storage".equals(imageUri.getAuthority())){
                selectedBitmap = bitmapLoader.loadBitmap(imageUri, widthPx, heightPx);

                matrix = applyExifRotation(6, matrix);
                // Creates a copy turned by the matrix, with filtering on.
                selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(),
                        selectedBitmap.getHeight(), matrix, true);

                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setImageBitmap(selectedBitmap);
                showPreview();

            } else {

                // 画像の拡張子を保存する
                saveExtension(cursor);

                // Column 0 is the file path column DATA, which both query branches ask for, so
                // EXIF is read from the file itself.
                ExifInterface exif = new ExifInterface(cursor.getString(0));
                // A file without an orientation tag reads as normal (1), or as the 0 that newer
                // platforms fill in; neither rotates.
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                InputStream in = getActivity().getContentResolver().openInputStream(imageUri);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the decode only reads the image size and returns no
                // bitmap.
                options.inJustDecodeBounds = true;

                selectedBitmap = BitmapFactory.decodeStream(in, null, options);
                in.close();
                options.inJustDecodeBounds = false;

                // 画像読み込み
                selectedBitmap = bitmapLoader.loadBitmap(imageUri, widthPx, heightPx);

                // 回転情報があれば加える
                matrix = applyExifRotation(orientation, matrix);

                selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(),
                        selectedBitmap.getHeight(), matrix, true);

                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setImageBitmap(selectedBitmap);
                showPreview();
            }
            cursor.close();
        } catch (Exception e){
            Log.e("test", "err1："+e);
        }
    }

    @Override
    protected void onPermissionsResult(
            int requestCode, List<String> grantedPermissions, List<String> deniedPermissions) {
        switch (requestCode) {
            case 1:
                // Storage is checked first, so at most one message is shown even when both
                // permissions were denied.
                if (deniedPermissions.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(), R.string.permission_denied_profile_write_external_storage, Toast.LENGTH_LONG).show();
                } else if (deniedPermissions.contains(android.Manifest.permission.CAMERA)) {
                    Toast.makeText(getContext(), R.string.permission_denied_profile_camera, Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                if (deniedPermissions.contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getContext(), R.string.permission_denied_profile_write_external_storage, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bitmapLoader = new CustomBitmapLoader(getActivity().getApplicationContext());

    }

    @Override
    public void onDetach() {
        super.onDetach();

        // listener is cleared so the fragment keeps no reference after detaching.
        listener = null;
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        // Each permission code starts the matching picker: 1 for the camera and 2 for the gallery.
        switch (requestCode) {
            case 1:
                launchCamera();
                break;
            case 2:
                launchGallery();
                break;
        }
    }

    ///////////////////////////////////////////////////
    //Listeners
    ///////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
            // Tapping cancel or the alert backdrop slides the alert down; the upload button slides
            // it up.
            case R.id.profAlert:
                ((BaseActivity) getActivity()).animateAlert("moveDown");
                break;
            case R.id.btnUpp:
                ((BaseActivity) getActivity()).animateAlert("moveUp");
                break;
            case R.id.btnUtp:
                saveProfileImage();
                break;
            case R.id.btnSelect:
                requestStoragePermission();
                break;
            case R.id.btnCamera:
                requestCameraPermission();
                break;
            case R.id.btnCa:
                // Reopens the same source as the last result. Before any result requestCode is 0,
                // so the gallery is chosen. For the camera the current bitmap is kept first in
                // pendingBitmap.
                if(requestCode == galleryRequestCode) {
                    requestStoragePermission();
                } else {
                    pendingBitmap = selectedBitmap;
                    requestCameraPermission();
                }
                break;
        }
    }
}
