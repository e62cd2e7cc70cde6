package com.lantalix.wonderfulprinter.foundation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeBitmapUtilsTest {

    @Test
    public void qrCodeBitmapDecodesToTheTrimmedContent() throws Exception {
        Bitmap qr = BarcodeBitmapUtils.encodeQrCode("  C0:11:22:33:44:55 ", 200, 200, BarcodeFormat.QR_CODE);
        int w = qr.getWidth(), h = qr.getHeight();
        int[] pixels = new int[w * h];
        qr.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("C0:11:22:33:44:55", text);
    }

    @Test
    public void contentTheFormatCannotEncodeGivesNull() {
        // EAN-13 takes digits only
        assertNull(BarcodeBitmapUtils.encodeQrCode("not digits", 200, 80, BarcodeFormat.EAN_13));
    }

    @Test
    public void barcodeWithTextOfContentTheFormatCannotEncodeGivesNull() {
        assertNull(BarcodeBitmapUtils.createQrWithText("not digits", 300, 200, BarcodeFormat.EAN_13));
    }
}
