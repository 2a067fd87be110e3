/*
 * Checked decode error for PML, thrown by PML parsing and by the typed reads of PmlInStream.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.codec.DecodeException;

/**
 * PML内容转换到应用逻辑时的异常。
 * 
 */
public class CodecException extends DecodeException {

	private static final long serialVersionUID = 3770337210250961910L;

	public CodecException() {
		super();
	}

	public CodecException(String msg) {
		super(msg);
	}

}
