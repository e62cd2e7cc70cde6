// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served by any registry.
package com.ctetin.expandabletextviewlibrary.app;

/** Whether an expandable text shows in full (expanded) or cut short (contracted). */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
