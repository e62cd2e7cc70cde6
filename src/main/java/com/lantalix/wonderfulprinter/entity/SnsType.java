package com.lantalix.wonderfulprinter.entity;

/**
 * The third-party account a log-in comes from.
 */
public enum SnsType {
    WeChat, QQ
}
