/*
 * Describes an XML document whose single root element is a CTStrokeChild, exposed as the bottom
 * child through get, set and add-new accessors. The nested Factory is the only way to obtain
 * instances: every method fetches a lazily built, softly cached type loader and asks it to create,
 * parse or validate content against the schema type held in the type constant. That constant and
 * the loader cache are the only shared state. Callers need no particular call order, because the
 * loader is rebuilt whenever it is absent.
 */
package com.microsoft.schemas.office.office;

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

public interface BottomDocument extends XmlObject {
   /**
    * Resolved once, when the interface initialises, by looking up a handle in the type system tied
    * to this interface's class loader; every factory call passes it so the result is typed as this
    * document.
    */
   SchemaType type =
            (SchemaType)
                    XmlBeans.typeSystemForClassLoader(
                            BottomDocument.class.getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443")
                    .resolveHandle("bottomc5a2doctype");

   /**
    * Get, set and add-new together manage the one bottom child element of this document.
    */
   CTStrokeChild getBottom();

   void setBottom(CTStrokeChild bottom);

   /**
    * Creates a fresh child, attaches it to the document and returns it so the caller can fill it
    * in.
    */
   CTStrokeChild addNewBottom();

   final class Factory {
      /**
       * A soft reference lets the garbage collector drop the loader under memory pressure;
       * getTypeLoader rebuilds it on demand.
       */
      private static SoftReference<SchemaTypeLoader> typeLoader;

      /**
       * Synchronized so that concurrent first calls do not race while reading and replacing the
       * shared reference.
       */
      private static synchronized SchemaTypeLoader getTypeLoader() {
         SchemaTypeLoader loader = null;
         if (typeLoader != null) {
            loader = typeLoader.get();
         }

         // Covers both the very first call and a reference the collector has cleared: get() then
         // yields null, so a new loader is made and cached again.
         if (loader == null) {
            loader = XmlBeans.typeLoaderForClassLoader(BottomDocument.class.getClassLoader());
            typeLoader = new SoftReference<>(loader);
         }

         return loader;
      }

      /**
       * Null options make the loader fall back to its default settings.
       */
      public static BottomDocument newInstance() {
         return (BottomDocument) getTypeLoader().newInstance(BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument newInstance(XmlOptions options) {
         return (BottomDocument) getTypeLoader().newInstance(BottomDocument.type, options);
      }

      /**
       * Each parse overload hands its source and this document's type to the loader; problems with
       * the XML content surface as XmlException.
       */
      public static BottomDocument parse(String xmlAsString) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(xmlAsString, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(xmlAsString, BottomDocument.type, options);
      }

      /**
       * File, URL, stream and reader sources also propagate IOException raised while the input is
       * read.
       */
      public static BottomDocument parse(File file) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(file, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(File file, XmlOptions options) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(file, BottomDocument.type, options);
      }

      public static BottomDocument parse(URL u) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(u, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(u, BottomDocument.type, options);
      }

      public static BottomDocument parse(InputStream is) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(is, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(is, BottomDocument.type, options);
      }

      public static BottomDocument parse(Reader r) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(r, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
         return (BottomDocument) getTypeLoader().parse(r, BottomDocument.type, options);
      }

      /**
       * Stream-reader and DOM node sources arrive already tokenised or built, so they declare only
       * XmlException.
       */
      public static BottomDocument parse(XMLStreamReader sr) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(sr, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(sr, BottomDocument.type, options);
      }

      public static BottomDocument parse(Node node) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(node, BottomDocument.type, (XmlOptions) null);
      }

      public static BottomDocument parse(Node node, XmlOptions options) throws XmlException {
         return (BottomDocument) getTypeLoader().parse(node, BottomDocument.type, options);
      }

      /**
       * The deprecated XMLInputStream overloads can additionally throw XMLStreamException from the
       * older streaming interface.
       */
      @Deprecated
      public static BottomDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (BottomDocument) getTypeLoader().parse(xis, BottomDocument.type, (XmlOptions) null);
      }

      @Deprecated
      public static BottomDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (BottomDocument) getTypeLoader().parse(xis, BottomDocument.type, options);
      }

      /**
       * Returns a wrapper stream that checks events against this document's type as they are read,
       * rather than building an object.
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return getTypeLoader().newValidatingXMLInputStream(xis, BottomDocument.type, (XmlOptions) null);
      }

      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return getTypeLoader().newValidatingXMLInputStream(xis, BottomDocument.type, options);
      }

      /**
       * The private constructor keeps Factory purely static and uninstantiable.
       */
      private Factory() {
      }
   }
}
