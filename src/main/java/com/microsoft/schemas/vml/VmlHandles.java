/*
 * Container element type that hands out VmlHandle children through addNewH.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlHandles extends XmlObject {
    VmlHandle addNewH();
}
