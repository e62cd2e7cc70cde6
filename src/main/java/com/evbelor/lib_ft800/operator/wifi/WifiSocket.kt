/*
 * Keeps one TCP connection to a fixed address and port in the volatile socket field that every
 * method reads. openSocket fills it, send and receive act only while it is connected, and
 * closeSocket sets it back to null. reconnect runs closeSocket and then, only if autoReconnect is
 * set, openSocket. Errors are caught inside each method and end as a null or unconnected socket,
 * an empty array or false.
 */
package com.evbelor.lib_ft800.operator.wifi

import android.content.Context
import android.net.ConnectivityManager
import com.evbelor.lib_ft800.utils.ByteUtils
import util.Logger
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.Socket

class WifiSocket(private var context: Context, private var ipAddress: String, private var port: Int) {

    @Volatile
    var socket: Socket? = null

    var autoReconnect = false

    /**
     * Each connect waits at most 5000 ms; on failure the exception is only printed and the field
     * is returned as it is.
     */
    fun openSocket(): Socket? {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.allNetworks.isNotEmpty()) {
                for (network in connectivityManager.allNetworks) {
                    connectivityManager.getNetworkInfo(network)?.let { networkInfo ->
                        if (networkInfo.type == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected) {
                            socket = Socket()
                            socket?.connect(InetSocketAddress(ipAddress, port), 5000)
                            socket?.keepAlive = true
                        }
                    }
                }
            }
            // This runs even when no connected Wi-Fi network was listed, so the Wi-Fi scan only
            // adds an earlier attempt.
            if (socket == null || socket?.isConnected == false) {
                socket = Socket()
                socket?.connect(InetSocketAddress(ipAddress, port), 5000)
                socket?.keepAlive = true
            }
        } catch (ignore: Exception){
            ignore.printStackTrace()
        }
        return socket
    }

    /**
     * Each shutdown has its own try so a failure cannot skip the close, and the finally always
     * nulls the field.
     */
    fun closeSocket() {
        try {
            if (socket?.isOutputShutdown == false) {
                socket?.shutdownOutput()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            if (socket?.isInputShutdown == false) {
                socket?.shutdownInput()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        try {
            socket?.close()
            Logger.log("socket 断开 ------------------------------------------------->")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Logger.log("socket close ======================== ${e.message}")
        } finally {
            socket = null
        }
    }

    /**
     * Polls available() every 10 ms, so a timeout of 1000 gives about 100 checks, and reads only
     * the bytes present at the first non-zero check; an empty array means no open socket, no data
     * in time or an error.
     */
    fun receive(timeout: Long): ByteArray {
        var buffer = ByteArray(0)
        try {
            if (socket == null || !socket!!.isConnected || socket!!.isClosed) {
                Logger.log("socket == null || socket.isConnected || socket.isClosed")
                return buffer
            }
            val inputStream: InputStream = socket!!.getInputStream()
            for (i in 0L until timeout step 10) {
                val dataSize = inputStream.available()
                if (dataSize > 0) {
                    buffer = ByteArray(dataSize)
                    inputStream.read(buffer)
                    break
                }
                Thread.sleep(10)
            }
        } catch (e: Exception) {
            Logger.log("${e.message}")
        }
        return buffer
    }

    /**
     * With autoReconnect false this just disconnects and returns false.
     */
    fun reconnect(): Boolean {
        closeSocket()
        if (autoReconnect) {
            socket = openSocket()
        }
        return isConnected()
    }

    fun isConnected() = socket?.isConnected == true && socket?.isClosed == false && socket != null

    /**
     * Arrays of 3 to 99 bytes are logged in hex, and one whose byte at index 4 is 2 also logs the
     * completion line.
     */
    fun send(bufferToSend: ByteArray): Boolean {
        return try {
            if (socket == null || !socket!!.isConnected) {
                false
            } else {
                socket!!.getOutputStream().let { outputStream ->
                    outputStream.write(bufferToSend)
                    outputStream.flush()
                    if (bufferToSend.size in 3..99) Logger.log("${ByteUtils.toHexString(bufferToSend)}")

                    if (bufferToSend.size >= 5 && bufferToSend[4] == 2.toByte()) {
                        Logger.log("----------------数据包发送完成----------------")
                    }
                }
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log("${e.message}")
            false
        }
    }
}
