/*
 * Reads and writes the unqualified "val" attribute of a trendline-type element, whose value is an
 * enumerated trendline kind. Every accessor locks the store's monitor and checks that the object
 * is still attached before it touches the attribute. The getters fall back to the schema default
 * when the attribute is absent, while isSetVal reports only an explicitly present attribute. The
 * setters create the attribute the first time it is set.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTTrendlineType;
import org.openxmlformats.schemas.drawingml.x2006.chart.STTrendlineType;

public class CTTrendlineTypeImpl extends XmlComplexContentImpl implements CTTrendlineType
{
    private static final long serialVersionUID = 1L;
    /**
     * The namespace URI is empty, so the attribute is matched with no prefix.
     */
    private static final QName VAL$0 = new QName("", "val");

    public CTTrendlineTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    public STTrendlineType.Enum getVal()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(VAL$0);
            // When no explicit attribute exists, the schema default is used, so getVal can return
            // a value even while isSetVal is false.
            if(target == null)
                target = (SimpleValue)this.get_default_attribute_value(VAL$0);

            // The result is null only when there is neither an explicit attribute nor a default.
            return target == null ? null : (STTrendlineType.Enum)target.getEnumValue();
        }
    }

    public boolean isSetVal()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            return this.get_store().find_attribute_user(VAL$0) != null;
        }
    }

    public void setVal(STTrendlineType.Enum val)
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(VAL$0);
            // The attribute is added only when none is found, so repeated sets update one
            // attribute instead of adding duplicates.
            if(target == null)
                target = (SimpleValue)this.get_store().add_attribute_user(VAL$0);

            target.setEnumValue(val);
        }
    }

    public void unsetVal()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            // After removal, getVal and xgetVal return the schema default, if there is one.
            this.get_store().remove_attribute(VAL$0);
        }
    }

    public STTrendlineType xgetVal()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            // Unlike getVal, this returns the typed XML value object rather than its enum
            // constant.
            STTrendlineType target = (STTrendlineType)this.get_store().find_attribute_user(VAL$0);

            if(target == null)
                target = (STTrendlineType)this.get_default_attribute_value(VAL$0);

            return target;
        }
    }

    public void xsetVal(STTrendlineType val)
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            STTrendlineType target = (STTrendlineType)this.get_store().find_attribute_user(VAL$0);
            if(target == null)
                target = (STTrendlineType)this.get_store().add_attribute_user(VAL$0);

            // This copies the content of val into the stored attribute rather than storing val
            // itself.
            target.set(val);
        }
    }
}
