/*
 * Lets the signed-in user view and edit their profile: avatar, cover, nickname, signature, gender,
 * birthday, location, identity and avatar frame. onInit fills the fields from the user meta stored
 * in PrinterDatabase. Editing screens return through onActivityResult, keyed by the request-code
 * constants. Gender, birthday and location are sent with viewModel.updateUserInfo and a type
 * string ("2", "3", "4"). Images follow one path: choose a source, take or pick a photo, crop it,
 * then call editAvatar or editBackground, whose LiveData redraws the views in observe. onResume
 * refreshes task status and identity unless PrinterDatabase.firstLaunch is set.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.databinding.FragmentUserInfoSettingBinding;
import com.lantalix.wonderfulprinter.entity.NetworkOperationEvent;
import com.lantalix.wonderfulprinter.entity.UserProfileStatus;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity;
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog;
import com.lantalix.wonderfulprinter.widget.imageSelect.CommonSelectPictureDialog;

import com.bigkoo.pickerview.view.TimePickerView;

import com.luck.picture.lib.config.PictureMimeType;

import fileutil.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.luck.picture.lib.PictureSelector;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Clicks reach onClick only through the DebouncedClickListener bound in onInit, so fast repeated
 * taps are filtered before dispatch.
 */
public class UserInfoSettingFragment extends BaseFragment<UserInfoSettingViewModel, FragmentUserInfoSettingBinding> implements View.OnClickListener {

    /**
     * Read from the host activity's FROM_TASK_CENTER extra in onInit. It decides whether the
     * receive button goes back or opens the task center.
     */
    private boolean isFromTaskCenter;

    /**
     * Codes 400 and 500 carry the camera result for avatar and cover. 401 and 501 carry the
     * matching crop result, and gotoCroup picks between those two.
     */
    public static final int REQUES_CODE_NIKENAME = 100;
    public static final int REQUES_CODE_SIGNATURE = 200;
    public static final int REQUES_CODE_LOCATION = 300;
    public static final int REQUES_CODE_AVATER = 400;
    public static final int REQUES_CODE_AVATER_CROP = 401;

    public static final int REQUES_CODE_COVER = 500;
    public static final int REQUES_CODE_COVER_CROP = 501;



    /**
     * Loaded once in onInit and may be null when no user meta is stored. The 1036 handler reads
     * the nickname fallback from it.
     */
    private RegisterResult.Meta user;

    private ActionSheetDialog sheetDialog;
    private List<String> genderList;

    /**
     * Index 0 is album and index 1 is camera; showPictureDialog relies on this order.
     */
    private List<String> camareList;

    private TimePickerView pvCustomTime;

    /**
     * Birthday shown as selected when the picker opens. It starts from the stored birth or today,
     * and each confirmed pick replaces it, so reopening shows the last choice.
     */
    private Date checkedDate;

    @Override
    public int layoutResourseId() {
        return R.layout.fragment_user_info_setting;
    }

    @Override
    public Class<UserInfoSettingViewModel> viewModelClass() {
        return UserInfoSettingViewModel.class;
    }

    @Override
    public void observe() {

        //选择用户身份
        viewModel.getUserIdentityLiveData().observe(getViewLifecycleOwner(), integer -> {

            // Identity codes map by range: 1–99 student, 101–199 parent, 201–299 teacher, exactly
            // 999 other. The boundaries 0, 100 and 200 fall to unknown, so 150 shows parent but
            // 100 shows unknown.
            if(integer > 0 && integer < 100) {
                dataBinding.identityText.setText("学生");
            } else if(integer > 100 && integer < 200) {
                dataBinding.identityText.setText("家长");
            } else if(integer > 200 && integer < 300) {
                dataBinding.identityText.setText("老师");
            } else if(integer == 999) {
                dataBinding.identityText.setText("其他");
            } else {
                dataBinding.identityText.setText("未知");
            }
        });

        //拍照后更新图片
        viewModel.getAvatar().observe(this, url -> dataBinding.avatar.loadImage(url, null));
        viewModel.getCover().observe(this, url -> Glide.with(getActivity()).load(url).into(dataBinding.coverImage));

        //错误码1036时恢复昵称并重新打开昵称编辑
        viewModel.getNetworkOperationEventMutableLiveData().observe(this, event -> {
            // Only failed events that carry an error are examined; successes and other error codes
            // fall through with no UI change here.
            if (event.getStatus() == NetworkOperationEvent.Status.FAILED && event.getError() != null ) {
                final NetworkOperationEvent.Error error = event.getError();
                // On error 1036 the field goes back to the stored nickname, or the lantalix_id if
                // that is empty. The editor then reopens with that value so another nickname can
                // be entered.
                if (error.getCode() == 1036) {

                    if (!TextUtils.isEmpty(user.getUser().getNickname())) {
                        dataBinding.nicknameText.setText(user.getUser().getNickname());
                    } else {
                        dataBinding.nicknameText.setText(user.getUser().getLantalix_id());
                    }

                    EditTextActivity.start(this, REQUES_CODE_NIKENAME, EditTextActivity.ClassFrom.NIKE_NAME, dataBinding.nicknameText.getText().toString());

                    return;
                }
            }
        });

        // An empty frame value hides the frame view; any other value is loaded as an image URL
        // into it.
        LiveEventBus.get("change_user_avatar_frame", String.class).observe(getViewLifecycleOwner(), s -> {
            if (TextUtils.isEmpty(s)) {
                dataBinding.avatarFrame.setVisibility(View.GONE);
            } else {
                dataBinding.avatarFrame.setVisibility(View.VISIBLE);
                Glide.with(dataBinding.avatarFrame).load(s).into(dataBinding.avatarFrame);
            }
        });


        viewModel.getUserProfileStatus().observe(this, userProfileStatus -> {

            // The task banner is shown only while the task is on and its reward is unclaimed. The
            // title is enabled only once the task is completed. This observer never hides the
            // banner again.
            if (!userProfileStatus.getReward_received() && userProfileStatus.getTask_on()) {
                dataBinding.shadowLayout.setVisibility(View.VISIBLE);
                dataBinding.titleText.setEnabled(userProfileStatus.getTask_completed());
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving every field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The nickname and signature results only update the labels here; no view-model
                // call is made for them in this method.
                case REQUES_CODE_NIKENAME:
                    String nickName = data.getStringExtra("content");
                    dataBinding.nicknameText.setText(nickName);
                    break;
                case REQUES_CODE_SIGNATURE:
                    String syn = data.getStringExtra("content");
                    dataBinding.signatureText.setText(syn);

                    break;
                case REQUES_CODE_LOCATION:
                    // Joined as province-city, so "Zhejiang" and "Hangzhou" become
                    // "Zhejiang-Hangzhou". That string is sent as update type "4".
                    String location = data.getStringExtra("province")+"-"+data.getStringExtra("city");
                    dataBinding.locationText.setText(location);
                    viewModel.updateUserInfo(location, "4");

                    break;
                case REQUES_CODE_AVATER:
                    // Only the first captured item is used. Its compressed path is preferred when
                    // compression ran, then it goes to cropping as an avatar (type 1).
                    List<LocalMedia> pathList0 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media0 = pathList0.get(0);
                    boolean avatarCompressed = media0.isCompressed();
                    String path0 = avatarCompressed ? media0.getCompressPath() : media0.getPath();
                    gotoCroup(path0, 1);
                    break;

                case REQUES_CODE_COVER:
                    List<LocalMedia> pathList1 = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media1 = pathList1.get(0);
                    boolean coverCompressed = media1.isCompressed();
                    String path1 = coverCompressed ? media1.getCompressPath() : media1.getPath();
                    gotoCroup(path1, 2);
                    break;

                case REQUES_CODE_AVATER_CROP:

                    // A crop with no result URI returns without uploading. Otherwise the URI is
                    // resolved to a file path for the view model.
                    Uri resultUri2 = data.getData();
                    if(resultUri2 == null) {
                        return;
                    }

                    String path2 = UriUtils.getPath(getActivity(), resultUri2);
                    viewModel.editAvatar(path2);
                    break;

                case REQUES_CODE_COVER_CROP:

                    Uri resultUri3 = data.getData();
                    if(resultUri3 == null) {
                        return;
                    }

                    String path3 = UriUtils.getPath(getActivity(), resultUri3);
                    viewModel.editBackground(path3);
                    break;
            }
        }
    }

    /**
     * Type 1 crops to an oval and returns with code 401. Any other type crops to a rectangle and
     * returns with code 501.
     */
    private void gotoCroup(String path, int type) {

        PictureCropActivity.start(this, Uri.fromFile(new File(path)), type == 1 ? PictureCropActivity.CropModel.OVAL : PictureCropActivity.CropModel.RECTANGLE,  type == 1 ? REQUES_CODE_AVATER_CROP : REQUES_CODE_COVER_CROP);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_avater:
                showPictureDialog(1);
                break;
            case R.id.cover:
                showPictureDialog(2);
                break;
            case R.id.nickname:
                EditTextActivity.start(this, REQUES_CODE_NIKENAME, EditTextActivity.ClassFrom.NIKE_NAME, dataBinding.nicknameText.getText().toString());
                break;
            case R.id.signature:
                EditTextActivity.start(this, REQUES_CODE_SIGNATURE, EditTextActivity.ClassFrom.SIGNATURE, dataBinding.signatureText.getText().toString());
                break;
            case R.id.sex:
                selectGender();
                break;

            case R.id.birthday:
                initCustomTimePicker();
                break;

            case R.id.location:
                LocationProvinceActivity.start(this, REQUES_CODE_LOCATION);
                break;

            case R.id.tv_receive_feather:
                // When opened from the task center, backing out returns there instead of starting
                // a second task-center screen.
                if (isFromTaskCenter) {
                    requireActivity().onBackPressed();
                }else {
                    LantalixFlutterActivity.Companion.startTaskCenter(requireContext());
                }
                break;
            case R.id.user_identity:
                LantalixFlutterActivity.Companion.startChangeUserIdentitySetting(requireContext());
                break;
            case R.id.avater_frame_block:
                LantalixFlutterActivity.Companion.startSelectAvatarFrame(requireContext());
                break;
        }
    }

    @Override
    public void onInit() {

        isFromTaskCenter = requireActivity().getIntent().getBooleanExtra("FROM_TASK_CENTER", false);

        // firstLaunch drives the binding's visibility flag here and also hides the account block
        // further down.
        dataBinding.setVisibleFlag(PrinterDatabase.firstLaunch);

        genderList = new ArrayList<>();
        genderList.add(getString(R.string.man));
        genderList.add(getString(R.string.feman));

        camareList = new ArrayList<>();
        camareList.add(getString(R.string.album));
        camareList.add(getString(R.string.photograph));

        dataBinding.setClickHandler(new DebouncedClickListener(this));

        dataBinding.titleBar.setLeftBtnOnclickListener(v -> {
            getActivity().finish();
        });

        user = PrinterDatabase.getInstance(getActivity()).getUserMeta();

        if (user != null) {

            viewModel.setAvatar(user.getUser().getAvatar());
            viewModel.setCover(user.getUser().getBackground());

            if (!TextUtils.isEmpty(user.getUser().getNickname())) {
                dataBinding.nicknameText.setText(user.getUser().getNickname());
            } else {
                dataBinding.nicknameText.setText(user.getUser().getLantalix_id());
            }

            if (!TextUtils.isEmpty(user.getUser().getDeclaration())) {
                dataBinding.signatureText.setText(user.getUser().getDeclaration());
                viewModel.setSignature(user.getUser().getDeclaration());
            }

            if (user.getUser().getSex() == 1) {
                dataBinding.sexText.setText(getString(R.string.man));
            } else if (user.getUser().getSex() == 2) {
                dataBinding.sexText.setText(getString(R.string.feman));
            }

            // A birth of "0" means unset, so the picker starts at today. Otherwise the timestamp
            // is formatted as yyyy年MM月dd日 for display and parsed back into the picker's starting
            // Date.
            if (!"0".equals(user.getUser().getBirth())) {
                String birthday = DateTimeUtils.formatTimestamp(user.getUser().getBirth(), "yyyy年MM月dd日");
                dataBinding.birthdayText.setText(birthday);

                //初始化选中时间
                checkedDate = TimeUtils.string2Date(birthday, "yyyy年MM月dd日");
            } else {
                checkedDate = Calendar.getInstance().getTime();
            }

            dataBinding.locationText.setText(user.getUser().getLocation());

            // The avatar frame is drawn straight from stored meta; later changes arrive through
            // the change_user_avatar_frame event observed above.
            Glide.with(dataBinding.avatarFrame).load(user.getUser().getAvatar_frame()).into(dataBinding.avatarFrame);
        }

        if (PrinterDatabase.firstLaunch) {
            dataBinding.accountInfoLayout.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped on first launch. The meta is re-read on every resume, so an identity changed
        // while this fragment was paused is picked up on return.
        if (!PrinterDatabase.firstLaunch) {
            viewModel.loadUserProfileStatus();

            RegisterResult.Meta latestUser = PrinterDatabase.getInstance(getActivity()).getUserMeta();
            if (latestUser != null) {
                viewModel.setUserIdentity(latestUser.getUser().getUser_identity());
            }
        }
    }

    private void initCustomTimePicker() {

        // checkedDate stays null when onInit found no stored user, so the picker falls back to
        // today.
        if(checkedDate == null) {
            checkedDate = Calendar.getInstance().getTime();
        }

        Calendar startCalendar = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        //起始时间
        startCalendar.setTime(TimeUtils.string2Date("1930-01-01 01:01:01"));

        //结束时间
        endCalendar.setTime(TimeUtils.getNowDate());

        // Clamps the start date into 1930-01-01 01:01:01 through now, so a stored 1920 birthday
        // opens at 1930-01-01. setTime changes the Date object held in checkedDate itself.
        if (checkedDate.before(startCalendar.getTime())) {
            selectedDate.setTime(startCalendar.getTime());
            checkedDate.setTime(selectedDate.getTime().getTime());
        }

        if (checkedDate.after(endCalendar.getTime())) {
            selectedDate.setTime(endCalendar.getTime());
            checkedDate.setTime(selectedDate.getTime().getTime());
        }

        // The range is inverted only if the device clock reads earlier than 1930; the picker is
        // then not shown.
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            return;
        }

        if(checkedDate != null) {
            selectedDate.setTime(checkedDate);
        }

        // On selection the date is stored and displayed. It is converted to a timestamp string
        // through its day-only formatted text, which drops the time of day, and sent as update
        // type "3".
        pvCustomTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            checkedDate = date;
            String birDateStr = TimeUtils.date2String(date, "yyyy年MM月dd日");
            dataBinding.birthdayText.setText(birDateStr);
            String timeStr = DateTimeUtils.parseDateToTimestamp(birDateStr, "yyyy年MM月dd日");
            viewModel.updateUserInfo(timeStr, "3");
        })

                .setRangDate(startCalendar, endCalendar)
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {

                    // The custom layout's confirm button must call returnData to fire the
                    // selection callback above; dismiss alone would discard the pick.
                    v.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });

                    v.findViewById(R.id.tv_cancel).setOnClickListener(v12 -> pvCustomTime.dismiss());
                }).setContentTextSize(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(StringUtils.getString(R.string.year_title), StringUtils.getString(R.string.month_title), StringUtils.getString(R.string.day_title), "", "", "")
                .setLineSpacingMultiplier(2.0F)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCyclic(true)
                .setDividerColor(0xff979797)
                .build();

        pvCustomTime.show();
    }

    private void selectGender() {

        // Built once and reused. Picked index 0 sends "1" and index 1 sends "2", matching the sex
        // codes 1 and 2 read in onInit.
        if(sheetDialog == null) {
            sheetDialog = new ActionSheetDialog(getActivity(), genderList, index -> {
                dataBinding.sexText.setText(genderList.get(index));
                viewModel.updateUserInfo(String.valueOf(index+1), "2");
            });
        }

        sheetDialog.show();
    }


    private void showPictureDialog(int type) {

        // Index 0 opens the album; any other index takes a photo. The type (1 avatar, 2 cover) is
        // passed through unchanged.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), camareList, index -> {

            if(index == 0) {
                showAlbum(type);
            } else {
                takePhoto(type);
            }
        });

        dialog.show();
    }

    private static final String TAG = "SingleSelectPictureDialog";
    /**
     * Album picks go straight to cropping through this callback, bypassing the 400/500 branches of
     * onActivityResult. The first item is cast to LocalMedia, and its compressed path is used when
     * present.
     */
    private void showAlbum(int type) {
        CommonSelectPictureDialog dialog = CommonSelectPictureDialog.newInstance();
        dialog.setResultCallback(value -> {
            LocalMedia media = (LocalMedia) value.get(0);
            boolean compressed = media.isCompressed();
            String path = compressed ? media.getCompressPath() : media.getPath();
            gotoCroup(path, type);
        });
        dialog.show(requireFragmentManager(), TAG);
    }

    private void takePhoto(int type) {
        // Camera permission is checked first, then the write-image permission. Only when both are
        // granted does the camera open with code 400 or 500; denial at either step shows the
        // permission-not-granted toast.
        checkPermissions(() -> checkPermissions(() -> {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(type == 1 ? REQUES_CODE_AVATER : REQUES_CODE_COVER);
        }, () -> ToastUtils.showShort(R.string.permission_not_granted), R.string.write_storage_for_save_pic, LantalixUtilKt.getWriteImagePermission()), () -> ToastUtils.showShort(R.string.permission_not_granted), R.string.camera_permission_intent, Manifest.permission.CAMERA);
    }
}
