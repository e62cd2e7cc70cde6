/*
 * Reads and writes an optional "userdrawn" attribute whose values come from the STTrueFalse
 * enumeration. Each accessor locks the monitor and calls check_orphaned before using the store.
 * getUserdrawn and setUserdrawn deal in STTrueFalse.Enum constants. xgetUserdrawn and
 * xsetUserdrawn deal in the typed STTrueFalse value object. unsetUserdrawn removes the attribute,
 * after which getUserdrawn returns null again.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.STTrueFalse;
import com.microsoft.schemas.office.office.UserdrawnAttribute;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class UserdrawnAttributeImpl extends XmlComplexContentImpl implements UserdrawnAttribute {
    private static final long serialVersionUID = 1;
    private static final QName USERDRAWN_QNAME = new QName("urn:schemas-microsoft-com:office:office", "userdrawn");

    public STTrueFalse.Enum getUserdrawn() {
        synchronized (monitor()) {
            check_orphaned();
            // The result is null when the attribute is not present.
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(USERDRAWN_QNAME);
            if (target == null) {
                return null;
            }
            // getEnumValue maps the stored text to its STTrueFalse.Enum constant, so the cast
            // matches the attribute's schema type.
            return (STTrueFalse.Enum) target.getEnumValue();
        }
    }

    public boolean isSetUserdrawn() {
        boolean isSet;
        synchronized (monitor()) {
            check_orphaned();
            isSet = get_store().find_attribute_user(USERDRAWN_QNAME) != null;
        }
        return isSet;
    }

    public void setUserdrawn(STTrueFalse.Enum userdrawn) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = (SimpleValue) get_store().find_attribute_user(USERDRAWN_QNAME);
            if (target == null) {
                // The attribute is added on first write only, so repeated calls replace the value
                // and never duplicate the attribute.
                target = (SimpleValue) get_store().add_attribute_user(USERDRAWN_QNAME);
            }
            target.setEnumValue(userdrawn);
        }
    }

    public void unsetUserdrawn() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(USERDRAWN_QNAME);
        }
    }

    public STTrueFalse xgetUserdrawn() {
        STTrueFalse target;
        synchronized (monitor()) {
            check_orphaned();
            // The cast to STTrueFalse relies on the store creating attribute values of that schema
            // type for this name.
            target = (STTrueFalse) get_store().find_attribute_user(USERDRAWN_QNAME);
        }
        return target;
    }

    public void xsetUserdrawn(STTrueFalse userdrawn) {
        synchronized (monitor()) {
            check_orphaned();
            STTrueFalse target = (STTrueFalse) get_store().find_attribute_user(USERDRAWN_QNAME);
            if (target == null) {
                target = (STTrueFalse) get_store().add_attribute_user(USERDRAWN_QNAME);
            }
            // Copies the given typed value into the stored attribute.
            target.set(userdrawn);
        }
    }

    public UserdrawnAttributeImpl(SchemaType sType) {
        super(sType);
    }
}
