/*
 * Accesses a single "val" attribute in the math namespace, either as a primitive long or as the
 * schema-typed STUnSignedInteger. All four methods lock the object's monitor and check attachment
 * before they look up the attribute by VAL$0, so reads and writes under that monitor do not
 * interleave. The setters create the attribute on first use and overwrite it afterwards. The
 * getters leave the store unchanged when the attribute is absent.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTUnSignedInteger;
import org.openxmlformats.schemas.officeDocument.x2006.math.STUnSignedInteger;

public class CTUnSignedIntegerImpl extends XmlComplexContentImpl implements
        CTUnSignedInteger
{
    private static final long serialVersionUID = 1L;
    /**
     * The local name val in the math namespace must match the attribute name exactly as it appears
     * in the parsed XML.
     */
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTUnSignedIntegerImpl(SchemaType sType)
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
                // 0L also stands for a missing attribute, so a caller that needs to know whether
                // the attribute is present must test xgetVal for null.
                return 0L;
            }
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
            // setLongValue writes into the single attribute found or just added above, never into
            // a second one.
            target.setLongValue(val);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STUnSignedInteger xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STUnSignedInteger target = null;
            target = (STUnSignedInteger) get_store()
                .find_attribute_user(VAL$0);
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STUnSignedInteger val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STUnSignedInteger target = null;
            target = (STUnSignedInteger) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STUnSignedInteger) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
