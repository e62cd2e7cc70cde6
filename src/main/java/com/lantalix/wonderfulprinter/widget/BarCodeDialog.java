/*
 * Collects the text for a QR code or a one-dimensional barcode in a full-width dialog pinned to
 * the bottom of the screen, then passes it to a listener along with the chosen ZXing format. When
 * codeType is 1, QR mode applies a fixed 100-character limit and hides the type list. Any other
 * codeType shows a horizontal list of barcode types, and the selected entry sets the hint and
 * maxLength through refreshRule. The fields selectedBarCode and maxLength are the state shared
 * between list clicks and the confirm check. On confirm the text is checked for emptiness and
 * length, and for codeType 2 also by a trial encode, before the listener is called and the dialog
 * is dismissed.
 */
package com.lantalix.wonderfulprinter.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.zxing.BarcodeFormat;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.adapter.BarCodeTypeAdapter;
import com.lantalix.wonderfulprinter.entity.BarCodeEntity;
import com.lantalix.wonderfulprinter.foundation.utils.BarcodeBitmapUtils;

import java.util.List;

public class BarCodeDialog extends Dialog {

    public int codeType;
    public LinesEditView contentEdit;
    public OnBarCodeConfirmListener listener;
    public BarCodeEntity selectedBarCode;
    /**
     * Stays 0 until initViews sets it, and with 0 any non-empty content fails the length check in
     * onConfirmClick.
     */
    public int maxLength = 0;

    public BarCodeDialog(@NonNull Context context,  int codeType) {
        super(context);
        this.codeType = codeType;
    }

    /**
     * The format argument is null when no barcode type is selected, which is the case in QR mode.
     */
    public interface OnBarCodeConfirmListener {
        void onConfirm(String content, BarcodeFormat codeFormat);
    }

    public void setOnClickListener(OnBarCodeConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks views up by id, so it must run after setContentView has inflated the
        // layout.
        setContentView(R.layout.dialog_qrcode_text);
        initViews();
        configureWindow();
    }

    public final void configureWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void initViews() {
        TextView titleView = findViewById(R.id.tv_title);
        ImageView cancelButton = findViewById(R.id.btn_cancel);
        ImageView confirmButton = findViewById(R.id.btn_confirm);
        contentEdit = findViewById(R.id.edit_text_content);

        // Focus is requested from the show callback rather than here, because initViews runs
        // during onCreate before the dialog is visible.
        setOnShowListener(this::focusEditOnShow);
        if(codeType == 1){
            //qrcode
            maxLength = 100;
            contentEdit.setMaxCount(100);
            contentEdit.setHintText(getContext().getString(R.string.input_text_to_generate_qrcode));
            titleView.setText(getContext().getString(R.string.qrcode_text));
            findViewById(R.id.rv_bar_type).setVisibility(View.GONE);
            findViewById(R.id.line).setVisibility(View.GONE);
        }else {
            //barcode
            titleView.setText(getContext().getString(R.string.barcode_text));
            findViewById(R.id.rv_bar_type).setVisibility(View.VISIBLE);
            findViewById(R.id.line).setVisibility(View.VISIBLE);
            initBarTypeList();
            // Enter is blocked only in barcode mode, so QR text can still contain line breaks.
            contentEdit.getEditText().setOnKeyListener(enterKeyBlocker);
        }
        KeyboardUtils.showSoftInput(contentEdit);

        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Returning true consumes the Enter key so the newline never reaches the EditText, while
     * returning false lets every other key through.
     */
    public View.OnKeyListener enterKeyBlocker = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                ToastUtils.showShort(R.string.line_breaks_are_not_supported);
                return true;
            }
            return false;
        }
    };

    private void focusEditOnShow(DialogInterface dialogInterface) {
        contentEdit.getEditText().requestFocus();
    }

    public final void initBarTypeList() {
        RecyclerView rvBarType = findViewById(R.id.rv_bar_type);
        rvBarType.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<BarCodeEntity, BaseViewHolder> barTypeAdapter = new BarCodeTypeAdapter();
        List<BarCodeEntity> barTypes = BarCodeEntity.generateBarCodeType();
        barTypeAdapter.setNewData(barTypes);
        // selectedBarCode is reassigned before the isSelect check, so clicking the entry that is
        // already selected only stores the same entity again and skips the refresh.
        barTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectedBarCode((BarCodeEntity) adapter.getItem(position));
                if (!getSelectedBarCode().isSelect()) {
                    setSingleSelection(barTypes, position);
                    adapter.notifyDataSetChanged();
                    refreshRule();
                }
            }
        });
        rvBarType.setAdapter(barTypeAdapter);
        // The first type is selected before any click, so in barcode mode the hint and maxLength
        // never stay at their defaults; this requires generateBarCodeType to return a non-empty
        // list.
        setSelectedBarCode(barTypes.get(0));
        refreshRule();
    }

    /**
     * Reads selectedBarCode without a null check, so it may only run after a type has been
     * assigned.
     */
    public final void refreshRule() {
        contentEdit.setHintText(getSelectedBarCode().getCodeRule());
        maxLength = getSelectedBarCode().getLength();
        contentEdit.setMaxCount(maxLength);
    }

    /**
     * Leaves exactly one flag set; for example, with size 4 and position 2 the flags become false,
     * false, true, false.
     */
    public final void setSingleSelection(List<BarCodeEntity> barTypes, int position) {
        for (int i = 0; i < barTypes.size(); i++) {
            if (i == position) {
                barTypes.get(i).setSelect(true);
            } else {
                barTypes.get(i).setSelect(false);
            }
        }
    }

    private BarCodeEntity getSelectedBarCode() {
        return selectedBarCode;
    }

    private BarCodeEntity setSelectedBarCode(BarCodeEntity selectedBarCode) {
        this.selectedBarCode = selectedBarCode;
        return selectedBarCode;
    }

    private void onCancelClick(View view) {
        KeyboardUtils.hideSoftInput(contentEdit);
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirm does nothing and the dialog stays open.
        if (listener == null) return;
        String content = contentEdit.getContentText();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.pls_input_sign);
            return;
        }
        // maxLength is 100 in QR mode, or otherwise the length of the selected type.
        if(content.length()>maxLength){
            ToastUtils.showShort(R.string.word_limit);
            return;
        }

        // The trial encode runs only when codeType is 2.
        if(codeType == 2){
            //BarCode
            if (getSelectedBarCode()==null){
                ToastUtils.showShort(R.string.please_enter_the_correct_encoding_rules);
                return;
            }
            if (!canEncode(content,getSelectedBarCode().getFormat())){
                ToastUtils.showShort(R.string.please_enter_the_correct_encoding_rules);
                return;
            }
        }
        // In QR mode selectedBarCode is never assigned, so the listener receives a null format.
        listener.onConfirm(content, getSelectedBarCode()==null ? null : getSelectedBarCode().getFormat());
        KeyboardUtils.hideSoftInput(contentEdit);
        dismiss();
    }

    /**
     * Tries a 200 by 200 encode in the given format and treats a null result as content that the
     * format rejects.
     */
    public final boolean canEncode(String content, BarcodeFormat format) {
        return BarcodeBitmapUtils.encodeQrCode(content,200,200,format) != null;
    }
}
