/*
 * Wraps the root chart element of a chart document, whose content is a relationship-id reference.
 * addNewChart appends an element, getChart reads the first occurrence or returns null, and
 * setChart writes into index 0 through the inherited setter helper.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTRelId;
import org.openxmlformats.schemas.drawingml.x2006.chart.ChartDocument;

public class ChartDocumentImpl extends XmlComplexContentImpl implements ChartDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName CHART$0 = new QName("http://schemas.openxmlformats.org/drawingml/2006/chart", "chart");

    public ChartDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public CTRelId addNewChart()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            // The new element is returned so that the caller can fill in its relationship id.
            return (CTRelId)this.get_store().add_element_user(CHART$0);
        }
    }

    public CTRelId getChart()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            CTRelId target = (CTRelId)this.get_store().find_element_user(CHART$0, 0);
            return target == null ? null : target;
        }
    }

    public void setChart(CTRelId chart)
    {
        // Index 0 makes the first chart element the target.
        this.generatedSetterHelperImpl(chart, CHART$0, 0, (short)1);
    }
}
