package com.lantalix.wonderfulprinter.ui.device.ftconnect

/**
 * States of the cloud printer connect and network-setup flow, described per constant.
 */
enum class FTConnectStatus {
    Connection,//正在连接云打印机...
    ConnectFailed,//连接云打印机失败, 请检查打印机是否开机且处在正常状态下
    WifiIsDisconnect,//连接热点失败
    WifiIsConnect,//连接热点成功
    ConnectedSuccess,//云打印机连接成功
    ConfigNetWorkFailed,//配网失败
    ConnectASK,//正在连接打印机, 请确认以下连接wifi名前缀为ftapp *****的热点, 连接成功后点击确定, 连接共需要1-2分钟
    ConfigNetwork//正在配网, 请稍等
}
