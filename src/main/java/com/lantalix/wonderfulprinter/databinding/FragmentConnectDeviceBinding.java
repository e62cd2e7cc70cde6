/*
 * Holds thirteen final view references: a back image, scan and search icons, several labels, two
 * plain Views used as a block and a divider, an empty-state background and icon, a RecyclerView
 * and two shop labels. It also holds a view model that can be replaced later. All the views are
 * fixed at construction.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public abstract class FragmentConnectDeviceBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any view class at that id fits without a cast failure.
     */
    @NonNull
    public final View blockConnected;
    @NonNull
    public final AppCompatImageView imageViewEmptyDeviceIcon;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rclvDevice;
    @NonNull
    public final TextView textViewShop;
    @NonNull
    public final TextView textViewShopDesc;
    @NonNull
    public final TextView tvDeviceAvailable;
    @NonNull
    public final TextView tvHasConnected;
    /**
     * Typed ImageView; the subclass fills it from the slot of R.id.tv_scan_device.
     */
    @NonNull
    public final ImageView imgScanDevice;
    /**
     * Typed AppCompatImageView; the subclass fills it from the slot of R.id.tv_search_device.
     */
    @NonNull
    public final AppCompatImageView imgSearchDevice;
    @NonNull
    public final TextView tvSearchQuestion;
    @NonNull
    public final View viewDividerSecond;
    @NonNull
    public final View viewEmptyBg;
    /**
     * Mutable and public; the subclass's setViewModel writes it.
     */
    @Bindable
    public BaseViewModel viewModel;


    /**
     * Thirteen views in a fixed order that mixes several Views, ImageViews and TextViews. Swapping
     * neighbours of the same type compiles but wires the wrong view to a field.
     */
    public FragmentConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, View blockConnected, AppCompatImageView imageViewEmptyDeviceIcon, ImageView imgBack, RecyclerView rclvDevice, TextView textViewShop, TextView textViewShopDesc, TextView tvDeviceAvailable, TextView tvHasConnected, ImageView imgScanDevice,AppCompatImageView imgSearchDevice, TextView tvSearchQuestion, View viewDividerSecond, View viewEmptyBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockConnected = blockConnected;
        this.imageViewEmptyDeviceIcon = imageViewEmptyDeviceIcon;
        this.imgBack = imgBack;
        this.rclvDevice = rclvDevice;
        this.textViewShop = textViewShop;
        this.textViewShopDesc = textViewShopDesc;
        this.tvDeviceAvailable = tvDeviceAvailable;
        this.tvHasConnected = tvHasConnected;
        this.imgScanDevice = imgScanDevice;
        this.imgSearchDevice=imgSearchDevice;
        this.tvSearchQuestion = tvSearchQuestion;
        this.viewDividerSecond = viewDividerSecond;
        this.viewEmptyBg = viewEmptyBg;
    }

}
