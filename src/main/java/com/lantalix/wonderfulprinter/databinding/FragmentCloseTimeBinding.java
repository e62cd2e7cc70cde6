/*
 * Holds final references to two RadioGroups and eight RadioButtons, plus a view model field that
 * can be replaced later. Which group each button sits in is set by the layout's view tree, not by
 * this class.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.wonderfulprinter.foundation.base.BaseViewModel;

public abstract class FragmentCloseTimeBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup groupChoose;
    @NonNull
    public final RadioButton rbtn10;
    @NonNull
    public final RadioButton rbtn180;
    @NonNull
    public final RadioButton rbtn240;
    @NonNull
    public final RadioButton rbtn30;
    @NonNull
    public final RadioButton rbtn60;
    @NonNull
    public final RadioButton rbtnL9s15;
    @NonNull
    public final RadioButton rbtnL9s30;
    @NonNull
    public final RadioButton rbtnL9s5;
    @NonNull
    public final RadioGroup rgpL9s;
    /**
     * Mutable and public; the subclass's setViewModel writes it.
     */
    @Bindable
    public BaseViewModel viewModel;


    /**
     * The button parameters are in name order, not numeric order (rbtn10, rbtn180, rbtn240,
     * rbtn30, rbtn60, then the three L9s buttons as 15, 30, 5). A caller must follow this exact
     * list, and since all the buttons share one type, a wrong order still compiles.
     */
    public FragmentCloseTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup groupChoose, RadioButton rbtn10, RadioButton rbtn180, RadioButton rbtn240, RadioButton rbtn30, RadioButton rbtn60, RadioButton rbtnL9s15, RadioButton rbtnL9s30, RadioButton rbtnL9s5, RadioGroup rgpL9s) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupChoose = groupChoose;
        this.rbtn10 = rbtn10;
        this.rbtn180 = rbtn180;
        this.rbtn240 = rbtn240;
        this.rbtn30 = rbtn30;
        this.rbtn60 = rbtn60;
        this.rbtnL9s15 = rbtnL9s15;
        this.rbtnL9s30 = rbtnL9s30;
        this.rbtnL9s5 = rbtnL9s5;
        this.rgpL9s = rgpL9s;
    }

}
