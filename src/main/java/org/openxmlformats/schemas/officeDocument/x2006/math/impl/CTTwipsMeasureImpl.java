/*
 * Reads and writes a "val" attribute in the math namespace, exposed both as a primitive long and
 * as the schema-typed STTwipsMeasure. The long getter and setter convert through SimpleValue,
 * while xgetVal and xsetVal pass the typed object. Every access first synchronizes on the object's
 * monitor and checks attachment, then finds the attribute by VAL$0. The attribute is added on the
 * first write.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTTwipsMeasure;
import org.openxmlformats.schemas.officeDocument.x2006.math.STTwipsMeasure;

public class CTTwipsMeasureImpl extends XmlComplexContentImpl implements
        CTTwipsMeasure
{
    private static final long serialVersionUID = 1L;
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTTwipsMeasureImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "val" attribute
     */
    public long getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // A missing attribute reads as 0L, the same as a stored zero. Use xgetVal, which
                // returns null, to tell the two apart.
                return 0L;
            }
            // The long return type leaves room for values past Integer.MAX_VALUE, such as
            // 3000000000, without truncation to int.
            return target.getLongValue();
        }
    }

    /**
     * Sets the "val" attribute
     */
    public void setVal(long val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (SimpleValue) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.setLongValue(val);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STTwipsMeasure xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STTwipsMeasure target = null;
            target = (STTwipsMeasure) get_store()
                .find_attribute_user(VAL$0);
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STTwipsMeasure val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STTwipsMeasure target = null;
            target = (STTwipsMeasure) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                // xsetVal first adds the attribute when it is absent, then sets it from val using
                // set.
                target = (STTwipsMeasure) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
