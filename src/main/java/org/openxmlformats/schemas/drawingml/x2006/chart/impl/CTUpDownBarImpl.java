/*
 * Manages the optional spPr child element, which holds shape properties, of an up/down bar in a
 * chart. All store access is serialized on the monitor and guarded by an orphan check. getSpPr
 * reads the element at index 0 and returns null when it is missing, and isSetSpPr tests the
 * element count.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUpDownBar;
import org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties;

public class CTUpDownBarImpl extends XmlComplexContentImpl implements CTUpDownBar
{
    private static final long serialVersionUID = 1L;
    private static final QName SPPR$0 = new QName("http://schemas.openxmlformats.org/drawingml/2006/chart", "spPr");

    public CTUpDownBarImpl(SchemaType sType)
    {
        super(sType);
    }

    public CTShapeProperties addNewSpPr()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            // Each call appends a new spPr element, so calling it while one already exists leaves
            // more than one; setSpPr instead targets index 0.
            return (CTShapeProperties)this.get_store().add_element_user(SPPR$0);
        }
    }

    public CTShapeProperties getSpPr()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            CTShapeProperties target = (CTShapeProperties)this.get_store().find_element_user(SPPR$0, 0);
            // Both branches return target, so a null result simply means that no spPr child is
            // present.
            return target == null ? null : target;
        }
    }

    public boolean isSetSpPr()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            return this.get_store().count_elements(SPPR$0) != 0;
        }
    }

    public void setSpPr(CTShapeProperties spPr)
    {
        this.generatedSetterHelperImpl(spPr, SPPR$0, 0, (short)1);
    }

    public void unsetSpPr()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            // Only the element at index 0 is removed.
            this.get_store().remove_element(SPPR$0, 0);
        }
    }
}
