// Stand-in for the StAX API that poi-on-android relocates to org.apache.poi.javax.xml.stream
// (not served by any registry): the same reader type as javax.xml.stream.XMLStreamReader, which
// xmlbeans' SchemaTypeLoader.parse accepts.
package org.apache.poi.javax.xml.stream;

public interface XMLStreamReader extends javax.xml.stream.XMLStreamReader {
}
