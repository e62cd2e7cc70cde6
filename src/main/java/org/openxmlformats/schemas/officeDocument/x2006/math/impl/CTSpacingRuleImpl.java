/*
 * Reads and writes a single integer "val" attribute in the math namespace on an XML element held
 * in an XMLBeans store. Every accessor locks the object's monitor, calls check_orphaned, and then
 * looks the attribute up by the VAL$0 name. Both setters create the attribute on the first write,
 * so it need not exist beforehand. The int pair converts values through SimpleValue, while the
 * x-prefixed pair works with the schema-typed STSpacingRule value.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTSpacingRule;
import org.openxmlformats.schemas.officeDocument.x2006.math.STSpacingRule;

public class CTSpacingRuleImpl extends XmlComplexContentImpl implements
        CTSpacingRule
{
    private static final long serialVersionUID = 1L;
    /**
     * All four accessors share this qualified name, so the namespace and local name must match the
     * attribute exactly as it appears in the XML, or lookups return null.
     */
    private static final QName VAL$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "val");

    public CTSpacingRuleImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "val" attribute
     */
    public int getVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            // A missing attribute reads as 0, so this method cannot tell an absent value from an
            // explicit 0; xgetVal returns null in that case instead.
            if (target == null)
            {
                return 0;
            }
            return target.getIntValue();
        }
    }

    /**
     * Sets the "val" attribute
     */
    public void setVal(int val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store()
                .find_attribute_user(VAL$0);
            // Find-then-add makes repeated calls reuse the same attribute instead of adding
            // another one. For example, setVal(2) followed by setVal(5) leaves one val attribute
            // holding 5.
            if (target == null)
            {
                target = (SimpleValue) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.setIntValue(val);
        }
    }

    /**
     * Gets (as xml) the "val" attribute
     */
    public STSpacingRule xgetVal()
    {
        synchronized (monitor())
        {
            check_orphaned();
            STSpacingRule target = null;
            target = (STSpacingRule) get_store()
                .find_attribute_user(VAL$0);
            return target;
        }
    }

    /**
     * Sets (as xml) the "val" attribute
     */
    public void xsetVal(STSpacingRule val)
    {
        synchronized (monitor())
        {
            check_orphaned();
            STSpacingRule target = null;
            target = (STSpacingRule) get_store()
                .find_attribute_user(VAL$0);
            if (target == null)
            {
                target = (STSpacingRule) get_store()
                    .add_attribute_user(VAL$0);
            }
            target.set(val);
        }
    }
}
