/*
 * Crops one image and returns the result to the caller. A start overload passes a CropModel
 * together with either a Uri as Intent data or a file path. onCreate loads the image into a
 * CropImageView and shapes the crop window from the model, and the confirm button saves the crop
 * asynchronously to a new jpg in the app's external cache. The completion listener then finishes
 * with RESULT_OK and the saved Uri as Intent data, or with RESULT_CANCELED if cropping failed. An
 * image from a file path is decoded into mBitmap, which rotation replaces and onDestroy recycles.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.ActivityPictureCropBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.Random;

import com.gyf.immersionbar.ImmersionBar;

public class PictureCropActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPictureCropBinding dataBinding;
    /**
     * Set only when the image came from a file path; the rotate branch checks it for null to know
     * the image came from a Uri.
     */
    private Bitmap mBitmap;
    private Uri mUri;

    private CropModel model;
    private String filePath;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:

                // This local variable hides the filePath field: the field is the input file, and
                // this path is the output target.
                String filePath = generatePath();
                Uri uri = Uri.fromFile(new File(filePath));
                // Saves in the background; the result arrives in the OnCropImageCompleteListener
                // set in onCreate.
                dataBinding.cropImageView.saveCroppedImageAsync(uri);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rotate:
                // An image loaded from a Uri has no bitmap here, so the view rotates its own copy.
                if (mBitmap == null) {
                    dataBinding.cropImageView.rotateImage(90);
                    break;
                }
                // Rotates 90 degrees around the centre into a new bitmap and shows it, so a
                // 400x300 image becomes 300x400.
                Bitmap bitmap = ImageUtils.rotate(mBitmap, 90, mBitmap.getWidth() / 2, mBitmap.getHeight() / 2, false);
                mBitmap = bitmap;
                dataBinding.cropImageView.setImageBitmap(bitmap);
                break;
            default:
                break;
        }

    }

    /**
     * Builds the name from the current time string followed by six random numbers, each from 0 to
     * 29, so the suffix has 6 to 12 digits; for example 3, 17, 0, 25, 8, 12 give "317025812". The
     * file goes in the external app cache directory with a .jpg extension.
     */
    private String generatePath() {

        StringBuilder randomCode = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            randomCode.append(random.nextInt(30));
        }

        String path = PathUtils.getExternalAppCachePath()
                + "/"
                + PrintUtils.getNowTimeString() + randomCode.toString()
                + ".jpg";
        return path;
    }

    /**
     * The Uri overloads without a request code use 2; the caller reads the cropped Uri from the
     * data of the result Intent.
     */
    public static void start(Fragment fragment, Uri imgUri, CropModel model) {
        Intent intent = new Intent(fragment.getActivity(), PictureCropActivity.class);
        intent.putExtra("model", model);
        intent.setData(imgUri);
        fragment.startActivityForResult(intent, 2);
    }

    public static void start(Fragment fragment, Uri imgUri, CropModel model, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PictureCropActivity.class);
        intent.putExtra("model", model);
        intent.setData(imgUri);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends a file path instead of Intent data, so onCreate decodes the file and the rotate button
     * turns that bitmap directly.
     */
    public static void start(Fragment fragment, String filePath, CropModel model, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PictureCropActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", filePath);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, Uri imgUri, CropModel model) {
        Intent intent = new Intent(activity, PictureCropActivity.class);
        intent.putExtra("model", model);
        intent.setData(imgUri);
        activity.startActivityForResult(intent, 2);

    }

    public static void start(Activity activity, Uri imgUri, CropModel model, int requestCode) {
        Intent intent = new Intent(activity, PictureCropActivity.class);
        intent.putExtra("model", model);
        intent.setData(imgUri);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_picture_crop);

        dataBinding.setHandler(new DebouncedClickListener(this));
        // The enum travels as a Serializable extra; if none is sent, none of the shape branches
        // below run.
        model = (CropModel) getIntent().getSerializableExtra("model");
        filePath = getIntent().getStringExtra("filePath");
        mUri = getIntent().getData();
        // A non-empty filePath takes precedence over the Uri. The Uri is loaded asynchronously,
        // while the file is decoded synchronously on the main thread.
        if (TextUtils.isEmpty(filePath)) {
            dataBinding.cropImageView.setImageUriAsync(mUri);
        } else {
            mBitmap = BitmapFactory.decodeFile(filePath);
            dataBinding.cropImageView.setImageBitmap(mBitmap);
        }
        // Guidelines are hidden, auto zoom is off and the ratio starts free; the model branches
        // below may fix it.
        dataBinding.cropImageView.setGuidelines(CropImageView.Guidelines.OFF);
        dataBinding.cropImageView.setAutoZoomEnabled(false);
        dataBinding.cropImageView.setFixedAspectRatio(false);

        dataBinding.cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // A failure cancels instead of returning a partial result.
                if (!result.isSuccessful()) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.setData(result.getUri());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // setAspectRatio also fixes the ratio in this library, so OVAL locks a 1:1 oval and
        // RECTANGLE a 2:1 box. AT_WILL keeps the free ratio and shows btnRight.
        if (model == CropModel.OVAL) {
            dataBinding.cropImageView.setCropShape(CropImageView.CropShape.OVAL);
            dataBinding.cropImageView.setAspectRatio(1, 1);
        } else if (model == CropModel.RECTANGLE) {
            dataBinding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
            dataBinding.cropImageView.setAspectRatio(2, 1);

        } else if (model == CropModel.AT_WILL) {
            dataBinding.cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
            dataBinding.btnRight.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles only the decoded or rotated bitmap held here; on the Uri route it is null.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with trackPageStart in onResume; both are keyed by the class name.
        LantalixUtilKt.trackPageEnd(this, this.getClass().getName());

    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, this.getClass().getName());

    }

    public enum CropModel {
        OVAL,
        RECTANGLE,
        AT_WILL,
    }
}
