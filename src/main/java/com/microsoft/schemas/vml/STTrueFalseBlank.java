/*
 * Defines a string-valued XML simple type limited to five fixed values, "t", "f", "true", "false"
 * and the empty string. A nested Enum class pairs each string with an int code, and a Factory
 * creates or parses instances. The static type field is resolved once, when the interface is
 * initialized. The constants T, F, TRUE, FALSE and X are looked up by string in Enum.table, and
 * touching Enum first runs its static initializer, so the table always exists before those
 * lookups. Each Factory method except newValue goes through one lazily built, softly held
 * SchemaTypeLoader and passes type, so the result can be cast to this interface.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A string-based enumeration of true/false values, including the empty value.
 */
public interface STTrueFalseBlank extends XmlString
{
    /**
     * The schema type is resolved from the type system reachable through this interface's class
     * loader, using the handle string as given. Every Factory method hands this SchemaType to the
     * loader or, in newValue, calls it directly, so what comes back is an STTrueFalseBlank.
     */
    public static final SchemaType type = (SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(STTrueFalseBlank.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443").resolveHandle("sttruefalseblankcbadtype");

    /**
     * Returns the enum value.
     */
    public StringEnumAbstractBase enumValue();

    /**
     * Sets the enum value.
     */
    public void set(StringEnumAbstractBase e);

    /**
     * The value "t".
     */
    public static final Enum T = (Enum) Enum.forString("t");

    /**
     * The value "f".
     */
    public static final Enum F = (Enum) Enum.forString("f");

    /**
     * The value "true".
     */
    public static final Enum TRUE = (Enum) Enum.forString("true");

    /**
     * The value "false".
     */
    public static final Enum FALSE = (Enum) Enum.forString("false");

    /**
     * The empty value.
     */
    public static final Enum X = (Enum) Enum.forString("");

    /**
     * These copy Enum's codes so a switch can name STTrueFalseBlank.INT_TRUE without the nested
     * class. They are compile-time constants from 1 to 5. For example, a value whose enumValue()
     * is TRUE has intValue() 3, which matches INT_TRUE.
     */
    public static final int INT_T = Enum.INT_T;
    public static final int INT_F = Enum.INT_F;
    public static final int INT_TRUE = Enum.INT_TRUE;
    public static final int INT_FALSE = Enum.INT_FALSE;
    public static final int INT_X = Enum.INT_X;

    /**
     * Enumeration value class for com.microsoft.schemas.vml.STTrueFalseBlank.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_T
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singletons that can be compared using == object equality.
     * They have no public constructor. See the constants defined within this class for all the
     * valid values.
     */
    public static final class Enum extends StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(String s)
            { return (Enum)table.forString(s); }

        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }

        /**
         * The constructor is private, so the five objects built in table are the only instances.
         * forString and forInt hand back those same objects, which is why == comparison is
         * reliable.
         */
        private Enum(String s, int i)
            { super(s, i); }

        /**
         * The codes run from 1 to 5 in table order. An int outside that range, such as 0 or 6, has
         * no entry, so forInt returns null.
         */
        public static final int INT_T = 1;
        public static final int INT_F = 2;
        public static final int INT_TRUE = 3;
        public static final int INT_FALSE = 4;
        public static final int INT_X = 5;

        /**
         * The table holds the lookup index from strings and ints to the single instances. Only
         * these five strings have entries, and the empty string maps to code 5, the blank value.
         * For example, forString("false") gives the instance with code 4, and forInt(4) gives that
         * same object back.
         */
        public static final StringEnumAbstractBase.Table table =
            new StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("t", INT_T),
                new Enum("f", INT_F),
                new Enum("true", INT_TRUE),
                new Enum("false", INT_FALSE),
                new Enum("", INT_X),
            }
        );
        /**
         * The serial version is fixed at 1, so serialized Enum values stay compatible as long as
         * this number is unchanged.
         */
        private static final long serialVersionUID = 1L;
        /**
         * On deserialization, the freshly read copy is swapped for the canonical instance with the
         * same int code. Without this, a read-back value would fail == checks against T, F and the
         * other constants.
         */
        private Object readResolve() { return forInt(intValue()); } 
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * newValue builds an instance from an arbitrary Java object through type itself rather
         * than through the type loader.
         */
        public static com.microsoft.schemas.vml.STTrueFalseBlank newValue(Object obj) {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) type.newValue( obj ); }

        /**
         * Creates an empty instance with default behaviour, because the options argument is null.
         */
        public static com.microsoft.schemas.vml.STTrueFalseBlank newInstance() {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().newInstance( type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank newInstance(XmlOptions options) {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().newInstance( type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text against type with default options. Input the loader cannot read as
          // this type surfaces as XmlException.
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( xmlAsString, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( xmlAsString, type, options ); }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException for failures
         * while reading the source. Each pair differs only in whether caller options or null are
         * passed.
         */
        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.File file) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( file, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( file, type, options ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( u, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( u, type, options ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( is, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( is, type, options ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( r, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( r, type, options ); }

        /**
         * The XMLStreamReader and DOM Node forms read already-opened or already-built XML, so they
         * declare only XmlException.
         */
        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(XMLStreamReader sr) throws XmlException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( sr, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( sr, type, options ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(Node node) throws XmlException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( node, type, null ); }

        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(Node node, XmlOptions options) throws XmlException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( node, type, options ); }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(XMLInputStream xis) throws XmlException, XMLStreamException {
          // These forms take the deprecated XMLInputStream and can additionally throw
          // XMLStreamException.
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( xis, type, null ); }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static com.microsoft.schemas.vml.STTrueFalseBlank parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
          return (com.microsoft.schemas.vml.STTrueFalseBlank) getTypeLoader().parse( xis, type, options ); }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given stream so the events read through it are validated against type.
          return getTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return getTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * The constructor is private, so Factory is only a holder for static methods.
         */
        private Factory() { } // No instance of this class allowed
        /**
         * The loader is held softly, so the garbage collector may clear it under memory pressure.
         * The next call to getTypeLoader then builds a fresh one.
         */
        private static SoftReference<SchemaTypeLoader> typeLoader;
        /**
         * The method is synchronized so that concurrent first calls do not race on the typeLoader
         * field.
         */
        private static synchronized SchemaTypeLoader getTypeLoader() {
            // The referent is read once into tl, so a clear by the collector after this check
            // cannot make the method return null. tl is null on the first call or after the
            // reference was cleared.
            SchemaTypeLoader tl = typeLoader == null ? null : (SchemaTypeLoader) typeLoader.get();
            if( tl == null) {
                // The loader is built from the same class loader used to resolve type, so both see
                // the same schema classes.
                tl = XmlBeans.typeLoaderForClassLoader(com.microsoft.schemas.vml.STTrueFalseBlank.class.getClassLoader());
                typeLoader = new SoftReference<SchemaTypeLoader>(tl);
            }
            return tl;
        }
    }
}
