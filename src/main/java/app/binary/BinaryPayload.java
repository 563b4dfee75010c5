/*
 * XmlBeans type exposing three byte arrays, a payload plus its header and footer, through getters
 * and setters.
 */
package app.binary;

import org.apache.xmlbeans.XmlObject;

public interface BinaryPayload extends XmlObject {

    public void setPayload(byte[] payload);

    public byte[] getPayload();

    public void setHeader(byte[] header);

    public void setFooter(byte[] footer);

    public byte[] getHeader();

    public byte[] getFooter();
}
