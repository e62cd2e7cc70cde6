/*
 * Declares an XML document type whose top-level element holds one CTClientData value, plus a
 * nested factory that creates or parses such documents. The schema type constant is resolved from
 * a compiled type system reached through this interface's class loader. Every factory method
 * passes that constant to a shared SchemaTypeLoader and casts the result back to this interface.
 * The loader is cached behind a soft reference and rebuilt under a lock whenever the reference is
 * empty or cleared. Overloads differ only in the input source and whether caller options are
 * passed.
 */
package com.microsoft.schemas.office.excel;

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

public interface ClientDataDocument extends XmlObject {
    /**
     * Resolved once, when the interface is initialized, through the class loader that loaded this
     * interface. The factory hands this exact type to the loader, so parsing and creation both
     * yield documents of this type and not a generic XmlObject.
     */
    SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(ClientDataDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443")
            .resolveHandle("clientdata1847doctype");

    /**
     * Returns a newly attached child element for the caller to fill in, whereas setClientData
     * takes a value the caller has already built.
     */
    CTClientData addNewClientData();

    public CTClientData getClientData();

    public void setClientData(CTClientData clientData);

    /**
     * Static-only holder: the private constructor blocks instances, and all state lives in the
     * cached loader reference.
     */
    public static final class Factory {
        /**
         * Null until the first factory call. Because it is a soft reference, the garbage collector
         * may clear the loader under memory pressure, so readers must handle a null from get().
         */
        private static SoftReference<SchemaTypeLoader> typeLoader = null;

        private Factory() {
        }

        /**
         * Synchronized so that concurrent first calls build and store one loader instead of racing
         * on the field. The referent is read once into tl, so a reference cleared between check
         * and use cannot leak a null to callers. Example: on the first call typeLoader is null, so
         * tl is built and wrapped. Later calls reuse it until the collector clears it, then the
         * next call rebuilds it.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            SchemaTypeLoader tl = typeLoader == null ? null : (SchemaTypeLoader) typeLoader
                    .get();
            if (tl == null) {
                tl = XmlBeans.typeLoaderForClassLoader(ClientDataDocument.class
                        .getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(tl);
            }
            return tl;
        }

        /**
         * Creates an empty document of this type with default behaviour. The single-argument forms
         * here and below pass null for options.
         */
        public static ClientDataDocument newInstance() {
            return (ClientDataDocument) getTypeLoader().newInstance(
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument newInstance(XmlOptions options) {
            return (ClientDataDocument) getTypeLoader().newInstance(
                    ClientDataDocument.type, options);
        }

        /**
         * Parses the whole string as a document of this type and reports malformed input as
         * XmlException.
         */
        public static ClientDataDocument parse(String xmlAsString)
                throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(xmlAsString,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(String xmlAsString,
                XmlOptions options) throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(xmlAsString,
                    ClientDataDocument.type, options);
        }

        /**
         * File, URL, stream and reader sources can also fail while reading, which surfaces as
         * IOException rather than XmlException.
         */
        public static ClientDataDocument parse(File file) throws XmlException,
                IOException {
            return (ClientDataDocument) getTypeLoader().parse(file,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(File file, XmlOptions options)
                throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(file,
                    ClientDataDocument.type, options);
        }

        public static ClientDataDocument parse(URL u) throws XmlException,
                IOException {
            return (ClientDataDocument) getTypeLoader().parse(u,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(URL u, XmlOptions options)
                throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(u,
                    ClientDataDocument.type, options);
        }

        public static ClientDataDocument parse(InputStream is)
                throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(is,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(InputStream is,
                XmlOptions options) throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(is,
                    ClientDataDocument.type, options);
        }

        public static ClientDataDocument parse(Reader reader)
                throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(reader,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(Reader reader,
                XmlOptions options) throws XmlException, IOException {
            return (ClientDataDocument) getTypeLoader().parse(reader,
                    ClientDataDocument.type, options);
        }

        /**
         * Reads from the StAX reader's current position through the shared loader, so no
         * IOException is declared here.
         */
        public static ClientDataDocument parse(XMLStreamReader xsr)
                throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(xsr,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(XMLStreamReader xsr,
                XmlOptions options) throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(xsr,
                    ClientDataDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node instead of from text.
         */
        public static ClientDataDocument parse(Node node) throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(node,
                    ClientDataDocument.type, null);
        }

        public static ClientDataDocument parse(Node node, XmlOptions options)
                throws XmlException {
            return (ClientDataDocument) getTypeLoader().parse(node,
                    ClientDataDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static ClientDataDocument parse(XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Kept for callers of the older XmlBeans streaming API and forwarded to the same
            // loader call as the other overloads.
            return (ClientDataDocument) getTypeLoader().parse(xis,
                    ClientDataDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static ClientDataDocument parse(XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (ClientDataDocument) getTypeLoader().parse(xis,
                    ClientDataDocument.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
                org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Returns a wrapping stream instead of a document, so its events are checked against
            // this type as the caller reads them.
            return getTypeLoader().newValidatingXMLInputStream(xis,
                    ClientDataDocument.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis,
                    ClientDataDocument.type, options);
        }
    }
}
