/*
 * XmlObject-based record type exposing paired getters and setters: integer fields, a long
 * timestamp, typed option, mode and status values, and several byte-array fields. Each setter
 * pairs with the getter of the same name and value type.
 */
package schema;

import xmltypes.ModeType;
import xmltypes.OptionsHolder;
import xmltypes.StatusCode;

import org.apache.xmlbeans.XmlObject;

public interface DeviceRecordXml extends XmlObject {
    int getVersion();

    void setVersion(int value);

    OptionsHolder.Option getOptions();

    void setOptions(OptionsHolder.Option option);

    int getFlags();

    void setFlags(int value);

    ModeType getMode();

    void setMode(ModeType mode);

    long getTimestamp();

    void setTimestamp(long value);

    int getSequence();

    void setSequence(int value);

    StatusCode getStatus();

    void setStatus(StatusCode status);

    int getEntryCount();

    void setEntryCount(int value);

    byte[] getKey();

    void setKey(byte[] value);

    byte[] getIv();

    void setIv(byte[] value);

    byte[] getDigest();

    void setDigest(byte[] value);

    byte[] getPayload();

    void setPayload(byte[] value);
}
