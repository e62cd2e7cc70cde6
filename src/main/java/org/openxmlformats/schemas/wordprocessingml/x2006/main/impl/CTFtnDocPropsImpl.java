/*
 * Exposes the repeated "footnote" child elements of a footnote document-properties element, on top
 * of the properties inherited from CTFtnPropsImpl. Each element can be reached by index, as an
 * array, or through a live List. Each synchronized accessor locks the object's monitor and calls
 * check_orphaned() before touching the backing XML store, and all of them locate the children by
 * FOOTNOTE$0. FootnoteList keeps no data of its own: every list operation calls the indexed
 * methods of the enclosing object, so changes made through the list and through those methods are
 * visible to both.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main.impl;

import java.util.AbstractList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnDocProps;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdnSepRef;

public class CTFtnDocPropsImpl extends CTFtnPropsImpl implements CTFtnDocProps
{
    private static final long serialVersionUID = 1L;
    /**
     * Name that picks out the footnote children in the store; every footnote accessor in this
     * class looks elements up by it.
     */
    private static final javax.xml.namespace.QName FOOTNOTE$0 = new QName("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "footnote");

    public CTFtnDocPropsImpl(SchemaType arg0)
    {
        super(arg0);
    }

    public CTFtnEdnSepRef addNewFootnote()
    {
        synchronized(monitor())
        {
            check_orphaned();
            // The new, empty element is appended after any existing footnotes and returned so the
            // caller can fill it in.
            return (CTFtnEdnSepRef) get_store().add_element_user(FOOTNOTE$0);
        }
    }

    public CTFtnEdnSepRef getFootnoteArray(int i)
    {
        synchronized(monitor())
        {
            check_orphaned();
            CTFtnEdnSepRef target = null;
            target = (CTFtnEdnSepRef) get_store().find_element_user(FOOTNOTE$0, i);
            // The store gives null when nothing sits at index i, for example i == 2 with only two
            // footnotes, and that is turned into an IndexOutOfBoundsException.
            if(target == null)
                throw new IndexOutOfBoundsException();
            return target;
        }
    }

    /** @deprecated */
    @Deprecated
    public CTFtnEdnSepRef[] getFootnoteArray()
    {
        synchronized(monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(FOOTNOTE$0, targetList);
            // The array is sized from the count found at call time, so footnotes added or removed
            // later do not change its length.
            CTFtnEdnSepRef result[] = new CTFtnEdnSepRef[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    public List<CTFtnEdnSepRef> getFootnoteList()
    {
        synchronized(monitor())
        {
            check_orphaned();
            // A view over the store rather than a copy; it is built inside the lock, but its own
            // methods lock only through the methods they call.
            final class FootnoteList extends AbstractList<CTFtnEdnSepRef>
            {

                public void add(int i, CTFtnEdnSepRef element)
                {
                    // Creates an empty element at position i, shifting later ones up, then sets
                    // its content from the given element.
                    insertNewFootnote(i).set(element);
                }

                public CTFtnEdnSepRef get(int i)
                {
                    return getFootnoteArray(i);
                }

                public CTFtnEdnSepRef remove(int i)
                {
                    // The old element is fetched before removal so it can be returned; once
                    // removeFootnote runs, index i refers to the next footnote.
                    CTFtnEdnSepRef oldval = getFootnoteArray(i);
                    removeFootnote(i);
                    return oldval;
                }

                public CTFtnEdnSepRef set(int i, CTFtnEdnSepRef element)
                {
                    CTFtnEdnSepRef oldval = getFootnoteArray(i);
                    setFootnoteArray(i, element);
                    return oldval;
                }

                public int size()
                {
                    // The count is read from the store on every call, so the list always reports
                    // the current number of footnotes.
                    return sizeOfFootnoteArray();
                }

                FootnoteList()
                {
                    super();
                }
            }

            return new FootnoteList();
        }
    }

    public int sizeOfFootnoteArray()
    {
        synchronized(monitor())
        {
            check_orphaned();
            return get_store().count_elements(FOOTNOTE$0);
        }
    }

    public void setFootnoteArray(CTFtnEdnSepRef footnotearray[])
    {
        check_orphaned();
        arraySetterHelper(footnotearray, FOOTNOTE$0);
    }

    public void setFootnoteArray(int i, CTFtnEdnSepRef footnote)
    {
        generatedSetterHelperImpl(footnote, FOOTNOTE$0, i, (short)2);
    }

    public CTFtnEdnSepRef insertNewFootnote(int i)
    {
        synchronized(monitor())
        {
            check_orphaned();
            // Later footnotes move up by one, so an element at index 1 is at index 2 afterwards.
            return (CTFtnEdnSepRef) get_store().insert_element_user(FOOTNOTE$0, i);
        }
    }

    public void removeFootnote(int i)
    {
        synchronized(monitor())
        {
            check_orphaned();
            // Later footnotes move down by one, so indexes held by callers past i no longer point
            // at the same elements.
            get_store().remove_element(FOOTNOTE$0, i);
        }
    }
}
