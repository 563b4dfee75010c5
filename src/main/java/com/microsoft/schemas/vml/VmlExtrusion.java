/*
 * XmlBeans element type whose only operation sets an extrusion reference.
 */
package com.microsoft.schemas.vml;

import org.apache.xmlbeans.XmlObject;

public interface VmlExtrusion extends XmlObject {


    public void setExtrusionRef(ExtrusionRefType.ExtrusionRef extrusionRef);

}
