/*
 * Declares an XML document type whose content is one CTWebSettings element, with methods to add,
 * read or replace that element, and a Factory that creates or parses instances. Each Factory
 * method sends its request to one shared SchemaTypeLoader taken from getTypeLoader and passes the
 * interface's type constant, so the result is bound to this schema type. It then casts the
 * returned XmlObject to WebSettingsDocument. The loader sits behind a soft reference and is
 * rebuilt whenever it has been cleared, so callers need no setup and may call any Factory method
 * first.
 */
package org.openxmlformats.schemas.wordprocessingml.x2006.main;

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

public interface WebSettingsDocument extends XmlObject {
    CTWebSettings addNewWebSettings();

    CTWebSettings getWebSettings();

    void setWebSettings(CTWebSettings cTWebSettings);

    /**
     * Holds only static entry points, and the private constructor below stops it from being
     * instantiated.
     */
    final class Factory {
        private Factory() {
        }

        /**
         * Builds an empty document of this type with no options. The cast is safe because the
         * loader is asked for WebSettingsDocument.type itself.
         */
        public static WebSettingsDocument newInstance() {
            return (WebSettingsDocument) getTypeLoader().newInstance(WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument newInstance(XmlOptions xmlOptions) {
            return (WebSettingsDocument) getTypeLoader().newInstance(WebSettingsDocument.type, xmlOptions);
        }

        /**
         * Parses XML text as this document type. Each single-argument overload below passes null
         * options, and each two-argument overload forwards the caller's options unchanged.
         * Malformed or unparseable input is reported as XmlException.
         */
        public static WebSettingsDocument parse(String xmlAsString) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(xmlAsString, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(xmlAsString, WebSettingsDocument.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException, because they
         * must read the source before parsing.
         */
        public static WebSettingsDocument parse(File file) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(file, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(file, WebSettingsDocument.type, options);
        }

        public static WebSettingsDocument parse(URL u) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(u, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(u, WebSettingsDocument.type, options);
        }

        public static WebSettingsDocument parse(InputStream is) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(is, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(is, WebSettingsDocument.type, options);
        }

        public static WebSettingsDocument parse(Reader r) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(r, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (WebSettingsDocument) getTypeLoader().parse(r, WebSettingsDocument.type, options);
        }

        /**
         * The XMLStreamReader and DOM Node overloads declare only XmlException, since their input
         * is supplied as an already opened reader or an existing node.
         */
        public static WebSettingsDocument parse(XMLStreamReader sr) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(sr, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(sr, WebSettingsDocument.type, options);
        }

        public static WebSettingsDocument parse(Node node) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(node, WebSettingsDocument.type, null);
        }

        public static WebSettingsDocument parse(Node node, XmlOptions options) throws XmlException {
            return (WebSettingsDocument) getTypeLoader().parse(node, WebSettingsDocument.type, options);
        }

        /**
         * Both XMLInputStream overloads declare XMLStreamException on top of XmlException, because
         * they read from the older XmlBeans stream API.
         */
        @Deprecated
        public static WebSettingsDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (WebSettingsDocument) getTypeLoader().parse(xis, WebSettingsDocument.type, null);
        }

        @Deprecated
        public static WebSettingsDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (WebSettingsDocument) getTypeLoader().parse(xis, WebSettingsDocument.type, options);
        }

        /**
         * Stays null until the first getTypeLoader call. The soft reference lets the garbage
         * collector reclaim the loader under memory pressure, and it is read and written only
         * inside the synchronized getTypeLoader.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;

        /**
         * Synchronized on the Factory class, so two threads cannot both find the reference empty
         * and each build and store their own loader.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The local variable keeps a strong reference for the rest of the call. A collection
            // between the check and the return therefore cannot turn the result into null.
            SchemaTypeLoader typeLoader = null;
            if (Factory.typeLoader != null) {
                typeLoader = Factory.typeLoader.get();
            }

            // Reached on the first call or after the referent was cleared. It builds a loader for
            // the class loader that loaded this interface, so the loader can resolve this schema
            // type, and caches it again.
            if (typeLoader == null) {
                typeLoader = XmlBeans.typeLoaderForClassLoader(WebSettingsDocument.class.getClassLoader());
                Factory.typeLoader = new SoftReference<>(typeLoader);
            }

            return typeLoader;
        }

        /**
         * Wraps an XMLInputStream so that the events are checked against this document type as
         * they are read. The second overload does the same with caller options.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, WebSettingsDocument.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, WebSettingsDocument.type, options);
        }
    }

    /**
     * Resolved once, when the interface is initialised, from the compiled type system found
     * through this interface's class loader. Every Factory call passes this constant to tie its
     * result to this schema type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            WebSettingsDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443")
            .resolveHandle("websettings0b2fdoctype");
}
