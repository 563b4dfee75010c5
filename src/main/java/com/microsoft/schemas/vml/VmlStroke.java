/*
 * XmlBeans element type whose stroke value is set as a string.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlStroke extends XmlObject {

    void setStrokeValue(String val);
}
