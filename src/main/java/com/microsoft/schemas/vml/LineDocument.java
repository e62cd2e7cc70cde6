/*
 * Wraps an XML document whose single root child is a CTLine element, typed by a schema type
 * resolved from a compiled XmlBeans type system. The accessors get, replace or append that child.
 * The nested Factory turns nothing, or a string, file, URL, stream, reader, StAX reader or DOM
 * node, into a document of this type. All Factory methods share one lazily built SchemaTypeLoader,
 * which is held softly and recreated after the garbage collector drops it.
 */
package com.microsoft.schemas.vml;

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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface LineDocument extends XmlObject {
    /**
     * Initialized along with the interface by looking up the named type system through this
     * interface's class loader and resolving this document's handle in it. The Factory passes this
     * constant on every call.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(LineDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("line0946doctype");

    CTLine getLine();

    void setLine(CTLine line);

    /**
     * Appends a fresh CTLine child and returns it for the caller to populate.
     */
    CTLine addNewLine();

    /**
     * Has only static methods. Each one hands this document type to the shared loader and casts
     * the result back to LineDocument.
     */
    public static final class Factory {
        public static LineDocument newInstance() {
            return (LineDocument) getTypeLoader().newInstance(LineDocument.type, null);
        }

        public static LineDocument newInstance(XmlOptions options) {
            // Same as the no-argument form, but the given options control how the empty document
            // is created.
            return (LineDocument) getTypeLoader().newInstance(LineDocument.type, options);
        }

        public static LineDocument parse(String src) throws XmlException {
            // Reads the string as XML of this document type; parse errors are reported through
            // XmlException.
            return (LineDocument) getTypeLoader().parse(src, LineDocument.type, null);
        }

        public static LineDocument parse(String src, XmlOptions options) throws XmlException {
            return (LineDocument) getTypeLoader().parse(src, LineDocument.type, options);
        }

        public static LineDocument parse(File file) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(file, LineDocument.type, null);
        }

        public static LineDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(file, LineDocument.type, options);
        }

        public static LineDocument parse(URL src) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(src, LineDocument.type, null);
        }

        public static LineDocument parse(URL src, XmlOptions options) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(src, LineDocument.type, options);
        }

        public static LineDocument parse(InputStream input) throws XmlException, IOException {
            // Reading from a stream can fail with IOException on top of parse errors, so both
            // exceptions are declared.
            return (LineDocument) getTypeLoader().parse(input, LineDocument.type, null);
        }

        public static LineDocument parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(input, LineDocument.type, options);
        }

        public static LineDocument parse(Reader file) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(file, LineDocument.type, null);
        }

        public static LineDocument parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (LineDocument) getTypeLoader().parse(file, LineDocument.type, options);
        }

        public static LineDocument parse(XMLStreamReader reader) throws XmlException {
            return (LineDocument) getTypeLoader().parse(reader, LineDocument.type, null);
        }

        public static LineDocument parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (LineDocument) getTypeLoader().parse(reader, LineDocument.type, options);
        }

        public static LineDocument parse(Node node) throws XmlException {
            // The DOM node is already parsed XML, so only XmlException is declared.
            return (LineDocument) getTypeLoader().parse(node, LineDocument.type, null);
        }

        public static LineDocument parse(Node node, XmlOptions options) throws XmlException {
            return (LineDocument) getTypeLoader().parse(node, LineDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static LineDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (LineDocument) getTypeLoader().parse(xis, LineDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static LineDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated path for the older XMLInputStream API; it uses the same loader and type
            // as the current overloads.
            return (LineDocument) getTypeLoader().parse(xis, LineDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, LineDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Wraps the input stream so that its events are validated against this document type
            // as they pass through; the options adjust that validation.
            return getTypeLoader().newValidatingXMLInputStream(xis, LineDocument.type, options);
        }

        /**
         * Synchronized, so concurrent callers serialize here and at most one of them builds a
         * loader while the cache is empty. Example: the first call finds typeLoader null, leaves
         * loader null, builds a loader and caches it. Later calls reuse it until the collector
         * clears the soft reference, after which get() returns null and the branch runs again.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader loader = null;

            if( typeLoader != null )
                loader = typeLoader.get();

            if( loader == null ) {
                // Uses the same class loader that resolved the type constant, so the loader and
                // the type come from one class loading context.
                loader = XmlBeans.typeLoaderForClassLoader(LineDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(loader);
            }
            return loader;
        }

        private Factory() {
        } // No instance of this class allowed

        /**
         * Null before the first getTypeLoader call; a soft reference, so the cached loader can be
         * reclaimed when memory runs low.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
    }
}
