/*
 * Connects the graffiti screen's layout to a click presenter. The constructor pulls the needed
 * views out of the inflated hierarchy, creates eight numbered click callbacks and marks the whole
 * binding dirty. Setting a presenter raises a dirty bit and schedules executeBindings, which takes
 * and clears mDirtyFlags under the lock and then attaches listeners. The size circles and color
 * rings get reusable listener objects that forward the clicked view to the presenter, and these
 * are refreshed whenever the presenter changes. The toolbar images and texts get fixed callbacks
 * that go through _internalCallbackOnClick and read the presenter only at click time.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.ui.graffti.GraffitiFragment;
import com.lantalix.wonderfulprinter.ui.graffti.GraffitiViewModel;

public class FragmentGraffitiBindingImpl extends FragmentGraffitiBinding implements com.lantalix.wonderfulprinter.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Places these views by id at fixed array slots; 22 to 24 follow the views at slots 0 to
        // 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 22);
        sViewsWithIds.put(R.id.ll_brush_size, 23);
        sViewsWithIds.put(R.id.ll_brush_color, 24);
    }
    /**
     * Created on the first rebind that has a presenter, then reused; executeBindings re-points it
     * with setValue instead of allocating a new one.
     */
    public SizeClickListener mSizeListener;
    /**
     * Follows the same reuse rule as mSizeListener, for the color rings.
     */
    public ColorClickListener mColorListener;
    /**
     * The callbacks are built once in the constructor and never reassigned; each carries a fixed
     * id from 1 to 8, which _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * mapBindings walks root and fills a 25-slot array, indices 0 to 24, which the other
     * constructor casts into typed fields.
     */
    public FragmentGraffitiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentGraffitiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must match the view type at that slot, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[12]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[13]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[14]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[15]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[16]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[10]
            , (com.lantalix.wonderfulprinter.widget.CircleView) bindings[11]
            , (com.lantalix.wonderfulprinter.widget.CircleRingView) bindings[17]
            , (com.lantalix.wonderfulprinter.widget.CircleRingView) bindings[18]
            , (com.lantalix.wonderfulprinter.widget.CircleRingView) bindings[19]
            , (com.lantalix.wonderfulprinter.widget.CircleRingView) bindings[20]
            , (com.lantalix.wonderfulprinter.widget.CircleRingView) bindings[21]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // These views are already held in fields, so their tags are cleared. The views placed by
        // id (the FrameLayout and the two LinearLayouts) are left untouched.
        this.circleOne.setTag(null);
        this.circleTwo.setTag(null);
        this.circleThree.setTag(null);
        this.circleFour.setTag(null);
        this.circleFive.setTag(null);
        this.circleSix.setTag(null);
        this.circleSeven.setTag(null);
        this.ringOne.setTag(null);
        this.ringTwo.setTag(null);
        this.ringThree.setTag(null);
        this.ringFour.setTag(null);
        this.ringFive.setTag(null);
        this.rootLayout.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.toolbarLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        mCallback7 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lantalix.wonderfulprinter.generated.callback.OnClickListener(this, 1);
        // Runs last, so every field used by executeBindings, including the callbacks, exists
        // before the first rebind is scheduled. It also replaces the all-ones field initializer
        // with just the full-rebind bit.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 alone is enough to take every branch of
            // executeBindings, because both masks 0x6 and 0x4 include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingVariable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object boundVariable)  {
        // For id 116 the view model is stored; for id 27 the presenter goes through setPresenter
        // and a rebind is scheduled. Any other id returns false, and a wrong object type for a
        // known id throws ClassCastException.
        if (116 == variableId) {
            setViewModel((GraffitiViewModel) boundVariable);
        }
        else if (27 == variableId) {
            setPresenter((GraffitiFragment.ClickPresenter) boundVariable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(@Nullable GraffitiFragment.ClickPresenter Presenter) {
        // The presenter is stored before 0x2 is raised, so executeBindings sees the new value when
        // it reads mPresenter. Null is accepted: the next rebind then detaches the size and color
        // listeners, while the fixed callbacks stay attached and simply do nothing.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GraffitiViewModel ViewModel) {
        // Only stores the reference; no dirty bit is raised and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    /**
     * Adapts View.OnClickListener to the presenter's setSize and passes along the clicked view, so
     * one instance serves all seven circles.
     */
    public static class SizeClickListener implements android.view.View.OnClickListener{
        public GraffitiFragment.ClickPresenter value;
        public SizeClickListener setValue(GraffitiFragment.ClickPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller ends up setting a null listener.
            // executeBindings only calls this with a non-null presenter, so there it returns this.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.setSize(arg0);
        }
    }
    /**
     * Uses the same pattern as SizeClickListener, forwarding to setColor for the five rings.
     */
    public static class ColorClickListener implements android.view.View.OnClickListener{
        public GraffitiFragment.ClickPresenter value;
        public ColorClickListener setValue(GraffitiFragment.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.setColor(arg0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The wiring in executeBindings gives: 1 imageOne to back, 2 imageThree to revoke, 3
        // imageFour to unRevoke, 4 imageTwo to clear, 5 textFour to insert, 6 textOne to
        // selectBrush, 7 textTwo to setBrushColor, 8 textThree to selectEraser. For example, a tap
        // on imageTwo arrives as sourceId 4 and calls presenter.clear().
        switch(sourceId) {
            case 1: {
                // The presenter is read at click time, so these callbacks stay valid across
                // setPresenter calls, and a click while it is null is ignored.
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.back();
                }
                break;
            }
            case 2: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.revoke();
                }
                break;
            }
            case 3: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.unRevoke();
                }
                break;
            }
            case 4: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.clear();
                }
                break;
            }
            case 5: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.insert();
                }
                break;
            }
            case 6: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.selectBrush();
                }
                break;
            }
            case 7: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.setBrushColor();
                }
                break;
            }
            case 8: {
                GraffitiFragment.ClickPresenter presenter = this.mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);

                if (presenterJavaLangObjectNull) {
                    presenter.selectEraser();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock means a setter that runs during
        // this pass raises a fresh bit and requests another rebind, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GraffitiFragment.ClickPresenter presenter = this.mPresenter;
        android.view.View.OnClickListener presenterSetSizeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSetColorAndroidViewViewOnClickListener = null;
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // 0x6 matches a presenter change (0x2) or a full rebind (0x4). After setPresenter on a
        // bound screen the flags are 0x2: 0x2 & 0x6 is non-zero, so the listeners are refreshed,
        // while 0x2 & 0x4 is zero, so the fixed callbacks are left alone.
        if ((dirtyFlags & 0x6L) != 0 && presenterJavaLangObjectNull) {


            if (mSizeListener == null) {
                mSizeListener = new SizeClickListener();
            }
            presenterSetSizeAndroidViewViewOnClickListener = mSizeListener.setValue(presenter);
            if (mColorListener == null) {
                mColorListener = new ColorClickListener();
            }
            presenterSetColorAndroidViewViewOnClickListener = mColorListener.setValue(presenter);
        }

        // This block runs even when the presenter is null. Both listener variables then stay null,
        // and every circle and ring loses its click listener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.circleOne.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleTwo.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleThree.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleFour.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleFive.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleSix.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.circleSeven.setOnClickListener(presenterSetSizeAndroidViewViewOnClickListener);
            this.ringOne.setOnClickListener(presenterSetColorAndroidViewViewOnClickListener);
            this.ringTwo.setOnClickListener(presenterSetColorAndroidViewViewOnClickListener);
            this.ringThree.setOnClickListener(presenterSetColorAndroidViewViewOnClickListener);
            this.ringFour.setOnClickListener(presenterSetColorAndroidViewViewOnClickListener);
            this.ringFive.setOnClickListener(presenterSetColorAndroidViewViewOnClickListener);
        }
        // Runs only on a full rebind, since these callbacks never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageOne.setOnClickListener(mCallback1);
            this.imageTwo.setOnClickListener(mCallback4);
            this.imageThree.setOnClickListener(mCallback2);
            this.imageFour.setOnClickListener(mCallback3);
            this.textOne.setOnClickListener(mCallback6);
            this.textTwo.setOnClickListener(mCallback7);
            this.textThree.setOnClickListener(mCallback8);
            this.textFour.setOnClickListener(mCallback5);
        }
    }
    // dirty bits: 0x2L presenter changed, 0x4L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
