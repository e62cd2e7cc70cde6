/*
 * Declares the views of the comment preview include: a container layout, a count text, two comment
 * texts and a user text, with no bindable variables.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDynamicListCommentBinding extends ViewDataBinding {

    @NonNull
    public final TextView secondCommentText;
    @NonNull
    public final TextView userText;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView firstCommentText;

    /**
     * The Impl passes bindings slots 0 to 4 in this order: layout, countText, firstCommentText,
     * secondCommentText, userText.
     */
    public IncludeDynamicListCommentBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout layout
            , TextView countText
            , TextView firstCommentText
            , TextView secondCommentText
            , TextView userText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.countText = countText;
        this.firstCommentText = firstCommentText;
        this.secondCommentText = secondCommentText;
        this.userText = userText;
    }

}
