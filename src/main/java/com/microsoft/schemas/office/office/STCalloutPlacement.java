/*
 * Declares a string-valued XML schema type limited to the four values top, center, bottom and
 * user. A nested Enum maps each string to a fixed int code, and a nested Factory creates and
 * parses instances. The interface constants TOP through USER are fetched from Enum's table by
 * string, and INT_TOP through INT_USER copy Enum's codes, so callers and switches can use either
 * form. enumValue and set read and write the value as one of those Enum singletons. Every Factory
 * method works against the type resolved in the static type field, mostly through a loader that
 * getTypeLoader creates lazily and caches in a soft reference.
 */
package com.microsoft.schemas.office.office;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.net.URL;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML atomic type that is a restriction of org.apache.xmlbeans.XmlString.
 */
public interface STCalloutPlacement extends XmlString
{
    /**
     * Fields in an interface are implicitly public static final; this one is resolved by handle
     * from the type system reachable through this interface's class loader.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(STCalloutPlacement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("stcalloutplacementa988type");
    
    /**
     * Reads the value in enumerated form; set below writes it in the same form.
     */
    StringEnumAbstractBase enumValue();
    void set(StringEnumAbstractBase e);
    
    /**
     * Each constant comes from Enum's table by its string, so it is the very instance the table
     * holds. The first reference to Enum here initializes that class, which builds the table
     * before forString runs.
     */
    static final Enum TOP = Enum.forString("top");
    static final Enum CENTER = Enum.forString("center");
    static final Enum BOTTOM = Enum.forString("bottom");
    static final Enum USER = Enum.forString("user");
    
    /**
     * These copy Enum's codes so that a switch on intValue() can use names from either the
     * interface or Enum.
     */
    static final int INT_TOP = Enum.INT_TOP;
    static final int INT_CENTER = Enum.INT_CENTER;
    static final int INT_BOTTOM = Enum.INT_BOTTOM;
    static final int INT_USER = Enum.INT_USER;
    
    /**
     * Enumeration value class for com.microsoft.schemas.office.office.STCalloutPlacement.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_TOP
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    static final class Enum extends StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * Private, so the four table entries are the only instances that can exist.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * Codes run from 1 to 4 in table order; forInt(0) or forInt(5) finds no entry.
         */
        public static final int INT_TOP = 1;
        public static final int INT_CENTER = 2;
        public static final int INT_BOTTOM = 3;
        public static final int INT_USER = 4;
        
        /**
         * Built once when Enum is initialized and used by both forString and forInt. A new value
         * therefore needs an INT_ code, an entry here and matching interface constants. Example:
         * forString("bottom") returns the third entry, whose intValue is 3.
         */
        public static final StringEnumAbstractBase.Table table =
            new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("top", INT_TOP),
                new Enum("center", INT_CENTER),
                new Enum("bottom", INT_BOTTOM),
                new Enum("user", INT_USER),
            }
        );
        /**
         * Fixes the serialized form's version so deserialization is not rejected on a computed
         * mismatch.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Without this, deserialization would produce a fresh copy. Swapping that copy for the
         * table entry with the same int keeps one instance per value, so == comparisons still hold
         * after a round trip.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory
    {
        /**
         * Converts obj through the schema type itself, without using the loader, and casts the
         * result to this interface.
         */
        public static com.microsoft.schemas.office.office.STCalloutPlacement newValue(Object obj) {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) type.newValue( obj ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement newInstance() {
          // Null options leave the loader's defaults in force; the next overload takes
          // caller-supplied options.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().newInstance( type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement newInstance(XmlOptions options) {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(java.lang.String xmlAsString) throws XmlException {
          // The text is treated as a whole XML document and parsed against type; malformed XML
          // raises XmlException.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(File file) throws XmlException, IOException {
          // IOException covers failures reading the file, and XmlException covers failures in
          // parsing it.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( file, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( file, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(URL u) throws XmlException, IOException {
          // Fetches and parses the resource at the URL, which can fail with either IOException or
          // XmlException.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( u, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( u, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(InputStream is) throws XmlException, IOException {
          // Behaves like the File overload, but reads from a stream the caller provides.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( is, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( is, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(Reader r) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( r, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( r, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(XMLStreamReader sr) throws XmlException {
          // Parsing pulls events from the caller's reader, so only XmlException is declared.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( sr, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( sr, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(Node node) throws XmlException {
          // Builds the instance from an existing DOM node rather than from serialized text.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( node, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(Node node, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Kept for callers on the deprecated XMLBeans stream API; the result is cast like the
          // other overloads.
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.office.office.STCalloutPlacement parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.microsoft.schemas.office.office.STCalloutPlacement) getTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a stream that checks its events against type as they are read, instead of
          // returning a parsed object.
          return getTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return getTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance
        /**
         * Shared by every Factory method, and null until first use. The soft reference lets the
         * collector reclaim the loader when memory is short.
         */
        private static SoftReference<org.apache.xmlbeans.SchemaTypeLoader> typeLoader;

        /**
         * Synchronized so concurrent callers never build two loaders at once. It returns the
         * cached loader while the soft reference still holds one; otherwise it builds a loader for
         * this interface's class loader and caches it.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // Reads the field once so the null check and get() see the same reference object.
            SoftReference<org.apache.xmlbeans.SchemaTypeLoader> typeLoader = Factory.typeLoader;
            SchemaTypeLoader loader = (typeLoader == null ? null : typeLoader.get());
            if (loader == null) {
                loader = XmlBeans.typeLoaderForClassLoader(STCalloutPlacement.class.getClassLoader());
                // The strong local returned below keeps this loader usable for the current call,
                // even if the collector clears the new reference immediately.
                Factory.typeLoader = new SoftReference<org.apache.xmlbeans.SchemaTypeLoader>(loader);
            }

            return loader;
        }
    }
}
