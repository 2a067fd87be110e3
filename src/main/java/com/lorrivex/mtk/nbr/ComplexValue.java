/*
 * Holds a nested nbr value as tagged children. They are kept in arrival order for listing and
 * dumping, and are also indexed by tag for lookup.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.util.Dumper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ComplexValue implements ValueBase {

	private List<ValueItem>		data_;
	/**
	 * Keeps only the last value added for each tag, while data_ keeps every item, duplicates
	 * included; get returns null both for a missing tag and for a stored null, and has tells them
	 * apart.
	 */
	private Map<Integer, ValueBase>	map_;
	
	ComplexValue() {
		super();
		data_ = new LinkedList<ValueItem>();
		map_ = new HashMap<Integer, ValueBase>();
	}
	
	public void add(int tag, ValueBase val) {
		data_.add(new ValueItem(tag, val));
		map_.put(tag, val);
	}
	
	public void dump(Dumper d) {
		d.enter(null);
		for (ValueItem it : data_) it.dump(d);
		d.leave();
	}
	
	@Override
	public ValueBase get(int tag) {
		return map_.get(tag);
	}

	@Override
	public boolean has(int tag) {
		return map_.containsKey(tag);
	}

	@Override
	public boolean simple() {
		return false;
	}
	
	@Override
	public List<ValueItem> value_list() {
		// Returns the internal list itself, so changes made by callers show up in this value.
		return data_;
	}
	
	@Override
	public istr value_string() {
		return null;
	}

}
