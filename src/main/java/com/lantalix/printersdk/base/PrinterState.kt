/*
 * Lists the three connection states a printer's printerState field can hold.
 */
package com.lantalix.printersdk.base

/**
 * 打印机的连接状态
 * */
enum class PrinterState {
    Disconnected,
    Connecting,
    Connected
}
