/*
 * Reads and writes one unsigned-int attribute named ID, with no namespace, on an XmlBeans
 * complex-content element. Each accessor locks the store's monitor and checks that the object is
 * not orphaned before looking up the attribute. The setters create the attribute when it is
 * absent. The x-variants work with the typed XmlUnsignedInt rather than a plain long.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.PublishedPageType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class PublishedPageTypeImpl extends XmlComplexContentImpl implements PublishedPageType {
    private static final long serialVersionUID = 1L;
    /**
     * The empty namespace URI means ID is matched as an unqualified attribute.
     */
    private static final QName ID_QNAME = new QName("", "ID");

    public PublishedPageTypeImpl(SchemaType type) {
        super(type);
    }

    /**
     * Gets the "ID" attribute
     */
    public long getID() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(ID_QNAME);
            // An absent attribute reads as 0, so this getter cannot tell a missing ID from an
            // explicit ID of 0; use xgetID to tell them apart.
            if (target == null) {
                return 0L;
            }
            return target.getLongValue();
        }
    }

    /**
     * Sets the "ID" attribute
     */
    public void setID(long id) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(ID_QNAME);
            }
            target.setLongValue(id);
        }
    }

    /**
     * Gets (as xml) the "ID" attribute
     */
    public XmlUnsignedInt xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns null when the attribute is absent rather than creating it.
            return (XmlUnsignedInt) get_store().find_attribute_user(ID_QNAME);
        }
    }

    /**
     * Sets (as xml) the "ID" attribute
     */
    public void xsetID(XmlUnsignedInt id) {
        synchronized (monitor()) {
            check_orphaned();
            XmlUnsignedInt target = (XmlUnsignedInt) get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                target = (XmlUnsignedInt) get_store().add_attribute_user(ID_QNAME);
            }
            target.set(id);
        }
    }

}
