/*
 * Holds a base64 binary value bound to the given schema type; the one-argument constructor passes
 * true as the holder's flag, while the two-argument one lets the caller choose it.
 */
package com.microsoft.schemas.office.visio.x2012.main.impl;

import com.microsoft.schemas.office.visio.x2012.main.AttachedToolbarsType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaBase64HolderEx;

public class AttachedToolbarsTypeImpl extends JavaBase64HolderEx implements AttachedToolbarsType {

    public AttachedToolbarsTypeImpl(SchemaType sType) {
        super(sType, true);
    }

    public AttachedToolbarsTypeImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }

    private static final long serialVersionUID = 1L;
}
