/*
 * Declares the empty class VideoFrom, which has no members.
 */
package com.lantalix.wonderfulprinter.ui.webview

class VideoFrom
