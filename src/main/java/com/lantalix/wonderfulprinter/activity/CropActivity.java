package com.lantalix.wonderfulprinter.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Returns the crop result URI with RESULT_OK; cancelling finishes without setting a result.
 */
public class CropActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public CropImageView cropView;
    public ImageView cancelButton;
    public TextView resetButton;
    public ImageView sureButton;
    public Uri sourceUri;
    public boolean fromTotalPrint;
    public RadioButton freeRatioButton;
    public TextView textView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
    }

    public final void init() {
        Intent intent = getIntent();
        // The image URI comes from the intent data set by startAction.
        sourceUri = intent.getData();
        // isFromTotalPrint is false when the extra is absent.
        fromTotalPrint = intent.getBooleanExtra("isFromTotalPrint",false);
        cropView = findViewById(R.id.crop_img_view);
        cropView.setFixedAspectRatio(false);
        cropView.setShowProgressBar(true);
        freeRatioButton = findViewById(R.id.rbtn_free);
        cancelButton = findViewById(R.id.iv_cut_cancel);
        cancelButton.setOnClickListener(new DebouncedClickListener(this));
        resetButton = findViewById(R.id.tv_cut_reset);
        resetButton.setOnClickListener(new DebouncedClickListener(this));
        sureButton = findViewById(R.id.iv_cut_sure);
        sureButton.setOnClickListener(new DebouncedClickListener(this));
        RadioGroup ratioGroup = findViewById(R.id.radio_group_ratio);
        ratioGroup.setOnCheckedChangeListener(this);

        cropView.setImageUriAsync(sourceUri);

        cropView.setOnSetImageUriCompleteListener((view, uri, error) -> {
            applyDefaultCropRect(view, uri, error);
            bindCropWindowChanged(view, uri, error);
        });

        // When cropping completes, the result URI goes back to the caller and the screen closes.
        cropView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                if (!result.isSuccessful()) {
                    setResult(RESULT_CANCELED);
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.setData(result.getUri());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Insets the crop window by 10 px on each side, e.g. a 1000x800 image gives Rect(10, 10, 990,
     * 790).
     */
    private void applyDefaultCropRect(CropImageView view, Uri uri, Exception error) {
        // 以图片大小为初始裁剪范围
        Rect rect = cropView.getWholeImageRect();
        if (error != null || rect == null) {
            return;
        }
        // 稍微内缩一点（10像素）
        cropView.setCropRect(new Rect(10, 10, rect.width() - 10, rect.height() - 10));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        //按钮选择事件的设置
        switch (id) {
            case R.id.rbtn_free:
                cropView.clearAspectRatio();
                break;
            case R.id.rbtn_1_1:
                cropView.setAspectRatio(1, 1);
                break;
            case R.id.rbtn_3_4:
                cropView.setAspectRatio(3, 4);
                break;
            case R.id.rbtn_4_3:
                cropView.setAspectRatio(4, 3);
                break;
            case R.id.rbtn_9_16:
                cropView.setAspectRatio(9, 16);
                break;
            case R.id.rbtn_16_9:
                cropView.setAspectRatio(16, 9);
                break;
        }
        // Any ratio choice makes reset usable again.
        resetButton.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cut_cancel:
                finish();
                break;
            case R.id.tv_cut_reset:
                // Reset also checks the free-ratio button and disables itself until the next
                // change.
                cropView.clearAspectRatio();
                cropView.resetCropRect();
                freeRatioButton.setChecked(true);
                resetButton.setEnabled(false);
                break;
            case R.id.iv_cut_sure:
                //裁剪结果的保存路径
                String photoPath = PathUtils.getExternalAppCachePath() + "/" + "croped" + ".jpg";
                // The file name is fixed, so in the same directory each confirmed crop replaces
                // the previous file.
                Uri imageUri = Uri.fromFile(new File(photoPath));
                cropView.saveCroppedImageAsync(imageUri);
                break;
        }
    }

    /**
     * Request code 2: the calling fragment's onActivityResult must check for it.
     */
    public static void startAction(Fragment fragment, Uri imgUri) {
        Intent intent = new Intent(fragment.getActivity(), CropActivity.class);
        intent.setData(imgUri);
        fragment.startActivityForResult(intent, 2);
    }

    private void enableResetButton()  {
        resetButton.setEnabled(true);
    }

    /**
     * Crop window changes are only listened for after the image has loaded, and from then on they
     * enable reset.
     */
    private void bindCropWindowChanged(CropImageView view, Uri uri, Exception error) {
        cropView.setOnCropWindowChangedListener(this::enableResetButton);
    }


}
