/*
 * XmlBeans element type holding one formula string, set through setFormula.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlFormula extends XmlObject {
    void setFormula(String formula);
}
