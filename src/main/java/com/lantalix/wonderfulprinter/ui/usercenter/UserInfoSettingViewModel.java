/*
 * Holds the current user's editable profile fields as LiveData and runs the server updates behind
 * them. An image edit has two stages. First the file is uploaded through ImageRepository on the io
 * scheduler, then the upload result is sent to UserRepository. On success, the cached user in
 * PrinterDatabase is changed, a toast is shown, an "on_user_info_updated" event is posted and the
 * matching LiveData is set. Every successful edit calls loadUserProfileStatus, which refreshes
 * userProfileStatus unless PrinterDatabase.firstLaunch is set. The plain setters only change
 * LiveData and send nothing to the server.
 */
package com.lantalix.wonderfulprinter.ui.usercenter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.UserBean;
import com.lantalix.wonderfulprinter.entity.UserProfileStatus;
import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;
import com.lantalix.wonderfulprinter.foundation.utils.CommonUtils;
import com.lantalix.wonderfulprinter.kotlin.extent.ThrowableExtKt;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.db.RegisterResult;

import java.io.File;

import image.ImageRepository;

import repository.UserRepository;

public class UserInfoSettingViewModel extends BaseViewModel {
    /**
     * The text fields start as empty strings, so observers get a non-null value before anything is
     * set. userIdentityLiveData and userProfileStatus start with no value.
     */
    private MutableLiveData<String> nickName = new MutableLiveData<>("");
    private MutableLiveData<String> signature = new MutableLiveData<>("");
    private MutableLiveData<String> avatar = new MutableLiveData<>("");
    private MutableLiveData<String> cover = new MutableLiveData<>("");
    private MutableLiveData<String> sex = new MutableLiveData<>("");
    private MutableLiveData<Integer> userIdentityLiveData = new MutableLiveData<>();
    private MutableLiveData<UserProfileStatus> userProfileStatus = new MutableLiveData<>();

    private UserRepository repository = new UserRepository();
    private ImageRepository imageRepository = new ImageRepository();

    /**
     * Returns true only when every checked field is filled. Text fields must be non-empty
     * (TextUtils.isEmpty treats null as empty), birth must not be the string "0", and sex and
     * user_identity must be non-zero. For example, a user with everything set except sex 0 gives
     * false. The user is read from the PrinterDatabase cache, not fetched from the server.
     */
    public boolean checkUserInfoCompleted() {
        UserBean user = PrinterDatabase.peekInstance().getUserMeta().getUser();
        return !TextUtils.isEmpty(user.getNickname()) &&
                !TextUtils.isEmpty(user.getAvatar()) &&
                !TextUtils.isEmpty(user.getBackground()) &&
                !"0".equals(user.getBirth()) &&
                user.getSex() != 0 &&
                !TextUtils.isEmpty(user.getDeclaration()) &&
                !TextUtils.isEmpty(user.getLocation()) &&
                user.getUser_identity() != 0;
    }

    public void editAvatar(String imageFilePath) {

        // The absolute path is used only to build the remote file name; the original imageFilePath
        // is what gets uploaded.
        String file = new File(imageFilePath).getAbsolutePath();
        String fileName = CommonUtils.buildFileName("uploads/user/avatar", file);
        // The upload runs on the io scheduler. If the upload fails, the error goes to logError and
        // uploadAvatar is never requested.
        autoDispose(new ImageRepository().upload(fileName, imageFilePath).
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(response -> {
                    // The upload result is sent to uploadAvatar. Its success value is cast to
                    // UserBean, replaces the cached user in the meta, and is written back through
                    // updateUserMeta.
                    performRequest(repository.uploadAvatar(response), response2 -> {
                        UserBean user = (UserBean) response2;
                        RegisterResult.Meta userMeta = PrinterDatabase.peekInstance().getUserMeta();
                        userMeta.setUser(user);
                        PrinterDatabase.peekInstance().updateUserMeta(userMeta);
                        ToastUtils.showShort(R.string.update_avatar_success);
                        LiveEventBus.get("on_user_info_updated").post(true);
                        // The avatar LiveData takes its value from the returned user, not from the
                        // upload result.
                        avatar.setValue(user.getAvatar());
                        loadUserProfileStatus();
                    });
                }, ThrowableExtKt::logError)
        );
    }

    public void editBackground(String imagePath) {
        // Unlike editAvatar, the raw path is passed to buildFileName, under a folder prefix ending
        // in a slash.
        String fileName = CommonUtils.buildFileName("uploads/user/background/", imagePath);
        // observeOn moves the subscriber, and the performRequest it starts, onto the main thread
        // after the upload on io.
        autoDispose(imageRepository.upload(fileName, imagePath)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    performRequest(repository.updateBackground(response), response2 -> {
                        // The cached user is changed in place with the upload result. The response
                        // of updateBackground is not read.
                        PrinterDatabase.peekInstance().getUserMeta().getUser()
                                .setBackground(response);
                        ToastUtils.showShort(R.string.upload_back_success);
                        LiveEventBus.get("on_user_info_updated").post(true);
                        // cover is set to the upload result directly.
                        cover.setValue(response);
                        loadUserProfileStatus();
                    });
                }, ThrowableExtKt::logError)
        );
    }

    public void loadUserProfileStatus() {
        // While firstLaunch is set the request is skipped entirely, and userProfileStatus keeps
        // its previous value.
        if (PrinterDatabase.firstLaunch) return;
        // No loading dialog is shown; the fetched status is delivered into userProfileStatus.
        performRequestWithoutDialog(repository.fetchProfileStatus(), userProfileStatus);
    }

    public LiveData<String> getAvatar() {
        return avatar;
    }

    public LiveData<String> getCover() {
        return cover;
    }

    public LiveData<String> getNickName() {
        return nickName;
    }

    public LiveData<String> getSex() {
        return sex;
    }

    public LiveData<String> getSignature() {
        return signature;
    }

    public LiveData<Integer> getUserIdentityLiveData() {
        return userIdentityLiveData;
    }

    public LiveData<UserProfileStatus> getUserProfileStatus() {
        return userProfileStatus;
    }

    /**
     * Like the other setters, this changes only local LiveData and does not contact the server.
     */
    public void setAvatar(String avatar) {
        this.avatar.setValue(avatar);
    }

    public void setCover(String cover) {
        this.cover.setValue(cover);
    }

    public void setNickName(String nickName) {
        this.nickName.setValue(nickName);
    }

    public void setSex(String sex) {
        this.sex.setValue(sex);
    }

    public void setSignature(String signature) {
        this.signature.setValue(signature);
    }

    public void setUserIdentity(Integer userIdentity) {
        this.userIdentityLiveData.setValue(userIdentity);
    }

    /**
     * Sends key and value to updateUserField with no dialog. On success it shows a toast and
     * changes the cached user for the cases the switch lists; any other value leaves the cache
     * untouched. It then reloads the profile status and posts on_user_info_updated.
     */
    public void updateUserInfo(String key, String value) {
        performRequestWithoutDialog(repository.updateUserField(key, value), response -> {
            ToastUtils.showShort(com.blankj.utilcode.util.StringUtils.getString(R.string.update_field_success));
            // mirror the updated field into the locally cached user
            switch (value) {
                case "1":
                    PrinterDatabase.peekInstance().getUserMeta().getUser().setNickname(key);
                    break;
                case "2":
                    PrinterDatabase.peekInstance().getUserMeta().getUser().setSex(Integer.valueOf(key));
                    break;
                case "3":
                    PrinterDatabase.peekInstance().getUserMeta().getUser().setBirth(key);
                    break;
                case "4":
                    PrinterDatabase.peekInstance().getUserMeta().getUser().setLocation(key);
                    break;
                case "5":
                    PrinterDatabase.peekInstance().getUserMeta().getUser().setDeclaration(key);
                    break;
                default:
                    break;
            }
            // The status reload is started before the update event is posted.
            loadUserProfileStatus();
            LiveEventBus.get("on_user_info_updated").post(true);
        });
    }
}
