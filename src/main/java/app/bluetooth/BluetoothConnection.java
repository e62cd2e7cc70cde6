/*
 * Manages a Bluetooth RFCOMM link to a printer. openByName checks the address, connects a socket
 * (falling back to a reflective channel-1 socket), opens its streams through openStreams and,
 * while PrintConfig.enabled is set, runs handshake before reporting success. Writes pass through
 * writeData, which XOR-masks bytes unless encrypted is set, then hand them to sendRaw. Reads poll
 * inputStream.available() and return the first chunk that arrives. handshake and checkPrinter
 * reuse sendBytes and readData, so they need openStreams to have succeeded first.
 */
package app.bluetooth;

import HPRTAndroidSDK.HPRTPrinterHelper;

import PRTAndroidSDK.CheckPrinter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;
import java.util.UUID;

public class BluetoothConnection implements PrinterConnection {

	public Context context = null;
	public BluetoothAdapter adapter = null;

	public BluetoothDevice device = null;
	public BluetoothSocket socket = null;
	public InputStream inputStream = null;
	public OutputStream outputStream = null;

	// Device Information
	public static String deviceAddress = "";
	/**
	 * These fields are static but the constructor assigns them through this, so every instance
	 * shares one value and the most recently constructed or opened connection overwrites it.
	 */
	public static String deviceName = "";
	public static String printerName = "";
	public static boolean enabled = true;

	// connect Flag
	public boolean connected = false;
	public String pairingAction = "android.bluetooth.device.action.PAIRING_REQUEST";
	public static final UUID serialUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	/**
	 * Both read methods return an empty array once this reaches 2. In this class it is only ever
	 * reset to 0, after a successful writeData.
	 */
	public int retryCount = 0;
	public boolean autoCheck = false;
	public boolean busy = false;

	@Override
	public void setDebug(boolean autoCheck) {
		this.autoCheck = autoCheck;
	}

	/**
	 * The sum xorKey + xorOffset is the mask, and the byte cast keeps only its low 8 bits. With 5
	 * and 8 the mask is 13, so 0x41 is sent as 0x4C.
	 */
	public int xorKey = 0;
	public int xorOffset = 0;
	public boolean encrypted = false;

	public BluetoothConnection(Context context, String name) {
		this.context = context;
		this.deviceName = name;
		this.printerName = name;
		this.adapter = BluetoothAdapter.getDefaultAdapter();
	}

	/**
	 * Closes and nulls the input stream, then the output stream, then the socket. The first
	 * IOException returns false and leaves any later resource open.
	 */
	@Override
	public boolean isReady() {
		try {
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
			return true;
		} catch (IOException ex) {
			System.out.println("BTO_ConnectDevice close " + ex.getMessage());
			return false;
		}
	}

	@Override
	public byte[] readData(int nTimeOut) {
		int readBytes;
		byte[] readBuff = new byte[0];
		if (inputStream == null) {
			return readBuff;
		}

		try {
			if (retryCount < 2) {
				for (int i = 0; i < nTimeOut * 10; i++) {
					readBytes = inputStream.available();
					if (readBytes > 0) {
						readBuff = new byte[readBytes];
						inputStream.read(readBuff);
						// stop polling after the first chunk has been read
						i = nTimeOut * 10;

						if (HPRTPrinterHelper.isLog) {
							Log.d("Print",
									"ReadData: "
											+ HPRTPrinterHelper
													.bytetohex(readBuff));
						}
					} else {
						Thread.sleep(100);
					}
				}
				return readBuff;
			} else {
				return readBuff;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return readBuff;

	}

	@Override
	public byte[] readStatus(int nTimeOut) {
		int readBytes;
		byte[] readBuff = new byte[0];
		if (inputStream == null)
			return readBuff;

		try {
			if (retryCount < 2) {
				// The step and the sleep are both max(nTimeOut / 10, 1), so nTimeOut is roughly in
				// milliseconds. With 500 the loop runs about 10 rounds of 50 ms. With 5 it runs 5
				// rounds of 1 ms.
				for (int i = 0; i < nTimeOut; i = i + Math.max(nTimeOut / 10, 1)) {
					readBytes = inputStream.available();
					if (readBytes > 0) {
						readBuff = new byte[readBytes];
						inputStream.read(readBuff);
						if (HPRTPrinterHelper.isLog) {
							HPRTPrinterHelper
									.logcat("Read:"
											+ HPRTPrinterHelper
													.bytetohex(readBuff));
						}
						// Pushing i past nTimeOut ends the loop after the first chunk is read.
						i = nTimeOut + 1;
					} else {
						Thread.sleep(Math.max(nTimeOut / 10, 1));
					}
				}
				return readBuff;
			} else {
				return readBuff;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return readBuff;
	}

	@SuppressLint("NewApi")
	@Override
	public int openByName(String address) {
		adapter.cancelDiscovery();

		deviceAddress = address;
		// An address is accepted only if it is non-null, contains a colon and is exactly 17
		// characters long, as in AA:BB:CC:DD:EE:FF; anything else returns -2.
		if (address == null) {
			return -2;
		} else if (address.contains(":") == false) {
			return -2;
		} else if (deviceAddress.length() != 17) {
			return -2;
		}

		try {
			device = adapter.getRemoteDevice(deviceAddress);
			socket = device
					.createInsecureRfcommSocketToServiceRecord(serialUuid);

			adapter.cancelDiscovery();
			// Retries cancelDiscovery up to 5 times at 500 ms intervals, about 2.5 s at most,
			// before connecting.
			if (adapter.isDiscovering()) {
				for (int i = 0; i < 5; i++) {
					Thread.sleep(500);
					if (adapter.cancelDiscovery()) {
						break;
					}
				}
			}
			socket.connect();
		} catch (Exception e) {
			// Reached when remote-device lookup, socket creation or connect throws. If device is
			// still null, the reflective call throws too, and the method returns -1.
			try {
				// fall back to the hidden createRfcommSocket(int) on channel 1
				socket = (BluetoothSocket) device.getClass()
						.getMethod("createRfcommSocket", new Class[] { int.class })
						.invoke(device, new Object[] { Integer.valueOf(1) });

				if (adapter.isDiscovering()) {
					for (int i = 0; i < 5; i++) {
						Thread.sleep(500);
						if (adapter.cancelDiscovery()) {
							break;
						}
					}
				}
				socket.connect();
			} catch (Exception e2) {
				Log.d("PRTLIB", "BTO_ConnectDevice --> create " + e2.getMessage());
				return -1;
			}
		}

		try {
			deviceName = device.getName();
			// The assignment records the stream result in connected. Return codes are 0 for
			// success, -1 for connect or stream failure, and -3 for a failed handshake, after
			// isReady has closed the link.
			if (connected = openStreams()) {
				if (PrintConfig.enabled) {
					// 验证打印机
					if (handshake()) {
						return 0;
					} else {
						isReady();
						return -3;
					}
				} else {
					return 0;
				}
			} else {
				return -1;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return -1;
		}

	}

	@Override
	public boolean openDevice(UsbDevice device) {
		return false;
	}

	@Override
	public boolean openAddress(String iPAddress, String macAddress) {
		return false;
	}

	@Override
	public boolean isConnected() {
		if (socket == null) {
			return false;
		} else {
			return socket.isConnected();
		}

	}

	/**
	 * Returns the length argument on success, not the number of bytes actually written, and -1 if
	 * there is no stream or sendRaw fails.
	 */
	public int writeData(byte[] writeBuff, int offset, int length) {
		int result = 0;
		try {
			if (outputStream == null) {
				return -1;
			} else {
				if (PrintConfig.enabled) {

					// While encrypted is true, as during handshake, bytes go out unmasked.
					if (encrypted) {
						HPRTPrinterHelper.logcat("");

						result = sendRaw(writeBuff);
						if (result == -1) {
							return -1;
						}
					} else {
						if (HPRTPrinterHelper.isEncryption == true) {
							if (HPRTPrinterHelper.isHex == true) {
								DebugLogger.writeLogFile(
										HPRTPrinterHelper.bytetohex(writeBuff).getBytes(), "",
										"SDK_log.txt", true, true);
							} else {
								DebugLogger.writeLogFile(writeBuff, "",
										"SDK_log.txt", true, true);
							}

						}

						HPRTPrinterHelper.logcat("");

						byte[] sendBuff = new byte[writeBuff.length];

						for (int i = 0; i < writeBuff.length; i++) {
							// Masks each byte with the key sum. For example, 0x1B ^ 13 is 0x16.
							sendBuff[i] = (byte) (writeBuff[i] ^ (xorKey + xorOffset));
						}

						result = sendRaw(sendBuff);
						if (result == -1) {
							return -1;
						}
					}
				} else {
					HPRTPrinterHelper.logcat("");
						
					result = sendRaw(writeBuff);
					if (result == -1) {
						return -1;
					}
				}
				retryCount = 0;
				return length;
			}
		} catch (Exception ex) {
			Log.d("PRTLIB", "WriteData --> error " + ex.getMessage());
			return -1;
		}
	}

	/**
	 * Writes and flushes the whole buffer, then optionally logs it as hex or raw bytes. Any
	 * exception is logged and returns -1.
	 */
	public final int sendRaw(byte[] sendBuff) {
		try {
			outputStream.write(sendBuff, 0, sendBuff.length);
			outputStream.flush();

			if (HPRTPrinterHelper.isLog) {
				HPRTPrinterHelper
						.logcat("Write:"
								+ HPRTPrinterHelper.bytetohex(sendBuff));
			}

			if (HPRTPrinterHelper.isWriteLog) {
				if (HPRTPrinterHelper.isHex == true) {
					DebugLogger.writeLogFile(
							HPRTPrinterHelper.bytetohex(sendBuff).getBytes(), "",
							"SDK_log.txt", true, true);
				} else {
					DebugLogger.writeLogFile(sendBuff, "", "SDK_log.txt",
							true, true);
				}

			}
		}catch(Exception e){

			DebugLogger.writeDebugLog((""+e.getMessage()).getBytes(), HPRTPrinterHelper.name);
			return -1;

		}

		return sendBuff.length;
	}

	@Override
	public int writeBytes(byte[] writeBuff, int nSize) {
		return writeData(writeBuff, 0, nSize);
	}



	@Override
	public int sendBytes(byte[] sendBuff) {
		return writeData(sendBuff, 0, sendBuff.length);
	}

	/**
	 * Fixes the mask at 5 + 8 and sets encrypted so the probe goes out unmasked. It sends an empty
	 * buffer, waits about 2 s, and retries once. A reply of "OK", or one containing
	 * HPRTPrinterHelper.Sa while Ra is set, clears encrypted so later writes are masked. A reply
	 * of "NG" falls through to checkPrinter with encrypted still true.
	 */
	public final boolean handshake(){

		Random rand = new Random();
		xorKey = rand.nextInt(100)+1;

		rand = new Random();
		xorOffset = rand.nextInt(100);

		xorKey = 5;
		xorOffset = 8;
		encrypted = true;

		if (sendBytes(
				new byte[]{}) == -1) {

			return false;
		} else{
			byte[] readData = readData(2);
			if (readData == null || readData.length == 0) {
				if (sendBytes(
						new byte[]{}) == -1) {

					return false;
				} else {
					readData = readData(2);
					if (readData == null || readData.length == 0) {
						encrypted = false;
						return false;
					}
				}
			}
			HPRTPrinterHelper.logcat("" + HPRTPrinterHelper.bytetohex(readData));

			if(HPRTPrinterHelper.Ra && new String(readData).contains(HPRTPrinterHelper.Sa)){
				encrypted = false;
				return true;
			}else if(readData[0]=='O'&&readData[1]=='K'){
				encrypted = false;
				return true;
			}else if(readData[0]=='N'&&readData[1]=='G'){
				return checkPrinter();
			}else{
				return false;
			}
		}

	}

	/**
	 * Passes a 19-byte and a 16-byte buffer to CheckPrinter and sends the 19-byte one, retrying
	 * once on an empty reply. It succeeds only if the hex of the 16-byte buffer appears anywhere
	 * within the hex of the printer's reply.
	 */
	public final boolean checkPrinter() {

		Log.d("PRTLIB", "CheckPrinter...");
		byte[] MD5Return = new byte[16];
		byte[] MD5Rand = new byte[19];

		new CheckPrinter(MD5Rand, MD5Return);
		HPRTPrinterHelper.logcat("MD5Rand:" + HPRTPrinterHelper.bytetohex(MD5Rand));
		HPRTPrinterHelper.logcat("MD5Return:" + HPRTPrinterHelper.bytetohex(MD5Return));

		if(sendBytes(MD5Rand)>0){
			byte[] printerInfo = readData(2);
			HPRTPrinterHelper.logcat("PrinterReturn:" + HPRTPrinterHelper.bytetohex(printerInfo));
			if (printerInfo.length == 0) {
				if(sendBytes(MD5Rand)>0){
					printerInfo = readData(2);
					if (printerInfo.length == 0){
						return false;
					}

				}else{
					return false;
				}

			}
			if(HPRTPrinterHelper.bytetohex(printerInfo).contains(HPRTPrinterHelper.bytetohex(MD5Return))){
				Log.d("PRTLIB", "CheckPrinterRight Printer succeed.");
				return true;
			}else{
				Log.d("PRTLIB", "CheckPrinterNot Right Printer."+HPRTPrinterHelper.bytetohex(printerInfo));
				return false;
			}
		}else{
			Log.d("PRTLIB", "CheckPrinterNot Right Printer.Write Error!");
		}

		return false;
	}


	/**
	 * Both streams come from the socket that openByName connected. An IOException leaves
	 * inputStream possibly set and outputStream null.
	 */
	public final boolean openStreams() {
		Log.d("PRTLIB", "BTO_GetIOInterface...");
		try {
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
			return true;
		} catch (IOException ex) {
			Log.d("PRTLIB", "BTO_GetIOInterface " + ex.getMessage());
			return false;
		}
	}
}
