/*
 * Reads values one after another from a byte array, advancing the pos cursor after each read;
 * numeric reads need the full size before posEnd, otherwise they return 0 and leave pos unchanged.
 */
package com.ralmetro.ble.libcomx.util;

import java.nio.charset.Charset;

public class HexReader extends AbstractHexBuffer {

	public HexReader(byte[] buffer) {
		this.setBuffer(buffer);
	}
	
	
	public int get(int size) {
		return get(size, this.bigEndian);
	}
	
	/**
	 * pos advances by the whole clamped field, not the string length: an 8-byte field holding
	 * "ABC" then a zero byte yields "ABC" and moves pos by 8.
	 */
	public String getCString(int maxLen) {
		String ret = null;		
		
		if(this.pos + maxLen > this.posEnd)
			maxLen = this.posEnd - this.pos;
		
		// without a terminator the whole field is the string
		int strlen = maxLen > 0 ? maxLen : 0;
		for(int i = 0; i < maxLen; i++){
			if(this.buffer[this.pos + i] == '\0'){
				strlen = i;
				break;
			}
		}
		
		ret = new String(this.buffer, this.pos, strlen, Charset.defaultCharset());
		
		//ofs need add maxLen, no strlen.
		this.pos += maxLen;
				
		return ret;
	}
		
	public long getLong(int size, boolean bigEnd) {
		long ret = 0;
		
		if(this.pos + size <= this.posEnd) {
			ret = HexEndian.fromByteLong(this.buffer, this.pos, size, bigEnd);
			this.pos += size;
		}
		
		return ret;		
	}
	
	public String getString(Charset charset, int maxLen) {
		String ret = null;		
		
		if(this.pos + maxLen > this.posEnd)
			maxLen = this.posEnd - this.pos;
		
		ret = new String(this.buffer, this.pos, maxLen, charset);
		this.pos += maxLen;
				
		return ret;
	}
	
	public int get(int size, boolean bigEnd) {
		
		int ret = 0;
		
		if(this.pos + size <= this.posEnd) {
			ret = HexEndian.fromByte(this.buffer, this.pos, size, bigEnd);
			this.pos += size;
		}
		
		return ret;		
	}
	
	/**
	 * Copies byte by byte, stopping early when either the backing array or buf runs out; pos moves
	 * only by the bytes copied.
	 */
	public void get(byte[] buf, int ofs, int len) {
		if(buf != null){
			for(int i = 0; i < len; i++){
				if(this.pos < this.buffer.length && ofs < buf.length){
					buf[ofs++] = this.buffer[this.pos++];
				}else
					break;
			}
		}
	}
	
	public void get(byte[] buf){
		if(buf != null){
			this.get(buf, 0, buf.length);
		}
	}	
}
