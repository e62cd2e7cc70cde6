/*
 * Binds the question detail fragment layout and sends clicks on nine of its views (the back and
 * share images and seven texts) to one DebouncedClickListener. The constructor maps views from the
 * root into an 18-slot array, hands them to the superclass, clears their binding tags and calls
 * invalidateAll, which sets dirty bit 0x4 and requests a rebind. setQuestionDetail stores the
 * listener, sets bit 0x2 and requests a rebind as well. executeBindings takes and clears the bits
 * under the instance lock and, when 0x2 or 0x4 is set, installs one shared ClickDelegate on all
 * nine views.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener;
import com.lantalix.wonderfulprinter.widget.CommonTitleBar;
import com.lantalix.wonderfulprinter.widget.HybridWebView;
import com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar;

public class FragmentQuestionDetailNewBindingImpl extends FragmentQuestionDetailNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps layout view ids to slots of the bindings array. Slots 10 to 17 come from these ids.
        // Slots 0 to 9 come from views that carry binding tags, and the constructor clears those
        // tags afterwards.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 10);
        viewsWithIds.put(R.id.web_hybridwebview, 11);
        viewsWithIds.put(R.id.progress_bar_loading, 12);
        viewsWithIds.put(R.id.font_size_block, 13);
        viewsWithIds.put(R.id.seekbar_font_size, 14);
        viewsWithIds.put(R.id.ll_bottom_menu, 15);
        viewsWithIds.put(R.id.btn_search, 16);
        viewsWithIds.put(R.id.btn_insert_paper, 17);
    }

    /**
     * Slot 0, the layout root, which is kept here rather than passed to the superclass.
     */
    @NonNull
    public final LinearLayout rootLayout;

    // listener
    public ClickDelegate clickListener;

    public FragmentQuestionDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size, one past the highest slot (17) used in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    /**
     * Each cast index must match the superclass parameter order, since a wrong index binds the
     * wrong view or throws ClassCastException.
     */
    public FragmentQuestionDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[1]
            , (CustomSeekBar) bindings[14]
            , (ImageView) bindings[2]
            , (CommonTitleBar) bindings[10]
            , (HybridWebView) bindings[11]
            , (TextView) bindings[17]
            );
        // Only the views taken from tagged slots 0 to 9 have their tags cleared here.
        this.imgBack.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubject.setTag(null);
        this.tvGrade.setTag(null);
        this.tvDate.setTag(null);
        this.tvPrice.setTag(null);
        this.tvAuthor.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPage.setTag(null);
        this.imgShare.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // executeBindings, which sets the nine click listeners to null if no listener variable has
        // been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them in. That is enough because 0x4
                // alone makes executeBindings rewire every listener, so a pending 0x2 bit is
                // already covered.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 50 and 20 return false, so the caller learns the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException.
        if (50 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (20 == variableId) {
            setQuestionDetail((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private Boolean mflag;

    public void setFlag(@Nullable Boolean Flag) {
        this.mflag = Flag;
    }
    @Override
    public void setQuestionDetail(@Nullable DebouncedClickListener QuestionDetail) {
        this.mQuestionDetail = QuestionDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked block. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DebouncedClickListener questionDetail = this.mQuestionDetail;
        ClickDelegate questionDetailClickListener = null;

        // 0x6 is 0x2 or 0x4. After setQuestionDetail alone the bits are 0x2, and 0x2 & 0x6 is 0x2,
        // so the check passes. The delegate is built once, kept in clickListener and reused.
        if ((dirtyFlags & 0x6L) != 0 && questionDetail != null) {
            questionDetailClickListener = clickListener;
            if (questionDetailClickListener == null) {
                questionDetailClickListener = new ClickDelegate();
                clickListener = questionDetailClickListener;
            }
            questionDetailClickListener = questionDetailClickListener.attach(questionDetail);
        }
        // This block also runs when questionDetail is null. The delegate then stays null, so the
        // nine views lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imgBack.setOnClickListener(questionDetailClickListener);
            this.tvTitle.setOnClickListener(questionDetailClickListener);
            this.tvSubject.setOnClickListener(questionDetailClickListener);
            this.tvGrade.setOnClickListener(questionDetailClickListener);
            this.tvDate.setOnClickListener(questionDetailClickListener);
            this.tvPrice.setOnClickListener(questionDetailClickListener);
            this.tvAuthor.setOnClickListener(questionDetailClickListener);
            this.tvPage.setOnClickListener(questionDetailClickListener);
            this.imgShare.setOnClickListener(questionDetailClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener {
        public DebouncedClickListener value;

        /**
         * Returning null for a null value lets callers pass the result straight to
         * setOnClickListener, which then clears the handler.
         */
        public ClickDelegate attach(DebouncedClickListener value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) { 
            // Forwards to the most recently attached listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): questionDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
