/*
 * Gives access to an extrusion element in the urn:schemas-microsoft-com:office:office namespace,
 * typed as CTExtrusion. getExtrusion returns the first extrusion child, setExtrusion replaces that
 * child through the XmlBeans setter helper, and addNewExtrusion appends a new empty child to edit
 * in place. All of them go through the same store under the monitor() lock.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTExtrusion;
import com.microsoft.schemas.office.office.ExtrusionDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ExtrusionDocumentImpl extends XmlComplexContentImpl implements ExtrusionDocument
{
    private static final long serialVersionUID = 1L;
    
    public ExtrusionDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName EXTRUSION$0 = new QName("urn:schemas-microsoft-com:office:office", "extrusion");
    
    @Override
    public CTExtrusion getExtrusion() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Index 0 picks the first extrusion child, and null means the document holds none yet.
            final CTExtrusion target = (CTExtrusion)this.get_store().find_element_user(ExtrusionDocumentImpl.EXTRUSION$0, 0);
            return (target == null) ? null : target;
        }
    }
    
    @Override
    public void setExtrusion(final CTExtrusion extrusion) {
        // The helper treats kind 1 as a single element: it overwrites the extrusion at index 0, or
        // adds one if there is none.
        this.generatedSetterHelperImpl(extrusion, ExtrusionDocumentImpl.EXTRUSION$0, 0, (short)1);
    }
    
    @Override
    public CTExtrusion addNewExtrusion() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Appends without removing any existing extrusion, so calling this when one exists
            // leaves two, and getExtrusion still returns the first.
            return (CTExtrusion)this.get_store().add_element_user(ExtrusionDocumentImpl.EXTRUSION$0);
        }
    }
}
