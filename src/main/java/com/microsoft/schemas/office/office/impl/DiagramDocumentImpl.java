/*
 * Gives access to a diagram element in the urn:schemas-microsoft-com:office:office namespace, held
 * as CTDiagram content. getDiagram fetches the first diagram child, setDiagram replaces it through
 * the XmlBeans setter helper, and addNewDiagram appends a new empty one for the caller to fill in
 * place.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTDiagram;
import com.microsoft.schemas.office.office.DiagramDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DiagramDocumentImpl extends XmlComplexContentImpl implements DiagramDocument
{
    private static final long serialVersionUID = 1L;
    
    public DiagramDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName DIAGRAM$0 = new QName("urn:schemas-microsoft-com:office:office", "diagram");
    
    @Override
    public CTDiagram getDiagram() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Index 0 selects the first diagram child; null comes back when none exists.
            final CTDiagram target = (CTDiagram)this.get_store().find_element_user(DiagramDocumentImpl.DIAGRAM$0, 0);
            return (target == null) ? null : target;
        }
    }
    
    @Override
    public void setDiagram(final CTDiagram diagram) {
        // Kind 1 makes the XmlBeans helper treat diagram as a single element, so it overwrites the
        // first occurrence or creates it when absent.
        this.generatedSetterHelperImpl(diagram, DiagramDocumentImpl.DIAGRAM$0, 0, (short)1);
    }
    
    @Override
    public CTDiagram addNewDiagram() {
        synchronized (monitor()) {
            this.check_orphaned();
            return (CTDiagram)this.get_store().add_element_user(DiagramDocumentImpl.DIAGRAM$0);
        }
    }
}
