/*
 * Wraps an XML document whose single root child is a CTPath element, typed by a schema type
 * resolved from a compiled XmlBeans type system. The accessors return, replace or add that child.
 * The nested Factory creates empty documents or parses strings, files, URLs, streams, readers,
 * StAX readers and DOM nodes into this type. All Factory methods fetch one shared
 * SchemaTypeLoader, which is cached through a soft reference and rebuilt on demand after the
 * garbage collector reclaims it.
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

public interface PathDocument extends XmlObject {
    /**
     * Evaluated when the interface is initialized: the named type system is found through this
     * interface's class loader and this document's handle is resolved in it. The Factory passes
     * this constant to the loader on every call.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(PathDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("path11b7doctype");

    CTPath getPath();

    void setPath(CTPath path);

    /**
     * Inserts a new CTPath child and returns it, so the caller fills in the element through that
     * object.
     */
    CTPath addNewPath();

    /**
     * Contains only static methods. Each requests this exact document type from the shared loader,
     * which keeps the cast to PathDocument consistent with the loader's result.
     */
    public static final class Factory {
        public static PathDocument newInstance() {
            return (PathDocument) getTypeLoader().newInstance(PathDocument.type, null);
        }

        public static PathDocument newInstance(XmlOptions options) {
            // Produces an empty document of this type, shaped by the given options instead of the
            // defaults used when null is passed.
            return (PathDocument) getTypeLoader().newInstance(PathDocument.type, options);
        }

        public static PathDocument parse(String src) throws XmlException {
            // Parses the string as the complete XML of this document type; malformed input is
            // reported through XmlException.
            return (PathDocument) getTypeLoader().parse(src, PathDocument.type, null);
        }

        public static PathDocument parse(String src, XmlOptions options) throws XmlException {
            return (PathDocument) getTypeLoader().parse(src, PathDocument.type, options);
        }

        public static PathDocument parse(File file) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(file, PathDocument.type, null);
        }

        public static PathDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(file, PathDocument.type, options);
        }

        public static PathDocument parse(URL src) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(src, PathDocument.type, null);
        }

        public static PathDocument parse(URL src, XmlOptions options) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(src, PathDocument.type, options);
        }

        public static PathDocument parse(InputStream input) throws XmlException, IOException {
            // The stream is read by the loader itself, so I/O failures appear as IOException
            // alongside parse errors.
            return (PathDocument) getTypeLoader().parse(input, PathDocument.type, null);
        }

        public static PathDocument parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(input, PathDocument.type, options);
        }

        public static PathDocument parse(Reader file) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(file, PathDocument.type, null);
        }

        public static PathDocument parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (PathDocument) getTypeLoader().parse(file, PathDocument.type, options);
        }

        public static PathDocument parse(XMLStreamReader reader) throws XmlException {
            return (PathDocument) getTypeLoader().parse(reader, PathDocument.type, null);
        }

        public static PathDocument parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (PathDocument) getTypeLoader().parse(reader, PathDocument.type, options);
        }

        public static PathDocument parse(Node node) throws XmlException {
            // The DOM node is already-built XML, so only XmlException is declared.
            return (PathDocument) getTypeLoader().parse(node, PathDocument.type, null);
        }

        public static PathDocument parse(Node node, XmlOptions options) throws XmlException {
            return (PathDocument) getTypeLoader().parse(node, PathDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static PathDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Serves the older XMLInputStream API through the same loader and type as the other
            // overloads.
            return (PathDocument) getTypeLoader().parse(xis, PathDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static PathDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (PathDocument) getTypeLoader().parse(xis, PathDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, PathDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Wraps the stream so that its events are validated against this document type, under
            // the given options, as they are consumed.
            return getTypeLoader().newValidatingXMLInputStream(xis, PathDocument.type, options);
        }

        /**
         * Synchronized so that at most one thread builds a loader while the cache is empty, and
         * others reuse the stored result. Example: the first call finds typeLoader null, creates a
         * loader and caches it softly. After the collector clears the reference, get() returns
         * null, so the following call creates and caches a new loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader loader = null;

            if( typeLoader != null )
                loader = typeLoader.get();

            if( loader == null ) {
                // Built from the same class loader that resolved the type constant, so the loader
                // and the type share one class loading context.
                loader = XmlBeans.typeLoaderForClassLoader(PathDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(loader);
            }
            return loader;
        }

        private Factory() {
        } // No instance of this class allowed

        /**
         * Null until the first getTypeLoader call. Its soft reference lets the loader be dropped
         * when memory is short, and it is accessed only inside getTypeLoader under the class lock.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
    }
}
