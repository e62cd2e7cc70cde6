/*
 * Reads and writes the "id" attribute of a footnote or endnote separator reference, either as a
 * BigInteger or as the schema type STDecimalNumber. Each accessor locks the monitor, calls
 * check_orphaned(), and looks the attribute up by ID$0. The setters create the attribute when it
 * is absent, so the attribute is present after either setter returns. The getters report an absent
 * attribute as null.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdnSepRef;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STDecimalNumber;

public class CTFtnEdnSepRefImpl extends XmlComplexContentImpl implements CTFtnEdnSepRef
{
    private static final long serialVersionUID = 1L;
    private static final javax.xml.namespace.QName ID$0 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");

    public CTFtnEdnSepRefImpl(SchemaType arg0)
    {
        super(arg0);
    }

    public BigInteger getId()
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$0);
            // A missing attribute yields null rather than an exception, so callers must handle
            // null before using the number.
            if(target == null)
                return null;
            else
                return target.getBigIntegerValue();
        }
    }

    public STDecimalNumber xgetId()
    {
        synchronized(monitor())
        {
            check_orphaned();
            STDecimalNumber target = null;
            // Returns the store's own typed attribute object, not a copy of the value, or null
            // when the attribute is absent.
            target = (STDecimalNumber) get_store().find_attribute_user(ID$0);
            return target;
        }
    }

    public void setId(BigInteger id)
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(ID$0);
            // Adds the attribute on its first set, so setId works whether or not an id was already
            // written.
            if(target == null)
                target = (SimpleValue) get_store().add_attribute_user(ID$0);
            target.setBigIntegerValue(id);
        }
    }

    public void xsetId(STDecimalNumber id)
    {
        synchronized(monitor())
        {
            check_orphaned();
            STDecimalNumber target = null;
            target = (STDecimalNumber) get_store().find_attribute_user(ID$0);
            if(target == null)
                target = (STDecimalNumber) get_store().add_attribute_user(ID$0);
            // Copies the value of the given STDecimalNumber into the existing attribute rather
            // than storing the object passed in.
            target.set(id);
        }
    }
}
