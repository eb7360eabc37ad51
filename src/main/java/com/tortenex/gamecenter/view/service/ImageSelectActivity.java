/*
 * Lets the user pick a picture from the device's image store or take a new photo, and returns its
 * file path to the caller as the "picture.result" extra with RESULT_OK. initContentView binds the
 * views and sets up a three-column grid backed by imagePaths. initData starts a background thread
 * that queries the media store and hands the paths to the UI thread. A grid tap returns the path
 * at that position, and a tap on the camera view starts the camera with an output file that
 * onActivityResult returns once the camera reports success.
 */
package com.tortenex.gamecenter.view.service;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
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
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends CommonToolbarActivity implements View.OnClickListener, AlbumAdapter.AlbumItemClickListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AlbumAdapter albumAdapter;
    /**
     * Set just before the camera is launched and read when its result arrives; it stays null until
     * the camera view is first tapped.
     */
    private File cameraFile;
    /**
     * Shared with the adapter by reference, and only changed on the UI thread once the scan has
     * finished.
     */
    private final List<String> imagePaths = new ArrayList<>();
    @Bind(R.id.camera_image_view)
    ImageView mCameraImageView;

    public static Intent createIntent(Context context) {
        return new Intent(context, ImageSelectActivity.class);
    }

    @Override
    protected void initDialogs() {

    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding has to happen here because the camera view and the recycler view are used right
        // below.
        ButterKnife.bind(this);
        mCameraImageView.setOnClickListener(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        albumAdapter = new AlbumAdapter(this, imagePaths);
        mRecyclerView.setAdapter(albumAdapter);
        albumAdapter.setClickListener(this);
    }

    @Override
    protected void initData() {
        new Thread(scanImagesTask).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // Positions map straight into imagePaths, because the adapter was given this same list.
        String path = imagePaths.get(adapterPosition);

        Intent intent = new Intent();
        intent.putExtra("picture.result", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Request code 0 is the one used to start the camera; the file check means that if no
            // photo was written, no result is set and the activity stays open.
            if (requestCode == 0 && cameraFile != null && cameraFile.exists()) {
                Intent result = new Intent();
                result.putExtra("picture.result", cameraFile.getAbsolutePath());
                setResult(RESULT_OK, result);
                finish();
            }

        }
    }

    // Reads all image paths from the media store, newest first, then refreshes the grid
    private final Runnable scanImagesTask = new Runnable() {
        @Override
        public void run() {
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = null;
            // Paths are collected into a local list on the worker thread, so imagePaths is never
            // touched off the UI thread.
            final List<String> scannedPaths = new ArrayList<>();
            try {
                cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{
                        MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.DATE_MODIFIED
                }, null, null, MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));

                        scannedPaths.add(path);
                    }
                    while (cursor.moveToNext());
                }

                // Posted to the UI thread because the adapter and its list are updated there; an
                // empty scan still posts and simply notifies with no new items.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imagePaths.addAll(scannedPaths);
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                });
            } finally {
                // Closing the cursor in finally releases it even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mCameraImageView) {
            // The file name carries the current time in milliseconds, so each tap picks a fresh
            // name in the app's external DCIM directory.
            cameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_DCIM), "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, 0);
        }
    }
}
