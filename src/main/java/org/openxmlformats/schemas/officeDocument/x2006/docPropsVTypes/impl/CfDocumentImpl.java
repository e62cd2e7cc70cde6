/*
 * Wraps the single cf element of the docPropsVTypes namespace as an XmlBeans document and gives
 * typed access to its CTCf child. Each access is serialized on the object's monitor after a check
 * that the object is still attached.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTCf;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CfDocument;

public class CfDocumentImpl extends XmlComplexContentImpl implements CfDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName CF$0 = new QName( "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes" ,"cf");

    public CfDocumentImpl( SchemaType sType )
    {
        super( sType );
    }

    @Override
    public CTCf addNewCf()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            CTCf target = null;
            // Appends a child on every call. If a cf child already exists, getCf keeps returning
            // the earlier one at index 0.
            target = (CTCf)get_store().add_element_user( CF$0 );
            return target;
        }
    }

    @Override
    public CTCf getCf()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            CTCf target = null;
            target = (CTCf)get_store().find_element_user( CF$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }

    @Override
    public void setCf( CTCf cf )
    {
        // Delegates to the XmlBeans helper, which targets the first cf child, the same one that
        // getCf reads.
        generatedSetterHelperImpl( cf, CF$0, 0, (short) 1 );
    }
}
