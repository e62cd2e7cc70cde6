/*
 * Reads and writes an optional "title" attribute in the urn:schemas-microsoft-com:office:office
 * namespace, stored in the XmlBeans store behind this node. Every accessor first locks the
 * object's monitor and calls check_orphaned, so work on one document is serialized and a detached
 * node is refused. The plain accessors work with Java strings, and the x-variants work with the
 * typed XmlString value.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.TitleAttribute;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class TitleAttributeImpl extends XmlComplexContentImpl implements TitleAttribute {
    private static final long serialVersionUID = 1L;
    /**
     * Every accessor looks the attribute up by this qualified name, so changing it changes which
     * attribute all of them see.
     */
    private static final QName TITLE_QNAME = new QName("urn:schemas-microsoft-com:office:office", "title");

    public String getTitle() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue simpleValue = (SimpleValue) get_store().find_attribute_user(TITLE_QNAME);
            // A missing attribute yields null, not an empty string, so callers can tell "absent"
            // from "blank".
            return simpleValue == null ? null : simpleValue.getStringValue();
        }
    }

    public boolean isSetTitle() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            // Only presence is tested, so an attribute whose value is an empty string still counts
            // as set.
            isSet = get_store().find_attribute_user(TITLE_QNAME) != null;
        }
        return isSet;
    }

    public void setTitle(String title) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue simpleValue = (SimpleValue) get_store().find_attribute_user(TITLE_QNAME);
            // Creating the attribute only when the lookup fails means a second call overwrites the
            // value instead of adding a duplicate attribute.
            if (simpleValue == null) {
                simpleValue = (SimpleValue) get_store().add_attribute_user(TITLE_QNAME);
            }
            simpleValue.setStringValue(title);
        }
    }

    public void unsetTitle() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(TITLE_QNAME);
        }
    }

    public XmlString xgetTitle() {
        XmlString xmlString;
        synchronized (monitor()) {
            check_orphaned();
            // Returns null when the attribute is absent, the same way getTitle does.
            xmlString = (XmlString) get_store().find_attribute_user(TITLE_QNAME);
        }
        return xmlString;
    }

    public void xsetTitle(XmlString title) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString xTitle = (XmlString) get_store().find_attribute_user(TITLE_QNAME);
            if (xTitle == null) {
                xTitle = (XmlString) get_store().add_attribute_user(TITLE_QNAME);
            }
            // XmlObject.set copies the contents of the argument into the stored attribute rather
            // than storing the argument itself.
            xTitle.set(title);
        }
    }

    public TitleAttributeImpl(SchemaType sType) {
        super(sType);
    }
}
