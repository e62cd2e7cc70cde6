/*
 * Connects the question-editing screen's layout to its fragment and view model. The second
 * constructor takes the view array that mapBindings builds and hands the views to the base class,
 * then creates six click listeners that route back, by number, into _internalCallbackOnClick and
 * on to the fragment's ClickPresenter. The presenter and the lifecycle owner are also forwarded to
 * the included bottom-menu binding. Setters and change callbacks record work in mDirtyFlags under
 * synchronized(this). executeBindings takes and clears those flags, then applies only what they
 * cover. The constructor must end with invalidateAll so that the first executeBindings attaches
 * every listener.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;


import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionFragment;
import com.lantalix.wonderfulprinter.ui.editquestion.EditQuestionViewModel;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HSawtoothView;
import com.lantalix.wonderfulprinter.widget.LantalixSelectMultiPaperWidthView;
import com.lantalix.wonderfulprinter.widget.ScaleGestureFrameLayout;
import com.lantalix.wonderfulprinter.widget.SpringScrollView;

public class EditQuestionFragmentBindingImpl extends EditQuestionFragmentBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // mapBindings fills 21 slots, 0 to 20. Slot 0 holds the root ConstraintLayout and slots 1
        // to 7 hold the tagged views. Slot 8 holds the binding of the layout included inside the
        // view at slot 1, and slots 9 to 20 hold the views found by the ids listed in viewsWithIds
        // below.
        includes = new ViewDataBinding.IncludedLayouts(21);
        includes.setIncludes(1, new String[]{"view_question_bottom_menu"}, new int[]{8}, new int[]{R.layout.view_question_bottom_menu});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.common_title_bar, 9);
        viewsWithIds.put(R.id.fl_scale_container, 10);
        viewsWithIds.put(R.id.scroll_view, 11);
        viewsWithIds.put(R.id.select_paper_width_view, 12);
        viewsWithIds.put(R.id.h_sawtooth_view_top, 13);
        viewsWithIds.put(R.id.fl_container, 14);
        viewsWithIds.put(R.id.tv_hint, 15);
        viewsWithIds.put(R.id.tv_print_length, 16);
        viewsWithIds.put(R.id.divider, 17);
        viewsWithIds.put(R.id.ll_bottom, 18);
        viewsWithIds.put(R.id.tv_search, 19);
        viewsWithIds.put(R.id.show_tip_container, 20);
    }
    @Nullable
    public final View.OnClickListener reTakeListener;
    @Nullable
    public final View.OnClickListener eraserListener;
    @Nullable
    public final View.OnClickListener clearNoteListener;
    @Nullable
    public final View.OnClickListener addToBookListener;
    @Nullable
    public final View.OnClickListener insertPaperListener;
    @Nullable
    public final View.OnClickListener editListener;

    public EditQuestionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    public EditQuestionFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed field, index 0. onFieldChange treats that
        // field as the included bottom-menu binding.
        super(bindingComponent, root, 1
            , (ViewQuestionBottomMenuBinding) bindings[8]
            , (CommonTitleBar) bindings[9]
            , (View) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[14]
            , (ScaleGestureFrameLayout) bindings[10]
            , (HSawtoothView) bindings[13]
            , (LinearLayout) bindings[18]
            , (SpringScrollView) bindings[11]
            , (LantalixSelectMultiPaperWidthView) bindings[12]
            , (ImageView) bindings[20]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            );
        // Registers the included binding as a child of this one, so its lifecycle and rebinding
        // follow this binding.
        setContainedBinding(this.questionDetailLayout);
        // Clears the tags that mapBindings used to find these views. Views looked up by id keep
        // their tags.
        this.rootLayout.setTag(null);
        this.flTop.setTag(null);
        this.clearNoteButton.setTag(null);
        this.tvLabel4.setTag(null);
        this.editButton.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel8.setTag(null);
        this.tvLabel6.setTag(null);
        setRootTag(root);
        // The second argument of each listener matches a case in _internalCallbackOnClick. For
        // example, 5 reaches reTake and 1 reaches clearNote.
        this.reTakeListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        this.eraserListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        this.clearNoteListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        this.addToBookListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        this.insertPaperListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        this.editListener = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8. The first executeBindings
        // then both sets the listeners and pushes the presenter, because 0x8 also matches the 0xc
        // mask.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this forwarding, the included layout would not observe with the same owner as
        // this binding.
        this.questionDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Dispatches a click to the presenter by the id given to the listener.
    @Override
    public final void _internalCallbackOnClick(int viewId, View callbackArg_0) {
        // The presenter is read once into a local, so a setClickPresenter call during the switch
        // cannot swap it between the null check and the call. A null presenter makes every click
        // do nothing. Only case 1 passes the clicked view on.
        EditQuestionFragment.ClickPresenter clickPresenter_ = mClickPresenter;
        switch (viewId) {
            case 1: {
                if (clickPresenter_ != null) {
                    clickPresenter_.clearNote(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (clickPresenter_ != null) {
                    clickPresenter_.eraser();
                }
                break;
            }
            case 3: {
                if (clickPresenter_ != null) {
                    clickPresenter_.edit();
                }
                break;
            }
            case 4: {
                if (clickPresenter_ != null) {
                    clickPresenter_.addToBook();
                }
                break;
            }
            case 5: {
                if (clickPresenter_ != null) {
                    clickPresenter_.reTake();
                }
                break;
            }
            case 6: {
                if (clickPresenter_ != null) {
                    clickPresenter_.insertPaper();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 116 is the variable id stored by setViewModel. 27 is the id stored by setClickPresenter,
        // and the same id is passed to notifyPropertyChanged there. Any other id returns false and
        // stores nothing.
        if (116 == variableId) {
            setViewModel((EditQuestionViewModel) variable);
        }
        else if (27 == variableId) {
            setClickPresenter((EditQuestionFragment.ClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setClickPresenter(@Nullable EditQuestionFragment.ClickPresenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        // The flag is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so the change cannot be lost between those steps. requestRebind then
        // schedules the next executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and resets them in one locked step. Anything marked after
        // this point waits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditQuestionFragment.ClickPresenter clickPresenter = mClickPresenter;

        // 0xc is 0x4 or 0x8. After setClickPresenter alone the flags are 0x4: 0x4 & 0xc is
        // non-zero, so the presenter reaches the included layout, but 0x4 & 0x8 is zero, so the
        // listeners are not set again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.questionDetailLayout.setClickPresenter(clickPresenter);
        }
        // The listener objects are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.clearNoteButton.setOnClickListener(clearNoteListener);
            this.tvLabel4.setOnClickListener(eraserListener);
            this.editButton.setOnClickListener(editListener);
            this.tvLabel1.setOnClickListener(addToBookListener);
            this.tvLabel8.setOnClickListener(reTakeListener);
            this.tvLabel6.setOnClickListener(insertPaperListener);
        }
        // The included binding's own pending work runs after this binding has updated it.
        ViewDataBinding.executeBindingsOn(questionDetailLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty flags or the included binding has bindings
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.questionDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment rather than an OR. Flags 0x1 and 0x4 are dropped because
            // the 0x8 pass already covers the presenter and the listeners.
            mDirtyFlags = 0x8L;
        }
        this.questionDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomMenu((ViewQuestionBottomMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBottomMenu(ViewQuestionBottomMenuBinding BottomMenu, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks 0x1 and returns true. That keeps hasPendingBindings true until
            // the next executeBindings clears it.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    // 0x1: bottom menu changed, 0x4: click presenter changed, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
