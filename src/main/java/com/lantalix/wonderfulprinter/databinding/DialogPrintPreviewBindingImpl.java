/*
 * Finds every view of the dialog layout, passes them to DialogPrintPreviewBinding and runs a
 * binding cycle with no expressions to evaluate. A static table maps each view id to a slot in an
 * Object array. The public constructor asks ViewDataBinding.mapBindings to walk the inflated root
 * and fill a 104-slot array. The second constructor casts each slot and passes it in the parent's
 * parameter order. It then clears the root's tag, attaches this binding to the root and marks
 * everything dirty. The dirty flag is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.lantalix.wonderfulprinter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantalix.beautifulprinter.R;

/**
 * Declares no variables and observes no fields, so a bind pass only resets the dirty flag.
 */
public class DialogPrintPreviewBindingImpl extends DialogPrintPreviewBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are array slots 1 to 103. Slot 0 is left for the root,
     * which mapBindings places there itself. Adding a view requires three matching changes: a new
     * entry here, a larger array size in the public constructor, and a new argument in the same
     * position in the second constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, image_view_cancel maps to slot 1, and the second constructor passes
        // bindings[1] as the imageViewCancel argument.
        sViewsWithIds.put(R.id.image_view_cancel, 1);
        sViewsWithIds.put(R.id.text_view_tips, 2);
        sViewsWithIds.put(R.id.image_view_confirm, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.radio_group_density, 5);
        sViewsWithIds.put(R.id.radio_button_light, 6);
        sViewsWithIds.put(R.id.radio_button_moderate, 7);
        sViewsWithIds.put(R.id.radio_button_heavy, 8);
        sViewsWithIds.put(R.id.view_divider_line_print_density, 9);
        sViewsWithIds.put(R.id.tv_l3_print_orientation, 10);
        sViewsWithIds.put(R.id.radio_group_l3_orientation, 11);
        sViewsWithIds.put(R.id.rbtn_l3_horizontal, 12);
        sViewsWithIds.put(R.id.rbtn_l3_vertical, 13);
        sViewsWithIds.put(R.id.view_divider_line_l3_orientation, 14);
        sViewsWithIds.put(R.id.print_model_block, 15);
        sViewsWithIds.put(R.id.text_view_print_mode, 16);
        sViewsWithIds.put(R.id.text_view_high_gray_tip, 17);
        sViewsWithIds.put(R.id.radio_group_print_mode, 18);
        sViewsWithIds.put(R.id.radio_button_picture, 19);
        sViewsWithIds.put(R.id.radio_button_text, 20);
        sViewsWithIds.put(R.id.radio_button_hd, 21);
        sViewsWithIds.put(R.id.view_divider_line_print_mode, 22);
        sViewsWithIds.put(R.id.print_content_muilt_container, 23);
        sViewsWithIds.put(R.id.text_view_print_content, 24);
        sViewsWithIds.put(R.id.text_view_custom_page, 25);
        sViewsWithIds.put(R.id.text_view_all_page, 26);
        sViewsWithIds.put(R.id.text_view_current_page, 27);
        sViewsWithIds.put(R.id.custom_page_container, 28);
        sViewsWithIds.put(R.id.text_view_page, 29);
        sViewsWithIds.put(R.id.text_view_word, 30);
        sViewsWithIds.put(R.id.text_view_phonetic, 31);
        sViewsWithIds.put(R.id.text_view_translation, 32);
        sViewsWithIds.put(R.id.text_view_example, 33);
        sViewsWithIds.put(R.id.text_view_question, 34);
        sViewsWithIds.put(R.id.text_view_answer, 35);
        sViewsWithIds.put(R.id.text_view_analysis, 36);
        sViewsWithIds.put(R.id.text_view_material, 37);
        sViewsWithIds.put(R.id.tv_tag, 38);
        sViewsWithIds.put(R.id.tv_idea, 39);
        sViewsWithIds.put(R.id.tv_knows, 40);
        sViewsWithIds.put(R.id.view_divider_line_font_size, 41);
        sViewsWithIds.put(R.id.tvFontSizeTitle, 42);
        sViewsWithIds.put(R.id.font_size_block, 43);
        sViewsWithIds.put(R.id.reset_block, 44);
        sViewsWithIds.put(R.id.smaller_font, 45);
        // Slot 46 becomes fontSizeSeekBar and is cast to the app's CustomSeekBar type, not a stock
        // widget.
        sViewsWithIds.put(R.id.seekbar_font_size, 46);
        sViewsWithIds.put(R.id.bigger_font, 47);
        sViewsWithIds.put(R.id.view_divider_line_print_mulit_content, 48);
        sViewsWithIds.put(R.id.rl_chinese_pomes, 49);
        sViewsWithIds.put(R.id.tv_chinese_printing_content_multi, 50);
        sViewsWithIds.put(R.id.text_view_chinese_print_left, 51);
        sViewsWithIds.put(R.id.text_view_chinese_print_center, 52);
        sViewsWithIds.put(R.id.text_view_chinese_print_right, 53);
        sViewsWithIds.put(R.id.view_divider_line_print_chinese_pome, 54);
        sViewsWithIds.put(R.id.print_chinese_container, 55);
        sViewsWithIds.put(R.id.img_del_chinese, 56);
        sViewsWithIds.put(R.id.text_view_count_chinese, 57);
        sViewsWithIds.put(R.id.img_add_chinese, 58);
        sViewsWithIds.put(R.id.view_divider_line_print_chinese, 59);
        sViewsWithIds.put(R.id.print_crop_container, 60);
        sViewsWithIds.put(R.id.text_view_print_crop, 61);
        sViewsWithIds.put(R.id.text_view_crop, 62);
        sViewsWithIds.put(R.id.view_divider_line_print_crop, 63);
        sViewsWithIds.put(R.id.print_orientation_contianer, 64);
        sViewsWithIds.put(R.id.text_view_print_orientation, 65);
        sViewsWithIds.put(R.id.text_view_horization, 66);
        sViewsWithIds.put(R.id.text_view_origin, 67);
        sViewsWithIds.put(R.id.container_custom_length, 68);
        sViewsWithIds.put(R.id.edit_text_custom, 69);
        sViewsWithIds.put(R.id.view_divider_line_print_orientation, 70);
        sViewsWithIds.put(R.id.print_length_block, 71);
        sViewsWithIds.put(R.id.text_view_print_length, 72);
        sViewsWithIds.put(R.id.text_view_horization_print_origin, 73);
        sViewsWithIds.put(R.id.text_view_A5, 74);
        sViewsWithIds.put(R.id.text_view_B5, 75);
        sViewsWithIds.put(R.id.text_view_custom_length, 76);
        sViewsWithIds.put(R.id.view_divider_line_print_length, 77);
        sViewsWithIds.put(R.id.ripped_paper_container, 78);
        sViewsWithIds.put(R.id.text_view_ripped_paper, 79);
        sViewsWithIds.put(R.id.text_view_ripped_paper_tip, 80);
        sViewsWithIds.put(R.id.radio_group_ripped_paper, 81);
        sViewsWithIds.put(R.id.ripped_paper_on, 82);
        sViewsWithIds.put(R.id.ripped_paper_off, 83);
        sViewsWithIds.put(R.id.ripped_paper_empty, 84);
        sViewsWithIds.put(R.id.view_divider_line_ripped_paper, 85);
        sViewsWithIds.put(R.id.text_view_print_width, 86);
        sViewsWithIds.put(R.id.radio_group_paper_width, 87);
        sViewsWithIds.put(R.id.rbtn_paper_width_small, 88);
        sViewsWithIds.put(R.id.rbtn_paper_width_middle, 89);
        sViewsWithIds.put(R.id.rbtn_paper_width_large, 90);
        sViewsWithIds.put(R.id.view_divider_line_paper_widith, 91);
        sViewsWithIds.put(R.id.print_count_container, 92);
        sViewsWithIds.put(R.id.img_del, 93);
        sViewsWithIds.put(R.id.text_view_count, 94);
        sViewsWithIds.put(R.id.img_add, 95);
        sViewsWithIds.put(R.id.text_view_max_print_count_tip, 96);
        // The view with id line goes to slot 97 and ends up in the dividerLine field.
        sViewsWithIds.put(R.id.line, 97);
        sViewsWithIds.put(R.id.bottom_container, 98);
        sViewsWithIds.put(R.id.image_view_lantalix, 99);
        sViewsWithIds.put(R.id.text_view_title, 100);
        sViewsWithIds.put(R.id.iv_bottom_show, 101);
        sViewsWithIds.put(R.id.tv_bottom_note, 102);
        // 103 is the highest slot, so the array needs 104 entries, the size passed to mapBindings
        // below.
        sViewsWithIds.put(R.id.btn_confirm, 103);
    }

    /**
     * Used when binding an inflated root. mapBindings places the root in slot 0 and each view
     * listed in sViewsWithIds in its slot. The size must be at least one more than the highest
     * slot, or storing slot 103 would fall outside the array.
     */
    public DialogPrintPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type that the parent's matching parameter expects. If a view in the
     * layout has another class, a ClassCastException is thrown here. A slot that mapBindings left
     * empty is passed on as null.
     */
    public DialogPrintPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered. Below, bindings[47]
        // (bigger_font) lines up with the first view parameter, biggerFontIcon. The arguments
        // follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[47]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.TextView) bindings[103]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.EditText) bindings[69]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[101]
            , (android.view.View) bindings[97]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[87]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[81]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[90]
            , (android.widget.RadioButton) bindings[89]
            , (android.widget.RadioButton) bindings[88]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RadioButton) bindings[84]
            , (android.widget.RadioButton) bindings[83]
            , (android.widget.RadioButton) bindings[82]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lantalix.wonderfulprinter.widget.seekbar.CustomSeekBar) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[91]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[77]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[85]
            );
        // Clears the root's plain tag now that mapping is done. setRootTag then stores this
        // binding on the root under the data binding key, so a later lookup from the root view
        // finds this object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first bind pass. The field initializer had set every bit; invalidateAll narrows
        // the flag to bit 0 and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards the flag in hasPendingBindings and executeBindings, so a write is
        // never interleaved with a read.
        synchronized(this) {
                // Bit 0 is the only dirty bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so a burst of
        // invalidateAll calls leads to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable is declared, so the id is never examined and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
