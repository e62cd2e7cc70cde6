package com.microsoft.schemas.office.visio.x2012.main;

import java.io.IOException;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML dynamicGridEnabledType.
 */
public interface DynamicGridEnabledType extends org.apache.xmlbeans.XmlBoolean {
    /**
     * Interface fields are implicitly public static final, so this schema type is resolved once,
     * when the interface is first initialized. Every Factory method below passes it, so creation,
     * parsing and validation all target this boolean-based type. Both arguments are used exactly
     * as they stand.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DynamicGridEnabledType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443")
                    .resolveHandle("dynamicgridenabledtype2b5dtype");

    /**
     * A member class of an interface is implicitly public and static. This one only groups static
     * entry points, and its private constructor keeps it from being instantiated.
     */
    final class Factory {
        /**
         * Held softly so the loader can be reclaimed under memory pressure. Nothing reads the
         * field directly; every use goes through getTypeLoader, which rebuilds the loader when the
         * reference has been cleared.
         */
        private static java.lang.ref.SoftReference<SchemaTypeLoader> typeLoader;

        /**
         * Static synchronized, so it locks on Factory.class. Without the lock, two threads could
         * each see no loader, each build one, and the last write to the field would win.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The referent is copied into a local exactly once. The local is a strong reference
            // that keeps the loader alive until it is returned, whereas a second get() could
            // return null if collection ran in between. A null here covers both the first call,
            // when the field is unset, and a cleared reference.
            SchemaTypeLoader tl = typeLoader != null ? typeLoader.get() : null;
            if (tl == null) {
                // Built from the same class loader that resolved type above, so the returned
                // loader sees the same type system.
                tl = XmlBeans.typeLoaderForClassLoader(DynamicGridEnabledType.class.getClassLoader());
                // A cleared SoftReference cannot be refilled, so a fresh one replaces it.
                typeLoader = new java.lang.ref.SoftReference<SchemaTypeLoader>(tl);
            }
            // Returns the local rather than reading the field again, for the same reason given
            // above.
            return tl;
        }

        /**
         * @return A new instance of this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType newInstance() {
            // Null options means library defaults. The cast holds because the instance is created
            // for this interface's own schema type.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().newInstance(type, null);
        }

        /**
         * @param xis The XMLInputStream to validate.
         * @return A validating XMLInputStream.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            // Wraps the given stream so that its events are checked against this type as they are
            // read.
            return getTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        /**
         * @param xmlAsString a string containing the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the string is not a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            // Every overload below follows this pattern: the fixed type plus either null or the
            // caller's options. Each one-argument form therefore matches its two-argument form
            // called with null options.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(xmlAsString, type, null);
        }

        /**
         * @return A new instance of this type.
         * @param options the xml options to use.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType newInstance(
                org.apache.xmlbeans.XmlOptions options) {
            // Passing null options here gives the same result as the no-argument newInstance.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().newInstance(type, options);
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
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(
                java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(xmlAsString, type, options);
        }

        /**
         * @param f A file that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.File f)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The File, URL, InputStream and Reader forms also declare IOException because the
            // content is read during this call. The String, XMLStreamReader and Node forms do not
            // declare it.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(f, type, null);
        }

        /**
         * @param f A file that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.File f,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(f, type, options);
        }

        /**
         * @param u URL that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL's content is fetched while parsing, so both network failures and malformed
            // content surface from this one call.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(u, type, null);
        }

        /**
         * @param u URL that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the file does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.net.URL u,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(u, type, options);
        }

        /**
         * @param is InputStream that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(is, type, null);
        }

        /**
         * @param is InputStream that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.InputStream is,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(is, type, options);
        }

        /**
         * @param r Reader that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(r, type, null);
        }

        /**
         * @param r Reader that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @throws IOException If there was a problem obtaining the document.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(java.io.Reader r,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(r, type, options);
        }

        /**
         * @param sr an XMLStreamReader that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            // XMLStreamReader is the org.apache.poi.javax.xml.stream type imported above, not the
            // javax.xml.stream one. A reader of the standard type does not match this overload.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(sr, type, null);
        }

        /**
         * @param sr an XMLStreamReader that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the stream does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(XMLStreamReader sr,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(sr, type, options);
        }

        /**
         * @param node a DOM Document contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the DOM Document does not contain a valid Xml Document for this type.
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(node, type, null);
        }

        /**
         * @param node a DOM Document contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the DOM Document does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(org.w3c.dom.Node node,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(node, type, options);
        }

        /**
         * @param xis an XMLInputStream that contains the Xml Document.
         * @return An instance of this type.
         * @throws XmlException if the XMLInputStream does not contain a valid Xml Document for this type.
         */
        @Deprecated
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            // The XMLInputStream forms are deprecated but still forward to the loader unchanged.
            // Unlike the other parse forms, they add XMLStreamException to their throws list.
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader().parse(xis, type, null);
        }

        /**
         * @param xis an XMLInputStream that contains the Xml Document.
         * @return An instance of this type.
         * @param options the xml options to use.
         * @throws XmlException if the XMLInputStream does not contain a valid Xml Document for this type.
         * @see org.apache.xmlbeans.XmlOptions
         */
        @Deprecated
        public static com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType parse(XMLInputStream xis,
                                                                                                 org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, XMLStreamException {
            return (com.microsoft.schemas.office.visio.x2012.main.DynamicGridEnabledType) getTypeLoader()
                    .parse(xis, type, options);
        }

        /**
         * Disabled constructor, this class should not be instantiated
         */
        private Factory() {
        }
    }
}
