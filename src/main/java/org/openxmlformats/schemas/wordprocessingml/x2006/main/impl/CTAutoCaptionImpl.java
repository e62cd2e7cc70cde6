/*
 * Implements CTAutoCaption on an XmlBeans store node that carries two string attributes, name and
 * caption, both in the WordprocessingML main namespace. The plain getters and setters work on the
 * attribute's text, and the x-prefixed ones work on typed STString values. Every accessor first
 * locks the object's monitor and checks that the node is still attached to its store, then looks
 * the attribute up by qualified name. Setters add the attribute when it is absent, so repeated
 * sets overwrite one attribute instead of adding more.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAutoCaption;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STString;

public class CTAutoCaptionImpl extends XmlComplexContentImpl implements CTAutoCaption {
    private static final long serialVersionUID = 1;
    /**
     * Attributes are found by namespace plus local name, so both constants must match the schema's
     * qualified attribute names exactly.
     */
    private static final QName NAME$0 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "name");
    private static final QName CAPTION$2 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "caption");

    public CTAutoCaptionImpl(SchemaType sType) {
        super(sType);
    }

    @Override
    public String getCaption() {
        // Holding the monitor keeps the lookup and read consistent with other threads changing the
        // same store.
        synchronized (this.monitor()) {
            // Rejects access through a node that has been disconnected from its store.
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(CAPTION$2);
            // An absent attribute yields null, which callers can tell apart from an empty caption.
            return target == null ? null : target.getStringValue();
        }
    }

    @Override
    public String getName() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(NAME$0);
            return target == null ? null : target.getStringValue();
        }
    }

    @Override
    public void setCaption(String caption) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(CAPTION$2);
            // Adds the attribute only on the first set, and later calls reuse it. For example,
            // setCaption("Table") followed by setCaption("Figure") leaves a single caption
            // attribute holding "Figure".
            if (target == null) {
                target = (SimpleValue) this.get_store().add_attribute_user(CAPTION$2);
            }

            target.setStringValue(caption);
        }
    }

    @Override
    public void setName(String name) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(NAME$0);
            if (target == null) {
                target = (SimpleValue) this.get_store().add_attribute_user(NAME$0);
            }

            target.setStringValue(name);
        }
    }

    /**
     * Returns the attribute's own typed store object rather than a copy of its text, or null when
     * the attribute is absent.
     */
    @Override
    public STString xgetCaption() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            STString target = null;
            target = (STString) this.get_store().find_attribute_user(CAPTION$2);
            return target;
        }
    }

    @Override
    public STString xgetName() {
        synchronized (this.monitor()) {
            this.check_orphaned();
            STString target = null;
            target = (STString) this.get_store().find_attribute_user(NAME$0);
            return target;
        }
    }

    /**
     * The typed value is copied into this node's attribute through set, so the caller's STString
     * object is not attached to this node.
     */
    @Override
    public void xsetCaption(STString caption) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            STString target = null;
            target = (STString) this.get_store().find_attribute_user(CAPTION$2);
            if (target == null) {
                target = (STString) this.get_store().add_attribute_user(CAPTION$2);
            }

            target.set(caption);
        }
    }

    @Override
    public void xsetName(STString name) {
        synchronized (this.monitor()) {
            this.check_orphaned();
            STString target = null;
            target = (STString) this.get_store().find_attribute_user(NAME$0);
            if (target == null) {
                target = (STString) this.get_store().add_attribute_user(NAME$0);
            }

            target.set(name);
        }
    }
}
