/*
 * Runs a document camera screen that either sends one photo straight to cropping or collects a
 * batch of photos before cropping, depending on the mode switch. Captured frames are saved to
 * cache off the main thread, compressed with Luban, and the resulting path goes into the view
 * model's single or multiple path list. Album picks feed the same lists. Observers on those lists
 * update the badge and preview, or start cropping. Crop results then route to the edit or
 * multi-page screens, some of them through a sticky EventBus event.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera;

import static android.app.Activity.RESULT_OK;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentManuscriptsCameraBinding;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2;
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.DocumentPictureCuttingActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanEditActivity;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanMultiActivity;

import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.compress.Luban;

import com.otaliastudios.cameraview.CameraListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.rxandroid.MainThreadSchedulers;

import com.luck.picture.lib.PictureSelector;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.schedulers.Schedulers;

/**
 * Request codes 10 to 13 come back through onActivityResult; album picks use the literal codes 1
 * and 2 instead.
 */
public class ManuscriptsCameraFragment extends BaseFragment<ManuscriptsCameraViewModel, FragmentManuscriptsCameraBinding> {


    public static final int SINGLE_CROP_REQUEST = 10;

    public static final int MULTIPLE_CROP_REQUEST = 11;

    public static final int TAKE_AGAIN = 12;
    public static final int EDIT_RETAKE = 13;
    public static final String IS_TAKE_AGAIN = "IS_TAKE_AGAIN";
    public static final String IS_EDIT_RETAKE = "IS_EDIT_RETAKE";

    public static ManuscriptsCameraFragment newInstance() {
        return new ManuscriptsCameraFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_manuscripts_camera;
    }

    @Override
    public Class<ManuscriptsCameraViewModel> viewModelClass() {
        return ManuscriptsCameraViewModel.class;
    }

    @Override
    public void onInit() {
        // The observers must be attached before the load calls below, because the view model's add
        // and update methods dereference list values that those calls create.
        dataBinding.setClickPresenter(new ClickPresenter());
        initCameraView();
        Badge badge = new QBadgeView(getContext()).bindTarget(dataBinding.cropFrame).setBadgeNumber(0);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setGravityOffset(-2.0F, -2.0F, true);
        // Multi mode: when a batch has at least one path, the mode switch is locked so the batch
        // cannot change mode, the last path is shown as the preview and the badge shows the count.
        // An empty list is ignored, so the view is not reset when the list empties.
        viewModel.getMutiplePaths().observe(this, (List<String> strings) -> {
            if (strings != null && !strings.isEmpty()) {
                dataBinding.cameraSwitch.setEnabled(false);
                dataBinding.switchButton.setVisibility(View.VISIBLE);
                Glide.with(this).load(strings.get(strings.size() - 1)).into(dataBinding.previewImage);
                badge.setBadgeNumber(strings.size());
            }
        });
        // Seeds an empty list. addNewPath(String) and the picture callbacks rely on it being
        // non-null, and the observer ignores it because it is empty.
        viewModel.loadPicPath(new ArrayList<>());
        // Single mode: once a path is set, cropping starts with that one-element list. Because
        // updateSingPath re-sets the value, every new single capture or pick restarts cropping.
        viewModel.getSinglePath().observe(this, (List<String> strings) -> {
            if (strings != null && !strings.isEmpty()) {
                startCrop((ArrayList<String>) viewModel.getSinglePath().getValue(), SINGLE_CROP_REQUEST);
            }
        });
        viewModel.loadSinglePath(new ArrayList<>());
    }

    /**
     * The retake flags are read from the host activity's intent on every resume. When either is
     * set, the mode switch is hidden and forced to checked, so captures cannot be switched to the
     * single flow.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isEditRetake = getActivity().getIntent().getBooleanExtra(IS_EDIT_RETAKE, false);
        boolean isTakeAgain = getActivity().getIntent().getBooleanExtra(IS_TAKE_AGAIN, false);
        if (isEditRetake || isTakeAgain){
            dataBinding.cameraSwitch.setVisibility(View.GONE);
            dataBinding.titleText.setVisibility(View.VISIBLE);
            dataBinding.cameraSwitch.setChecked(true);
        }
    }

    private void initCameraView() {
        dataBinding.cameraView.setLifecycleOwner(this);
        dataBinding.cameraView.addCameraListener(new CameraListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The dialog is dismissed on each terminal path below: compression error,
                // compression success, or failure of the save chain.
                showCustomProgressDialog(R.string.pic_handling);
                // The frame is decoded at no more than 2000 by 3000, written to the srcPhotos
                // cache on the io scheduler, then wrapped on the main thread as a one-item
                // LocalMedia list, which is the input Luban expects.
                result.toBitmap(2000, 3000, bitmap -> Single.<String>create(emitter -> emitter.onSuccess(PrintUtils.saveBitmapToCache(bitmap, "srcPhotos"))).subscribeOn(Schedulers.io())
                        .observeOn(MainThreadSchedulers.getMainScheduler()).map(s -> {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(s);
                            ArrayList<LocalMedia> localMedias = new ArrayList<>();
                            localMedias.add(localMedia);
                            return localMedias;
                        }).subscribe(localMedia -> {
                            // Luban skips compressing images below its 500 ignore threshold and
                            // writes its output under the external-first cache srcPhotos folder.
                            // The compressed path is then routed by the switch state at callback
                            // time.
                            Luban.with(getContext())
                                    .ignoreBy(500)
                                    .loadMediaData(localMedia)
                                    .setTargetDir(PathUtils.getCachePathExternalFirst() + "/srcPhotos")
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            dismissCustomProgressDialog();
                                        }

                                        @Override
                                        public void onSuccess(List<LocalMedia> files) {
                                            String path = files.get(0).getCompressPath();
                                            // An empty compress path is dropped silently, but the
                                            // dialog is still closed.
                                            if (!TextUtils.isEmpty(path)) {
                                                if (dataBinding.cameraSwitch.isOn()) {
                                                    viewModel.addNewPath(path);
                                                } else {
                                                    viewModel.updateSingPath(path);
                                                }
                                            }
                                            dismissCustomProgressDialog();
                                        }

                                        @Override
                                        public void onStart() {

                                        }
                                    }).launch();

                        }, throwable -> {
                            throwable.printStackTrace();
                            dismissCustomProgressDialog();
                        }));
            }
        });
    }

    /**
     * Removes a deleted photo from the batch when another screen posts the removal event. It runs
     * on the main thread because LiveData.setValue must be called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateImgPath(Event.RemoveManuscriptCameraPictureEvent event){
        if (event != null){
            viewModel.removePath(event.getPicturePath());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the isRegistered guard.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // Clears the batch list in place, which empties the same list object for any holder of the
        // value.
        if (viewModel.getMutiplePaths().getValue()!=null){
            viewModel.getMutiplePaths().getValue().clear();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(dataBinding.rootLayout, false).transparentStatusBar().init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any cancelled or failed result leaves the current paths untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<String> selections;
        switch (requestCode) {
            // album pick in multiple mode
            case 2:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(intent);
                // Only items marked compressed are kept. If three pictures are picked and one was
                // not compressed, two paths are added. Each kept path goes through the PNG-to-JPEG
                // conversion.
                if (list.size() == 0) {
                    return;
                }
                selections = new ArrayList<>();
                for (LocalMedia localMedia : list) {
                    if (localMedia.isCompressed()) {
                        selections.add(BitmapUtils2.convertPngToJpeg(localMedia.getCompressPath()));
                    }
                }
                viewModel.addNewPath(selections);
                break;
            // album pick in single mode
            case 1:
                List<LocalMedia> list1 = PictureSelector.obtainMultipleResult(intent);
                if (list1.size() == 0) {
                    return;
                }
                // Uses the first item's compress path without checking isCompressed, and setting
                // it triggers the single-path observer, which starts cropping.
                viewModel.updateSingPath(BitmapUtils2.convertPngToJpeg(list1.get(0).getCompressPath()));
                break;
            case SINGLE_CROP_REQUEST:
                ArrayList<String> singleResults = intent.getStringArrayListExtra("result_key");
                // Passes both the crop output and the original single path to the edit screen,
                // then closes this screen.
                ScanEditActivity.start(getContext(), singleResults, viewModel.getSinglePath().getValue(), 0);
                getActivity().finish();
                break;
            case MULTIPLE_CROP_REQUEST:
                // When a shared manuscript exists, this posts it and finishes the activity before
                // ScanMultiActivity is started.
                updateDataInScanMultiFragment();
                ScanMultiActivity.start(getContext());
                break;
            case TAKE_AGAIN:
                updateDataInScanMultiFragment();
                break;
            case EDIT_RETAKE:
                    // Chooses between finishing the edit screen above an existing multi-page
                    // screen and starting a new one, after the same sticky post.
                    if (ActivityUtils.isActivityExistsInStack(ScanMultiActivity.class)){
                        //若 scanMultiActivity没被干掉 --> 拍照修改页面由ScanEditActivity 打开  --> ScanMultiActivity
                        updateDataInScanMultiFragment();
                        ActivityUtils.finishActivity(ScanEditActivity.class);
                    }else{
                        //若 scanMultiActivity被干掉 --> 拍照修改页面由scanEditActivity打开
                        updateDataInScanMultiFragment();
                        ScanMultiActivity.start(getContext());
                    }


                break;
        }
    }

    /**
     * Posts the shared manuscript and selected page as a sticky event, so a multi-page screen
     * started later still receives it, then finishes. A position of -1 becomes 0. Nothing is
     * posted or finished when there is no shared manuscript.
     */
    private void updateDataInScanMultiFragment(){
        if (ScanEditActivity.static_manuscriptEntity == null){
            return;
        }
        int static_selected_position = ScanManuscriptsFragment.static_selected_position;
        if (static_selected_position == -1){
            static_selected_position = 0;
        }

        Event.SendDataToScanMultiActivityEvent event = new Event.SendDataToScanMultiActivityEvent(ScanEditActivity.static_manuscriptEntity,static_selected_position);
        EventBus.getDefault().postSticky(event);
        getActivity().finish();
    }

    /**
     * TAKE_AGAIN and EDIT_RETAKE use their own cutting-screen entry points. Any other code, single
     * or multiple, uses the plain start, and the code comes back in onActivityResult.
     */
    private void startCrop(ArrayList<String> paths, int code) {
        switch (code) {
            case TAKE_AGAIN:
                DocumentPictureCuttingActivity.startForTakeAgain(this,paths,code);
                break;
            case EDIT_RETAKE:
                DocumentPictureCuttingActivity.startEditRetake(this,paths,code);
                break;
            default:
                DocumentPictureCuttingActivity.start(this, paths, code);
                break;
        }
    }

    public class ClickPresenter {
        public void openAlbum() {
            // Multi mode opens a picker for up to 9 images on code 2, and single mode opens a
            // single picker on code 1. A denied permission only shows a toast.
            checkPermissions(() -> {
                if (dataBinding.cameraSwitch.isOn()) {
                    PictureSelectorHelper.createPicker(ManuscriptsCameraFragment.this, 9).forResult(2);
                } else {
                    PictureSelectorHelper.buildSelectPicker(ManuscriptsCameraFragment.this).forResult(1);
                }
            }, () -> {
                ToastUtils.showShort(R.string.permission_hint);
            }, R.string.write_storage_for_picture, LantalixUtilKt.getWriteImagePermission());
        }

        public void setFlash() {
            Flash flash = dataBinding.cameraView.getFlash();
            // Any flash mode other than TORCH, for example OFF or AUTO, switches to TORCH, so the
            // button only toggles torch on and off.
            if (flash == Flash.TORCH) {
                flash = Flash.OFF;
            } else {
                flash = Flash.TORCH;
            }
            dataBinding.cameraView.setFlash(flash);
        }

        public void finish() {
            getActivity().onBackPressed();
        }

        public void takePhoto() {
            dataBinding.cameraView.takePicture();
        }

        public void complete() {
            // TAKE_AGAIN is checked before EDIT_RETAKE, so if both flags are set, take-again wins.
            // The whole batch list is sent to the cutting screen.
            if (getActivity().getIntent().getBooleanExtra(IS_TAKE_AGAIN,false)){
                startCrop((ArrayList<String>) viewModel.getMutiplePaths().getValue(),TAKE_AGAIN);
            }else if (getActivity().getIntent().getBooleanExtra(IS_EDIT_RETAKE,false)){
                startCrop((ArrayList<String>) viewModel.getMutiplePaths().getValue(),EDIT_RETAKE);
            }else{
                startCrop((ArrayList<String>) viewModel.getMutiplePaths().getValue(), MULTIPLE_CROP_REQUEST);
            }
        }
    }
}
