/*
 * XmlBeans element type for a text box: two PathCoordinates references and two string setters for
 * its text.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlTextBox extends XmlObject {


    void setTextRef(PathCoordinatesType.PathCoordinates textRef);

    void setTextPathRef(PathCoordinatesType.PathCoordinates textPathRef);

    void setText(String text);

    void setTextValue(String text);
}
