package com.lantalix.wonderfulprinter.entity;

/**
 * State of a pull-to-refresh list.
 */
public enum LantalixRefreshLayoutStatus {
    NORMAL, REFRESH, LOADMORE, NOMOREDATA, NETWORKERROR
}
