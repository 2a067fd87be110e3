/*
 * Checked decode error raised by the nbr parser, for example when a length field is out of range.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.codec.DecodeException;

public class CodecException extends DecodeException {

	private static final long serialVersionUID = 6716419626982507956L;

	public CodecException() {
		super();
	}

	public CodecException(String msg) {
		super(msg);
	}

}
