/*
 * XmlBeans element type for shadow settings: offset and opacity references taking PathCoordinates,
 * plus a plain opacity string.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlShadow extends XmlObject {
    void setOffsetRef(PathCoordinatesType.PathCoordinates pathCoordinates);

    void setOpacityRef(PathCoordinatesType.PathCoordinates pathCoordinates);

    void setOpacity(String opacity);
}
