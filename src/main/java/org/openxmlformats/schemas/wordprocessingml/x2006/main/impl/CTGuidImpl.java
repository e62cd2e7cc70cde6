/*
 * Gives access to the "val" attribute of a GUID element, as a plain String or as the schema type
 * STGuid. Every accessor locks the monitor, checks the object is still attached, and looks the
 * attribute up by VAL$0. Unlike the id accessors of the separator reference, this type can also
 * test whether the attribute is present and remove it. The getters return null when the attribute
 * is absent, and the setters create it first when it is missing.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTGuid;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STGuid;

public class CTGuidImpl extends XmlComplexContentImpl implements CTGuid
{
    private static final long serialVersionUID = 1L;
    private static final javax.xml.namespace.QName VAL$0 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");

    public CTGuidImpl(SchemaType arg0)
    {
        super(arg0);
    }

    public String getVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(VAL$0);
            // An absent attribute is reported as null; use isSetVal to tell absence apart from a
            // value that was read.
            if(target == null)
                return null;
            else
                return target.getStringValue();
        }
    }

    public STGuid xgetVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            STGuid target = null;
            // Hands back the live typed attribute held in the store, or null when none has been
            // set.
            target = (STGuid) get_store().find_attribute_user(VAL$0);
            return target;
        }
    }

    public boolean isSetVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            // Only tests whether the attribute exists; its value is not read or checked.
            return get_store().find_attribute_user(VAL$0) != null;
        }
    }

    public void setVal(String val)
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(VAL$0);
            if(target == null)
                target = (SimpleValue) get_store().add_attribute_user(VAL$0);
            target.setStringValue(val);
        }
    }

    public void xsetVal(STGuid val)
    {
        synchronized(monitor())
        {
            check_orphaned();
            STGuid target = null;
            target = (STGuid) get_store().find_attribute_user(VAL$0);
            if(target == null)
                target = (STGuid) get_store().add_attribute_user(VAL$0);
            target.set(val);
        }
    }

    public void unsetVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            // Removes the attribute entirely, after which getVal and xgetVal return null and
            // isSetVal returns false.
            get_store().remove_attribute(VAL$0);
        }
    }
}
