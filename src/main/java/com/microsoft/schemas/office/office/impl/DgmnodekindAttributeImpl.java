/*
 * Reads and writes one optional integer attribute, dgmnodekind in the
 * urn:schemas-microsoft-com:office:office namespace. Every accessor holds the monitor() lock and
 * calls check_orphaned, then works on the attribute found by DGMNODEKIND$0 in the node's store.
 * getDgmnodekind and setDgmnodekind move BigInteger values, and xgetDgmnodekind and
 * xsetDgmnodekind move the XmlInteger node itself. A set adds the attribute when it is missing,
 * and unset deletes it.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.DgmnodekindAttribute;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DgmnodekindAttributeImpl extends XmlComplexContentImpl implements DgmnodekindAttribute
{
    private static final long serialVersionUID = 1L;
    
    public DgmnodekindAttributeImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Shared by all accessors, so each of them reads or changes the same attribute.
     */
    private static final QName DGMNODEKIND$0 = new QName("urn:schemas-microsoft-com:office:office", "dgmnodekind");
    
    @Override
    public BigInteger getDgmnodekind() {
        synchronized (monitor()) {
            this.check_orphaned();
            final SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
            // Null means the attribute is not present; any stored value, including 0, comes back
            // as a BigInteger.
            return (target == null) ? null : target.getBigIntegerValue();
        }
    }
    
    @Override
    public boolean isSetDgmnodekind() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0) != null;
        }
    }
    
    @Override
    public void setDgmnodekind(final BigInteger dgmnodekind) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
            // A missing attribute is created here, so the first call adds it and any later call
            // replaces the value in place.
            if (target == null) {
                target = (SimpleValue)this.get_store().add_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
            }
            target.setBigIntegerValue(dgmnodekind);
        }
    }
    
    @Override
    public void unsetDgmnodekind() {
        synchronized (monitor()) {
            this.check_orphaned();
            // After this, getDgmnodekind and xgetDgmnodekind return null and isSetDgmnodekind
            // returns false.
            this.get_store().remove_attribute(DgmnodekindAttributeImpl.DGMNODEKIND$0);
        }
    }
    
    @Override
    public XmlInteger xgetDgmnodekind() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Returns null when no dgmnodekind attribute is present.
            return (XmlInteger)this.get_store().find_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
        }
    }
    
    @Override
    public void xsetDgmnodekind(final XmlInteger dgmnodekind) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlInteger target = (XmlInteger)this.get_store().find_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
            if (target == null) {
                target = (XmlInteger)this.get_store().add_attribute_user(DgmnodekindAttributeImpl.DGMNODEKIND$0);
            }
            // set copies the given object's value into the attribute node held by the store.
            target.set(dgmnodekind);
        }
    }
}
