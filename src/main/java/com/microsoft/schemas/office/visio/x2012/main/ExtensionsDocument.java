package com.microsoft.schemas.office.visio.x2012.main;

import java.io.IOException;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one extensions element.
 */
public interface ExtensionsDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * This is the document type, a wrapper around exactly one extensions element, not
     * ExtensionsType itself. Parsing through this Factory yields the wrapper, and getExtensions
     * reaches the element. It is resolved once, at interface initialization, through this
     * interface's own class loader.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ExtensionsDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("extensions1896doctype");

    /**
     * Gets the "extensions" element
     */
    com.microsoft.schemas.office.visio.x2012.main.ExtensionsType getExtensions();

    /**
     * Sets the "extensions" element
     */
    void setExtensions(com.microsoft.schemas.office.visio.x2012.main.ExtensionsType extensions);

    /**
     * Appends and returns a new empty "extensions" element
     */
    com.microsoft.schemas.office.visio.x2012.main.ExtensionsType addNewExtensions();

    /**
     * The public and static modifiers are implied for a class nested in an interface. They change
     * nothing compared with a bare final class.
     */
    public static final class Factory {
        /**
         * Soft, so the loader may be reclaimed when memory runs short. Every access goes through
         * getTypeLoader, which recreates the loader when needed, so the field may be null or
         * cleared at any time.
         */
        private static java.lang.ref.SoftReference<SchemaTypeLoader> typeLoader;

        /**
         * The lock is Factory.class. It keeps concurrent first callers from each building a loader
         * and overwriting one another's reference.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // Read the referent once into a local. That strong reference pins the loader for the
            // rest of the call, which a second get() could not guarantee. Null stands for both
            // "never built" and "collected since".
            SchemaTypeLoader tl = typeLoader != null ? typeLoader.get() : null;
            if (tl == null) {
                // Uses the same class loader that resolved type, so the new loader and type come
                // from one type system.
                tl = XmlBeans.typeLoaderForClassLoader(ExtensionsDocument.class.getClassLoader());
                // A cleared SoftReference cannot be reset, so a new one is stored.
                typeLoader = new java.lang.ref.SoftReference<SchemaTypeLoader>(tl);
            }
            // Returns the local, which cannot have been cleared, instead of re-reading the field.
            return tl;
        }

        /**
         * @return A new instance of this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument newInstance() {
            // Null options selects library defaults. The result is an empty document wrapper until
            // addNewExtensions or setExtensions gives it its element.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().newInstance(type, null);
        }

        /**
         * @param xis The XMLInputStream to validate.
         * @return A validating XMLInputStream.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            // Wraps the stream so events are checked against this document type as they pass
            // through.
            return getTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * @param xmlAsString a string containing the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the string is not a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // All parse forms pass the fixed document type and either null or the caller's
            // options. A one-argument form matches its two-argument form called with null.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(xmlAsString, type, null);
        }

        /**
         * @return A new instance of this type.
         * @param options the xml options to use.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            // Called with null options, this matches newInstance().
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().newInstance(type, options);
        }

        /**
         * @param xis The XMLInputStream to validate.
         * @return A validating XMLInputStream.
         * @param options the xml options to use.
         * @see org.apache.xmlbeans.XmlOptions
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis,
                                                                        org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * @param xmlAsString a string containing the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the string is not a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(
                java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(xmlAsString, type, options);
        }

        /**
         * @param f A file that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.File f)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The File, URL, InputStream and Reader forms declare IOException because reading the
            // content happens inside this call. The String, XMLStreamReader and Node forms never
            // declare it.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(f, type, null);
        }

        /**
         * @param f A file that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.File f,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(f, type, options);
        }

        /**
         * @param u URL that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is fetched during this call, so both transport failures and content errors
            // come from here.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(u, type, null);
        }

        /**
         * @param u URL that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.net.URL u,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(u, type, options);
        }

        /**
         * @param is InputStream that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The stream is consumed by the loader during this call.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(is, type, null);
        }

        /**
         * @param is InputStream that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.InputStream is,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(is, type, options);
        }

        /**
         * @param r Reader that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(r, type, null);
        }

        /**
         * @param r Reader that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(java.io.Reader r,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(r, type, options);
        }

        /**
         * @param sr an XMLStreamReader that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // The XMLStreamReader accepted here is the org.apache.poi.javax.xml.stream type from
            // the imports. A standard javax.xml.stream reader will not match this overload.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(sr, type, null);
        }

        /**
         * @param sr an XMLStreamReader that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(XMLStreamReader sr,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(sr, type, options);
        }

        /**
         * @param node a DOM Document contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the DOM Document does not contain a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            // The node is handed to the loader together with this document type, which treats it
            // as the source of one whole extensions document.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(node, type, null);
        }

        /**
         * @param node a DOM Document contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the DOM Document does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(org.w3c.dom.Node node,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(node, type, options);
        }

        /**
         * @param xis an XMLInputStream that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the XMLInputStream does not contain a valid Xml Document for this type.
         */
        @Deprecated
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            // The deprecated XMLInputStream forms still forward unchanged to the loader. They
            // additionally declare XMLStreamException, so callers must handle both checked
            // exceptions.
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader().parse(xis, type, null);
        }

        /**
         * @param xis an XMLInputStream that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the XMLInputStream does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        @Deprecated
        public static com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument parse(XMLInputStream xis,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            return (com.microsoft.schemas.office.visio.x2012.main.ExtensionsDocument) getTypeLoader()
                    .parse(xis, type, options);
        }

        /**
         * Disabled constructor, this class should not be instantiated
         */
        private Factory() {
        }
    }
}
