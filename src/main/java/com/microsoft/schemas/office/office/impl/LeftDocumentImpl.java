/*
 * Wraps an XML document whose content is a single left element of type CTStrokeChild, giving read,
 * replace and create access through the XmlBeans store. getLeft and addNewLeft lock the object's
 * monitor and run check_orphaned before using the store, and setLeft delegates to the XmlBeans
 * setter helper.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTStrokeChild;
import com.microsoft.schemas.office.office.LeftDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A Document containing a CTStrokeChild element.
 */
public class LeftDocumentImpl extends XmlComplexContentImpl implements LeftDocument {
    private static final long serialVersionUID = 1L;
  
    private static final QName LEFT_QNAME = new QName("urn:schemas-microsoft-com:office:office", "left");

    /**
     * Creates a new {@code <LeftDocumentImpl>} object.
     *
     * @param sType  The schema type
     */
    public LeftDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see LeftDocument#getLeft()
     */
    @Override
    public CTStrokeChild getLeft() {
        synchronized (monitor()) {
            check_orphaned();
            // Fetches the first left child, at index 0; null comes back when the document holds no
            // left element.
            CTStrokeChild target = (CTStrokeChild) get_store().find_element_user(LEFT_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * @see LeftDocument#setLeft(CTStrokeChild)
     */
    @Override
    public void setLeft(final CTStrokeChild left) {
        // Singleton mode writes the given value into the left element at index 0, creating that
        // element if the document has none.
        generatedSetterHelperImpl(left, LEFT_QNAME, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * @see LeftDocument#addNewLeft()
     */
    @Override
    public CTStrokeChild addNewLeft() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new, empty left element and returns it for the caller to populate.
            return (CTStrokeChild) get_store().add_element_user(LEFT_QNAME);
        }
    }
}
