/*
 * Declares a string-valued XML schema type bound through XMLBeans, with a nested Factory that
 * creates and parses instances of it. The static type field is resolved once, when the interface
 * is initialized. Each Factory method either asks that type for a value directly or hands it to a
 * schema type loader along with the input. The loader is created lazily by getTypeLoader and
 * cached in a soft reference shared by all Factory methods, so it can be reclaimed under memory
 * pressure and rebuilt on the next call. Most creation and parse methods come in pairs: one passes
 * null options and the other passes the caller's XmlOptions.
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
public interface STCalloutDrop extends XmlString
{
    /**
     * Resolved from the type system found through this interface's own class loader, using a fixed
     * handle name; every Factory method depends on this value.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(STCalloutDrop.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("stcalloutdrop84a8type");
    
    /**
     * Holds only static methods, and its private constructor prevents instances.
     */
    public static final class Factory
    {
        /**
         * Builds the value straight from the schema type rather than through the loader,
         * converting obj into this type; the cast assumes the type produces an STCalloutDrop.
         */
        public static com.microsoft.schemas.office.office.STCalloutDrop newValue(Object obj) {
          return (com.microsoft.schemas.office.office.STCalloutDrop) type.newValue( obj ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop newInstance() {
          // Passing null options means the loader's defaults apply; the overload below lets the
          // caller supply them.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().newInstance( type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop newInstance(XmlOptions options) {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the text as an XML document against type and casts the result; malformed XML
          // raises XmlException.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(File file) throws XmlException, IOException {
          // IOException reports trouble reading the file, while XmlException reports a failure in
          // the parse itself.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( file, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(File file, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( file, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(URL u) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( u, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( u, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(InputStream is) throws XmlException, IOException {
          // Same contract as the File overload, but reads from a stream the caller supplies.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( is, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( is, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(Reader r) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( r, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( r, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(XMLStreamReader sr) throws XmlException {
          // Only XmlException is declared here, because reading is done through the caller's
          // reader rather than by opening a source.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( sr, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( sr, type, options ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(Node node) throws XmlException {
          // Parses from an existing DOM node instead of from serialized text.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( node, type, null ); }
        
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(Node node, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Kept for callers still using the deprecated XMLBeans stream API; it parses the same
          // way as the other overloads.
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.office.office.STCalloutDrop parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.microsoft.schemas.office.office.STCalloutDrop) getTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
          // Returns a wrapped stream whose events are checked against type as they are read,
          // rather than a parsed object.
          return getTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return getTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance
        /**
         * Stays null until the first getTypeLoader call; being soft, it lets the collector clear
         * the loader when memory is short.
         */
        private static SoftReference<org.apache.xmlbeans.SchemaTypeLoader> typeLoader;

        /**
         * Synchronized so that concurrent first calls build and store one loader between them.
         * Example: the first call finds the field null, builds a loader and caches it; a later
         * call, made after the collector cleared the reference, sees get() return null and builds
         * a new loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // Copying the field into a local means the null test and get() act on one reference
            // object.
            SoftReference<org.apache.xmlbeans.SchemaTypeLoader> typeLoader = Factory.typeLoader;
            SchemaTypeLoader loader = (typeLoader == null ? null : typeLoader.get());
            if (loader == null) {
                loader = XmlBeans.typeLoaderForClassLoader(STCalloutDrop.class.getClassLoader());
                // The local strong reference returned below keeps the new loader alive for this
                // call, even if the soft reference is cleared right after it is stored.
                Factory.typeLoader = new SoftReference<org.apache.xmlbeans.SchemaTypeLoader>(loader);
            }

            return loader;
        }
    }
}
