/*
 * Declares the wrong-book grades dialog's views and two nullable Integer selections, move and
 * grade. The constructor only stores the views it is handed, in the order the subclass passes
 * them.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogWrongBookGradesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView subjectRecycler;

    @NonNull
    public final TextView gradeNameText;

    @NonNull
    public final TextView moveText;

    @NonNull
    public final TextView createText;

    @NonNull
    public final View dividerLine;

    /**
     * No setters are declared at this level; the subclass adds plain ones for both selections.
     */
    @Bindable
    public Integer mMoveSelection;
    @Bindable
    public Integer mGradeSelection;

    public DialogWrongBookGradesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , RecyclerView subjectRecycler
        , TextView gradeNameText
        , TextView moveText
        , TextView createText
        , View dividerLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.subjectRecycler = subjectRecycler;
        this.gradeNameText = gradeNameText;
        this.moveText = moveText;
        this.createText = createText;
        this.dividerLine = dividerLine;
    }

}
