/*
 * Reads and writes one hr attribute on an XML node held in an XmlBeans store, typed as a
 * true/false enumeration. Each accessor takes the object's monitor lock and runs check_orphaned to
 * confirm the object is still attached, then looks the attribute up by one shared qualified name.
 * The get/set pair converts to and from STTrueFalse.Enum, xget/xset work on the typed STTrueFalse
 * node itself, and isSet/unset test for and delete the attribute.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.HrAttribute;
import com.microsoft.schemas.office.office.STTrueFalse;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * The {@code hr} attribute in the office namespace.
 */
public class HrAttributeImpl extends XmlComplexContentImpl implements HrAttribute {
    private static final long serialVersionUID = 1L;

    /**
     * Namespace and local name that every accessor here uses, so all of them address the same
     * attribute in the store.
     */
    private static final QName HR_QNAME = new QName("urn:schemas-microsoft-com:office:office", "hr");

    /**
     * Creates a new {@code <HrAttributeImpl>} object.
     *
     * @param sType  The schema type
     */
    public HrAttributeImpl(final SchemaType sType) {
        super(sType);
    }

    /**
     * @see HrAttribute#getHr()
     */
    @Override
    public STTrueFalse.Enum getHr() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HR_QNAME);
            // An absent attribute gives null rather than a default, so callers can tell a missing
            // attribute from one that was set explicitly.
            if (x == null) {
                return null;
            }
            return (STTrueFalse.Enum) x.getEnumValue();
        }
    }

    /**
     * @see HrAttribute#isSetHr()
     */
    @Override
    public boolean isSetHr() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(HR_QNAME) != null;
        }
    }

    /**
     * @see HrAttribute#setHr(STTrueFalse.Enum)
     */
    @Override
    public void setHr(STTrueFalse.Enum hr) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(HR_QNAME);
            // The existing attribute node is reused when present and one is added only when
            // missing, so repeated calls overwrite the value instead of creating a second hr
            // attribute.
            if (x == null) {
                x = (SimpleValue) get_store().add_attribute_user(HR_QNAME);
            }
            x.setEnumValue(hr);
        }
    }

    /**
     * @see HrAttribute#unsetHr()
     */
    @Override
    public void unsetHr() {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_attribute(HR_QNAME);
        }
    }

    /**
     * @see HrAttribute#xgetHr()
     */
    @Override
    public STTrueFalse xgetHr() {
        synchronized (monitor()) {
            check_orphaned();
            // Returns the typed node as it sits in the store, or null when the attribute is not
            // set.
            return (STTrueFalse) get_store().find_attribute_user(HR_QNAME);
        }
    }

    /**
     * @see HrAttribute#xsetHr(STTrueFalse)
     */
    @Override
    public void xsetHr(final STTrueFalse hr) {
        synchronized (monitor()) {
            check_orphaned();
            // Same find-then-add order as setHr, but the whole typed value is assigned through set
            // rather than an enum constant.
            STTrueFalse x = (STTrueFalse) get_store().find_attribute_user(HR_QNAME);
            if (x == null) {
                x = (STTrueFalse) get_store().add_attribute_user(HR_QNAME);
            }
            x.set(hr);
        }
    }
}
