/*
 * Wraps an XML document whose single root child is a CTImageData element, typed by a schema type
 * resolved from a compiled XmlBeans type system. The interface's accessors read, replace or append
 * that child. The nested Factory creates empty documents or parses strings, files, URLs, streams,
 * readers, StAX readers and DOM nodes into this type. Every Factory method goes through one cached
 * SchemaTypeLoader, which is built lazily and rebuilt if the garbage collector reclaims it.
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

public interface ImagedataDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized: the type system is looked up by name
     * through this interface's class loader, and the handle selects this document's type. Every
     * Factory call passes this constant to the loader.
     */
    final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            ImagedataDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("imagedata2045doctype");

    CTImageData getImagedata();

    void setImagedata(CTImageData imagedata);

    /**
     * Creates a new CTImageData child in this document and returns it, so the caller fills in the
     * element through the returned object.
     */
    CTImageData addNewImagedata();

    /**
     * Holds only static entry points. Each one asks the shared loader for exactly this document
     * type, which is why the cast on its result matches the interface.
     */
    public static final class Factory {
        public static ImagedataDocument newInstance() {
            // Builds an empty document of this type; passing null instead of XmlOptions leaves the
            // loader's defaults in effect.
            return (ImagedataDocument) getTypeLoader().newInstance(ImagedataDocument.type, null);
        }

        public static ImagedataDocument newInstance(XmlOptions options) {
            return (ImagedataDocument) getTypeLoader().newInstance(ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(String src) throws XmlException {
            // Parses the whole string as XML of this document type; a parse failure surfaces as
            // the declared XmlException.
            return (ImagedataDocument) getTypeLoader().parse(src, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(String src, XmlOptions options) throws XmlException {
            return (ImagedataDocument) getTypeLoader().parse(src, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(File file) throws XmlException, IOException {
            // The file, URL, stream and reader overloads also declare IOException, because reading
            // the source can fail as well as parsing it.
            return (ImagedataDocument) getTypeLoader().parse(file, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(file, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(URL src) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(src, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(URL src, XmlOptions options) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(src, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(InputStream input) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(input, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(input, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(Reader file) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(file, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(Reader file, XmlOptions options) throws XmlException, IOException {
            return (ImagedataDocument) getTypeLoader().parse(file, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(XMLStreamReader reader) throws XmlException {
            return (ImagedataDocument) getTypeLoader().parse(reader, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (ImagedataDocument) getTypeLoader().parse(reader, ImagedataDocument.type, options);
        }

        public static ImagedataDocument parse(Node node) throws XmlException {
            return (ImagedataDocument) getTypeLoader().parse(node, ImagedataDocument.type, null);
        }

        public static ImagedataDocument parse(Node node, XmlOptions options) throws XmlException {
            return (ImagedataDocument) getTypeLoader().parse(node, ImagedataDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static ImagedataDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Kept for the older XMLInputStream API, and delegates to the same loader and type as
            // the other overloads.
            return (ImagedataDocument) getTypeLoader().parse(xis, ImagedataDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static ImagedataDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ImagedataDocument) getTypeLoader().parse(xis, ImagedataDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream that checks events against this document type as they are read,
            // instead of building a document object.
            return getTypeLoader().newValidatingXMLInputStream(xis, ImagedataDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, ImagedataDocument.type, options);
        }

        /**
         * Synchronized, so two threads making the first call cannot both build a loader; the
         * second thread finds the loader the first one stored. For example, on the first call
         * typeLoader is null, so a loader is built and wrapped in a soft reference. A later call
         * made after the collector cleared that reference gets null from get() and builds a new
         * loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader loader = null;

            if( typeLoader != null )
                loader = typeLoader.get();

            if( loader == null ) {
                loader = XmlBeans.typeLoaderForClassLoader(ImagedataDocument.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(loader);
            }
            return loader;
        }

        private Factory() {
        } // No instance of this class allowed

        /**
         * Stays null until the first getTypeLoader call. It is read and written only inside
         * getTypeLoader, under the class lock, and the soft reference lets memory pressure reclaim
         * the loader.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
    }
}
