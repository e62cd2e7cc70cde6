/*
 * Gives access to a fill element in the urn:schemas-microsoft-com:office:office namespace, typed
 * as CTFill. getFill reads the first fill child, setFill overwrites it through the XmlBeans setter
 * helper, and addNewFill appends a new empty fill for in-place editing.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.CTFill;
import com.microsoft.schemas.office.office.FillDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class FillDocumentImpl extends XmlComplexContentImpl implements FillDocument
{
    private static final long serialVersionUID = 1L;
    
    public FillDocumentImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName FILL$0 = new QName("urn:schemas-microsoft-com:office:office", "fill");
    
    @Override
    public CTFill getFill() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Looks at index 0 only, and returns null when no fill child is present.
            final CTFill target = (CTFill)this.get_store().find_element_user(FillDocumentImpl.FILL$0, 0);
            return (target == null) ? null : target;
        }
    }
    
    @Override
    public void setFill(final CTFill fill) {
        // Kind 1 marks fill as a single element, so the helper replaces the first fill or creates
        // it when absent.
        this.generatedSetterHelperImpl(fill, FillDocumentImpl.FILL$0, 0, (short)1);
    }
    
    @Override
    public CTFill addNewFill() {
        synchronized (monitor()) {
            this.check_orphaned();
            // A new child is added even if a fill already exists; getFill keeps returning the
            // first one.
            return (CTFill)this.get_store().add_element_user(FillDocumentImpl.FILL$0);
        }
    }
}
