/*
 * Declares setters for a VML path element: text path and title as strings, a fill reference, and
 * two path-coordinate values.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

import officeschema.FillRefType.FillRef;

/**
 * Path element created by VmlShape.addNewPath or VmlShapeType.addNewPath.
 */
public interface VmlPath extends XmlObject {
    void setTextPath(String s);

    void setFillRef(FillRef fillRef1);

    /**
     * Takes the same coordinates type as setPathMap below.
     */
    void setPathRef(PathCoordinatesType.PathCoordinates pathCoordinates);

    void setPathMap(PathCoordinatesType.PathCoordinates pathCoordinates);

    void setPathTitle(String title);
}
