/*
 * Creates Apache POI document parts chosen by an integer type code fixed at construction, so one
 * class can act as the constructor object for many POIXMLRelation definitions. The no-argument
 * init builds a new empty part, and init(PackagePart) builds a part over an existing package part.
 * Each switches on type and falls back to a default part class for any code it does not list. The
 * TYPE_ constants are preallocated instances for code 0 and codes 2 through 29, and apply is the
 * androidx Function entry point.
 */
package app.media;

import androidx.arch.core.util.Function;

import java.io.IOException;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xdgf.usermodel.XDGFPages;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFNotes;
import org.apache.poi.xslf.usermodel.XSLFNotesMaster;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFTableStyles;
import org.apache.poi.xslf.usermodel.XSLFTheme;
import org.apache.poi.xssf.model.CommentsTable;
import org.apache.poi.xssf.model.ExternalLinksTable;
import org.apache.poi.xssf.model.SingleXmlCells;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFChartSheet;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheDefinition;
import org.apache.xmlbeans.XmlException;

public final class PartFactory implements Function, app.factory.FactoryLike, POIXMLRelation.PackagePartConstructor, POIXMLRelation.NoArgConstructor {
    /**
     * Each constant differs only in the code passed to the constructor, and that code alone
     * decides which part class each init method creates.
     */
    public static final PartFactory TYPE_0 = new PartFactory(0);
    public static final PartFactory TYPE_2 = new PartFactory(2);
    public static final PartFactory TYPE_3 = new PartFactory(3);
    public static final PartFactory TYPE_4 = new PartFactory(4);
    public static final PartFactory TYPE_5 = new PartFactory(5);
    public static final PartFactory TYPE_6 = new PartFactory(6);
    public static final PartFactory TYPE_7 = new PartFactory(7);
    public static final PartFactory TYPE_8 = new PartFactory(8);
    public static final PartFactory TYPE_9 = new PartFactory(9);
    public static final PartFactory TYPE_10 = new PartFactory(10);
    public static final PartFactory TYPE_11 = new PartFactory(11);
    public static final PartFactory TYPE_12 = new PartFactory(12);
    public static final PartFactory TYPE_13 = new PartFactory(13);
    public static final PartFactory TYPE_14 = new PartFactory(14);
    public static final PartFactory TYPE_15 = new PartFactory(15);
    public static final PartFactory TYPE_16 = new PartFactory(16);
    public static final PartFactory TYPE_17 = new PartFactory(17);
    public static final PartFactory TYPE_18 = new PartFactory(18);
    public static final PartFactory TYPE_19 = new PartFactory(19);
    public static final PartFactory TYPE_20 = new PartFactory(20);
    public static final PartFactory TYPE_21 = new PartFactory(21);
    public static final PartFactory TYPE_22 = new PartFactory(22);
    public static final PartFactory TYPE_23 = new PartFactory(23);
    public static final PartFactory TYPE_24 = new PartFactory(24);
    public static final PartFactory TYPE_25 = new PartFactory(25);
    public static final PartFactory TYPE_26 = new PartFactory(26);
    public static final PartFactory TYPE_27 = new PartFactory(27);
    public static final PartFactory TYPE_28 = new PartFactory(28);
    public static final PartFactory TYPE_29 = new PartFactory(29);

    public PartFactory(int i) {
        // type is final, so an instance always builds the same part classes.
        this.type = i;

    }


    @Override
    public Object apply(Object input) {
        // A non-Boolean input makes this cast throw ClassCastException, while null passes it; the
        // method then reads PartTypes.HOLDER and returns null.
        Boolean flag = (Boolean) input;
        PartTypes.Holder holder = PartTypes.HOLDER;
        return null;
    }

    
    @Override
    public POIXMLDocumentPart init() {
        POIXMLDocumentPart pOIXMLDocumentPart = null;
        // Codes not listed here, such as 0, 2, 3, 5 and 6, create an XSSFPivotCacheDefinition.
        // Example: TYPE_14.init() gives XSLFTableStyles, while TYPE_3.init() falls to the default.
        switch (this.type) {
            case 4: {
                pOIXMLDocumentPart = new XSLFNotes();
                break;
            }
            // Codes 7, 8, 9 and 13 all create XSLFPictureData, and codes 19, 23 and 24 all create
            // XSSFPictureData.
            case 7: {
                pOIXMLDocumentPart = new XSLFPictureData();
                break;
            }
            case 8: {
                pOIXMLDocumentPart = new XSLFPictureData();
                break;
            }
            case 9: {
                pOIXMLDocumentPart = new XSLFPictureData();
                break;
            }
            case 13: {
                pOIXMLDocumentPart = new XSLFPictureData();
                break;
            }
            case 14: {
                pOIXMLDocumentPart = new XSLFTableStyles();
                break;
            }
            case 16: {
                pOIXMLDocumentPart = new XSLFNotesMaster();
                break;
            }
            case 17: {
                pOIXMLDocumentPart = new XSSFChart();
                break;
            }
            case 18: {
                pOIXMLDocumentPart = new SingleXmlCells();
                break;
            }
            case 19: {
                pOIXMLDocumentPart = new XSSFPictureData();
                break;
            }
            case 23: {
                pOIXMLDocumentPart = new XSSFPictureData();
                break;
            }
            case 24: {
                pOIXMLDocumentPart = new XSSFPictureData();
                break;
            }
            case 28: {
                pOIXMLDocumentPart = new ExternalLinksTable();
                break;
            }
            default: {
                pOIXMLDocumentPart = new XSSFPivotCacheDefinition();
            }
        }
        return pOIXMLDocumentPart;
    }

    @Override
    public POIXMLDocumentPart init(PackagePart packagePart) throws IOException, XmlException {
        POIXMLDocumentPart pOIXMLDocumentPart = null;
        // Unlisted codes create a ThemesTable over packagePart. The two init methods map codes
        // differently: TYPE_4 gives XSLFNotes from init() but a ThemesTable from
        // init(packagePart), and TYPE_26 reads the part as a CommentsTable.
        switch (this.type) {
            case 3: {
                pOIXMLDocumentPart = new XDGFPages(packagePart);
                break;
            }
            case 5: {
                pOIXMLDocumentPart = new XSLFTheme(packagePart);
                break;
            }
            case 6: {
                pOIXMLDocumentPart = new XSLFChart(packagePart);
                break;
            }
            // Codes 10 to 12 share XSLFPictureData, and codes 20, 21 and 25 share XSSFPictureData.
            case 10: {
                pOIXMLDocumentPart = new XSLFPictureData(packagePart);
                break;
            }
            case 11: {
                pOIXMLDocumentPart = new XSLFPictureData(packagePart);
                break;
            }
            case 12: {
                pOIXMLDocumentPart = new XSLFPictureData(packagePart);
                break;
            }
            case 15: {
                pOIXMLDocumentPart = new XSLFSlideLayout(packagePart);
                break;
            }
            case 20: {
                pOIXMLDocumentPart = new XSSFPictureData(packagePart);
                break;
            }
            case 21: {
                pOIXMLDocumentPart = new XSSFPictureData(packagePart);
                break;
            }
            case 22: {
                pOIXMLDocumentPart = new XSSFChartSheet(packagePart);
                break;
            }
            case 25: {
                pOIXMLDocumentPart = new XSSFPictureData(packagePart);
                break;
            }
            case 26: {
                pOIXMLDocumentPart = new CommentsTable(packagePart);
                break;
            }
            default: {
                pOIXMLDocumentPart = new ThemesTable(packagePart);
            }
        }
        return pOIXMLDocumentPart;
    }

    /**
     * The selector read by every switch, set once in the constructor.
     */
    public final int type;
}
