/*
 * Reads and writes an enumerated "val" attribute in the math namespace, whose values are the
 * STTopBot.Enum constants. getVal and setVal convert between the stored value and those constants
 * through SimpleValue's enum accessors. xgetVal and xsetVal exchange the schema-typed STTopBot
 * object itself. Every method holds the object's monitor and checks attachment before it looks up
 * VAL$0 in the store.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTTopBot;
import org.openxmlformats.schemas.officeDocument.x2006.math.STTopBot;

public class CTTopBotImpl extends XmlComplexContentImpl implements CTTopBot
{
    private static final long serialVersionUID = 1L;
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTTopBotImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "val" attribute
     */
    public STTopBot.Enum getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // Null means the attribute is absent, so callers must check for it before they
                // switch on the enum.
                return null;
            }
            // The cast depends on the stored value belonging to the STTopBot schema type, so that
            // getEnumValue yields an STTopBot.Enum.
            return (STTopBot.Enum) target.getEnumValue();
        }
    }

    /**
     * Sets the "val" attribute
     */
    public void setVal(STTopBot.Enum val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // The attribute is added only when missing, so setting it twice replaces the value
                // instead of duplicating the attribute.
                target = (SimpleValue) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.setEnumValue(val);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STTopBot xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STTopBot target = null;
            target = (STTopBot) get_store()
                .find_attribute_user(VAL$0);
            // Returns null when the attribute is absent, in the same way as getVal.
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STTopBot val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STTopBot target = null;
            target = (STTopBot) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STTopBot) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
