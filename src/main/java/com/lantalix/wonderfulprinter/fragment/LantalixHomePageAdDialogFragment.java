/*
 * Shows a centered, untitled, transparent-backed ad dialog whose contents come from fragment
 * arguments. onCreate prepares the repository. onCreateView configures the window, inflates the
 * binding and calls initView, which reads the arguments, reports the ad id, wires both click
 * handlers and starts the image load. loadImage and onStart both size against 0.856 of the screen
 * width, so the window width and the image's scaled height agree. onDismiss forwards the dismissal
 * to the host activity when it implements DialogInterface.OnDismissListener.
 */
package com.lantalix.wonderfulprinter.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.DialogHomePageAdBinding;
import com.lantalix.wonderfulprinter.entity.Response;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;

import io.reactivex.disposables.Disposable;

import io.reactivex.SingleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import repository.HomePageRepository;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Shows an image ad whose width is 0.856 of ScreenUtils.getScreenWidth() and whose height follows the image's aspect
 * ratio. Tapping the image posts the ad's action type and param; tapping close posts type 17 with
 * an empty param.
 */
public class LantalixHomePageAdDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView before initView runs; the click listeners and both image targets reach
     * the views through it.
     */
    public DialogHomePageAdBinding binding;

    // ad values read from the arguments
    public int actionType;
    /**
     * Posted unchanged with actionType on an ad tap; null when the argument is absent.
     */
    public String actionParam;
    /**
     * Its suffix decides which Glide path loadImage takes.
     */
    public String actionImageUrl;

    /**
     * Created in onCreate only while still null, so a repository assigned before onCreate is kept.
     */
    public HomePageRepository apiService;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (apiService == null){
            apiService = new HomePageRepository();
        }
    }

    /**
     * getDialog() can be null when no dialog exists yet, so the dismiss is guarded; the host
     * activity still hears of a real dismissal through onDismiss.
     */
    public final void dismissDialog(){
        if (getDialog() != null){
            getDialog().dismiss();
        }
    }

    /**
     * Needs binding to be inflated first. Missing arguments leave actionType 0 and the URL null,
     * and skip the view report.
     */
    public final void initView() {

        if (getArguments() != null){
            actionType = getArguments().getInt("HOME_PAGE_AD_ACTION",0);
            actionParam = getArguments().getString("HOME_PAGE_AD_ACTION_PARAM");
            actionImageUrl = getArguments().getString("HOME_PAGE_AD_ACTION_IMAGE");
            // adId falls back to 0 when absent and is reported on every initView call, so once
            // each time the view is created.
            int adId = getArguments().getInt("HOME_PAGE_AD_ID",0);
            reportAdView(adId);
        }

        // Closing dismisses first and then posts type 17 with an empty param, whatever actionType
        // holds.
        binding.imageViewCancel.setOnClickListener((v)->{
            dismissDialog();
            EventBus.getDefault().post(new Event.HomePageADFragmentClickEvent(17,""));
        });

        binding.imageViewAd.setOnClickListener((v)->{
            // With actionType 0 the tap is ignored and the dialog stays open.
            if (actionType == 0){
                return;
            }
            EventBus.getDefault().post(new Event.HomePageADFragmentClickEvent(actionType,actionParam));
            dismissDialog();
        });

        loadImage(actionImageUrl);

    }

    /**
     * Reports the ad id through the repository; the result is ignored.
     * @param adId
     */
    public final void reportAdView(int adId){
        // The request runs on the io scheduler and its result is delivered on the main thread; all
        // three callbacks are empty, so success or failure has no effect on the dialog.
        apiService.reportHomePageAd(adId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<Object> objectResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Suffix check only: "ad.gif" and "ad.Gif" give true, while "ad.GIF" or a URL with a query
     * after ".gif" gives false; null or empty gives false.
     */
    public final boolean isGifUrl(String url){
        if (StringUtils.isEmpty(url)){
            return false;
        }
        return url.endsWith(".gif") || url.endsWith(".Gif");
    }

    /**
     * Both branches scale the image to the dialog width and set the view height from the aspect
     * ratio, so the window's WRAP_CONTENT height follows the image.
     */
    public final void loadImage(String url){
        if(isGifUrl(url)){
            Glide.with(binding.imageViewAd)
                    .asGif()
                    .load(url)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {

                            // Example: a 1080-pixel-wide screen gives (int)(924.48) = 924; a
                            // 600x400 first frame then gives ratio 1.54 and height (int)(616.0) =
                            // 616.
                            int dialogWidth = (int)(ScreenUtils.getScreenWidth()*0.856f);

                            float widthRatio = dialogWidth*1.0f/(resource.getFirstFrame().getWidth()*1.0f);

                            int expectHeight = (int)(resource.getFirstFrame().getHeight()*widthRatio);

                            ViewGroup.LayoutParams layoutParams = binding.imageViewAd.getLayoutParams();
                            layoutParams.height = expectHeight;

                            binding.imageViewAd.setLayoutParams(layoutParams);

                            binding.imageViewAd.setImageDrawable(resource);

                            // Started explicitly once it is on the view, since this custom target
                            // hands the drawable over itself instead of through Glide's ImageView
                            // target.
                            resource.start();
                        }
                    });
        }else{
            Glide.with(binding.imageViewAd)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Same sizing as the GIF branch, taken from the Bitmap's own
                            // dimensions.
                            int dialogWidth = (int)(ScreenUtils.getScreenWidth()*0.856f);

                            float widthRatio = dialogWidth*1.0f/(resource.getWidth()*1.0f);

                            int expectHeight = (int)(resource.getHeight()*widthRatio);

                            ViewGroup.LayoutParams layoutParams = binding.imageViewAd.getLayoutParams();
                            layoutParams.height = expectHeight;

                            binding.imageViewAd.setLayoutParams(layoutParams);

                            binding.imageViewAd.setImageBitmap(resource);
                        }
                    });
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Window setup is done here, before the view is attached to the dialog, because
        // requestWindowFeature has to come before the window content is set.
        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setGravity(Gravity.CENTER);
        }

        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_home_page_ad,container,false);

        // initView reads binding, so it runs only after inflation.
        initView();

        return binding.getRoot();

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Hosts that don't implement the listener get no notice.
        FragmentActivity act = getActivity();

        if (act instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) act).onDismiss(dialog);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, when the dialog window exists; zero decor padding lets the content
        // reach the full window width.
        getDialog().getWindow()
                .getDecorView()
                .setPadding(
                        0,
                        0,
                        0,
                        0
                );

        final int screenWidth = ScreenUtils.getScreenWidth();

        final int dialogWidth = (int)(screenWidth*0.856f);

        // Same width as loadImage's dialogWidth, so the image fills the width at its computed
        // height; the height wraps the content.
        getDialog().getWindow().setLayout(dialogWidth,WindowManager.LayoutParams.WRAP_CONTENT);

        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

}
