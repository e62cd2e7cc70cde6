/*
 * Implements an element whose text content is base64 binary and which may carry a format
 * attribute. The JavaBase64HolderEx base class handles the binary content, and the methods here
 * manage only the attribute through the object's store. Each method locks the object's monitor and
 * checks that the object is still attached before it reads or changes the store. The String
 * accessors and the STFormat accessors reach the same attribute, so a change made through one pair
 * is visible through the other.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaBase64HolderEx;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTCf;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.STFormat;

public class CTCfImpl extends JavaBase64HolderEx implements CTCf
{
    private static final long serialVersionUID = 1L;
    private static final QName FORMAT$0 = new QName( "", "format");

    public CTCfImpl( SchemaType sType )
    {
        // Used when only the schema type is known, this constructor sets the base holder's complex
        // flag to true.
        super( sType, true );
    }

    public CTCfImpl( SchemaType sType, boolean complex )
    {
        super( sType, complex );
    }

    @Override
    public String getFormat()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user( FORMAT$0 );
            if ( target == null )
            {
                // Null means the attribute is absent. Use isSetFormat to test whether it is
                // present without reading its value.
                return null;
            }
            return target.getStringValue();
        }
    }

    @Override
    public boolean isSetFormat()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( FORMAT$0 ) != null;
        }
    }

    @Override
    public void setFormat( String format )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user( FORMAT$0 );
            if ( target == null )
            {
                // Creates the attribute on the first set, and later sets overwrite its value.
                target = (SimpleValue)get_store().add_attribute_user( FORMAT$0 );
            }
            target.setStringValue( format );
        }
    }

    @Override
    public void unsetFormat()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After this call, getFormat and xgetFormat return null and isSetFormat returns false.
            get_store().remove_attribute( FORMAT$0 );
        }
    }

    @Override
    public STFormat xgetFormat()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            STFormat target = null;
            target = (STFormat)get_store().find_attribute_user( FORMAT$0 );
            return target;
        }
    }

    @Override
    public void xsetFormat( STFormat format )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            STFormat target = null;
            target = (STFormat)get_store().find_attribute_user( FORMAT$0 );
            if ( target == null )
            {
                target = (STFormat)get_store().add_attribute_user( FORMAT$0 );
            }
            target.set( format );
        }
    }
}
