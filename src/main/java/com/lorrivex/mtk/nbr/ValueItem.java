/*
 * Pairs one tag with its child value inside a complex nbr value, in the order it was parsed.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

public class ValueItem implements Dumpable {

	private byte tag_;
	private ValueBase value_;
	
	public ValueItem() {
		this(-1, null);
	}

	/**
	 * @param tag
	 * @param value
	 */
	public ValueItem(int tag, ValueBase value) {
		super();
		// The tag is truncated to a byte, so tag 200 is kept and dumped as -56.
		this.tag_ = (byte) tag; this.value_ = value;
	}

	public void dump(Dumper d) {
		d.indent().p((int) tag_).raw(" ").p(value_);
	}
	
	/**
	 * @return the tag
	 */
	public byte tag() {
		return tag_;
	}

	/**
	 * @return the value
	 */
	public ValueBase value() {
		return value_;
	}

}
