/*
 * Implements an element whose text content is base64 binary and which may carry a version
 * attribute typed as STClsid. The JavaBase64HolderEx base class handles the binary content, and
 * the methods here read, add, replace and remove the attribute in the object's store. Each
 * accessor first locks the monitor and checks that the object is still attached, so concurrent
 * callers are serialized. The String accessors and the STClsid accessors reach the same attribute,
 * so a value set through one pair is visible through the other.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaBase64HolderEx;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.CTVstream;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.STClsid;

public class CTVstreamImpl extends JavaBase64HolderEx implements CTVstream
{
    private static final long serialVersionUID = 1L;
    private static final QName VERSION$0 = new QName( "", "version");

    public CTVstreamImpl( SchemaType sType )
    {
        super( sType, true );
    }

    public CTVstreamImpl( SchemaType sType, boolean complex )
    {
        super( sType, complex );
    }

    @Override
    public String getVersion()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user( VERSION$0 );
            if ( target == null )
            {
                // An absent attribute gives null, which is distinct from an empty value.
                // isSetVersion tests presence alone.
                return null;
            }
            return target.getStringValue();
        }
    }

    @Override
    public boolean isSetVersion()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            return get_store().find_attribute_user( VERSION$0 ) != null;
        }
    }

    @Override
    public void setVersion( String version )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user( VERSION$0 );
            if ( target == null )
            {
                // The attribute is added only when it is missing, so a repeat call replaces the
                // value instead of adding a second attribute.
                target = (SimpleValue)get_store().add_attribute_user( VERSION$0 );
            }
            target.setStringValue( version );
        }
    }

    @Override
    public void unsetVersion()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            // After this call, both getters return null and isSetVersion returns false.
            get_store().remove_attribute( VERSION$0 );
        }
    }

    @Override
    public STClsid xgetVersion()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            STClsid target = null;
            target = (STClsid)get_store().find_attribute_user( VERSION$0 );
            return target;
        }
    }

    @Override
    public void xsetVersion( STClsid version )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            STClsid target = null;
            target = (STClsid)get_store().find_attribute_user( VERSION$0 );
            if ( target == null )
            {
                target = (STClsid)get_store().add_attribute_user( VERSION$0 );
            }
            // Copies the argument's value into the store's node rather than linking the argument
            // itself.
            target.set( version );
        }
    }
}
