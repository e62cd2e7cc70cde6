/*
 * Wraps a schema-typed boolean value in the XmlBeans boolean holder; only its constructors are
 * defined here.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.ProtectBkgndsType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaBooleanHolderEx;

public class ProtectBkgndsTypeImpl extends JavaBooleanHolderEx implements ProtectBkgndsType {
    private static final long serialVersionUID = 1L;

    public ProtectBkgndsTypeImpl(SchemaType type) {
        // Same as the two-argument form with true as the second argument.
        super(type, true);
    }

    public ProtectBkgndsTypeImpl(SchemaType type, boolean isAttribute) {
        super(type, isAttribute);
    }

}
