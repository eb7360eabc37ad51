/*
 * Loads an image from a URL given in the start intent, lets the user pick a region in a
 * ClipImageView and returns that region as a JPEG file path. initDialogs reads the URL, and
 * initContentView loads the image with Glide. The confirm tap saves only once the load has
 * finished. Saving runs on the HTTP client's executor and returns the path under IMAGE_PATH_RESULT
 * with RESULT_OK.
 */
package com.tortenex.gamecenter.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.custom_view.crop.ClipImageView;
import com.tortenex.gamecenter.util.ToastHelper;
import com.tortenex.gamecenter.view.base.CommonToolbarActivity;
import com.tortenex.kddownloadsdk.CloseUtils;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class ImageCropActivity extends CommonToolbarActivity {
  private static final String IMAGE_URL_EXTRA = "image_url.extra";
  public static final String IMAGE_PATH_RESULT = "image_path.result";

  @Bind(R.id.confirm_text_view) TextView mConfirmImageView;
  @Bind(R.id.clip_image_view) ClipImageView mClipImageView;

  private String imageUrl;
  /**
   * Set by Glide's ready callback; until then confirm taps do nothing, so no crop is taken from an
   * empty view.
   */
  private boolean imageLoaded = false;

  public static Intent getStartIntent(Context context, String imageUrl) {
    Intent intent = new Intent(context, ImageCropActivity.class);
    intent.putExtra(IMAGE_URL_EXTRA, imageUrl);
    return intent;
  }

  @Override protected void initDialogs() {
    imageUrl = getIntent().getStringExtra(IMAGE_URL_EXTRA);
  }

  @Override protected void initContentView() {
    super.initContentView();
    ButterKnife.bind(this);

    titleBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));

    mConfirmImageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (imageLoaded) {
          saveCroppedImage();
        }
      }
    });

    if (active) {
      Glide.with(this).load(imageUrl).listener(new RequestListener<String, GlideDrawable>() {
        // A load failure closes the screen with no result; returning true tells Glide the failure
        // was handled here.
        @Override public boolean onException(Exception e, String s, Target<GlideDrawable> target,
            boolean isFirstResource) {
          finish();
          return true;
        }

        // Returning false lets Glide still place the loaded drawable into mClipImageView.
        @Override public boolean onResourceReady(GlideDrawable bit, String str, Target<GlideDrawable> t,
            boolean isFromMemoryCache, boolean isFirstResource) {
          imageLoaded = true;
          return false;
        }
      }).into(mClipImageView);
    }
  }

  @Override protected void initData() {

  }

  @Override protected int getLayoutId() {
    return R.layout.activity_image_crop;
  }

  /**
   * Shows a loading dialog, then crops and writes the file off the main thread, on the executor of
   * RemoteService's HTTP client dispatcher.
   */
  private void saveCroppedImage() {
    showLoadingDialog(false);

    RemoteService.getInstance(ImageCropActivity.this)
        .getHttpClient()
        .dispatcher()
        .executorService()
        .execute(new Runnable() {
          @Override public void run() {
            Bitmap croppedImage = mClipImageView.getClippedBitmap();
            if (croppedImage == null) {
              ToastHelper.showToast(ImageCropActivity.this, "剪切头像出现错误，请重试");
              hideLoading();
              return;
            }

            // The file goes in the external cache dir and is named with the current time in
            // milliseconds, so each save gets a new name.
            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

            BufferedOutputStream out = null;
            try {
              out = new BufferedOutputStream(new FileOutputStream(file));
              // Writes JPEG at quality 90; the path is set as the result before finish, so the
              // caller receives it.
              croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, out);

              Intent result = new Intent();
              result.putExtra(IMAGE_PATH_RESULT, file.getAbsolutePath());

              setResult(RESULT_OK, result);
              finish();
            } catch (FileNotFoundException e) {
              ToastHelper.showToast(ImageCropActivity.this, "剪切头像出现错误，请重试");
            } finally {
              hideLoading();
              CloseUtils.closeQuietly(out);
              if (!croppedImage.isRecycled()) {
                croppedImage.recycle();
              }
            }
          }
        });
  }
}
