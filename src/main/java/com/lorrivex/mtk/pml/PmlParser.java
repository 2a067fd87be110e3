/*
 * Parses PML text from a string or input stream into a new root Unit and returns it. The list
 * variants pass true, so the parser starts in the value state and reads the input as the root's
 * value, without a root name or type. The other variants start at the name.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.base.InStreamInterface;
import com.lorrivex.mtk.pml.ntv.Unit;

public class PmlParser extends PmlParserBase {

	public static Unit from(InStreamInterface in) throws CodecException {
		return from(in, false);
	}

	public static Unit from(InStreamInterface in, boolean flag) throws CodecException {
		Unit unit = new Unit();
		new PmlParser(unit, flag).doParser(in);
		return unit;
	}

	public static Unit from(String source) throws CodecException {
		return from(source, false);
	}

	public static Unit from(String source, boolean flag) throws CodecException {
		Unit unit = new Unit();
		new PmlParser(unit, flag).doParser(source);
		return unit;
	}

	public static Unit fromList(InStreamInterface inStream) throws CodecException {
		return from(inStream, true);
	}

	public static Unit fromList(String source) throws CodecException {
		return from(source, true);
	}

	public PmlParser(Unit holder, boolean flag) {
		// when parsing only a list, start directly at the value part.
		super(holder, flag ? ParsingState.ParsingValue : ParsingState.ParsingName);
	}

}
