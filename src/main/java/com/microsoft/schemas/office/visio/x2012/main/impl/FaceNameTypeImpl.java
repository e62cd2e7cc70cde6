/*
 * Reads and writes six unqualified XML attributes on a Visio font face-name element, keeping their
 * values in the XmlBeans store inherited from XmlComplexContentImpl. Each attribute has up to four
 * access styles: plain Java getters and setters, isSet/unset presence checks, and xget/xset
 * methods that work with typed XmlBeans values. Every method takes the monitor() lock and then
 * calls check_orphaned() before touching get_store(), so all reads and writes on one instance are
 * serialized. The QName constants are the only link between a method and the attribute it affects.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.FaceNameType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.XmlUnsignedInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class FaceNameTypeImpl extends XmlComplexContentImpl implements FaceNameType
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Each name has an empty namespace URI, so it matches an attribute written without a prefix;
     * the same constant must be used by every method for that attribute, or a write would land
     * under a different key than the later read.
     */
    private static final QName NAMEU$0 = new QName("", "NameU");
    private static final QName UNICODERANGES$2 = new QName("", "UnicodeRanges");
    private static final QName CHARSETS$4 = new QName("", "CharSets");
    private static final QName PANOS$6 = new QName("", "Panos");
    private static final QName PANOSE$8 = new QName("", "Panose");
    private static final QName FLAGS$10 = new QName("", "Flags");
    
    /**
     * Passes the schema type to the base class; no attribute is read or created here.
     */
    public FaceNameTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    public String getCharSets()
    {
        // Holding monitor() keeps the lookup and the read together, so another thread cannot
        // remove the attribute between them.
        synchronized (monitor())
        {
            // Runs before get_store() so that an instance cut off from its document fails at once
            // instead of reading a detached store.
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(CHARSETS$4);
            // find_attribute_user gives null when CharSets is absent, so null here means "not
            // present", not an empty string.
            if (target == null)
                return null;
            return target.getStringValue();
        }
    }
    
    /**
     * An absent Flags attribute and an explicit Flags="0" both return 0L; callers that must tell
     * them apart need isSetFlags().
     */
    public long getFlags()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(FLAGS$10);
            if (target == null)
                return 0L;
            // The attribute is typed as unsigned int (see xgetFlags), so values from 0 to
            // 4294967295 all fit in a long without sign loss.
            return target.getLongValue();
        }
    }
    
    /**
     * NameU follows the same rule as the other strings: null when the attribute is absent.
     */
    public String getNameU()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAMEU$0);
            if (target == null)
                return null;
            return target.getStringValue();
        }
    }
    
    public String getPanos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PANOS$6);
            if (target == null)
                return null;
            return target.getStringValue();
        }
    }
    
    public String getPanose()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PANOSE$8);
            if (target == null)
                return null;
            return target.getStringValue();
        }
    }
    
    public String getUnicodeRanges()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(UNICODERANGES$2);
            if (target == null)
                return null;
            return target.getStringValue();
        }
    }
    
    /**
     * Only tests for presence and never converts the value, so it cannot fail on text that does
     * not parse.
     */
    public boolean isSetCharSets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(CHARSETS$4) != null;
        }
    }
    
    /**
     * The reliable way to tell an absent Flags from a stored zero, since getFlags returns 0L for
     * both.
     */
    public boolean isSetFlags()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(FLAGS$10) != null;
        }
    }
    
    public boolean isSetPanos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(PANOS$6) != null;
        }
    }
    
    public boolean isSetPanose()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(PANOSE$8) != null;
        }
    }
    
    public boolean isSetUnicodeRanges()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(UNICODERANGES$2) != null;
        }
    }
    
    /**
     * Find-or-add: the first call creates CharSets, later calls find and overwrite that same
     * attribute, so repeated sets never produce duplicates.
     */
    public void setCharSets(String charSets)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(CHARSETS$4);
            // Creation happens only on a miss, inside the same lock as the lookup, so two threads
            // cannot both add the attribute.
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(CHARSETS$4);
            }
            target.setStringValue(charSets);
        }
    }
    
    /**
     * The long is written unchanged; the method itself does not check it against the unsigned-int
     * range that xgetFlags implies.
     */
    public void setFlags(long flags)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(FLAGS$10);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(FLAGS$10);
            }
            target.setLongValue(flags);
        }
    }
    
    /**
     * Same find-or-add sequence as setCharSets, keyed on NameU.
     */
    public void setNameU(String nameU)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(NAMEU$0);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(NAMEU$0);
            }
            target.setStringValue(nameU);
        }
    }
    
    /**
     * Panos and Panose are separate attributes with separate keys; writing one leaves the other
     * untouched.
     */
    public void setPanos(String panos)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PANOS$6);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(PANOS$6);
            }
            target.setStringValue(panos);
        }
    }
    
    public void setPanose(String panose)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(PANOSE$8);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(PANOSE$8);
            }
            target.setStringValue(panose);
        }
    }
    
    /**
     * Same find-or-add sequence, keyed on UnicodeRanges.
     */
    public void setUnicodeRanges(String unicodeRanges)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(UNICODERANGES$2);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(UNICODERANGES$2);
            }
            target.setStringValue(unicodeRanges);
        }
    }
    
    /**
     * Removes the attribute from the store; afterwards getCharSets returns null and isSetCharSets
     * returns false.
     */
    public void unsetCharSets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(CHARSETS$4);
        }
    }
    
    /**
     * After removal getFlags falls back to 0L, so check isSetFlags to confirm the attribute is
     * gone.
     */
    public void unsetFlags()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(FLAGS$10);
        }
    }
    
    public void unsetPanos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(PANOS$6);
        }
    }
    
    public void unsetPanose()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(PANOSE$8);
        }
    }
    
    public void unsetUnicodeRanges()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_attribute(UNICODERANGES$2);
        }
    }
    
    /**
     * Returns the typed attribute value, or null when CharSets is absent; the cast assumes the
     * store holds CharSets as an XmlString.
     */
    public XmlString xgetCharSets()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(CHARSETS$4);
            return target;
        }
    }
    
    /**
     * Gives the attribute as an XmlUnsignedInt, the type that fixes the range getFlags and
     * setFlags work within.
     */
    public XmlUnsignedInt xgetFlags()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt)get_store().find_attribute_user(FLAGS$10);
            return target;
        }
    }
    
    /**
     * Returns null for an absent NameU, like the plain getter.
     */
    public XmlString xgetNameU()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAMEU$0);
            return target;
        }
    }
    
    public XmlString xgetPanos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PANOS$6);
            return target;
        }
    }
    
    public XmlString xgetPanose()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PANOSE$8);
            return target;
        }
    }
    
    public XmlString xgetUnicodeRanges()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(UNICODERANGES$2);
            return target;
        }
    }
    
    /**
     * Copies the value of the passed XmlString into the found-or-added CharSets attribute through
     * set(), rather than storing the passed object itself.
     */
    public void xsetCharSets(XmlString charSets)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(CHARSETS$4);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(CHARSETS$4);
            }
            target.set(charSets);
        }
    }
    
    /**
     * Same find-or-add as setFlags, but the value comes from an XmlUnsignedInt through set()
     * instead of from a raw long.
     */
    public void xsetFlags(XmlUnsignedInt flags)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlUnsignedInt target = null;
            target = (XmlUnsignedInt)get_store().find_attribute_user(FLAGS$10);
            if (target == null)
            {
                target = (XmlUnsignedInt)get_store().add_attribute_user(FLAGS$10);
            }
            target.set(flags);
        }
    }
    
    /**
     * Typed counterpart of setNameU; the attribute is created on first use.
     */
    public void xsetNameU(XmlString nameU)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(NAMEU$0);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(NAMEU$0);
            }
            target.set(nameU);
        }
    }
    
    public void xsetPanos(XmlString panos)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PANOS$6);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(PANOS$6);
            }
            target.set(panos);
        }
    }
    
    /**
     * Typed counterpart of setPanose, keyed on the Panose name.
     */
    public void xsetPanose(XmlString panose)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(PANOSE$8);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(PANOSE$8);
            }
            target.set(panose);
        }
    }
    
    /**
     * Typed counterpart of setUnicodeRanges, keyed on UnicodeRanges.
     */
    public void xsetUnicodeRanges(XmlString unicodeRanges)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(UNICODERANGES$2);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(UNICODERANGES$2);
            }
            // set() copies the argument's value into the stored attribute, so later changes to the
            // argument do not reach this element.
            target.set(unicodeRanges);
        }
    }
}
