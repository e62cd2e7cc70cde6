/*
 * Binds an XML schema type whose values are strings to a Java interface, and provides static ways
 * to create or parse instances of it through XmlBeans. The type constant is resolved once from the
 * compiled schema type system that this interface's class loader can find. Every factory method
 * then hands that constant to one shared type loader. The loader is held behind a soft reference,
 * so the garbage collector may drop it when memory is short and the next factory call rebuilds it.
 * The parse overloads differ only in input source and in whether the caller supplies options; the
 * forms without options pass null.
 */
package com.microsoft.schemas.office.visio.x2012.main;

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

public interface HeaderLeftType extends XmlString {
    /**
     * This is resolved when the interface is initialized. Each factory method below passes it as
     * the expected type, which is what lets the loader's untyped result be cast to this interface.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(HeaderLeftType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("headerlefttype0485type");

    public static final class Factory {
        /**
         * This field is static and shared by all threads. It is read and replaced only inside the
         * synchronized getTypeLoader, which keeps concurrent first calls from racing.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;

        // Cached loader; rebuilt when the soft reference has been cleared.
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The referent is copied into a local before the null check. A collection between the
            // check and the return therefore cannot turn the returned value into null.
            SchemaTypeLoader typeLoader = (Factory.typeLoader == null) ? null : Factory.typeLoader.get();
            if (typeLoader == null) {
                typeLoader = XmlBeans.typeLoaderForClassLoader(HeaderLeftType.class.getClassLoader());
                Factory.typeLoader = new SoftReference<SchemaTypeLoader>(typeLoader);
            }
            return typeLoader;
        }
        
        /**
         * This creates a new, empty instance of this type with default behaviour, because null is
         * passed in place of options.
         */
        public static HeaderLeftType newInstance() {
            return (HeaderLeftType)getTypeLoader().newInstance(HeaderLeftType.type, null);
        }
        
        /**
         * This is a deprecated stream form. It returns a stream that checks the given events
         * against this type as they are read, rather than building an instance.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xmlInputStream, HeaderLeftType.type, null);
        }
        
        /**
         * This parses the given XML text as this type. Malformed input, or content the loader
         * cannot treat as this type, is reported as XmlException.
         */
        public static HeaderLeftType parse(final String s) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(s, HeaderLeftType.type, null);
        }
        
        /**
         * This works like the no-argument form, but the caller's options control how the new
         * instance is created.
         */
        public static HeaderLeftType newInstance(final XmlOptions xmlOptions) {
            return (HeaderLeftType)getTypeLoader().newInstance(HeaderLeftType.type, xmlOptions);
        }
        
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xmlInputStream, HeaderLeftType.type, xmlOptions);
        }
        
        public static HeaderLeftType parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(s, HeaderLeftType.type, xmlOptions);
        }
        
        /**
         * The File, URL, InputStream and Reader forms can also throw IOException when reading the
         * source fails, in addition to XmlException for bad content.
         */
        public static HeaderLeftType parse(final File file) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(file, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(file, HeaderLeftType.type, xmlOptions);
        }
        
        public static HeaderLeftType parse(final URL url) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(url, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(url, HeaderLeftType.type, xmlOptions);
        }
        
        public static HeaderLeftType parse(final InputStream inputStream) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(inputStream, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(inputStream, HeaderLeftType.type, xmlOptions);
        }
        
        public static HeaderLeftType parse(final Reader reader) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(reader, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (HeaderLeftType)getTypeLoader().parse(reader, HeaderLeftType.type, xmlOptions);
        }
        
        /**
         * This reads from an XMLStreamReader that is already positioned, so no new parser is
         * opened for this source.
         */
        public static HeaderLeftType parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(xmlStreamReader, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(xmlStreamReader, HeaderLeftType.type, xmlOptions);
        }
        
        /**
         * This builds the instance from an existing DOM node instead of reading raw text.
         */
        public static HeaderLeftType parse(final Node node) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(node, HeaderLeftType.type, null);
        }
        
        public static HeaderLeftType parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (HeaderLeftType)getTypeLoader().parse(node, HeaderLeftType.type, xmlOptions);
        }
        
        /**
         * The deprecated XMLInputStream forms can also throw XMLStreamException raised by the
         * stream itself.
         */
        @Deprecated
        public static HeaderLeftType parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (HeaderLeftType)getTypeLoader().parse(xmlInputStream, HeaderLeftType.type, null);
        }
        
        @Deprecated
        public static HeaderLeftType parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (HeaderLeftType)getTypeLoader().parse(xmlInputStream, HeaderLeftType.type, xmlOptions);
        }
        
        /**
         * The private constructor leaves Factory as a holder of static methods only; it cannot be
         * instantiated.
         */
        private Factory() {
        }
    }
}
