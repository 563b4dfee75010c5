package melmetra;

import org.apache.xmlbeans.XmlObject;

/**
 * Container for handles; each addNewH call adds another VmlHandle.
 */
public interface VmlHandles extends XmlObject {
    VmlHandle addNewH();
}
