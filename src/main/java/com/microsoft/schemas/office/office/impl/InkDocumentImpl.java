/*
 * Wraps an XML document whose content is a single ink element of type CTInk, giving read, replace
 * and create access through the XmlBeans store. getInk and addNewInk lock the object's monitor and
 * check the object is still attached before they touch the store, and setInk hands the work to the
 * XmlBeans setter helper.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTInk;
import com.microsoft.schemas.office.office.InkDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A Document containing a CTInk element.
 */
public class InkDocumentImpl extends XmlComplexContentImpl implements InkDocument {
    private static final long serialVersionUID = 1L;
  
    private static final QName INK_QNAME = new QName("urn:schemas-microsoft-com:office:office", "ink");

    /**
     * Creates a new {@code <InkDocumentImpl>} object.
     *
     * @param sType  The schema type
     */
    public InkDocumentImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see InkDocument#getInk()
     */
    @Override
    public CTInk getInk() {
        synchronized (monitor()) {
            check_orphaned();
            // Looks up the first ink child, at index 0; the lookup gives null when the document
            // has no ink element.
            CTInk target = (CTInk) get_store().find_element_user(INK_QNAME, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * @see InkDocument#setInk(CTInk)
     */
    @Override
    public void setInk(final CTInk ink) {
        // Singleton mode writes the given value into the ink element at index 0, creating that
        // element when it is not present.
        generatedSetterHelperImpl(ink, INK_QNAME, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * @see InkDocument#addNewInk()
     */
    @Override
    public CTInk addNewInk() {
        synchronized (monitor()) {
            check_orphaned();
            // Appends a new, empty ink element and returns it so the caller can fill it in.
            return (CTInk) get_store().add_element_user(INK_QNAME);
        }
    }
}
