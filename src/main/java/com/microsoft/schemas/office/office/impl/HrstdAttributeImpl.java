/*
 * Reads and writes one hrstd attribute on an XML node in an XmlBeans store, its value drawn from
 * the true/false enumeration STTrueFalse. Each accessor locks the object's monitor and runs
 * check_orphaned before it reaches the store, and all of them find the attribute by one shared
 * qualified name. getHrstd/setHrstd convert to and from STTrueFalse.Enum, xgetHrstd/xsetHrstd work
 * on the typed node, and isSetHrstd/unsetHrstd report and remove the attribute.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.HrstdAttribute;
import com.microsoft.schemas.office.office.STTrueFalse;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * The {@code hrstd} attribute in the office namespace.
 */
public class HrstdAttributeImpl extends XmlComplexContentImpl implements HrstdAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Namespace and local name used by every accessor to locate the hrstd attribute in the store.
     */
    private static final QName HRSTD_QNAME = new QName("urn:schemas-microsoft-com:office:office", "hrstd");

    /**
     * Creates a new {@code <HrstdAttributeImpl>} object.
     *
     * @param sType  The schema type
     */
    public HrstdAttributeImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see HrstdAttribute#getHrstd()
     */
    @Override
    public STTrueFalse.Enum getHrstd() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HRSTD_QNAME);
            // Returns null, not a default enum value, when the attribute is absent, so callers can
            // tell unset from set.
            if (x == null) {
                return null;
            }
            return (STTrueFalse.Enum) x.getEnumValue();
        }
    }

    /**
     * @see HrstdAttribute#isSetHrstd()
     */
    @Override
    public boolean isSetHrstd() {
        synchronized (monitor()) {
            check_orphaned();
            // Reports only whether the attribute node exists in the store, not what value it
            // holds.
            return get_store().find_attribute_user(HRSTD_QNAME) != null;
        }
    }

    /**
     * @see HrstdAttribute#setHrstd(STTrueFalse.Enum)
     */
    @Override
    public void setHrstd(STTrueFalse.Enum hrstd) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HRSTD_QNAME);
            // Adds the attribute only when the lookup finds none, so a second call updates the
            // same node rather than appending a duplicate.
            if (x == null) {
                x = (SimpleValue) get_store().add_attribute_user(HRSTD_QNAME);
            }
            x.setEnumValue(hrstd);
        }
    }

    /**
     * @see HrstdAttribute#unsetHrstd()
     */
    @Override
    public void unsetHrstd() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(HRSTD_QNAME);
        }
    }

    /**
     * @see HrstdAttribute#xgetHrstd()
     */
    @Override
    public STTrueFalse xgetHrstd() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns the typed attribute node held in the store, or null when hrstd is absent.
            return (STTrueFalse) get_store().find_attribute_user(HRSTD_QNAME);
        }
    }

    /**
     * @see HrstdAttribute#xsetHrstd(STTrueFalse)
     */
    @Override
    public void xsetHrstd(final STTrueFalse hrstd) {
        synchronized (monitor()) {
            check_orphaned();
            // Same lookup-then-add order as setHrstd, but copies a whole STTrueFalse value in
            // through set.
            STTrueFalse x = (STTrueFalse) get_store().find_attribute_user(HRSTD_QNAME);
            if (x == null) {
                x = (STTrueFalse) get_store().add_attribute_user(HRSTD_QNAME);
            }
            x.set(hrstd);
        }
    }
}
