/*
 * Creates Apache POI document parts and parsed XML shape objects chosen by an integer type code
 * fixed at construction, so a single class can back many POIXMLRelation and
 * XSLFShape.ReparseFactory hooks. init builds a new empty part, init(PackagePart) builds a part
 * over an existing package part, and parse turns parser input into an XmlObject. Each switches on
 * type and falls back to a default for unlisted codes. The TYPE_ constants are shared instances
 * for codes 0, 1 and 3 through 29.
 */
package app.media;

import androidx.arch.core.util.Function;

import androidx.camera.core.ImageProxy;

import java.io.IOException;
import java.util.List;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xdgf.usermodel.XDGFMasterContents;
import org.apache.poi.xslf.model.TextBodyPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFComments;
import org.apache.poi.xslf.usermodel.XSLFNotes;
import org.apache.poi.xslf.usermodel.XSLFObjectData;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTheme;
import org.apache.poi.xssf.model.CommentsTable;
import org.apache.poi.xssf.model.MapInfo;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFTable;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public final class RelationFactory implements Function, POIXMLRelation.PackagePartConstructor, XSLFShape.ReparseFactory, POIXMLRelation.NoArgConstructor {
    /**
     * The constants are shared instances, and only their code decides which branch each method
     * takes.
     */
    public static final RelationFactory TYPE_0 = new RelationFactory(0);
    public static final RelationFactory TYPE_1 = new RelationFactory(1);
    public static final RelationFactory TYPE_3 = new RelationFactory(3);
    public static final RelationFactory TYPE_4 = new RelationFactory(4);
    public static final RelationFactory TYPE_5 = new RelationFactory(5);
    public static final RelationFactory TYPE_6 = new RelationFactory(6);
    public static final RelationFactory TYPE_7 = new RelationFactory(7);
    public static final RelationFactory TYPE_8 = new RelationFactory(8);
    public static final RelationFactory TYPE_9 = new RelationFactory(9);
    public static final RelationFactory TYPE_10 = new RelationFactory(10);
    public static final RelationFactory TYPE_11 = new RelationFactory(11);
    public static final RelationFactory TYPE_12 = new RelationFactory(12);
    public static final RelationFactory TYPE_13 = new RelationFactory(13);
    public static final RelationFactory TYPE_14 = new RelationFactory(14);
    public static final RelationFactory TYPE_15 = new RelationFactory(15);
    public static final RelationFactory TYPE_16 = new RelationFactory(16);
    public static final RelationFactory TYPE_17 = new RelationFactory(17);
    public static final RelationFactory TYPE_18 = new RelationFactory(18);
    public static final RelationFactory TYPE_19 = new RelationFactory(19);
    public static final RelationFactory TYPE_20 = new RelationFactory(20);
    public static final RelationFactory TYPE_21 = new RelationFactory(21);
    public static final RelationFactory TYPE_22 = new RelationFactory(22);
    public static final RelationFactory TYPE_23 = new RelationFactory(23);
    public static final RelationFactory TYPE_24 = new RelationFactory(24);
    public static final RelationFactory TYPE_25 = new RelationFactory(25);
    public static final RelationFactory TYPE_26 = new RelationFactory(26);
    public static final RelationFactory TYPE_27 = new RelationFactory(27);
    public static final RelationFactory TYPE_28 = new RelationFactory(28);
    public static final RelationFactory TYPE_29 = new RelationFactory(29);

    public RelationFactory(int n) {
        // Any int is accepted; a code outside the listed cases takes the default branch of each
        // switch.
        this.type = n;

    }


    @Override
    public Object apply(Object object) {
        // Code 0 casts the input to List and every other code casts it to the CameraX ImageProxy,
        // so a mismatched input throws ClassCastException; either way the method reads
        // PartTypes.HOLDER and returns null.
        switch (this.type) {
            case 0: {
                List list = (List) object;
                break;
            }
            
            default: {
                ImageProxy image = (ImageProxy) object;
            }
        }
        PartTypes.Holder holder = PartTypes.HOLDER;
        return null;
    }

    
    @Override
    public POIXMLDocumentPart init() {
        POIXMLDocumentPart pOIXMLDocumentPart = null;
        // Unlisted codes build a ThemesTable. Example: TYPE_27 gives SharedStringsTable, TYPE_28
        // gives CommentsTable and TYPE_3 gives the default ThemesTable.
        switch (this.type) {
            case 6: {
                pOIXMLDocumentPart =  new XSLFTheme();
                break;
            }
            case 7: {
                pOIXMLDocumentPart =  new XSLFChart();
                break;
            }
            // Codes 11 to 13 share XSLFPictureData, and codes 22 to 24 share XSSFPictureData.
            case 11: {
                pOIXMLDocumentPart =  new XSLFPictureData();
                break;
            }
            case 12: {
                pOIXMLDocumentPart =  new XSLFPictureData();
                break;
            }
            case 13: {
                pOIXMLDocumentPart =  new XSLFPictureData();
                break;
            }
            case 22: {
                pOIXMLDocumentPart =  new XSSFPictureData();
                break;
            }
            case 23: {
                pOIXMLDocumentPart =  new XSSFPictureData();
                break;
            }
            case 24: {
                pOIXMLDocumentPart =  new XSSFPictureData();
                break;
            }
            case 27: {
                pOIXMLDocumentPart =  new SharedStringsTable();
                break;
            }
            case 28: {
                pOIXMLDocumentPart =  new CommentsTable();
                break;
            }
            default: {
                pOIXMLDocumentPart =  new ThemesTable();
            }
        }
        return pOIXMLDocumentPart;
    }

    @Override
    public POIXMLDocumentPart init(PackagePart packagePart) throws IOException, XmlException {
        POIXMLDocumentPart pOIXMLDocumentPart = null;
        // Unlisted codes create XSSFPictureData, the same class as code 25. Example: TYPE_8 gives
        // XSLFNotes here but a ThemesTable from init(), and TYPE_6 falls to XSSFPictureData.
        switch (this.type) {
            case 3: {
                pOIXMLDocumentPart = new  XDGFMasterContents(packagePart);
                break;
            }
            case 8: {
                pOIXMLDocumentPart = new  XSLFNotes(packagePart);
                break;
            }
            case 9: {
                pOIXMLDocumentPart = new  XSLFPictureData(packagePart);
                break;
            }
            case 10: {
                pOIXMLDocumentPart = new  XSLFPictureData(packagePart);
                break;
            }
            // Codes 9, 10, 14 and 15 all read the part as XSLFPictureData.
            case 14: {
                pOIXMLDocumentPart = new  XSLFPictureData(packagePart);
                break;
            }
            case 15: {
                pOIXMLDocumentPart = new  XSLFPictureData(packagePart);
                break;
            }
            case 16: {
                pOIXMLDocumentPart = new  XSLFObjectData(packagePart);
                break;
            }
            case 17: {
                pOIXMLDocumentPart = new  XSLFSlideMaster(packagePart);
                break;
            }
            case 18: {
                pOIXMLDocumentPart = new  XSLFComments(packagePart);
                break;
            }
            case 19: {
                pOIXMLDocumentPart = new  XSSFVMLDrawing(packagePart);
                break;
            }
            case 20: {
                pOIXMLDocumentPart = new  MapInfo(packagePart);
                break;
            }
            case 21: {
                pOIXMLDocumentPart = new  XSSFTable(packagePart);
                break;
            }
            case 25: {
                pOIXMLDocumentPart = new  XSSFPictureData(packagePart);
                break;
            }
            default: {
                pOIXMLDocumentPart = new  XSSFPictureData(packagePart);
            }
        }
        return pOIXMLDocumentPart;
    }
    
    @Override
    public XmlObject parse(app.xml.ParserInput parserInput) {
        XmlObject xmlObject = null;
        // Only code 4 goes through TextBodyPropertyFetcher.a; every other code, TYPE_0 included,
        // uses XSLFPictureShape.a.
        switch (this.type) {
            case 4: {
                xmlObject =  TextBodyPropertyFetcher.a(parserInput);
                break;
            }
            default: {
                xmlObject =  XSLFPictureShape.a(parserInput);
            }
                
        }
        return xmlObject;
    }
    /**
     * The selector read by every switch, set once in the constructor.
     */
    public final int type;
}
