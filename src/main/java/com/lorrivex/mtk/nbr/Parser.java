/*
 * Decodes an nbr byte buffer into a tree of values. parseValue recurses into nested blocks of tag
 * bytes and child values, and readLSD reads each leaf as a type byte, a length field and the data
 * bytes. The total input length is kept as the upper bound for any single length.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.ByteStream;
import com.lorrivex.mtk.base.istr;

/**
 * LSD value parser.
 *
 */
public class Parser {

	private ByteStream iptr_;
	private int size_;
	
	private Parser(istr ibuf) {
		super();
		iptr_ = new ByteStream(ibuf);
		size_ = ibuf == null ? 0 : ibuf.len();
	}

	private boolean eof() {
		return iptr_.eof();
	}
	
	public static ValueBase from(istr ibuf) throws CodecException {
		Parser p = new Parser(ibuf);
		return p.parseValue();
	}
	
	/**
	 * 解析一个nbr数据项.
	 * @return 解析出的数据项，无数据时为null。
	 * @throws CodecException
	 */
	private ValueBase parseValue() throws CodecException {
		ValueBase val = null;
		
		if (!eof() && iptr_.match(BinaryStream.NEST_BEGIN)) {	/* V */
			iptr_.advance(BinaryStream.NEST_BEGIN.length);
			ComplexValue cv = new ComplexValue();
			val = cv;
			
			// Reads tag/value pairs until the end marker or the end of input; a child may be null
			// when its LSD carries no data.
			while (!eof() && !iptr_.match(BinaryStream.NEST_END)) {
				int tag = iptr_.readByte();
				ValueBase v = parseValue();
				cv.add(tag, v);		/* v can be empty */
			}
			
			// The end marker is consumed only when one was matched; at end of input the block is
			// returned as read so far.
			if (!eof()) {
				iptr_.advance(BinaryStream.NEST_END.length);
			}
			
		} else {
			LSD lsd = readLSD();
			val = lsd == null ? null : new SimpleValue(lsd.buf_, lsd.textual_);
		}
		
		return val;
	}

	/**
	 * 按照LSD格式读取一个数据.<br/>
	 * LSD的格式为<code>{lt}{ls}{data}</code><br/>
	 * 其中<code>lt</code>是数据类型, 高4位为0xf表示字符串, 低4位为长度字段的字节数
	 * @return LSD 无数据时则为null.
	 * @throws CodecException 
	 */
	private LSD readLSD() throws CodecException {
		LSD data = null;
		
		if (eof()) return data;
		
		byte lt = iptr_.readByte();
		if (eof()) return data;

		data = new LSD();
		
		// Example: a type byte of 0xf2 marks text with a 2-byte length field, while 0x01 marks
		// binary data with a 1-byte length field.
		data.textual_ = (lt & 0xf0) == 0xf0;
		int ls = lt & 0xf;
		if (ls == 0) return null;	/* 没有数据 */
		istr lsv = iptr_.readBytes((byte) ls);
		
		// If input ends right after the length field, or the length is zero, the LSD is returned
		// with a null buffer but with its text flag set.
		if (eof()) return data;
		
		long n = BinaryStream.readInt(lsv);
		if (n == 0) return data;
		
		// Negative lengths and lengths longer than the whole input are rejected before any data is
		// read.
		if (n < 0 || n > size_) {
			throw new CodecException("invalid data length: " + n);
		}
		int len = (int) n;
		data.buf_ = iptr_.readBytes(len);
		
		return data;		
	}
	

	/**
	 * LSD数据中间类.
	 *
	 */
	static class LSD {
		boolean textual_ = false;	/* 字符串数据 */
		istr buf_ = null;
	
	}
}
