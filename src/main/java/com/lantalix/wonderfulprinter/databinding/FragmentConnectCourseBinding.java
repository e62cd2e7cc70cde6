/*
 * Holds final references to a rounded image view, a text view and a title bar, supplied once by
 * the constructor; there is no bound variable.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;

public abstract class FragmentConnectCourseBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imageViewVideo;
    @NonNull
    public final TextView textViewCourse;
    @NonNull
    public final CommonTitleBar titleBar;


    /**
     * Image first, text second, title bar last; the three types differ, so a wrong order fails to
     * compile.
     */
    public FragmentConnectCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView imageViewVideo, TextView textViewCourse, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewVideo = imageViewVideo;
        this.textViewCourse = textViewCourse;
        this.titleBar = titleBar;
    }

}
