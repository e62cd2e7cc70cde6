/*
 * Defines an XML document type whose content is a single shadow element, typed CTShadow. Callers
 * read that element with getShadow, replace it with setShadow, or create an empty one with
 * addNewShadow. The nested Factory creates empty documents or parses one from a string, file, URL,
 * stream, reader, StAX reader or DOM node. Every one of these calls goes through a single
 * class-loader-based SchemaTypeLoader and passes the static type, so each result can be cast to
 * ShadowDocument.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one shadow element.
 */
public interface ShadowDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The document's schema type is resolved once, when the interface is initialized, from the
     * type system found through this interface's class loader. Every Factory call passes it so
     * that the loader produces a ShadowDocument rather than a generic XmlObject.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ShadowDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("shadowd332doctype");
    
    /**
     * Gets the "shadow" element
     */
    com.microsoft.schemas.vml.CTShadow getShadow();
    
    /**
     * Sets the "shadow" element
     */
    void setShadow(com.microsoft.schemas.vml.CTShadow shadow);
    
    /**
     * Appends and returns a new empty "shadow" element
     */
    com.microsoft.schemas.vml.CTShadow addNewShadow();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document of this type, with null options meaning defaults. A shadow
         * element can be added afterwards with addNewShadow.
         */
        public static ShadowDocument newInstance() {
          return (ShadowDocument) getTypeLoader().newInstance( type, null ); }
        
        /**
         * This is the same as newInstance(), but caller options go to the loader.
         */
        public static ShadowDocument newInstance(XmlOptions options) {
          return (ShadowDocument) getTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ShadowDocument parse(String xmlAsString) throws XmlException {
          // Parses XML text as a ShadowDocument. Input the loader cannot read as this type is
          // reported as XmlException.
          return (ShadowDocument) getTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ShadowDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
          return (ShadowDocument) getTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * The source-based overloads (File, URL, InputStream, Reader) may also throw IOException
         * while reading. The two-argument form passes caller options where the one-argument form
         * passes null.
         */
        public static ShadowDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( file, type, null ); }
        
        public static ShadowDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( file, type, options ); }
        
        public static ShadowDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( u, type, null ); }
        
        public static ShadowDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( u, type, options ); }
        
        public static ShadowDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( is, type, null ); }
        
        public static ShadowDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( is, type, options ); }
        
        public static ShadowDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( r, type, null ); }
        
        public static ShadowDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShadowDocument) getTypeLoader().parse( r, type, options ); }
        
        /**
         * The XMLStreamReader and DOM Node overloads read XML that is already open or already
         * built, so only XmlException is declared.
         */
        public static ShadowDocument parse(XMLStreamReader sr) throws XmlException {
          return (ShadowDocument) getTypeLoader().parse( sr, type, null ); }
        
        public static ShadowDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (ShadowDocument) getTypeLoader().parse( sr, type, options ); }
        
        public static ShadowDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (ShadowDocument) getTypeLoader().parse( node, type, null ); }
        
        public static ShadowDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (ShadowDocument) getTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static ShadowDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // These overloads accept the deprecated XMLInputStream and can additionally fail with
          // XMLStreamException.
          return (ShadowDocument) getTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static ShadowDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ShadowDocument) getTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks the events read through it against this document type.
          return getTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return getTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The constructor is private, so Factory exists only for its static methods.
         */
        private Factory() { } // No instance of this class allowed
        /**
         * The loader is kept through a soft reference. If memory is short the collector may clear
         * it, and the next Factory call rebuilds it.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
        /**
         * The method is synchronized so that only one thread at a time checks and replaces the
         * cached loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The cached loader is read once into tl, so tl is null either before the first call
            // or after the collector cleared the reference. A clear occurring after this point
            // cannot make the return value null.
            SchemaTypeLoader tl = typeLoader == null ? null : typeLoader.get();
            if( tl == null) {
                // The loader is built from the interface's own class loader, the same one used to
                // resolve type.
                tl = XmlBeans.typeLoaderForClassLoader(ShadowDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(tl);
            }
            return tl;
        }
    }
}
