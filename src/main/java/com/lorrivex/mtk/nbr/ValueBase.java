/*
 * Common view of parsed nbr values, answered either as a tagged container or as raw bytes.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.util.Dumpable;

import java.util.List;

public interface ValueBase extends Dumpable {

	ValueBase get(int tag);

	boolean has(int tag);
	
	boolean simple();

	List<ValueItem> value_list();
	
	istr value_string();
	
}
