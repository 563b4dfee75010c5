package com.ralmetro.ble.libcomx.util;

/**
 * Writes bytes from pos up to posEnd. Any write that would pass posEnd throws
 * IllegalStateException before a single byte is written.
 */
public class HexBuilder extends AbstractHexBuffer {

	public HexBuilder(int maxSize) {
		// A negative size gives an empty buffer, on which every non-empty put throws.
		if(maxSize < 0)
			maxSize = 0;
		this.setBuffer(new byte[maxSize]);
	}
	
	public int peek(int offset) {
		int ret = 0;
		
		// Offset counts from posStart, and bytes at or beyond posEnd read as 0. The mask gives
		// 0..255, so byte 0xFF returns 255, not -1.
		if(this.posStart + offset < this.posEnd)
			ret = 0xFF & this.buffer[this.posStart + offset];
		
		return ret;
	}
	
	public HexBuilder put(int value, int size) {
		return put(value, size, this.bigEndian);
	}
	
	/**
	 * param bigEnd: true - BIG_ENDIAN; false - LITTLE_ENDIAN;
	 * if size is larger than input's byteSize, front byte will be zero.
	 * put long value, if size is smaller than bytesize of value, automatically cut;
	 * @param value
	 * @param size
	 * @return
	 */
	public HexBuilder putLong(long value, int size, boolean bigEnd) {
		
		if(this.pos + size > this.posEnd) 	
			throw new IllegalStateException("buffer is to small. " 
						+ "pos = [" + this.pos + "], size = [" + size + "]");
		HexEndian.toByteLong(value, this.buffer, this.pos, size, bigEnd);
		this.pos += size;
		
		return this;		
	}
	
	/**
	 * param bigEnd: true - BIG_ENDIAN; false - LITTLE_ENDIAN;
	 * if size is larger than input's byteSize, front byte will be zero.
	 * cut byte automatically to fitable;
	 * @param value
	 * @param size
	 * @return
	 */
	public HexBuilder put(int value, int size, boolean bigEnd) {
		
		if(this.pos + size > this.posEnd) 	
			throw new IllegalStateException("buffer is to small. " 
						+ "pos = [" + this.pos + "], size = [" + size + "]");
		HexEndian.toByte(value, this.buffer, this.pos, size, bigEnd);
		this.pos += size;
		
		return this;
	}
	
	public HexBuilder put(byte[] buf) {
		// A null array is ignored and leaves pos unchanged.
		if(buf != null)
			this.put(buf, 0, buf.length);
		
		return this;
	}
	
	public HexBuilder put(byte[] buf, int ofs, int len) {
		if(buf != null){
			
			if(this.pos + len > this.posEnd) 	
				throw new IllegalStateException("buffer is to small. " 
							+ "pos = [" + this.pos + "], size = [" + len + "]");
			for(int i = 0; i < len; i++)
				this.buffer[this.pos++] = buf[ofs++];
		}
		
		return this;
	}
}
