/*
 * Exposes the single blob element of an XmlBeans document either as raw bytes or as the typed
 * base64 binary value. The plain getter and setter convert through SimpleValue, and the x-prefixed
 * pair works with the XmlBase64Binary node itself. Both pairs address the first blob child, so
 * they see the same data.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBase64Binary;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.BlobDocument;

public class BlobDocumentImpl extends XmlComplexContentImpl implements BlobDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName BLOB$0 = new QName( "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes" ,"blob");

    public BlobDocumentImpl( SchemaType sType )
    {
        super( sType );
    }

    @Override
    public byte[] getBlob()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user( BLOB$0, 0 );
            if ( target == null )
            {
                // An absent element gives null rather than an empty array, so callers can tell a
                // missing blob from an empty one.
                return null;
            }
            return target.getByteArrayValue();
        }
    }

    @Override
    public void setBlob( byte[] blob )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user( BLOB$0, 0 );
            if ( target == null )
            {
                // The element is created only when it is missing, so repeated sets overwrite the
                // first blob instead of appending another.
                target = (SimpleValue)get_store().add_element_user( BLOB$0 );
            }
            target.setByteArrayValue( blob );
        }
    }

    @Override
    public XmlBase64Binary xgetBlob()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            XmlBase64Binary target = null;
            target = (XmlBase64Binary)get_store().find_element_user( BLOB$0, 0 );
            // Returns the live typed node, or null when no blob is present, so changes made
            // through the returned node show up in the document.
            return target;
        }
    }

    @Override
    public void xsetBlob( XmlBase64Binary blob )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            XmlBase64Binary target = null;
            target = (XmlBase64Binary)get_store().find_element_user( BLOB$0, 0 );
            if ( target == null )
            {
                target = (XmlBase64Binary)get_store().add_element_user( BLOB$0 );
            }
            // Copies the value of the given node into the stored one, and the argument itself is
            // not inserted into the tree.
            target.set( blob );
        }
    }
}
