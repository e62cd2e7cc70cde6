/*
 * Declares the typed surface of the edit-paper bottom panel binding: one final reference for each
 * view or included layout binding it exposes, plus the bindable variables a fragment sets. The
 * constructor only forwards the component, root and observed-field count to ViewDataBinding and
 * stores every argument. It does no lookup of its own, so the subclass must pass views already
 * taken from the inflated hierarchy, in exactly this parameter order. The three abstract listener
 * setters let the subclass record which variable changed and schedule a rebind, while the view
 * model and presenter have no abstract setter here.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomFragment;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperBottomViewModel;

public abstract class FragmentEditPaperBottomBinding extends ViewDataBinding {
    /**
     * The five fields typed as layout bindings are child bindings for included layouts, not plain
     * views; the subclass registers them as contained bindings and passes rebinding, invalidation
     * and the lifecycle owner on to them.
     */
    @NonNull
    public final LayoutEditPaperBubbleBinding bubbleLayout;
    @NonNull
    public final LayoutEditPaperEmojiBinding emojiLayout;
    @NonNull
    public final LayoutEditPaperTextBinding textLayout;
    @NonNull
    public final LayoutEditPaperQrcodeBinding qrcodeLayout;
    @NonNull
    public final LayoutEditPaperTableBinding tableLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText editTextBubble;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView bubbleBadge;
    @NonNull
    public final ImageView completeImage;
    @NonNull
    public final ImageView emojiBadge;
    @NonNull
    public final ImageView keyboardImage;
    @NonNull
    public final ImageView tableBadge;
    @NonNull
    public final ImageView themeBadge;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout editTextLayout;
    @NonNull
    public final LinearLayout themeLayout;
    @NonNull
    public final LinearLayout bottomFuncGroup;
    @NonNull
    public final RecyclerView themeRecyclerView;
    /**
     * The ten function text views are numbered by field name only; the subclass decides which
     * inflated view feeds each field, and that order need not follow the layout.
     */
    @NonNull
    public final TextView funcText1;
    @NonNull
    public final TextView funcText2;
    @NonNull
    public final TextView funcText3;
    @NonNull
    public final TextView funcText4;
    @NonNull
    public final TextView funcText5;
    @NonNull
    public final TextView funcText6;
    @NonNull
    public final TextView funcText7;
    @NonNull
    public final TextView funcText8;
    @NonNull
    public final TextView funcText9;
    @NonNull
    public final TextView funcText10;
    @NonNull
    public final View boringBottomView;
    @NonNull
    public final View dragView;
    @NonNull
    public final LinearLayout tableEditLayout;
    @Bindable
    public EditPaperBottomViewModel mViewModel;
    @Bindable
    public EditPaperBottomFragment.FontStyleClickListener mFontStyleClickListener;
    @Bindable
    public EditPaperBottomFragment.BottomFuncClickListener mBottomFuncClickListener;
    /**
     * The presenter is stored like the other variables but, unlike the three listeners, has no
     * abstract setter in this class.
     */
    @Bindable
    public com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener mPresenter;
    @Bindable
    public EditPaperBottomFragment.QRCodeClickListener mQrCodeClickListener;

    /**
     * Parameters are positional and many share a type, so swapping two ImageView or TextView
     * arguments still compiles but wires the wrong view to a field; this list and the subclass
     * call must stay in step.
     */
    public FragmentEditPaperBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lantalix.wonderfulprinter.databinding.LayoutEditPaperBubbleBinding bubbleLayout
        , com.lantalix.wonderfulprinter.databinding.LayoutEditPaperEmojiBinding emojiLayout
        , com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTextBinding textLayout
        , com.lantalix.wonderfulprinter.databinding.LayoutEditPaperQrcodeBinding qrcodeLayout
        , com.lantalix.wonderfulprinter.databinding.LayoutEditPaperTableBinding tableLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , View divider
        , android.widget.EditText editTextBubble
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView bubbleBadge
        , android.widget.ImageView completeImage
        , android.widget.ImageView emojiBadge
        , android.widget.ImageView keyboardImage
        , android.widget.ImageView tableBadge
        , android.widget.ImageView themeBadge
        , android.widget.LinearLayout bottomLayout
        , android.widget.LinearLayout editTextLayout
        , android.widget.LinearLayout themeLayout
        , android.widget.LinearLayout bottomFuncGroup
        , androidx.recyclerview.widget.RecyclerView themeRecyclerView
        , android.widget.TextView funcText1
        , android.widget.TextView funcText2
        , android.widget.TextView funcText3
        , android.widget.TextView funcText4
        , android.widget.TextView funcText5
        , android.widget.TextView funcText6
        , android.widget.TextView funcText7
        , android.widget.TextView funcText8
        , android.widget.TextView funcText9
        , android.widget.TextView funcText10
        , View boringBottomView
        , View dragView
        , LinearLayout tableEditLayout
    ) {
        // The superclass sizes its per-field listener storage from the local field count; the
        // subclass passes 5, one for each included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.emojiLayout = emojiLayout;
        this.textLayout = textLayout;
        this.qrcodeLayout = qrcodeLayout;
        this.tableLayout = tableLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.divider = divider;
        this.editTextBubble = editTextBubble;
        this.frameLayout = frameLayout;
        this.bubbleBadge = bubbleBadge;
        this.completeImage = completeImage;
        this.emojiBadge = emojiBadge;
        this.keyboardImage = keyboardImage;
        this.tableBadge = tableBadge;
        this.themeBadge = themeBadge;
        this.bottomLayout = bottomLayout;
        this.editTextLayout = editTextLayout;
        this.themeLayout = themeLayout;
        this.bottomFuncGroup = bottomFuncGroup;
        this.themeRecyclerView = themeRecyclerView;
        this.funcText1 = funcText1;
        this.funcText2 = funcText2;
        this.funcText3 = funcText3;
        this.funcText4 = funcText4;
        this.funcText5 = funcText5;
        this.funcText6 = funcText6;
        this.funcText7 = funcText7;
        this.funcText8 = funcText8;
        this.funcText9 = funcText9;
        this.funcText10 = funcText10;
        this.boringBottomView = boringBottomView;
        this.dragView = dragView;
        this.tableEditLayout = tableEditLayout;
    }

    /**
     * These three listeners are abstract, unlike the view model and presenter, so the
     * implementation can mark a dirty bit and request a rebind when one is replaced; null is
     * accepted and is passed on at the next rebind.
     */
    public abstract void setFontStyleClickListener(@Nullable EditPaperBottomFragment.FontStyleClickListener fontStyleClickListener);

    public abstract void setBottomFuncClickListener(@Nullable EditPaperBottomFragment.BottomFuncClickListener bottomFuncClickListener);

    public abstract void setQrCodeClickListener(@Nullable EditPaperBottomFragment.QRCodeClickListener qrCodeClickListener);
}
