/*
 * Wraps the root userShapes element of a chart document, typed as a chart-drawing. Accessors lock
 * the monitor and check attachment first. getUserShapes returns the first userShapes child or
 * null, addNewUserShapes appends a fresh one, and setUserShapes writes into index 0 through the
 * inherited setter helper.
 */
package org.openxmlformats.schemas.drawingml.x2006.chart.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.UserShapesDocument;
import org.openxmlformats.schemas.drawingml.x2006.chartDrawing.CTDrawing;

public class UserShapesDocumentImpl extends XmlComplexContentImpl implements UserShapesDocument
{
    private static final long serialVersionUID = 1L;
    /**
     * The element lives in the chart namespace, even though its content type comes from the
     * chartDrawing package.
     */
    private static final QName USERSHAPES$0 = new QName("http://schemas.openxmlformats.org/drawingml/2006/chart", "userShapes");

    public UserShapesDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public CTDrawing addNewUserShapes()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();
            return (CTDrawing)this.get_store().add_element_user(USERSHAPES$0);
        }
    }

    public CTDrawing getUserShapes()
    {
        synchronized(this.monitor())
        {
            this.check_orphaned();

            CTDrawing target = (CTDrawing)this.get_store().find_element_user(USERSHAPES$0, 0);
            // The result is null when the document has no userShapes element yet, for example
            // before addNewUserShapes has been called.
            return target == null ? null : target;
        }
    }

    public void setUserShapes(CTDrawing userShapes)
    {
        // Index 0 targets the first userShapes element.
        this.generatedSetterHelperImpl(userShapes, USERSHAPES$0, 0, (short)1);
    }
}
