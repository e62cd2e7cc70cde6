/*
 * Wraps the single array element of the docPropsVTypes namespace as an XmlBeans document and gives
 * typed access to its CTArray child. Each accessor locks the object's monitor and checks that the
 * object is still attached before it touches the underlying store, so calls from several threads
 * are serialized on that store.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.ArrayDocument;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTArray;

public class ArrayDocumentImpl extends XmlComplexContentImpl implements ArrayDocument
{
    private static final long serialVersionUID = 1L;
    /**
     * Qualified name that every lookup and insertion in this class uses.
     */
    private static final QName ARRAY$0 = new QName( "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes" ,"array");

    public ArrayDocumentImpl( SchemaType sType )
    {
        super( sType );
    }

    @Override
    public CTArray addNewArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            CTArray target = null;
            // Appends a new child on each call without looking for an existing one, while getArray
            // reads only the first child.
            target = (CTArray)get_store().add_element_user( ARRAY$0 );
            return target;
        }
    }

    @Override
    public CTArray getArray()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            CTArray target = null;
            target = (CTArray)get_store().find_element_user( ARRAY$0, 0 );
            if ( target == null )
            {
                return null;
            }
            return target;
        }
    }

    @Override
    public void setArray( CTArray array )
    {
        generatedSetterHelperImpl( array, ARRAY$0, 0, (short) 1 );
    }
}
