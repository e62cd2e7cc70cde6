/*
 * Describes one barcode type for the ZXing library: its BarcodeFormat, a display rule text, a
 * name, a length figure and a selection flag. generateBarCodeType builds the fixed list of
 * supported types, and selection is kept per entry through isSelect and setSelect.
 */
package com.lantalix.wonderfulprinter.entity;

import com.lantalix.wonderfulprinter.foundation.utils.StringUtils;
import com.google.zxing.BarcodeFormat;
import com.lantalix.beautifulprinter.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BarCodeEntity implements Serializable {

    private static final long serialVersionUID = 6470889561883664967L;
    // 43-Code39 80-Code128 12-UPC-A 8-EAN8 13-EAN13
    private int length;
    private String codeRule;
    private String name;
    private BarcodeFormat format;
    private boolean select;

    /**
     * Leaves name null, length 0 and select false; only the rule text and format are set.
     */
    public BarCodeEntity(String codeRule, BarcodeFormat format) {
        this.codeRule = codeRule;
        this.format = format;
    }

    public BarCodeEntity(BarcodeFormat format, String codeRule, String name, int length) {
        this.format = format;
        this.codeRule = codeRule;
        this.name = name;
        this.length = length;
    }

    /**
     * Builds a new list on each call, in the order CODE39, CODE128, ITF, CODABAR, UPC-A, EAN8,
     * EAN13, so flag changes on one result do not reach the next. Rule texts are fetched through
     * StringUtils.getString at call time.
     */
    public static List<BarCodeEntity> generateBarCodeType() {
        List<BarCodeEntity> barcodes = new ArrayList<BarCodeEntity>();

        // The remaining six entries keep select false, so a fresh list has exactly one selected
        // type.
        BarCodeEntity code39 = new BarCodeEntity(BarcodeFormat.CODE_39,
                StringUtils.getString(R.string.CODE39), "CODE39", 43);
        code39.setSelect(true);   //默认选中CODE39
        barcodes.add(code39);

        BarCodeEntity code128 = new BarCodeEntity(BarcodeFormat.CODE_128,
                StringUtils.getString(R.string.CODE128), "CODE128", 80);
        barcodes.add(code128);

        // ITF and CODABAR reuse the length 80 given to CODE128.
        BarCodeEntity barCodeEntityITF = new BarCodeEntity(BarcodeFormat.ITF,
                StringUtils.getString(R.string.ITF), "ITF", 80);
        barcodes.add(barCodeEntityITF);

        BarCodeEntity barCodeEntityCODABAR = new BarCodeEntity(BarcodeFormat.CODABAR,
                StringUtils.getString(R.string.CODABAR), "CODABAR", 80);
        barcodes.add(barCodeEntityCODABAR);

        BarCodeEntity barCodeEntityUPCA = new BarCodeEntity(BarcodeFormat.UPC_A,
                StringUtils.getString(R.string.UPC), "UPC-A", 12);
        barcodes.add(barCodeEntityUPCA);

        BarCodeEntity barCodeEntityEAN8 = new BarCodeEntity(BarcodeFormat.EAN_8,
                StringUtils.getString(R.string.EAN8), "EAN8", 8);
        barcodes.add(barCodeEntityEAN8);

        BarCodeEntity barCodeEntityEAN13 = new BarCodeEntity(BarcodeFormat.EAN_13,
                StringUtils.getString(R.string.EAN13), "EAN13", 13);
        barcodes.add(barCodeEntityEAN13);
        return barcodes;
    }

    public String getCodeRule() {
        return codeRule;
    }

    public BarcodeFormat getFormat() {
        return format;
    }

    public int getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setCodeRule(String codeRule) {
        this.codeRule = codeRule;
    }

    public void setFormat(BarcodeFormat format) {
        this.format = format;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this entry's flag changes; nothing here clears the other entries, so keeping a single
     * choice is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

}
