/*
 * Leaf nbr value holding raw bytes plus a flag saying whether they are text; it answers every tag
 * lookup as empty.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumper;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SimpleValue implements ValueBase {

	private istr data_;
	private boolean textual_;
	
	SimpleValue() {
		this(null, false);
	}

	SimpleValue(istr data, boolean textual) {
		super();
		data_ = data; textual_ = textual;
	}
	
	/**
	 * @return the data_
	 */
	public istr data() {
		return data_;
	}

	public void dump(Dumper d) {
		// Text is decoded as UTF-8 from the buffer's own offset and length; if the charset is
		// rejected, the error is logged and nothing is printed.
		if (textual_) {
			if (data_ == null) 
				d.raw("null");
			else {
				try {
					d.p(new String(data_.buf(), data_.pos(), data_.len(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					Logger.beginError().p(e).end();
				}
			}
		} else
			d.p(data_);
	}

	@Override
	public ValueBase get(int tag) {
		return null;
	}

	@Override
	public boolean has(int tag) {
		return false;
	}
	
	@Override
	public boolean simple() {
		return true;
	}
	
	/**
	 * @return the textual_
	 */
	public boolean textual() {
		return textual_;
	}

	@Override
	public List<ValueItem> value_list() {
		return null;
	}

	@Override
	public istr value_string() {
		// Returns the raw bytes for text and binary values alike; this is null when the LSD had no
		// data.
		return data_;
	}

}
