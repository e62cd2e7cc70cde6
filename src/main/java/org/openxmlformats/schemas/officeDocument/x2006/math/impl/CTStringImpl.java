/*
 * Holds a string "val" attribute in the math namespace on an XML element in an XMLBeans store,
 * with methods to get it, set it, test for it and remove it. Each method synchronizes on the
 * object's monitor and calls check_orphaned before it reaches the store, so calls from several
 * threads are serialized on that monitor. getVal and isSetVal both depend on find_attribute_user
 * returning null when the attribute is missing. setVal and xsetVal add the attribute on the first
 * write, and unsetVal removes it, after which getVal returns null again.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTString;
import org.openxmlformats.schemas.officeDocument.x2006.math.STString;

public class CTStringImpl extends XmlComplexContentImpl implements CTString
{
    private static final long serialVersionUID = 1L;
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTStringImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "val" attribute
     */
    public String getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // A missing attribute reads as null, so a null here and isSetVal returning false
                // describe the same state.
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * True if has "val" attribute
     */
    public boolean isSetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(VAL$0) != null;
        }
    }

    /**
     * Sets the "val" attribute
     */
    public void setVal(String val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            // Because the attribute is created only when absent, setVal both adds and updates. For
            // example, setVal("a") then setVal("b") leaves one attribute holding "b".
            if (target == null)
            {
                target = (SimpleValue) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.setStringValue(val);
        }
    }

    /**
     * Unsets the "val" attribute
     */
    public void unsetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(VAL$0);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STString xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STString target = null;
            target = (STString) get_store()
                .find_attribute_user(VAL$0);
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STString val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STString target = null;
            target = (STString) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STString) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
