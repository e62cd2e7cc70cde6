/*
 * Reads and writes an optional "userhidden" attribute whose values come from the STTrueFalse
 * enumeration, in the same office namespace. Each accessor holds the monitor and calls
 * check_orphaned before using the store. The enum-based pair deals in STTrueFalse.Enum constants.
 * The x-prefixed pair deals in the typed STTrueFalse object. Setters create the attribute when it
 * is missing.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.STTrueFalse;
import com.microsoft.schemas.office.office.UserhiddenAttribute;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class UserhiddenAttributeImpl extends XmlComplexContentImpl implements UserhiddenAttribute {
    private static final long serialVersionUID = 1;
    private static final QName USERHIDDEN_QNAME = new QName("urn:schemas-microsoft-com:office:office", "userhidden");

    public STTrueFalse.Enum getUserhidden() {
        synchronized (monitor()) {
            check_orphaned();
            // The lookup returns null when the attribute is absent, and the method passes that
            // null on to the caller.
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(USERHIDDEN_QNAME);
            if (target == null) {
                return null;
            }
            // The enum constant is resolved from the stored text by getEnumValue.
            return (STTrueFalse.Enum) target.getEnumValue();
        }
    }

    public boolean isSetUserhidden() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            // Only presence matters here, not which enum value the attribute holds.
            isSet = get_store().find_attribute_user(USERHIDDEN_QNAME) != null;
        }
        return isSet;
    }

    public void setUserhidden(STTrueFalse.Enum userhidden) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(USERHIDDEN_QNAME);
            if (target == null) {
                // Adding the attribute only when it is missing keeps a single "userhidden"
                // attribute across repeated writes.
                target = (SimpleValue) get_store().add_attribute_user(USERHIDDEN_QNAME);
            }
            target.setEnumValue(userhidden);
        }
    }

    public void unsetUserhidden() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(USERHIDDEN_QNAME);
        }
    }

    public STTrueFalse xgetUserhidden() {
        STTrueFalse target;
        synchronized (monitor()) {
            check_orphaned();
            // Returns null when the attribute is missing.
            target = (STTrueFalse) get_store().find_attribute_user(USERHIDDEN_QNAME);
        }
        return target;
    }

    public void xsetUserhidden(STTrueFalse userhidden) {
        synchronized (monitor()) {
            check_orphaned();
            STTrueFalse target = (STTrueFalse) get_store().find_attribute_user(USERHIDDEN_QNAME);
            if (target == null) {
                target = (STTrueFalse) get_store().add_attribute_user(USERHIDDEN_QNAME);
            }
            // Copies the contents of the argument rather than storing that object itself.
            target.set(userhidden);
        }
    }

    public UserhiddenAttributeImpl(SchemaType sType) {
        super(sType);
    }
}
