/*
 * Declares an XML-bound element type that carries an N value as a String or an XmlString and a
 * repeating RefBy child sequence. Its nested Factory turns text, files, URLs, streams, readers,
 * DOM nodes and stream readers into TriggerType objects, or makes empty ones. Every Factory method
 * first obtains a shared SchemaTypeLoader from getTypeLoader and then passes TriggerType.type, so
 * each result is bound to this schema type and cast to the interface. The loader is cached behind
 * a soft reference and rebuilt after the garbage collector clears it.
 */
package com.microsoft.schemas.office.visio.x2012.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.List;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface TriggerType extends XmlObject {

    /**
     * Resolved once, when the interface is initialised, from the type system registered for this
     * interface's class loader. Every Factory call passes it, which makes the loader build or
     * parse objects of this type rather than a general XmlObject.
     */
    public static final SchemaType type = (SchemaType) XmlBeans
            .typeSystemForClassLoader(TriggerType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("triggertype2933type");

    String getN();

    /**
     * The x-prefixed pair works with the XmlString holder instead of a plain String.
     */
    XmlString xgetN();

    void setN(String n);

    void xsetN(XmlString n);

    List<RefByType> getRefByList();

    @Deprecated
    RefByType[] getRefByArray();

    /**
     * The int-taking RefBy methods take a position in the RefBy sequence whose length
     * sizeOfRefByArray reports.
     */
    RefByType getRefByArray(int i);

    int sizeOfRefByArray();

    void setRefByArray(RefByType[] refByArray);

    void setRefByArray(int i, RefByType refBy);

    RefByType insertNewRefBy(int i);

    RefByType addNewRefBy();

    void removeRefBy(int i);

    final class Factory {
        private Factory() {
        }

        /**
         * Synchronized so that concurrent first calls build a single loader and do not race on the
         * static field. Example: on the first call the field is null, so a loader is built and
         * cached; if the collector later clears the referent, get() returns null and the next call
         * builds a new one.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The reference is read into a local once, so the null check and the later use see the
            // same referent even if the collector clears it in between.
            SoftReference<SchemaTypeLoader> typeLoader1 = Factory.typeLoader;
            SchemaTypeLoader loader = typeLoader1 == null ? null : typeLoader1.get();
            if (loader == null) {
                loader = XmlBeans.typeLoaderForClassLoader(TriggerType.class.getClassLoader());
                Factory.typeLoader = new SoftReference<SchemaTypeLoader>(loader);
            }
            return loader;
        }

        /**
         * Starts null, and is written only inside the synchronized getTypeLoader.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;

        /**
         * Creates an empty instance of this type; null options means the loader's defaults.
         */
        public static TriggerType newInstance() {
            return (TriggerType) getTypeLoader().newInstance(TriggerType.type, null);
        }

        public static TriggerType newInstance(XmlOptions options) {
            return (TriggerType) getTypeLoader().newInstance(TriggerType.type, options);
        }

        /**
         * A parse failure surfaces as XmlException; the File, URL, InputStream and Reader
         * overloads can also throw IOException while reading the source.
         */
        public static TriggerType parse(String xmlAsString) throws XmlException {
            return (TriggerType) getTypeLoader().parse(xmlAsString, TriggerType.type, null);
        }

        public static TriggerType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (TriggerType) getTypeLoader().parse(xmlAsString, TriggerType.type, options);
        }

        public static TriggerType parse(File file) throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(file, TriggerType.type, null);
        }

        public static TriggerType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(file, TriggerType.type, options);
        }

        public static TriggerType parse(URL url) throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(url, TriggerType.type, null);
        }

        public static TriggerType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(url, TriggerType.type, options);
        }

        public static TriggerType parse(InputStream is) throws XmlException,
                IOException {
            return (TriggerType) getTypeLoader().parse(is, TriggerType.type, null);
        }

        public static TriggerType parse(InputStream is, XmlOptions options)
                throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(is, TriggerType.type, options);
        }

        public static TriggerType parse(Reader r) throws XmlException,
                IOException {
            return (TriggerType) getTypeLoader().parse(r, TriggerType.type, null);
        }

        public static TriggerType parse(Reader r, XmlOptions options)
                throws XmlException, IOException {
            return (TriggerType) getTypeLoader().parse(r, TriggerType.type, options);
        }

        public static TriggerType parse(XMLStreamReader sr) throws XmlException {
            return (TriggerType) getTypeLoader().parse(sr, TriggerType.type, null);
        }

        public static TriggerType parse(XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            return (TriggerType) getTypeLoader().parse(sr, TriggerType.type, options);
        }

        public static TriggerType parse(Node node) throws XmlException {
            return (TriggerType) getTypeLoader().parse(node, TriggerType.type, null);
        }

        public static TriggerType parse(Node node, XmlOptions options)
                throws XmlException {
            return (TriggerType) getTypeLoader().parse(node, TriggerType.type, options);
        }

        /**
         * These overloads use the older XMLInputStream streaming API and are kept only for
         * compatibility.
         */
        @Deprecated
        public static TriggerType parse(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            return (TriggerType) getTypeLoader().parse(xis, TriggerType.type, null);
        }

        @Deprecated
        public static TriggerType parse(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (TriggerType) getTypeLoader().parse(xis, TriggerType.type, options);
        }

        /**
         * Wraps the given stream so that its events are validated against TriggerType.type as they
         * are read.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException,
                XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, TriggerType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xis, TriggerType.type, options);
        }
    }
}
