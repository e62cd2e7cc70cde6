/*
 * Reads and writes the "val" attribute of a level-suffix element, either as an STLevelSuffix.Enum
 * constant or as the typed STLevelSuffix value. Each accessor locks the monitor, calls
 * check_orphaned(), and finds the attribute by VAL$0. When the attribute is absent, the getters
 * return null and the setters add it before assigning. This type offers no isSet or unset methods,
 * so once written the attribute stays present.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLevelSuffix;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STLevelSuffix;

public class CTLevelSuffixImpl extends XmlComplexContentImpl implements CTLevelSuffix
{
    private static final long serialVersionUID = 1L;
    private static final javax.xml.namespace.QName VAL$0 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");

    public CTLevelSuffixImpl(SchemaType arg0)
    {
        super(arg0);
    }

    public STLevelSuffix.Enum getVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(VAL$0);
            // A missing attribute gives null; otherwise the stored enum value is cast to
            // STLevelSuffix.Enum.
            if(target == null)
                return null;
            else
                return (STLevelSuffix.Enum)target.getEnumValue();
        }
    }

    public STLevelSuffix xgetVal()
    {
        synchronized(monitor())
        {
            check_orphaned();
            STLevelSuffix target = null;
            // Returns the typed attribute object from the store itself, or null when it has not
            // been written.
            target = (STLevelSuffix) get_store().find_attribute_user(VAL$0);
            return target;
        }
    }

    public void setVal(STLevelSuffix.Enum val)
    {
        synchronized(monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(VAL$0);
            // Adds the attribute on first use so the enum value always has a place to be stored.
            if(target == null)
                target = (SimpleValue) get_store().add_attribute_user(VAL$0);
            target.setEnumValue(val);
        }
    }

    public void xsetVal(STLevelSuffix val)
    {
        synchronized(monitor())
        {
            check_orphaned();
            STLevelSuffix target = null;
            target = (STLevelSuffix) get_store().find_attribute_user(VAL$0);
            if(target == null)
                target = (STLevelSuffix) get_store().add_attribute_user(VAL$0);
            // Copies the value of the given STLevelSuffix into the attribute held in the store.
            target.set(val);
        }
    }
}
