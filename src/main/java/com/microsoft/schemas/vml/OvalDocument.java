/*
 * Wraps an XML document whose single root child is a CTOval element, typed by a schema type
 * resolved from a compiled XmlBeans type system. The accessors fetch, replace or append that
 * child. The nested Factory builds empty documents or parses strings, files, URLs, streams,
 * readers, StAX readers and DOM nodes into this type. Each Factory method obtains the same cached
 * SchemaTypeLoader, which is created on first use and created again if the garbage collector has
 * reclaimed it.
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

public interface OvalDocument extends XmlObject {
    /**
     * Set when the interface is initialized, by finding the named type system through this
     * interface's class loader and resolving this document's handle within it. The Factory passes
     * this constant to every loader call.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(OvalDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("oval1d24doctype");

    CTOval getOval();

    void setOval(CTOval oval);

    /**
     * Adds a new CTOval child to the document and returns it, so the caller can set its content.
     */
    CTOval addNewOval();

    /**
     * Offers static methods only. Each pairs the shared loader with this document type, so the
     * cast to OvalDocument matches what the loader produced.
     */
    public static final class Factory {
        public static OvalDocument newInstance() {
            return (OvalDocument) getTypeLoader().newInstance(OvalDocument.type, null);
        }

        public static OvalDocument newInstance(XmlOptions options) {
            // Creates an empty document of this type, applying the given options rather than the
            // defaults that the null form uses.
            return (OvalDocument) getTypeLoader().newInstance(OvalDocument.type, options);
        }

        public static OvalDocument parse(String src) throws XmlException {
            // Treats the string as the full XML text of this document type; a parse failure is
            // raised as XmlException.
            return (OvalDocument) getTypeLoader().parse(src, OvalDocument.type, null);
        }

        public static OvalDocument parse(String src, XmlOptions options) throws XmlException {
            return (OvalDocument) getTypeLoader().parse(src, OvalDocument.type, options);
        }

        public static OvalDocument parse(File file) throws XmlException, IOException {
            // IOException is declared because opening and reading the file can fail before any
            // parsing happens.
            return (OvalDocument) getTypeLoader().parse(file, OvalDocument.type, null);
        }

        public static OvalDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(file, OvalDocument.type, options);
        }

        public static OvalDocument parse(URL src) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(src, OvalDocument.type, null);
        }

        public static OvalDocument parse(URL src, XmlOptions options) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(src, OvalDocument.type, options);
        }

        public static OvalDocument parse(InputStream input) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(input, OvalDocument.type, null);
        }

        public static OvalDocument parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(input, OvalDocument.type, options);
        }

        public static OvalDocument parse(Reader file) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(file, OvalDocument.type, null);
        }

        public static OvalDocument parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (OvalDocument) getTypeLoader().parse(file, OvalDocument.type, options);
        }

        public static OvalDocument parse(XMLStreamReader reader) throws XmlException {
            return (OvalDocument) getTypeLoader().parse(reader, OvalDocument.type, null);
        }

        public static OvalDocument parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (OvalDocument) getTypeLoader().parse(reader, OvalDocument.type, options);
        }

        public static OvalDocument parse(Node node) throws XmlException {
            // A DOM node needs no reading, so only parse errors, as XmlException, can occur.
            return (OvalDocument) getTypeLoader().parse(node, OvalDocument.type, null);
        }

        public static OvalDocument parse(Node node, XmlOptions options) throws XmlException {
            return (OvalDocument) getTypeLoader().parse(node, OvalDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static OvalDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Retained for the older XMLInputStream API; it delegates to the same loader and type
            // as the other overloads.
            return (OvalDocument) getTypeLoader().parse(xis, OvalDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static OvalDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (OvalDocument) getTypeLoader().parse(xis, OvalDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, OvalDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Returns a wrapping stream that validates events against this document type as they
            // are read, using the given options.
            return getTypeLoader().newValidatingXMLInputStream(xis, OvalDocument.type, options);
        }

        /**
         * Synchronized so that simultaneous first calls do not race to build and store separate
         * loaders. Traced: the first call sees typeLoader null, builds a loader, stores a soft
         * reference and returns it. Once the collector clears that reference, get() yields null,
         * so the next call rebuilds the loader and replaces the reference.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader loader = null;

            if( typeLoader != null )
                loader = typeLoader.get();

            if( loader == null ) {
                // Built from the same class loader used to resolve the type constant, keeping the
                // loader and the type in one class loading context.
                loader = XmlBeans.typeLoaderForClassLoader(OvalDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(loader);
            }
            return loader;
        }

        private Factory() {
        } // No instance of this class allowed

        /**
         * Null until getTypeLoader first runs. The soft reference allows the loader to be
         * reclaimed under memory pressure, and only getTypeLoader touches this field, while
         * holding the class lock.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
    }
}
