/*
 * Contract for a printer transport that is opened by USB device, by MAC address with name, or by
 * name alone, and is then used to write, read and query readiness.
 */
package app.bluetooth;

import android.hardware.usb.UsbDevice;

//打印机连接接口
public interface PrinterConnection {
	boolean openDevice(UsbDevice device);

	boolean openAddress(String macAddr, String name);

	int openByName(String name);

	boolean isConnected();

    void setDebug(boolean debug);

	int writeBytes(byte[] buf, int len);

	int sendBytes(byte[] buf);

	byte[] readData(int len);

	byte[] readStatus(int len);

	boolean isReady();

}
