/*
 * Container element type that hands out VmlFormula children through addNewF.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlFormulas extends XmlObject {
    VmlFormula addNewF();
}
