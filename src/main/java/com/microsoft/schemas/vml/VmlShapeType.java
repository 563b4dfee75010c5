/*
 * XmlBeans contract for a reusable shape definition: setters for id, title, rotation, adjustment
 * and equation, addNew methods for lock and path children, and getters for its handles, formulas,
 * shape settings and text box. Its SCHEMA_TYPE is resolved at interface initialisation, and the
 * nested cache lazily builds a SchemaTypeLoader for this interface's class loader, keeping it only
 * softly reachable.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import schemautil.SchemaTypes;
import com.microsoft.schemas.office.office.CTLock;

public interface VmlShapeType extends XmlObject {

    /**
     * Uses the same type-system name as VmlShape's constant; only the type name differs.
     */
    public static final SchemaType SCHEMA_TYPE = (SchemaType) SchemaTypes.loadType(VmlShapeType.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctshapetype5c6ftype");


    CTLock addNewLock();

    VmlPath addNewPath();

    void setAdjustment(String s);

    void setId(String s);

    VmlHandles getHandles();

    void setTitle(String s);

    void setRotation(float f);

    VmlFormulas getFormulas();

    String getId();

    void setEquation(String s);

    VmlExtrusion getShapeSettings();

    VmlTextBox getTextBox();

    // Lazily created type loader for this interface's class loader, held softly.
    final static class VmlShapeTypeSchemaCache {
        public static SoftReference<SchemaTypeLoader> cache;

        /**
         * Class-synchronized, so concurrent callers cannot interleave the check and the refill.
         */
        public static synchronized SchemaTypeLoader getSchemaTypeLoader() {
            SoftReference<SchemaTypeLoader> softReference = VmlShapeTypeSchemaCache.cache;
            SchemaTypeLoader loader = softReference == null ? null : softReference.get();
            if (loader == null) {
                loader = XmlBeans.typeLoaderForClassLoader(VmlShapeType.class.getClassLoader());
                VmlShapeTypeSchemaCache.cache = new SoftReference<>(loader);
            }
            return loader;
        }
    }

}
