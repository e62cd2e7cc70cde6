/*
 * Defines an XML document type that wraps one shape element of type CTShape. It offers getShape,
 * setShape and addNewShape to read, replace or start that element. The nested Factory makes empty
 * documents and parses one from strings, files, URLs, byte or character streams, StAX readers and
 * DOM nodes. All of these delegate to one cached SchemaTypeLoader with the static type, so each
 * result is cast to ShapeDocument.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one shape element.
 */
public interface ShapeDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type is resolved by handle from the type system visible to this interface's class
     * loader, once, at interface initialization. Passing it to the loader is what makes parse and
     * newInstance return a ShapeDocument.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ShapeDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("shapeaee1doctype");
    
    /**
     * Gets the "shape" element
     */
    com.microsoft.schemas.vml.CTShape getShape();
    
    /**
     * Sets the "shape" element
     */
    void setShape(com.microsoft.schemas.vml.CTShape shape);
    
    /**
     * Appends and returns a new empty "shape" element
     */
    com.microsoft.schemas.vml.CTShape addNewShape();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Returns an empty document with default options. It holds no shape until addNewShape or
         * setShape is called.
         */
        public static ShapeDocument newInstance() {
          return (ShapeDocument) getTypeLoader().newInstance( type, null ); }
        
        /**
         * Takes the same path as newInstance(), but with options supplied by the caller.
         */
        public static ShapeDocument newInstance(XmlOptions options) {
          return (ShapeDocument) getTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static ShapeDocument parse(String xmlAsString) throws XmlException {
          // Reads XML text into a ShapeDocument. Text the loader cannot read as this type causes
          // an XmlException.
          return (ShapeDocument) getTypeLoader().parse( xmlAsString, type, null ); }
        
        public static ShapeDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
          return (ShapeDocument) getTypeLoader().parse( xmlAsString, type, options ); }
        
        /**
         * The File, URL, InputStream and Reader overloads read from an external source and so also
         * declare IOException. Each comes in a pair, with null options or caller options.
         */
        public static ShapeDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( file, type, null ); }
        
        public static ShapeDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( file, type, options ); }
        
        public static ShapeDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( u, type, null ); }
        
        public static ShapeDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( u, type, options ); }
        
        public static ShapeDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( is, type, null ); }
        
        public static ShapeDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( is, type, options ); }
        
        public static ShapeDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( r, type, null ); }
        
        public static ShapeDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (ShapeDocument) getTypeLoader().parse( r, type, options ); }
        
        /**
         * The XMLStreamReader and DOM Node forms take XML that is already open or already built
         * and declare only XmlException.
         */
        public static ShapeDocument parse(XMLStreamReader sr) throws XmlException {
          return (ShapeDocument) getTypeLoader().parse( sr, type, null ); }
        
        public static ShapeDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (ShapeDocument) getTypeLoader().parse( sr, type, options ); }
        
        public static ShapeDocument parse(org.w3c.dom.Node node) throws XmlException {
          return (ShapeDocument) getTypeLoader().parse( node, type, null ); }
        
        public static ShapeDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (ShapeDocument) getTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static ShapeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // These deprecated overloads take an XMLInputStream and may also throw
          // XMLStreamException.
          return (ShapeDocument) getTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static ShapeDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (ShapeDocument) getTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the input stream so the events read through it are validated against this
          // document type.
          return getTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return getTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * The constructor is private, so Factory cannot be instantiated.
         */
        private Factory() { } // No instance of this class allowed
        /**
         * The SoftReference lets the garbage collector drop the loader when memory runs low.
         * getTypeLoader detects the cleared reference and creates a new loader.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
        /**
         * The method is synchronized so that concurrent callers see one consistent cached loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // Reading the referent once into tl means the null check and the return use the same
            // object. tl is null on the first call or after the reference was cleared.
            SchemaTypeLoader tl = typeLoader == null ? null : typeLoader.get();
            if( tl == null) {
                // The loader comes from the same class loader used to resolve type, which keeps it
                // consistent with the schema classes.
                tl = XmlBeans.typeLoaderForClassLoader(ShapeDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(tl);
            }
            return tl;
        }
    }
}
