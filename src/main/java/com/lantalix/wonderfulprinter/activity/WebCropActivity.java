/*
 * Lets the user crop an image passed as the intent's data URI and returns the cropped file to the
 * caller. init wires the crop view, toolbar buttons and ratio buttons to two click listeners,
 * loads the image asynchronously and insets the crop window once loading finishes. Confirming
 * saves the crop asynchronously to a cache file. The crop-complete callback then sets RESULT_OK
 * with that file's URI, or RESULT_CANCELED on failure, and finishes. The crop view's height is
 * recomputed after layout so it fills the screen above the bottom bar.
 */
package com.lantalix.wonderfulprinter.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import com.lxj.xpopup.util.XPopupUtils;

public class WebCropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Clicks on the toolbar buttons go through DebouncedClickListener to onClick, which dispatches
     * on the view id.
     */
    public ImageView sureButton, rotateButton, scaleButton,
            cancelButton;
    public TextView resetButton;
    /**
     * This is the image to crop, taken from the launching intent's data and loaded asynchronously
     * in init.
     */
    public Uri sourceUri;
    public CropImageView cropImageView;
    public LinearLayout bottomLayout, funcLayout;

    // RatioButtons
    public TextView freeButton;
    public TextView ratio3to4Button;
    public TextView ratio4to3Button;
    public TextView ratio9to16Button;
    public TextView ratio16to9Button;

    // Selected ratio button
    public TextView selectedRatioButton = null;
    /**
     * init reads this from the isFromTotalPrint extra, and it is false when the extra is absent.
     */
    public boolean fromTotalPrint;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_cut_image);
        init();
    }

    /**
     * init must run after setContentView, because every view here is looked up by id in that
     * layout.
     */
    public final void init() {
        sourceUri = getIntent().getData();
        fromTotalPrint = getIntent().getBooleanExtra("isFromTotalPrint", false);
        cropImageView = findViewById(R.id.crop_img_view);
        cropImageView.setFixedAspectRatio(false);
        cropImageView.setShowProgressBar(true);
        cancelButton = findViewById(R.id.iv_cut_cancel);
        cancelButton.setOnClickListener(new DebouncedClickListener(this));
        rotateButton = findViewById(R.id.iv_cut_rotate);
        rotateButton.setOnClickListener(new DebouncedClickListener(this));
        resetButton = findViewById(R.id.iv_cut_reset);
        resetButton.setOnClickListener(new DebouncedClickListener(this));
        scaleButton = findViewById(R.id.iv_cut_scale);
        scaleButton.setOnClickListener(new DebouncedClickListener(this));
        sureButton = findViewById(R.id.iv_cut_sure);
        sureButton.setOnClickListener(new DebouncedClickListener(this));
        funcLayout = findViewById(R.id.ll_cut_func);
        bottomLayout = findViewById(R.id.ll_bottom);
        // When PrinterDatabase.autoLogin is false, the rotate and scale buttons are set to GONE,
        // so only cancel, reset and confirm remain.
        if (!PrinterDatabase.autoLogin) {
            rotateButton.setVisibility(View.GONE);
            scaleButton.setVisibility(View.GONE);
        }
        ratio3to4Button = findViewById(R.id.button3_4);
        ratio4to3Button = findViewById(R.id.button4_3);
        ratio9to16Button = findViewById(R.id.button9_16);
        ratio16to9Button = findViewById(R.id.button16_9);
        freeButton = findViewById(R.id.buttonFree);
        freeButton.setOnClickListener(ratioClickListener);
        ratio3to4Button.setOnClickListener(ratioClickListener);
        ratio4to3Button.setOnClickListener(ratioClickListener);
        ratio9to16Button.setOnClickListener(ratioClickListener);
        ratio16to9Button.setOnClickListener(ratioClickListener);

        // Free starts highlighted to match the unfixed aspect ratio set above, and
        // selectedRatioButton must point to it so the first ratio click can un-highlight it.
        freeButton.setTextColor(getResources().getColor(R.color.main_color));
        selectedRatioButton = freeButton;


        cropImageView.setImageUriAsync(sourceUri);
        cropImageView.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView mCropImageView, Uri uri, Exception e) {
                // Start with a crop rectangle inset 10px from the image edges
                Rect baseCropRect = cropImageView.getWholeImageRect();
                // On a load failure or missing bounds the callback returns early, which leaves the
                // library's default crop window in place.
                if (e != null || baseCropRect == null) {
                    return;
                }
                // For example, a 1000x800 image gives Rect(10, 10, 990, 790).
                Rect marginRect = new Rect(10, 10, baseCropRect.width() - 10, baseCropRect.height() - 10);
                cropImageView.setCropRect(marginRect);
            }
        });

        cropImageView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
                // A failed save returns RESULT_CANCELED with no data, so the caller gets a URI
                // only on success.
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
        // The crop view is sized after its views are laid out; see adjustCropViewHeight.
        adjustCropViewHeight();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cut_cancel:
                // Finishing without calling setResult leaves the default RESULT_CANCELED for the
                // caller.
                finish();
                break;
            case R.id.iv_cut_reset:
                cropImageView.resetCropRect();
                // Reset also drops any fixed ratio, which returns the crop window to free form.
                cropImageView.clearAspectRatio();
                break;
            case R.id.iv_cut_sure:
                // The file name is fixed, so each confirmed crop overwrites the last one. The
                // result arrives through the crop-complete listener, which finishes the activity.
                String p = PathUtils.getExternalAppCachePath() + "/croped.jpg";
                Uri toSavedUri = Uri.fromFile(new File(p));
                cropImageView.saveCroppedImageAsync(toSavedUri);
                break;
            case R.id.iv_cut_scale:
                // This toggles the ratio bar, then recomputes the crop view's height because the
                // space beneath it has changed.
                if (funcLayout.getVisibility() == View.GONE)
                    funcLayout.setVisibility(View.VISIBLE);
                else
                    funcLayout.setVisibility(View.GONE);
                adjustCropViewHeight();
                break;
            case R.id.iv_cut_rotate:
                // Each tap adds another 90-degree rotation to the image.
                cropImageView.rotateImage(90);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LantalixUtilKt.trackPageEnd(this, getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired, starting on resume and ending on pause, and both calls are
        // keyed by this class's full name.
        LantalixUtilKt.trackPageStart(this, getClass().getName());
    }

    // 比例选择点击
    public final View.OnClickListener ratioClickListener = new View.OnClickListener() {
        // The previous choice is reset to white first. Then the tapped ratio is applied as
        // width:height (3:4 is portrait), its button is highlighted and it is recorded as
        // selected.
        public void onClick(View v) {
            if (selectedRatioButton != null)
                selectedRatioButton.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

            switch (v.getId()) {
                case R.id.button3_4:
                    cropImageView.setAspectRatio(3, 4);
                    ratio3to4Button.setTextColor(getResources().getColor(R.color.main_color));
                    selectedRatioButton = ratio3to4Button;
                    break;
                case R.id.button4_3:
                    cropImageView.setAspectRatio(4, 3);
                    ratio4to3Button.setTextColor(getResources().getColor(R.color.main_color));
                    selectedRatioButton = ratio4to3Button;
                    break;
                case R.id.button9_16:
                    cropImageView.setAspectRatio(9, 16);
                    ratio9to16Button.setTextColor(getResources().getColor(R.color.main_color));
                    selectedRatioButton = ratio9to16Button;
                    break;
                case R.id.button16_9:
                    cropImageView.setAspectRatio(16, 9);
                    ratio16to9Button.setTextColor(getResources().getColor(R.color.main_color));
                    selectedRatioButton = ratio16to9Button;
                    break;
                case R.id.buttonFree:
                    cropImageView.clearAspectRatio();
                    freeButton.setTextColor(getResources().getColor(R.color.main_color));
                    selectedRatioButton = freeButton;
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * The work is deferred with post so the bottom bar's height is read later, not during
     * onCreate, when it may still be 0 before the first layout.
     */
    public final void adjustCropViewHeight() {
        cropImageView.post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the crop view's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cropImageView.getLayoutParams();
                int bottomLayoutHeight = bottomLayout.getHeight();
                // The height is the screen height minus the bottom bar minus 40dp, which matches
                // the 25dp top and 15dp bottom margins set below. For example, a 2000px screen, a
                // 300px bar and density 3 give 2000 - 300 - 120 = 1580px.
                layoutParams.height = XPopupUtils.getScreenHeight(WebCropActivity.this) - bottomLayoutHeight - XPopupUtils.dp2px(WebCropActivity.this, 40);
                XPopupUtils.dp2px(WebCropActivity.this, 10);
                layoutParams.setMargins(0, XPopupUtils.dp2px(WebCropActivity.this, 25),
                        0, XPopupUtils.dp2px(WebCropActivity.this, 15));
                cropImageView.setLayoutParams(layoutParams);
            }
        });

    }
}
