/*
 * Wraps one shared Bluetooth printer driver for the whole process. Callers use sharedInstance,
 * call init once so the converter exists, and use verifyCustomerCode to open the connection. Every
 * call goes through getDriver, which creates the driver on first use and reuses it after that. The
 * query methods only register a listener with the driver, between log lines. printImage and
 * sendStream send the actual data.
 */
package printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.printer.bluetooth.BluetoothPrinter;
import app.printer.bluetooth.PrinterDriver;

import com.evbelor.lib.mt800.exception.CustomerCodeException;

import java.io.InputStream;

import logging.Logger;

import listener.AuthListener;
import listener.SerialListener;
import listener.NameListener;
import listener.StandbyListener;
import listener.StatusListener;
import listener.VersionListener;

public class PrinterManager2 {
    public PrinterDriver driver;

    /**
     * Filled in when the class is initialised, by loading InstanceHolder, which builds the single
     * instance.
     */
    public static PrinterManager2 sharedInstance = PrinterManager2.InstanceHolder.getInstance();

    public static int paperWidth = 292;

    /**
     * Null until init runs, and printImage uses it without a check.
     */
    public BitmapConverter converter;

    public static class InstanceHolder {
        public static final PrinterManager2 instance = new PrinterManager2();

        public static PrinterManager2 getInstance() {
            return instance;
        }
    }

    public void init(Context context) {
        converter = new BitmapConverter(context);
    }

    /**
     * Creates the BluetoothPrinter on the first call and returns the same driver after that.
     */
    public final PrinterDriver getDriver() {
        if (this.driver == null) {
            this.driver = new BluetoothPrinter();
        }
        return this.driver;
    }

    public void connect() {
        // Only clears the driver's status listener; the connection itself is opened in
        // verifyCustomerCode.
        getDriver().clearStatusListener();
    }

    public void disconnect() {
        getDriver().disconnect();
    }

    public void reset() {
        getDriver().resetCancel();
    }

    public void cancelJob() {
        // Only asks the driver for status.
        getDriver().requestStatus();
    }

    public void registerListener(String address,AuthListener listener) {
        getDriver().setAuthListener(address,listener);
    }

    /**
     * Registers the listener and does nothing more; results come back through the listener.
     */
    public void queryPrinterStatus(StatusListener statusListener){
        Logger.INSTANCE.print("\u67e5\u8be2\u6253\u5370\u673a\u72b6\u6001", "--------------------start-----------------------");
        getDriver().setStatusListener(statusListener);
        Logger.INSTANCE.print("\u67e5\u8be2\u6253\u5370\u673a\u72b6\u6001", "---------------------end------------------------");
    }

    /**
     * Returns false without throwing when the connection fails. After a connection, the model
     * string returned by queryVersion must be non-empty and, ignoring case, a substring of the
     * vendor id: "00991" passes because "a00991" contains it. Any other model disconnects and
     * throws CustomerCodeException.
     */
    public boolean verifyCustomerCode( String code) throws CustomerCodeException {
        String vendorId = "A00991";
        boolean result = getDriver().connect(code, null);
        if (result) {
            getDriver().sendEmptyPacket();
            // The listener does nothing; only the returned string is checked.
            String model =getDriver().queryVersion(new VersionListener() {
                @Override
                public void onVersion(String version) {
                }
            });
            if (
                    TextUtils.isEmpty(model)
                    || !vendorId.toLowerCase().contains(model.toLowerCase())
            ){
                getDriver().disconnect();
                throw new CustomerCodeException();
            }
        }
        return result;
    }

    public void queryRibbonRemaining(StandbyListener ribbonListener){
        Logger.INSTANCE.print("\u67e5\u8be2\u78b3\u5e26\u5269\u4f59", "--------------------start-----------------------");
        getDriver().setStandbyListener(ribbonListener);
        Logger.INSTANCE.print("\u67e5\u8be2\u78b3\u5e26\u5269\u4f59", "---------------------end------------------------");
    }

    public void queryDeviceId(SerialListener byteCompressor){
        Logger.INSTANCE.print("\u67e5\u8be2\u8bbe\u5907\u7f16\u53f7", "--------------------start-----------------------");
        getDriver().setSerialListener(byteCompressor);
        Logger.INSTANCE.print("\u67e5\u8be2\u8bbe\u5907\u7f16\u53f7", "---------------------end------------------------");
    }

    public void queryFirmware(NameListener firmwareListener){
        Logger.INSTANCE.print("\u67e5\u8be2\u56fa\u4ef6", "--------------------start-----------------------");
        getDriver().setNameListener(firmwareListener);
    }

    public boolean printImage(Bitmap image, int copy, int dialect, boolean adaptive, boolean reverse) {
        Bitmap bitmap;
        // Mode 1 makes the image black and white and mode 2 dithers it. In the fallback, reverse
        // is the mutability argument of Bitmap.copy, so the colours are not reversed.
        if (dialect == 1) {
            bitmap = converter.binarize(image, reverse);
        } else if (dialect == 2) {
            bitmap = converter.dither(image, reverse);
        } else {
            bitmap = image.copy(Bitmap.Config.RGB_565, reverse);
        }
        // Packs the bitmap into rows whose width is rounded up to a whole number of bytes.
        byte[] data = converter.toRasterBytes(bitmap);

        Logger.INSTANCE.print("\u6253\u5370\u56fe\u7247", "--------------------start-----------------------" + System.currentTimeMillis());
        boolean b = getDriver().printData(data, copy, adaptive);
        Logger.INSTANCE.print("\u6253\u5370\u56fe\u7247", "---------------------end------------------------");
        // Recycles the bitmap made above once the driver returns; in the fallback branch that is a
        // fresh copy, so the caller's image survives.
        bitmap.recycle();
        return b;
    }

    public boolean setDensity(int density) {
        Logger.INSTANCE.print("\u8bbe\u7f6e\u6d53\u5ea6", "--------------------start-----------------------");
        boolean b = getDriver().setDensity(density);
        Logger.INSTANCE.print("\u8bbe\u7f6e\u6d53\u5ea6", "---------------------end------------------------");
        return b;
    }

    public boolean setStandbyTime(int standbyId) {
        Logger.INSTANCE.print("\u8bbe\u7f6e\u5f85\u673a\u65f6\u95f4", "--------------------start-----------------------");
        // Passes standbyId to the driver's setMode unchanged and returns its result.
        boolean b = getDriver().setMode(standbyId);
        Logger.INSTANCE.print("\u8bbe\u7f6e\u5f85\u673a\u65f6\u95f4", "---------------------end------------------------");
        return b;
    }

    public void sendStream(InputStream inputStream, ProgressListener progressListener) {
        // The driver reports progress on this stream through the listener.
        getDriver().printStream(inputStream, progressListener);
    }
}
