/*
 * Reads and writes one optional doubleclicknotify attribute in the
 * urn:schemas-microsoft-com:office:office namespace, typed as STTrueFalse. Every accessor
 * synchronizes on monitor() and calls check_orphaned before it touches the store. It then finds
 * the attribute by DOUBLECLICKNOTIFY$0. getDoubleclicknotify and setDoubleclicknotify exchange an
 * STTrueFalse.Enum constant, while the x-prefixed pair exchange the typed STTrueFalse node. Both
 * setters add the attribute when it is missing, and unset drops it.
 */
package com.microsoft.schemas.office.office.impl;

import com.microsoft.schemas.office.office.DoubleclicknotifyAttribute;
import com.microsoft.schemas.office.office.STTrueFalse;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DoubleclicknotifyAttributeImpl extends XmlComplexContentImpl implements DoubleclicknotifyAttribute
{
    private static final long serialVersionUID = 1L;
    
    public DoubleclicknotifyAttributeImpl(final SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The single attribute name used by every lookup, add and removal here.
     */
    private static final QName DOUBLECLICKNOTIFY$0 = new QName("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
    
    @Override
    public STTrueFalse.Enum getDoubleclicknotify() {
        synchronized (monitor()) {
            this.check_orphaned();
            final SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
            // A missing attribute gives null; otherwise getEnumValue maps the stored text to its
            // STTrueFalse.Enum constant.
            return (target == null) ? null : ((STTrueFalse.Enum)target.getEnumValue());
        }
    }
    
    @Override
    public boolean isSetDoubleclicknotify() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0) != null;
        }
    }
    
    @Override
    public void setDoubleclicknotify(final STTrueFalse.Enum doubleclicknotify) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = (SimpleValue)this.get_store().find_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
            // The first write creates the attribute, and later writes reuse the node found above,
            // so repeated sets overwrite one attribute rather than adding another.
            if (target == null) {
                target = (SimpleValue)this.get_store().add_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
            }
            target.setEnumValue(doubleclicknotify);
        }
    }
    
    @Override
    public void unsetDoubleclicknotify() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
        }
    }
    
    @Override
    public STTrueFalse xgetDoubleclicknotify() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Null when the attribute is absent, otherwise the typed node for the attribute.
            return (STTrueFalse)this.get_store().find_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
        }
    }
    
    @Override
    public void xsetDoubleclicknotify(final STTrueFalse doubleclicknotify) {
        synchronized (monitor()) {
            this.check_orphaned();
            STTrueFalse target = (STTrueFalse)this.get_store().find_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
            if (target == null) {
                target = (STTrueFalse)this.get_store().add_attribute_user(DoubleclicknotifyAttributeImpl.DOUBLECLICKNOTIFY$0);
            }
            // set copies the given object's value into the attribute node held by the store.
            target.set(doubleclicknotify);
        }
    }
}
