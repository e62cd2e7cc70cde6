/*
 * Declares an XmlBeans simple type extending XmlToken, plus a nested Factory that creates, parses
 * and validates its instances. The type's SchemaType is resolved once, from a compiled type system
 * found through this interface's class loader. Every Factory method except newValue delegates to a
 * SchemaTypeLoader from getTypeLoader, which caches that loader behind a soft reference, and casts
 * the result to STGuid. Each overload pair differs only in its input source, and the form without
 * options passes null.
 */
package org.openxmlformats.schemas.officeDocument.x2006.customXml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import org.apache.poi.javax.xml.stream.XMLStreamReader;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlToken;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface STGuid extends XmlToken
{
    /**
     * Target type for every Factory call. It is resolved when the interface is initialized, so the
     * named type system must be reachable from the same class loader that loaded STGuid.
     */
    SchemaType type =
        (SchemaType)XmlBeans.typeSystemForClassLoader(
            STGuid.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443")
            .resolveHandle("stguid6015type");

    public static final class Factory
    {
        public static STGuid newValue(Object obj) {
          // Converts the object through the SchemaType itself rather than through the cached
          // loader.
          return (STGuid) type.newValue(obj);
        }
    /**
     * A soft reference lets the garbage collector reclaim the loader under memory pressure;
     * getTypeLoader rebuilds it on the next call.
     */
    private static java.lang.ref.SoftReference<SchemaTypeLoader> typeLoader;
    /**
     * Synchronized so that concurrent first callers cannot each build a loader and overwrite the
     * field in turn.
     */
    private static synchronized SchemaTypeLoader getTypeLoader()
    {
        // Reads the field once, so the null check and get() both work on the same reference.
        java.lang.ref.SoftReference<SchemaTypeLoader> tl = typeLoader; 
        // get() returns null after the referent has been collected, and that case takes the same
        // path as a loader that was never created.
        SchemaTypeLoader l = tl==null ? null : tl. get();
        if ( l == null )
        {
            l = XmlBeans.typeLoaderForClassLoader(
                STGuid.class.getClassLoader());
            // Replaces any cleared reference, so later calls reuse this loader until it is
            // collected again.
            typeLoader = new java.lang.ref.SoftReference<>(l);
            return l;
        }
        return l;
    }

    public static STGuid newInstance() {
      // A null options argument makes the loader use its defaults.
      return (STGuid) getTypeLoader().newInstance(type, null);
    }

    public static STGuid newInstance(XmlOptions options) {
      return (STGuid) getTypeLoader().newInstance(type, options);
    }

    public static STGuid parse(String xmlAsString) throws XmlException
    {
      // Parse failures reach the caller as XmlException, and the cast assumes the loader returns
      // an instance of this type.
      return (STGuid)
        getTypeLoader().parse(xmlAsString, type, null);
    }

    public static STGuid parse(String xmlAsString, XmlOptions options)
      throws XmlException
    { return (STGuid)
        getTypeLoader().parse(xmlAsString, type, options); }

    public static STGuid parse(File file) throws XmlException, IOException {
      return (STGuid) getTypeLoader().parse(file, type, null);
    }

    public static STGuid parse(File file, XmlOptions options)
      throws XmlException, IOException
    { return (STGuid)
        getTypeLoader().parse(file, type, options); }

    public static STGuid parse(URL u) throws XmlException, IOException {
      return (STGuid) getTypeLoader().parse(u, type, null);
    }

    public static STGuid parse(URL u, XmlOptions options)
      throws XmlException, IOException
    { return (STGuid)
        getTypeLoader().parse(u, type, options); }

    public static STGuid parse(InputStream is) throws XmlException, IOException {
      return (STGuid) getTypeLoader().parse(is, type, null);
    }

    public static STGuid parse(InputStream is, XmlOptions options)
      throws XmlException, IOException
    { return (STGuid)
        getTypeLoader().parse(is, type, options); }

    public static STGuid parse(Reader r) throws XmlException, IOException {
      return (STGuid) getTypeLoader().parse(r, type, null);
    }

    public static STGuid parse(Reader r, XmlOptions options)
      throws XmlException, IOException
    { return (STGuid)
        getTypeLoader().parse(r, type, options); }

    public static STGuid parse(XMLStreamReader sr) throws XmlException {
      return (STGuid)
        getTypeLoader().parse(sr, type, null);
    }

    public static STGuid parse(XMLStreamReader sr, XmlOptions options)
      throws XmlException
    { return (STGuid)
        getTypeLoader().parse(sr, type, options); }

    public static STGuid parse(Node node) throws XmlException {
      return (STGuid)
        getTypeLoader().parse(node, type, null);
    }

    public static STGuid parse(Node node, XmlOptions options)
      throws XmlException
    { return (STGuid)
        getTypeLoader().parse(node, type, options); }

    /** @deprecated */
    @Deprecated
    public static STGuid parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      // Kept only for the deprecated XMLInputStream API; it follows the same delegation as the
      // other overloads.
      return (STGuid)
        getTypeLoader().parse(xis, type, null);
    }

    /** @deprecated */
    @Deprecated
    public static STGuid parse(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException
    { return (STGuid)
        getTypeLoader().parse(xis, type, options); }

    /** @deprecated */
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
      throws XmlException, XMLStreamException
    {
        // Returns a wrapping stream that checks events against this type as they are read, rather
        // than parsing them into an instance.
        return getTypeLoader().newValidatingXMLInputStream(xis, type, null);
    }

    /** @deprecated */
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
      throws XmlException, XMLStreamException
    {
        return getTypeLoader().newValidatingXMLInputStream(xis, type, options);
    }

    /**
     * Private so that Factory is only used through its static methods.
     */
    private Factory() { } // No instance
    }
}
