/*
 * Declares typed fields for the manuscript camera screen. These cover a camera view, preview and
 * crop frames, back, flash, switch, capture and album buttons, a rounded preview thumbnail, a
 * switch widget, a title text and the root layout. It also holds two bindable fields, a click
 * presenter and a view model, and only the presenter has a setter declared here. The subclass
 * constructor fills every view field once.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraFragment;
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.manuscriptscamera.ManuscriptsCameraViewModel;
import com.lantalix.wonderfulprinter.widget.SwitchView;

public abstract class FragmentManuscriptsCameraBinding extends ViewDataBinding {

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final FrameLayout cropFrame;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView switchButton;

    @NonNull
    public final ImageView captureButton;

    @NonNull
    public final ImageView albumButton;

    @NonNull
    public final RoundedImageView previewImage;

    @NonNull
    public final SwitchView cameraSwitch;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The root layout arrives as a constructor argument here, unlike the print-preview and
     * wrong-book bindings, whose subclasses map the root into their own field.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Set through setClickPresenter, which a subclass implements.
     */
    @Bindable
    public ManuscriptsCameraFragment.ClickPresenter clickPresenter;

    /**
     * No setter is declared for this field in this class; the field itself is public.
     */
    @Bindable
    public ManuscriptsCameraViewModel viewModel;

    /**
     * Stores each view argument in the matching final field. The argument order must match what
     * the subclass passes.
     */
    public FragmentManuscriptsCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CameraView cameraView, FrameLayout previewFrame, FrameLayout cropFrame, ImageView backButton,
        ImageView flashButton, ImageView switchButton, ImageView captureButton, ImageView albumButton,
        RoundedImageView previewImage, SwitchView cameraSwitch, AppCompatTextView titleText,
        RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.previewFrame = previewFrame;
        this.cropFrame = cropFrame;
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.captureButton = captureButton;
        this.albumButton = albumButton;
        this.previewImage = previewImage;
        this.cameraSwitch = cameraSwitch;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setClickPresenter(@Nullable ManuscriptsCameraFragment.ClickPresenter clickPresenter);
}
