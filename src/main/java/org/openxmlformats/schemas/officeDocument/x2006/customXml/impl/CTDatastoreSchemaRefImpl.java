/*
 * Implements CTDatastoreSchemaRef as an XmlBeans complex-content value that carries one attribute,
 * uri, in the customXml namespace, kept in the backing store. Each accessor locks the store's
 * monitor and calls check_orphaned before touching the store. The plain getter and setter work
 * with the string form, while the x-prefixed pair works with XmlString. Both setters add the
 * attribute if it does not exist yet.
 */
package org.openxmlformats.schemas.officeDocument.x2006.customXml.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customXml.CTDatastoreSchemaRef;

public class CTDatastoreSchemaRefImpl extends XmlComplexContentImpl implements CTDatastoreSchemaRef
{
    private static final long serialVersionUID = 1L;

    public CTDatastoreSchemaRefImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Store lookup key; the namespace must match the schema, or find_attribute_user will not see
     * the attribute.
     */
    private static final QName URI_QNAME = new QName("http://schemas.openxmlformats.org/officeDocument/2006/customXml", "uri");

    public String getUri()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(URI_QNAME);
            // An absent attribute yields null, not an empty string.
            return target == null ? null : target.getStringValue();
        }
    }

    public void setUri(String uri)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(URI_QNAME);
            // On the first set, no attribute exists, so one is added before its value is assigned.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(URI_QNAME);
            }
            target.setStringValue(uri);
        }
    }

    public XmlString xgetUri()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI_QNAME);
            // Returns null when the attribute is absent.
            return target;
        }
    }

    public void xsetUri(XmlString uri)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(URI_QNAME);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(URI_QNAME);
            }
            // Assigns the value of uri to the attribute held in the store.
            target.set(uri);
        }
    }
}
