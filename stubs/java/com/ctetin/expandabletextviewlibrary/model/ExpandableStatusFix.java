// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served by any registry.
package com.ctetin.expandabletextviewlibrary.model;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/** Keeps one text's expand state outside the view, so a recycled list row gets it back. */
public interface ExpandableStatusFix {
    void setStatus(StatusType status);

    StatusType getStatus();
}
