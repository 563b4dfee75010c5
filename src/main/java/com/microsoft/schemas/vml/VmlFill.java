/*
 * XmlBeans element type exposing only a setter for its colour string.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlFill extends XmlObject {
    void setColor(String color);
}
