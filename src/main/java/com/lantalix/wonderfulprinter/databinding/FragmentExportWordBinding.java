/*
 * Holds direct references to the views of an export screen layout so fragment code can use them
 * without findViewById. The views are two ShapeButtons, a plain export Button, a RoundedImageView
 * preview, and two RadioGroups, each with two ShapeRadioButton choices. The class is abstract: a
 * concrete subclass finds the views and passes them to the constructor. The fields are final, so
 * they are fixed once the object is built.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeRadioButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentExportWordBinding extends ViewDataBinding {
    
    @NonNull
    public final ShapeButton btnAnalyze;
    @NonNull
    public final Button btnExport;
    @NonNull
    public final ShapeButton btnTitle;
    @NonNull
    public final RoundedImageView imgPreview;
    @NonNull
    public final ShapeRadioButton rbtnAnalyzeCenter;
    @NonNull
    public final ShapeRadioButton rbtnAnalyzeEnd;
    @NonNull
    public final ShapeRadioButton rbtnTimeOrder;
    @NonNull
    public final ShapeRadioButton rbtnTimeReverse;
    @NonNull
    public final RadioGroup rgpLayout;
    @NonNull
    public final RadioGroup rgpTime;
    /**
     * Receives each view already found and cast by the subclass. The argument order must match the
     * subclass's super call, or views end up in the wrong fields. _localFieldCount is passed to
     * ViewDataBinding unchanged.
     */
    public FragmentExportWordBinding(Object _bindingComponent, View _root,
            int _localFieldCount,ShapeButton btnAnalyze, Button btnExport, ShapeButton btnTitle,
            RoundedImageView imgPreview, ShapeRadioButton rbtnAnalyzeCenter,
            ShapeRadioButton rbtnAnalyzeEnd, ShapeRadioButton rbtnTimeOrder,
            ShapeRadioButton rbtnTimeReverse, RadioGroup rgpLayout, RadioGroup rgpTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAnalyze = btnAnalyze;
        this.btnExport = btnExport;
        this.btnTitle = btnTitle;
        this.imgPreview = imgPreview;
        this.rbtnAnalyzeCenter = rbtnAnalyzeCenter;
        this.rbtnAnalyzeEnd = rbtnAnalyzeEnd;
        this.rbtnTimeOrder = rbtnTimeOrder;
        this.rbtnTimeReverse = rbtnTimeReverse;
        this.rgpLayout = rgpLayout;
        this.rgpTime = rgpTime;
    }

}
