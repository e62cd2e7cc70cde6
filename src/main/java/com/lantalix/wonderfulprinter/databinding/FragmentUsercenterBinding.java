/*
 * Declares the typed view references and the one bindable variable for the user-center layout, and
 * leaves the binding work to FragmentUsercenterBindingImpl. The subclass finds every view in an
 * Object array, casts each slot, and hands them to the constructor here in a fixed order. Because
 * the fields are final, each reference is set once. At runtime a caller sets mFragment through the
 * subclass setter, and executeBindings then reads it to attach one shared click listener to the
 * clickable views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.fragment.UserCenterFragment;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentUsercenterBinding extends ViewDataBinding {

    /**
     * FragmentUsercenterBindingImpl.executeBindings reads this to build the shared click listener.
     * The field is public and non-final, but only setFragment also sets the dirty bit, so writing
     * the field directly does not by itself schedule a rebind.
     */
    @Bindable
    public UserCenterFragment mFragment;

    @NonNull
    public final ImageView appSetting;

    @NonNull
    public final CircleBorderImageView avatar;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final LinearLayout headerBlock;

    @NonNull
    public final LinearLayout leftBlock;

    @NonNull
    public final LinearLayout functionBlockFirst;

    @NonNull
    public final LinearLayout functionBlockSecond;

    @NonNull
    public final RelativeLayout functionContainer;

    @NonNull
    public final RelativeLayout orderBlock;

    @NonNull
    public final ImageView badviewMessageIcon;

    @NonNull
    public final ImageView myDeviceIcon;

    @NonNull
    public final ImageView myFavoriteIcon;

    @NonNull
    public final ImageView myHomeIcon;

    @NonNull
    public final ImageView myMaterialIcon;

    @NonNull
    public final ImageView myMessageIcon;

    @NonNull
    public final ImageView myWrongBookIcon;

    @NonNull
    public final FrameLayout llTop;

    @NonNull
    public final TextView userInfoBlock;

    @NonNull
    public final LinearLayout addressBlock;

    @NonNull
    public final LinearLayout mindContainer;

    /**
     * Filled from slot 18, the view with id nickname, while nicknameLabel below comes from slot
     * 21, id tv_nickname. The field names do not follow the id names one to one.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final RelativeLayout couponBlock;

    @NonNull
    public final RelativeLayout vipBlock;

    @NonNull
    public final RelativeLayout editProfileBlock;

    @NonNull
    public final RelativeLayout settingsBlock;

    @NonNull
    public final RelativeLayout rightBlock;

    @NonNull
    public final RelativeLayout logoutBlock;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final LinearLayout top;

    /**
     * The three counter fields come from slots 26, 25 and 24, which are ids tv_fans_count,
     * tv_follow_count and tv_mileage_count. The subclass only stores them as references and binds
     * no values to them.
     */
    @NonNull
    public final TextView fansCountText;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView mileageCountText;

    @NonNull
    public final TextView nicknameLabel;

    @NonNull
    public final TextView personalityText;

    @NonNull
    public final ListView userCenterList;

    @NonNull
    public final TextView visitTitleText;

    /**
     * Receives the views already cast by the subclass, and the parameter order must match the
     * subclass's super call exactly. Both sides are positional and several neighbours share a
     * type, so swapping two LinearLayout or TextView arguments would still compile but wire the
     * wrong view. _localFieldCount goes through to ViewDataBinding, and the subclass passes 0
     * because it observes no observable fields.
     */
    public FragmentUsercenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                ImageView appSetting, CircleBorderImageView avatar, ImageView eyeIcon,
                LinearLayout headerBlock, LinearLayout leftBlock, LinearLayout functionBlockFirst,
                LinearLayout functionBlockSecond, RelativeLayout functionContainer,
                RelativeLayout orderBlock, ImageView badviewMessageIcon, ImageView myDeviceIcon,
                ImageView myFavoriteIcon, ImageView myHomeIcon, ImageView myMaterialIcon,
                ImageView myMessageIcon, ImageView myWrongBookIcon, FrameLayout llTop,
                TextView userInfoBlock, LinearLayout addressBlock, LinearLayout mindContainer,
                TextView nicknameText, RelativeLayout couponBlock, RelativeLayout vipBlock,
                RelativeLayout editProfileBlock, RelativeLayout settingsBlock, RelativeLayout rightBlock,
                RelativeLayout logoutBlock, ScrollView scrollView, ImageView cameraIcon,
                SmartRefreshLayout smartRefreshLayout, LinearLayout top, TextView fansCountText,
                TextView followCountText, TextView mileageCountText, TextView nicknameLabel,
                TextView personalityText, ListView userCenterList, TextView visitTitleText) {
        // ViewDataBinding has to be set up first. The assignments below only store references and
        // do not touch the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.appSetting = appSetting;
        this.avatar = avatar;
        this.eyeIcon = eyeIcon;
        this.headerBlock = headerBlock;
        this.leftBlock = leftBlock;
        this.functionBlockFirst = functionBlockFirst;
        this.functionBlockSecond = functionBlockSecond;
        this.functionContainer = functionContainer;
        this.orderBlock = orderBlock;
        this.badviewMessageIcon = badviewMessageIcon;
        this.myDeviceIcon = myDeviceIcon;
        this.myFavoriteIcon = myFavoriteIcon;
        this.myHomeIcon = myHomeIcon;
        this.myMaterialIcon = myMaterialIcon;
        this.myMessageIcon = myMessageIcon;
        this.myWrongBookIcon = myWrongBookIcon;
        this.llTop = llTop;
        this.userInfoBlock = userInfoBlock;
        this.addressBlock = addressBlock;
        this.mindContainer = mindContainer;
        this.nicknameText = nicknameText;
        this.couponBlock = couponBlock;
        this.vipBlock = vipBlock;
        this.editProfileBlock = editProfileBlock;
        this.settingsBlock = settingsBlock;
        this.rightBlock = rightBlock;
        this.logoutBlock = logoutBlock;
        this.scrollView = scrollView;
        this.cameraIcon = cameraIcon;
        this.smartRefreshLayout = smartRefreshLayout;
        this.top = top;
        this.fansCountText = fansCountText;
        this.followCountText = followCountText;
        this.mileageCountText = mileageCountText;
        this.nicknameLabel = nicknameLabel;
        this.personalityText = personalityText;
        this.userCenterList = userCenterList;
        this.visitTitleText = visitTitleText;
    }

}
