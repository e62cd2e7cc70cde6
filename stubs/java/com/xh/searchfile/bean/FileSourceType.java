// Stand-in for the searchfile library (com.xh.searchfile), not served by any registry.
package com.xh.searchfile.bean;

/** Where a found document came from. */
public enum FileSourceType {
    Defalut, Wechat, Qq
}
