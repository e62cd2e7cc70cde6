/*
 * Reads and writes the enumerated "val" attribute in the math namespace, whose values are the
 * STYAlign.Enum constants. It offers two forms: the enum constant through getVal and setVal, and
 * the schema-typed STYAlign object through xgetVal and xsetVal. Each method takes the object's
 * monitor and checks attachment before it touches the store. Both setters add the attribute when
 * it is not yet present.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTYAlign;
import org.openxmlformats.schemas.officeDocument.x2006.math.STYAlign;

public class CTYAlignImpl extends XmlComplexContentImpl implements CTYAlign
{
    private static final long serialVersionUID = 1L;
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTYAlignImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "val" attribute
     */
    public STYAlign.Enum getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // A missing attribute yields null rather than a default constant, so callers must
                // handle null before they use the result.
                return null;
            }
            return (STYAlign.Enum) target.getEnumValue();
        }
    }

    /**
     * Sets the "val" attribute
     */
    public void setVal(STYAlign.Enum val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // Adding only on a miss makes setVal an upsert: the first call creates the
                // attribute, and later calls rewrite its value.
                target = (SimpleValue) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.setEnumValue(val);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STYAlign xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STYAlign target = null;
            target = (STYAlign) get_store()
                .find_attribute_user(VAL$0);
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STYAlign val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STYAlign target = null;
            target = (STYAlign) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // This is the same find-or-add step as setVal, except the new attribute is cast to
                // STYAlign so that set can take the typed value.
                target = (STYAlign) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
