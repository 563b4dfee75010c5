/*
 * XmlBeans element type whose x and y ranges are set as strings.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlHandle extends XmlObject {
    void setXRange(String xrange);

    void setYRange(String yrange);
}
