/*
 * A typed XMLBeans string that admits only the four side values "both", "left", "right" and
 * "largest", each paired with an int code. The nested Enum holds one shared instance per value in
 * a lookup table, and the interface constants point at those same instances. Factory builds new
 * values or parses XML from many source kinds, and every call goes through one lazily cached type
 * loader that is tied to this interface's class loader. All the Factory methods pass the resolved
 * schema type, so each result can be cast to this interface.
 */
package com.microsoft.schemas.office.word;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.SoftReference;
import java.net.URL;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.w3c.dom.Node;

public interface STWrapSide extends org.apache.xmlbeans.XmlString {
    /**
     * Resolved once, when the interface is first initialized, from the compiled type system that
     * this interface's class loader can see. Every Factory method hands it to the loader so that
     * the loader builds this type and not a generic string.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(STWrapSide.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("stwrapside6d02type");
    /**
     * The value comes from the Enum lookup table rather than a new object, so BOTH is the same
     * instance that forString("both") returns elsewhere.
     */
    Enum BOTH = Enum.forString("both");
    /**
     * The int mirrors let callers switch on intValue() of enumValue() instead of comparing
     * strings.
     */
    int INT_BOTH = Enum.INT_BOTH;
    Enum LEFT = Enum.forString("left");
    int INT_LEFT = Enum.INT_LEFT;
    Enum RIGHT = Enum.forString("right");
    int INT_RIGHT = Enum.INT_RIGHT;
    Enum LARGEST = Enum.forString("largest");
    int INT_LARGEST = Enum.INT_LARGEST;

    /**
     * Returns the current text as its shared Enum instance, so it can be compared by identity or
     * by int code.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();

    /**
     * Replaces the stored value with the string that the given enum instance carries.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase value);

    /**
     * Each value pairs its schema string with a code. The codes follow table order: both=1,
     * left=2, right=3, largest=4. That differs from the alphabetical order used for the constants
     * below.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
        public static final int INT_BOTH = 1;
        public static final int INT_LARGEST = 4;
        public static final int INT_LEFT = 2;
        public static final int INT_RIGHT = 3;
        private static final long serialVersionUID = 1;
        /**
         * A two-way index over the only four instances. For example, forString("left") and
         * forInt(2) return the same object, whose intValue() is 2.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table = new org.apache.xmlbeans.StringEnumAbstractBase.Table(new Enum[]{new Enum("both", 1), new Enum("left", 2), new Enum("right", 3), new Enum("largest", 4)});

        /**
         * Private, so the table entries are the only instances that ever exist.
         */
        private Enum(String str, int i) {
            super(str, i);
        }

        /**
         * Looks the code up in the table, so it returns the shared instance for that number.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        /**
         * Looks the text up in the table, so it returns the shared instance for that string.
         */
        public static Enum forString(String str) {
            return (Enum) table.forString(str);
        }

        /**
         * On deserialization, swaps the new copy for the table's instance with the same code, so
         * identity checks still hold afterwards.
         */
        private Object readResolve() {
            return forInt(intValue());
        }
    }

    public static final class Factory {
        /**
         * Held softly, so the loader can be reclaimed under memory pressure and is then rebuilt on
         * the next call.
         */
        private static SoftReference<org.apache.xmlbeans.SchemaTypeLoader> typeLoader;

        /**
         * Synchronized so that concurrent callers do not each build a loader and race on the
         * field. The field is read once into a local, so the null check and get() act on the same
         * reference.
         */
        private static synchronized org.apache.xmlbeans.SchemaTypeLoader getTypeLoader() {
            SoftReference<org.apache.xmlbeans.SchemaTypeLoader> softReference = typeLoader;
            // get() returns null if the loader has been collected, which falls through to a
            // rebuild.
            org.apache.xmlbeans.SchemaTypeLoader cached = softReference == null ? null : softReference.get();
            if (cached != null) {
                return cached;
            }
            // Ties the loader to this interface's class loader, the same one used to resolve type
            // above.
            org.apache.xmlbeans.SchemaTypeLoader loader = org.apache.xmlbeans.XmlBeans.typeLoaderForClassLoader(STWrapSide.class.getClassLoader());
            typeLoader = new SoftReference<>(loader);
            return loader;
        }

        /**
         * A private constructor, because Factory only offers static methods.
         */
        private Factory() {
        }

        /**
         * Null options mean the loader's default settings.
         */
        public static STWrapSide newInstance() {
            return (STWrapSide) getTypeLoader().newInstance(STWrapSide.type, null);
        }

        public static STWrapSide newInstance(org.apache.xmlbeans.XmlOptions xmlOptions) {
            return (STWrapSide) getTypeLoader().newInstance(STWrapSide.type, xmlOptions);
        }

        /**
         * The string is read as XML text, not as the bare value, and an XmlException is thrown if
         * it does not parse as this type.
         */
        public static STWrapSide parse(String str) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(str, STWrapSide.type, null);
        }

        public static STWrapSide parse(String str, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(str, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(File file) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(file, STWrapSide.type, null);
        }

        public static STWrapSide parse(File file, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(file, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(URL url) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(url, STWrapSide.type, null);
        }

        public static STWrapSide parse(URL url, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(url, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(InputStream inputStream) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(inputStream, STWrapSide.type, null);
        }

        public static STWrapSide parse(InputStream inputStream, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(inputStream, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(Reader reader) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(reader, STWrapSide.type, null);
        }

        public static STWrapSide parse(Reader reader, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, IOException {
            return (STWrapSide) getTypeLoader().parse(reader, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(XMLStreamReader streamReader) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(streamReader, STWrapSide.type, null);
        }

        public static STWrapSide parse(XMLStreamReader streamReader, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(streamReader, STWrapSide.type, xmlOptions);
        }

        public static STWrapSide parse(Node node) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(node, STWrapSide.type, null);
        }

        public static STWrapSide parse(Node node, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException {
            return (STWrapSide) getTypeLoader().parse(node, STWrapSide.type, xmlOptions);
        }

        /**
         * Kept for the older XMLInputStream API and delegates in the same way as the other parse
         * overloads.
         */
        @Deprecated
        public static STWrapSide parse(org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (STWrapSide) getTypeLoader().parse(xmlInputStream, STWrapSide.type, null);
        }

        @Deprecated
        public static STWrapSide parse(org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (STWrapSide) getTypeLoader().parse(xmlInputStream, STWrapSide.type, xmlOptions);
        }

        /**
         * Wraps the stream so that the loader validates its events against this type as they are
         * read.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xmlInputStream, STWrapSide.type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream, org.apache.xmlbeans.XmlOptions xmlOptions) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return getTypeLoader().newValidatingXMLInputStream(xmlInputStream, STWrapSide.type, xmlOptions);
        }

        /**
         * Converts the object through the schema type itself and skips the cached loader entirely.
         */
        public static STWrapSide newValue(Object obj) {
            return (STWrapSide) STWrapSide.type.newValue(obj);
        }
    }
}
