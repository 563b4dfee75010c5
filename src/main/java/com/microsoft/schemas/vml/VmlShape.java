/*
 * Declares the XmlBeans contract for a shape element: getters for its stroke, text box, id, style
 * and client-data children, setters for its attributes, and addNew methods that create fill, path,
 * shadow and client-data children. SCHEMA_TYPE is resolved once, when the interface is
 * initialised, and the nested cache supplies a SchemaTypeLoader for this interface's class loader.
 */
package com.microsoft.schemas.vml;

import java.lang.ref.SoftReference;
import java.util.List;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeLoader;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

import schemautil.SchemaTypes;
import com.microsoft.schemas.office.excel.CTClientData;
import officeschema.ShapeRefType.ShapeRef;

public interface VmlShape extends XmlObject {
    /**
     * Resolved by SchemaTypes.loadType from the type-system and type names given here; the cast
     * requires loadType to return a SchemaType.
     */
    public static final SchemaType SCHEMA_TYPE = (SchemaType) SchemaTypes.loadType(VmlShape.class, "schemaorg_apache_xmlbeans.system.sD023D6490046BA0250A839A9AD24C443", "ctshape5cb5type");

    VmlStroke getStroke();
    VmlTextBox getTextBox();
    int getClientDataCount();
    CTClientData getClientDataAt(int index);
    List<CTClientData> getClientDataList();
    String getId();
    String getStyle();
    void setId(String id);
    void setType(String id);
    void setStrokeColor(String id);
    void setPathRef(PathCoordinatesType.PathCoordinates pathRef);
    VmlFill addNewFill();
    void setShapeRef(ShapeRef shapeRef);
    void setAlt(String id);
    void setLinkTarget(String id);
    VmlPath addNewPath();
    VmlShadow addNewShadow();
    CTClientData addNewClientData();
    void setSpid(String id);

    // Lazily created type loader for this interface's class loader, held softly.
    final static class VmlShapeSchemaCache {
        /**
         * Null until the first getSchemaTypeLoader call; being a soft reference, the loader may be
         * reclaimed under memory pressure, and the next call then rebuilds it.
         */
        public static SoftReference<SchemaTypeLoader> cache;

        /**
         * Synchronized on the class, so the null check and the refill happen as one step per
         * caller.
         */
        public static synchronized SchemaTypeLoader getSchemaTypeLoader() {
            SoftReference<SchemaTypeLoader> softReference = VmlShapeSchemaCache.cache;
            // Covers both a cache never set and a loader already reclaimed by the collector.
            SchemaTypeLoader loader = softReference == null ? null : softReference.get();
            if (loader == null) {
                loader = XmlBeans.typeLoaderForClassLoader(VmlShape.class.getClassLoader());
                VmlShapeSchemaCache.cache = new SoftReference<>(loader);
            }
            return loader;
        }
    }
}
