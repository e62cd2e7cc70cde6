/*
 * Maps two unqualified attributes of an XmlBeans complex element, an unsigned-int ID and a string
 * T, to Java getters and setters. Every accessor runs under the store's monitor after an orphan
 * check. Plain setters and x-setters add the attribute on first write, so a later read finds it,
 * while getters never create it.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.RefByType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class RefByTypeImpl extends XmlComplexContentImpl implements RefByType {
    private static final long serialVersionUID = 1L;
    /**
     * Both QNames use the empty namespace, so T and ID are looked up as unprefixed attributes.
     */
    private static final QName T_QNAME = new QName("", "T");
    private static final QName ID_QNAME = new QName("", "ID");

    public RefByTypeImpl(SchemaType type) {
        super(type);
    }

    /**
     * Gets the "ID" attribute
     */
    public long getID() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                // A missing ID yields 0, the same as an ID stored as 0.
                return 0L;
            }
            return target.getLongValue();
        }
    }

    /**
     * Gets the "T" attribute
     */
    public String getT() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(T_QNAME);
            // Unlike getID, a missing T gives null rather than a default, so null separates an
            // absent T from any present value.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Sets the "ID" attribute
     */
    public void setID(long id) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(ID_QNAME);
            // Finding first and adding only when absent keeps a single ID attribute; repeated
            // setID calls overwrite its value in place.
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(ID_QNAME);
            }
            target.setLongValue(id);
        }
    }

    /**
     * Sets the "T" attribute
     */
    public void setT(String t) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(T_QNAME);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(T_QNAME);
            }
            // The string is stored through setStringValue with no check made in this method.
            target.setStringValue(t);
        }
    }

    /**
     * Gets (as xml) the "ID" attribute
     */
    public XmlUnsignedInt xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            return (XmlUnsignedInt) get_store().find_attribute_user(ID_QNAME);
        }
    }

    /**
     * Gets (as xml) the "T" attribute
     */
    public XmlString xgetT() {
        synchronized (monitor()) {
            check_orphaned();
            // Null when T is absent, as with xgetID.
            return (XmlString) get_store().find_attribute_user(T_QNAME);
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

    /**
     * Sets (as xml) the "T" attribute
     */
    public void xsetT(XmlString t) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = (XmlString) get_store().find_attribute_user(T_QNAME);
            // Creating the attribute here means xsetT on an element without T adds it, just as
            // setT does.
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(T_QNAME);
            }
            target.set(t);
        }
    }

}
