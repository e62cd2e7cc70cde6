/*
 * Exposes the single date element of an XmlBeans document either as a java.util.Calendar or as the
 * typed XmlDateTime node. The Calendar pair converts through SimpleValue, and the x-prefixed pair
 * hands over the schema-typed object. All four methods use the first date child, so they stay
 * consistent with each other. Each call takes the monitor and first checks that the object is
 * still attached.
 */
package org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.impl;

import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.docPropsVTypes.DateDocument;

public class DateDocumentImpl extends XmlComplexContentImpl implements DateDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName DATE$0 = new QName( "http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes" ,"date");

    public DateDocumentImpl( SchemaType sType )
    {
        super( sType );
    }

    @Override
    public Calendar getDate()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user( DATE$0, 0 );
            if ( target == null )
            {
                // A missing element gives null, not a default date.
                return null;
            }
            return target.getCalendarValue();
        }
    }

    @Override
    public void setDate( Calendar date )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_element_user( DATE$0, 0 );
            if ( target == null )
            {
                // Creates the element only on the first set, and later calls rewrite the value of
                // the same node.
                target = (SimpleValue)get_store().add_element_user( DATE$0 );
            }
            target.setCalendarValue( date );
        }
    }

    @Override
    public XmlDateTime xgetDate()
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            XmlDateTime target = null;
            target = (XmlDateTime)get_store().find_element_user( DATE$0, 0 );
            // Returns null when no date is present, and otherwise the live node, whose changes
            // show in the document.
            return target;
        }
    }

    @Override
    public void xsetDate( XmlDateTime date )
    {
        synchronized ( monitor() )
        {
            check_orphaned();
            XmlDateTime target = null;
            target = (XmlDateTime)get_store().find_element_user( DATE$0, 0 );
            if ( target == null )
            {
                target = (XmlDateTime)get_store().add_element_user( DATE$0 );
            }
            // Copies the value of the given node, and the argument stays outside the tree.
            target.set( date );
        }
    }
}
