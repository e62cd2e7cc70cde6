/*
 * Wraps a document whose content is a "mathPr" element in the math namespace and gives read,
 * replace and create access to it. getMathPr and addNewMathPr lock the object's monitor and check
 * attachment before they use the store. setMathPr passes its work to generatedSetterHelperImpl.
 */
package org.openxmlformats.schemas.officeDocument.x2006.math.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMathPr;
import org.openxmlformats.schemas.officeDocument.x2006.math.MathPrDocument;

public class MathPrDocumentImpl extends XmlComplexContentImpl implements
        MathPrDocument
{
    private static final long serialVersionUID = 1L;
    private static final QName MATHPR$0 = new QName(
        "http://schemas.openxmlformats.org/officeDocument/2006/math", "mathPr");

    public MathPrDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "mathPr" element
     */
    public CTMathPr getMathPr()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CTMathPr target = null;
            target = (CTMathPr) get_store().find_element_user(
                MATHPR$0, 0);
            // Null means the document has no mathPr element at index 0 yet; addNewMathPr can
            // create one.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "mathPr" element
     */
    public void setMathPr(CTMathPr mathPr)
    {
        // Passes index 0 and the singleton kind so that the helper treats mathPr as the document's
        // single element slot.
        generatedSetterHelperImpl(mathPr, MATHPR$0, 0,
            org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "mathPr" element
     */
    public CTMathPr addNewMathPr()
    {
        synchronized (monitor())
        {
            check_orphaned();
            CTMathPr target = null;
            target = (CTMathPr) get_store().add_element_user(
                MATHPR$0);
            return target;
        }
    }
}
