/*
 * Reads and writes one optional integer attribute, dgmlayoutmru in the
 * urn:schemas-microsoft-com:office:office namespace, on an XmlBeans-backed node. Each accessor
 * locks the shared monitor() object and calls check_orphaned before it touches the node's store.
 * It then looks the attribute up by DGMLAYOUTMRU$0. get and set exchange plain BigInteger values,
 * while xget and xset exchange the typed XmlInteger node. Both setters create the attribute on
 * first use, and unset removes it.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.DgmlayoutmruAttribute;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DgmlayoutmruAttributeImpl extends XmlComplexContentImpl implements DgmlayoutmruAttribute
{
    private static final long serialVersionUID = 1L;
    
    public DgmlayoutmruAttributeImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name behind every lookup, add and removal here, so all six accessors act on one
     * and the same attribute.
     */
    private static final QName DGMLAYOUTMRU$0 = new QName("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
    
    @Override
    public BigInteger getDgmlayoutmru() {
        synchronized (monitor()) {
            this.check_orphaned();
            final SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
            // An absent attribute yields null rather than zero, so a caller can tell "not present"
            // apart from a stored 0.
            return (target == null) ? null : target.getBigIntegerValue();
        }
    }
    
    @Override
    public boolean isSetDgmlayoutmru() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Presence test only; the stored value is never read, so an attribute holding 0 still
            // reports true.
            return this.get_store().find_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0) != null;
        }
    }
    
    @Override
    public void setDgmlayoutmru(final BigInteger dgmlayoutmru) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
            // find_attribute_user gives null when the attribute is missing, so the first set adds
            // it and later sets overwrite that node instead of adding another.
            if (target == null) {
                target = (SimpleValue)this.get_store().add_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
            }
            target.setBigIntegerValue(dgmlayoutmru);
        }
    }
    
    @Override
    public void unsetDgmlayoutmru() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
        }
    }
    
    @Override
    public XmlInteger xgetDgmlayoutmru() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Null when the attribute is absent, matching getDgmlayoutmru and isSetDgmlayoutmru.
            return (XmlInteger)this.get_store().find_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
        }
    }
    
    @Override
    public void xsetDgmlayoutmru(final XmlInteger dgmlayoutmru) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlInteger target = (XmlInteger)this.get_store().find_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
            // Same find-then-add step as the BigInteger setter, so either setter may be called
            // first.
            if (target == null) {
                target = (XmlInteger)this.get_store().add_attribute_user(DgmlayoutmruAttributeImpl.DGMLAYOUTMRU$0);
            }
            target.set(dgmlayoutmru);
        }
    }
}
