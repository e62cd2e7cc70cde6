/*
 * Maps the four unqualified attributes Name, Initials, ResolutionID and ID onto this element's
 * backing store. Every accessor takes the document's monitor lock, calls check_orphaned, and then
 * looks the attribute up by its QName. Getters return null, or 0 for ID, when the attribute is
 * absent. Setters find the attribute or add it, so repeated sets reuse one attribute. The unset
 * methods remove it. ID has no isSet or unset here, so once added it stays.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.AuthorEntryType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class AuthorEntryTypeImpl extends XmlComplexContentImpl implements AuthorEntryType {
    private static final long serialVersionUID = 1L;
    /**
     * The empty namespace URI means the attributes are matched with no namespace prefix.
     */
    private static final QName NAME$0 = new QName("", "Name");
    private static final QName INITIALS$2 = new QName("", "Initials");
    private static final QName RESOLUTIONID$4 = new QName("", "ResolutionID");
    private static final QName ID$6 = new QName("", "ID");

    public AuthorEntryTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Returns 0 when the attribute is absent, so a caller cannot tell a missing ID from a stored
     * 0. The value is read as a long because the attribute is an unsigned int (see xgetID), whose
     * values up to 4294967295 do not fit in an int.
     */
    public long getID() {
        // The lock serialises this read with other threads working on the same document, and
        // check_orphaned rejects use of an object that no longer belongs to a live store.
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$6);
            if (target == null) {
                return 0;
            }
            return target.getLongValue();
        }
    }

    /**
     * An absent attribute gives null; an attribute that is present but empty gives an empty
     * string.
     */
    public String getInitials() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(INITIALS$2);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public String getName() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    public String getResolutionID() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(RESOLUTIONID$4);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Tests presence only, so an attribute with an empty value still counts as set.
     */
    public boolean isSetInitials() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(INITIALS$2) != null;
        }
    }

    public boolean isSetName() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(NAME$0) != null;
        }
    }

    public boolean isSetResolutionID() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(RESOLUTIONID$4) != null;
        }
    }

    /**
     * The attribute is added only when the lookup finds none, so calling this twice leaves one ID
     * attribute holding the second value.
     */
    public void setID(long id) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$6);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(ID$6);
            }
            target.setLongValue(id);
        }
    }

    public void setInitials(String initials) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(INITIALS$2);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(INITIALS$2);
            }
            target.setStringValue(initials);
        }
    }

    /**
     * Same find-or-add step as setID, storing the text form of the name.
     */
    public void setName(String name) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(NAME$0);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(NAME$0);
            }
            target.setStringValue(name);
        }
    }

    public void setResolutionID(String resolutionID) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(RESOLUTIONID$4);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(RESOLUTIONID$4);
            }
            target.setStringValue(resolutionID);
        }
    }

    /**
     * After removal, getInitials returns null and isSetInitials returns false; removing an
     * attribute that is absent is a no-op.
     */
    public void unsetInitials() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(INITIALS$2);
        }
    }

    public void unsetName() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(NAME$0);
        }
    }

    /**
     * Removes ResolutionID the same way as the other unset methods.
     */
    public void unsetResolutionID() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(RESOLUTIONID$4);
        }
    }

    /**
     * Returns the live typed attribute object, or null when it is absent; unlike the setters, it
     * never adds the attribute.
     */
    public XmlUnsignedInt xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt) get_store().find_attribute_user(ID$6);
            return target;
        }
    }

    public XmlString xgetInitials() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(INITIALS$2);
            return target;
        }
    }

    /**
     * Like xgetID, gives null rather than an empty XmlString when Name is absent.
     */
    public XmlString xgetName() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$0);
            return target;
        }
    }

    public XmlString xgetResolutionID() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(RESOLUTIONID$4);
            return target;
        }
    }

    /**
     * set copies the argument's value into the attribute this element owns, so later changes to
     * the argument are not reflected here.
     */
    public void xsetID(XmlUnsignedInt id) {
        synchronized (monitor()) {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt) get_store().find_attribute_user(ID$6);
            if (target == null) {
                target = (XmlUnsignedInt) get_store().add_attribute_user(ID$6);
            }
            target.set(id);
        }
    }

    public void xsetInitials(XmlString initials) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(INITIALS$2);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(INITIALS$2);
            }
            target.set(initials);
        }
    }

    /**
     * Uses the same find-or-add step as the plain setter, but takes the value from a typed
     * XmlString instead of a String.
     */
    public void xsetName(XmlString name) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(NAME$0);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(NAME$0);
            }
            target.set(name);
        }
    }

    /**
     * The last of the typed setters; like the others it creates ResolutionID when it is missing
     * before copying the value in.
     */
    public void xsetResolutionID(XmlString resolutionID) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(RESOLUTIONID$4);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(RESOLUTIONID$4);
            }
            target.set(resolutionID);
        }
    }
}
