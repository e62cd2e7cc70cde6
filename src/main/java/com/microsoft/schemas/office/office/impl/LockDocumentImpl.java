/*
 * Wraps an XML document whose content is a single lock element of type CTLock, with read, replace
 * and create access through the XmlBeans store. getLock and addNewLock take the object's monitor
 * and confirm it is still attached before reaching the store, and setLock hands the work to the
 * XmlBeans setter helper.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTLock;
import com.microsoft.schemas.office.office.LockDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A Document containing a CTLock element.
 */
public class LockDocumentImpl extends XmlComplexContentImpl implements LockDocument {
    private static final long serialVersionUID = 1L;
  
    private static final QName LOCK_QNAME = new QName("urn:schemas-microsoft-com:office:office", "lock");

    /**
     * Creates a new {@code <LockDocumentImpl>} object.
     *
     * @param sType  The schema type
     */
    public LockDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see LockDocument#getLock()
     */
    @Override
    public CTLock getLock() {
        synchronized (monitor()) {
            check_orphaned();
            // Reads the first lock child, at index 0; the result is null when no lock element
            // exists.
            CTLock target = (CTLock) get_store().find_element_user(LOCK_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * @see LockDocument#setLock(CTLock)
     */
    @Override
    public void setLock(final CTLock lock) {
        // Singleton mode writes the given value into the lock element at index 0, creating that
        // element when it is missing.
        generatedSetterHelperImpl(lock, LOCK_QNAME, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * @see LockDocument#addNewLock()
     */
    @Override
    public CTLock addNewLock() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new, empty lock element and hands it back for the caller to fill.
            return (CTLock) get_store().add_element_user(LOCK_QNAME);
        }
    }
}
