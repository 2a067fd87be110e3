/*
 * Decode failure for XML text. The two-argument form keeps a Node.DecodeResults code and puts it
 * with a location in the message; getErr is null otherwise.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.codec.DecodeException;

public class XmlCodecException extends DecodeException {

	private static final long serialVersionUID = -3818810907767526818L;

	private Node.DecodeResults  err_;

	public XmlCodecException() {
		super();
	}

	public XmlCodecException(String i) {
		super(i);
	}

	public XmlCodecException(Node.DecodeResults i, String j) {
		super(i.toString() + " at " + j);

		err_ = i;
	}

	public Node.DecodeResults getErr() {
		return err_;
	}

}
