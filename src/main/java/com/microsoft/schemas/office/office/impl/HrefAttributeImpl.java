/*
 * Reads and writes one href attribute, holding plain string text, on an XML node kept in an
 * XmlBeans store. Every accessor first locks the object's monitor and calls check_orphaned, so
 * reads and writes are serialized and happen only while the object is attached. getHref/setHref
 * trade in Java strings, xgetHref/xsetHref trade in the typed XmlString node, and
 * isSetHref/unsetHref test for and remove the attribute.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.HrefAttribute;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * The {@code href} attribute in the office namespace.
 */
public class HrefAttributeImpl extends XmlComplexContentImpl implements HrefAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Qualified name shared by all accessors, so they read and write the same attribute.
     */
    private static final QName HREF_QNAME = new QName("urn:schemas-microsoft-com:office:office", "href");

    /**
     * Creates a new {@code <HrefAttributeImpl>} object.
     *
     * @param sType  The schema type
     */
    public HrefAttributeImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see HrefAttribute#getHref()
     */
    @Override
    public String getHref() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HREF_QNAME);
            // A missing attribute returns null, which differs from an attribute present with empty
            // text.
            if (x == null) {
                return null;
            }
            return x.getStringValue();
        }
    }

    /**
     * @see HrefAttribute#isSetHref()
     */
    @Override
    public boolean isSetHref() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(HREF_QNAME) != null;
        }
    }

    /**
     * @see HrefAttribute#setHref(String)
     */
    @Override
    public void setHref(final String href) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HREF_QNAME);
            // The attribute is created only on the first write; later writes find it and replace
            // its text, so the node never holds two href attributes.
            if (x == null) {
                x = (SimpleValue) get_store().add_attribute_user(HREF_QNAME);
            }
            x.setStringValue(href);
        }
    }

    /**
     * @see HrefAttribute#unsetHref()
     */
    @Override
    public void unsetHref() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(HREF_QNAME);
        }
    }

    /**
     * @see HrefAttribute#xgetHref()
     */
    @Override
    public XmlString xgetHref() {
        synchronized (monitor()) {
            check_orphaned();
            // Gives the typed attribute node from the store, or null when href is not present.
            return (XmlString) get_store().find_attribute_user(HREF_QNAME);
        }
    }

    /**
     * @see HrefAttribute#xsetHref(XmlString)
     */
    @Override
    public void xsetHref(final XmlString href) {
        synchronized (monitor()) {
            check_orphaned();
            // Mirrors setHref but assigns a whole XmlString value through set instead of a Java
            // string.
            XmlString x = (XmlString) get_store().find_attribute_user(HREF_QNAME);
            if (x == null) {
                x = (XmlString) get_store().add_attribute_user(HREF_QNAME);
            }
            x.set(href);
        }
    }
}
