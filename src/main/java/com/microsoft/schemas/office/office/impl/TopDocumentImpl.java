/*
 * Gives access to a "top" child element of type CTStrokeChild in the office namespace. Reads and
 * writes lock the monitor and check that the node is not orphaned before touching the store.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTStrokeChild;
import com.microsoft.schemas.office.office.TopDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class TopDocumentImpl extends XmlComplexContentImpl implements TopDocument {
    private static final long serialVersionUID = 1;
    private static final QName TOP_QNAME = new QName("urn:schemas-microsoft-com:office:office", "top");

    public CTStrokeChild addNewTop() {
        CTStrokeChild target;
        synchronized (monitor()) {
            check_orphaned();
            // Each call appends one more "top" element, while getTop and setTop only work on the
            // first one at index 0.
            target = (CTStrokeChild) get_store().add_element_user(TOP_QNAME);
        }
        return target;
    }

    public CTStrokeChild getTop() {
        synchronized (monitor()) {
            check_orphaned();
            // Index 0 is the first matching child, and the lookup gives null when there is none.
            CTStrokeChild target = (CTStrokeChild) get_store().find_element_user(TOP_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    public TopDocumentImpl(SchemaType sType) {
        super(sType);
    }

    public void setTop(CTStrokeChild top) {
        // Delegates to the XmlBeans setter helper, which works on the element at index 0.
        generatedSetterHelperImpl(top, TOP_QNAME, 0, (short) 1);
    }
}
