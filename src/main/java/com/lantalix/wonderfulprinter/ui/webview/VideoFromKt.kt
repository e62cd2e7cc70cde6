/*
 * String keys for the video tutorials, compiled into the Java facade class VideoFromKt, plus one
 * display-duration constant of 3000 typed as Long. Some keys are short labels and others are web
 * addresses, and six of them share one identical address, so code comparing by value cannot tell
 * those six apart.
 */
@file:JvmName("VideoFromKt")

package com.lantalix.wonderfulprinter.ui.webview

const val VIDEO_URL_CONNECT_DEVICE = "设备连接"
const val VIDEO_URL_CONNECT_DEVICE_A4 = "设备连接A4"
const val VIDEO_URL_CONNECT_DEVICE_FT = "设备连接FT"
const val VIDEO_URL_PRINT_BANNER = "打横幅"
const val VIDEO_URL_PRINT_PIC = "打图片"
const val VIDEO_URL_PRINT_WEB = "打网页"
const val VIDEO_URL_PRINT_PING_PIC = "拼图"
const val VIDEO_URL_TEMPLATE_PRINT = "便利贴"
const val VIDEO_URL_PLAY_PAPER = "玩纸条"
const val VIDEO_URL_LEARN_ENGLISH = "https://www.iqiyi.com/"
const val VIDEO_URL_LEARN_CHINESE = "https://www.iqiyi.com/"
const val VIDEO_URL_KNOW_LIB = "https://www.iqiyi.com/"
const val VIDEO_URL_CONVEY_PAPER = "https://www.iqiyi.com/"
const val VIDEO_URL_PRINT_WRONG_BOOK_TAKE = "拍题"
const val VIDEO_URL_PRINT_WRONG_BOOK_SEARCH = "搜题"
const val VIDEO_URL_PRINT_DOC = "https://www.iqiyi.com/"
const val VIDEO_URL_SCAN_MANUSCRIPT = "文稿扫描"
const val VIDEO_URL_OCR = "文本识别"
const val VIDEO_URL_PRINT_TAG = "https://www.iqiyi.com/"

const val BUBBLE_VIDEO_SHOW_DURATION: Long = 3000
