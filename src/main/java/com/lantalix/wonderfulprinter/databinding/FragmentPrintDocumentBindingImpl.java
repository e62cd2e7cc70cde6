/*
 * Binds the print-document layout and gives one background drawable to whichever of the four radio
 * buttons matches the position variable. setPosition stores the value, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x4. executeBindings takes and clears the flags
 * under the lock, then recomputes all four backgrounds only when 0x1 or 0x4 was set. It finishes
 * by running any binding that root holds. The view model variable is stored, but no expression
 * reads it.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.printdocument.DocViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public class FragmentPrintDocumentBindingImpl extends FragmentPrintDocumentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to fixed slots in the array that mapBindings fills. Slots 0 to 4 (the
        // root and the four radio buttons) are not listed here; they are found by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_top, 5);
        sViewsWithIds.put(R.id.radio_group_doc_type, 6);
        sViewsWithIds.put(R.id.view_stub_third, 7);
        sViewsWithIds.put(R.id.smart_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view_doc, 9);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentPrintDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index from 0 to 9 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentPrintDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are watched. The arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[6]
            , (SwipeRecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[8]
            , (CommonTitleBar) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[7])
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.radioFourth.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root to this binding; executeBindings later runs root's own binding whenever
        // getBinding returns one.
        this.root.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first bind, so backgrounds are applied even if position is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, and this replaces it with 0x4 alone rather than
                // OR-ing into it; that is enough, because every update block tests 0x5, which
                // includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the generated id for position, the same id that setPosition notifies, and 116 is
        // the id for viewModel. Any other id returns false to show that the variable is not in
        // this layout.
        if (24 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (116 == variableId) {
            setViewModel((DocViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Stores the model without setting a dirty bit or requesting a rebind, since executeBindings
     * never reads it.
     */
    public void setViewModel(@Nullable DocViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits and triggers another rebind, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        boolean positionIsWorkflow = false;
        boolean positionIsInstocklab = false;
        boolean positionIsMyScore = false;
        boolean positionIsThree = false;
        Drawable radioButton1AndroidDrawableDawendangShouyeBiaoqianlanRadioButton1GetContextVal = null;
        Drawable radioButton3AndroidDrawableDawendangShouyeBiaoqianlanRadioButton3GetContextVal = null;
        Drawable radioButton4AndroidDrawableDawendangShouyeBiaoqianlanRadioButton4GetContextVal = null;
        Drawable radioButton2AndroidDrawableDawendangShouyeBiaoqianlanRadioButton2GetContextVal = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns null into 0, and comparing an int with an Integer unboxes both,
                // so this is a numeric test. A null or 0 position matches no tab, and every button
                // is then cleared.
                positionIsWorkflow = ViewDataBinding.safeUnbox(position)==(Integer)(2);
                positionIsInstocklab = ViewDataBinding.safeUnbox(position)==(Integer)(4);
                positionIsMyScore = ViewDataBinding.safeUnbox(position)==(Integer)(1);
            // the higher bits record which tab is selected, so only that tab gets the drawable
            if((dirtyFlags & 0x5L) != 0) {
                if(positionIsWorkflow) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(positionIsInstocklab) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(positionIsMyScore) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // Bits 0x8 to 0x400 exist only in this local copy, and each comparison sets
                // exactly one bit of its pair. For example, position 3 sets 0x200, 0x8, 0x20 and
                // 0x100, so only radioThird loads the drawable.
                positionIsThree = ViewDataBinding.safeUnbox(position)==(Integer)(3);
                if((dirtyFlags & 0x5L) != 0) {
                    if(positionIsThree) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Of each bit pair only the "true" bit loads the drawable. Position 2 selects
        // radioFourth, 4 selects radioSecond, 1 selects radioFirst and 3 selects radioThird.
        if ((dirtyFlags & 0x400L) != 0) {
                radioButton2AndroidDrawableDawendangShouyeBiaoqianlanRadioButton2GetContextVal = AppCompatResources.getDrawable(this.radioFourth.getContext(), R.drawable.dawendang_shouye_biaoqianlan);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                radioButton3AndroidDrawableDawendangShouyeBiaoqianlanRadioButton3GetContextVal = AppCompatResources.getDrawable(this.radioSecond.getContext(), R.drawable.dawendang_shouye_biaoqianlan);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                radioButton1AndroidDrawableDawendangShouyeBiaoqianlanRadioButton1GetContextVal = AppCompatResources.getDrawable(this.radioFirst.getContext(), R.drawable.dawendang_shouye_biaoqianlan);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                radioButton4AndroidDrawableDawendangShouyeBiaoqianlanRadioButton4GetContextVal = AppCompatResources.getDrawable(this.radioThird.getContext(), R.drawable.dawendang_shouye_biaoqianlan);
        }

        // All four buttons are set together, so the three unmatched buttons receive null and lose
        // the drawable left from an earlier selection.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.radioFirst, radioButton1AndroidDrawableDawendangShouyeBiaoqianlanRadioButton1GetContextVal);
            ViewBindingAdapter.setBackground(this.radioSecond, radioButton3AndroidDrawableDawendangShouyeBiaoqianlanRadioButton3GetContextVal);
            ViewBindingAdapter.setBackground(this.radioThird, radioButton4AndroidDrawableDawendangShouyeBiaoqianlanRadioButton4GetContextVal);
            ViewBindingAdapter.setBackground(this.radioFourth, radioButton2AndroidDrawableDawendangShouyeBiaoqianlanRadioButton2GetContextVal);
        }
        // Runs root's binding in the same pass, right after this one.
        if(this.root.getBinding()!=null) {
            ViewDataBinding.executeBindingsOn(this.root.getBinding());
        }
    }
    // dirty flags: 0x1 position, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
