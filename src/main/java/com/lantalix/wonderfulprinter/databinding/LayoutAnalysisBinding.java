/*
 * Declares typed handles for an analysis panel: a title, a help icon, and three rows, each with a
 * container, a progress view and a level-name label. The panel has no bindable variables. The
 * subclass passes in the views it found in the layout, and callers read or change them only
 * through these fields.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.widget.ProgressView;

public abstract class LayoutAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHelp;
    @NonNull
    public final RelativeLayout llAnalysisOne;
    @NonNull
    public final RelativeLayout llAnalysisThree;
    @NonNull
    public final RelativeLayout llAnalysisTwo;
    @NonNull
    public final ProgressView progressViewOne;
    @NonNull
    public final ProgressView progressViewThree;
    @NonNull
    public final ProgressView progressViewTwo;
    @NonNull
    public final TextView tvAnalysisTitle;
    @NonNull
    public final TextView tvLevelNameOne;
    @NonNull
    public final TextView tvLevelNameThree;
    @NonNull
    public final TextView tvLevelNameTwo;

    /**
     * Parameters come in name order, not layout order, so the subclass must pair each slot with
     * its parameter explicitly. Swapping two arguments of the same type would still compile and
     * would bind the wrong view.
     */
    public LayoutAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgHelp, RelativeLayout llAnalysisOne, RelativeLayout llAnalysisThree,
        RelativeLayout llAnalysisTwo, ProgressView progressViewOne,
        ProgressView progressViewThree, ProgressView progressViewTwo, TextView tvAnalysisTitle,
        TextView tvLevelNameOne, TextView tvLevelNameThree, TextView tvLevelNameTwo) {
        // The subclass passes 0 here, since this binding observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHelp = imgHelp;
        this.llAnalysisOne = llAnalysisOne;
        this.llAnalysisThree = llAnalysisThree;
        this.llAnalysisTwo = llAnalysisTwo;
        this.progressViewOne = progressViewOne;
        this.progressViewThree = progressViewThree;
        this.progressViewTwo = progressViewTwo;
        this.tvAnalysisTitle = tvAnalysisTitle;
        this.tvLevelNameOne = tvLevelNameOne;
        this.tvLevelNameThree = tvLevelNameThree;
        this.tvLevelNameTwo = tvLevelNameTwo;
    }
}
