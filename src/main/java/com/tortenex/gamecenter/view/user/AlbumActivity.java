/*
 * Lets the user pick a picture and returns its absolute path to the caller under "picture.result"
 * with RESULT_OK. The picture comes either from the device's external image store, shown as a
 * three-column grid, or from a new camera capture. initContentView wires the grid adapter to the
 * imagePaths list. initData asks for read-storage permission and, once it is granted, runs
 * loadImagesTask on a background thread; that task queries MediaStore and appends the paths on the
 * UI thread. A grid tap returns its path. A camera tap asks for camera permission and captures
 * into cameraFile, and onActivityResult returns that file.
 */
package com.tortenex.gamecenter.view.user;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.adapter.AlbumAdapter;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends CommonToolbarActivity implements View.OnClickListener, AlbumAdapter.AlbumItemClickListener {

    /**
     * The chosen path comes back only through setResult, so this intent is useful only when
     * started for a result.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AlbumActivity.class);
    }

    @Bind(R.id.camera_image_view)
    ImageView mCameraImageView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Handed to the adapter at construction and filled only on the UI thread by loadImagesTask,
     * which then notifies the adapter.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private AlbumAdapter adapter;
    /**
     * Set in initDialogs and used as the context inside permission callbacks and toasts.
     */
    private Activity activity;
    /**
     * Target of the latest camera capture; onActivityResult returns it only if it is non-null and
     * the file exists.
     */
    private File cameraFile;

    @Override
    protected void initDialogs() {
        activity = this;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        mCameraImageView.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new AlbumAdapter(this, imagePaths);
        mRecyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    @Override
    protected void initData() {
        // Even after the library reports success, onSucceed re-checks the grant with hasPermission
        // and shows a toast instead of loading if it is absent.
        AndPermission.with(this).requestCode(103).permission(Manifest.permission.READ_EXTERNAL_STORAGE).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                if (AndPermission.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // The MediaStore query runs off the main thread; its results reach the list
                    // through runOnUiThread.
                    new Thread(loadImagesTask).start();
                } else {
                    ToastHelper.showToast(activity, "没有访问权限");
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {

                ToastHelper.showToast(activity, "申请权限失败,无法获取照片信息");
                // Without storage access the album is useless, so close shortly after telling the user
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 3000);
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }


    @Override
    public void onItemClick(int position) {
        // position indexes imagePaths directly, so adapter positions follow the list's
        // newest-modified-first order.
        String path = imagePaths.get(position);
        Intent result = new Intent();
        // The camera path in onActivityResult uses the same key, so the caller reads one extra for
        // both sources.
        result.putExtra("picture.result", path);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onClick uses for the capture. A cancelled or failed capture
        // matches nothing here and leaves the activity open.
        if (resultCode == RESULT_OK && requestCode == 0 && cameraFile != null && cameraFile.exists()) {
            Intent result = new Intent();
            result.putExtra("picture.result", cameraFile.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mCameraImageView) {
            AndPermission.with(this).requestCode(103).permission(Manifest.permission.CAMERA).callback(new PermissionListener() {
                @Override
                public void onSucceed(int requestCode, List<String> grantedPermissions) {
                    if (AndPermission.hasPermission(AlbumActivity.this, Manifest.permission.CAMERA)) {
                        // Each capture gets a fresh name in the app's external DCIM directory,
                        // such as IMG_<currentTimeMillis>.jpg.
                        cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "IMG_" +
                                System.currentTimeMillis() + ".jpg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // EXTRA_OUTPUT asks the camera app to write the full image to cameraFile
                        // instead of returning a thumbnail.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                        startActivityForResult(intent, 0);
                    } else {
                        ToastHelper.showToast(AlbumActivity.this, "没有访问权限");
                    }
                }

                @Override
                public void onFailed(int requestCode, List<String> deniedPermissions) {

                    ToastHelper.showToast(activity, "申请权限失败,无法进行拍照");
                }
            }).start();

        }
    }

    // Collects the paths of all external images, newest first, then refreshes the grid
    private final Runnable loadImagesTask = new Runnable() {
        @Override
        public void run() {
            final ContentResolver resolver = getContentResolver();
            final String[] projection = new String[]{
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            Cursor imageCursor = null;
            try {
                // A null selection returns every row, and sorting by DATE_MODIFIED desc puts the
                // newest images first.
                imageCursor = resolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        MediaStore.Images.Media.DATE_MODIFIED + " desc"
                );
                final List<String> loaded = new ArrayList<>();
                // moveToFirst is false for an empty result, so a device without photos yields an
                // empty list but still triggers a refresh.
                if (imageCursor != null && imageCursor.moveToFirst()) {
                    do {
                        // Only the DATA column, the image's file path, is kept for each row.
                        String imagePath = imageCursor.getString(imageCursor.getColumnIndex(
                                MediaStore.Images.Media.DATA));
                        loaded.add(imagePath);
                    } while (imageCursor.moveToNext());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The paths are appended, not swapped in, so each run of the task adds to
                        // what the list already holds.
                        imagePaths.addAll(loaded);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
        }
    };
}
