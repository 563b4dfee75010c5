/*
 * XmlBeans contract for a shape group: it creates shape children, returns its shape type, and
 * resolves its SchemaType once at interface initialisation.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlObject;

import schemautil.SchemaTypes;

public interface VmlShapeGroup extends XmlObject{

    /**
     * Loaded from the same type system as VmlShape and VmlShapeType, under its own type name.
     */
    public static final SchemaType SCHEMA_TYPE = (SchemaType) SchemaTypes.loadType(VmlShapeGroup.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctgroup2b13type");

    VmlShape addNewShape();
    VmlShapeType getShapeType();


    public static final class VmlShapeGroupSchemaCache {
        public static SoftReference<SchemaTypeLoader> cache;
    }
}
