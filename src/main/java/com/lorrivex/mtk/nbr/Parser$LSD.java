package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.istr;

/**
 * LSD数据中间类.
 *
 */
class Parser$LSD {
	boolean textual_ = false;	/* 字符串数据 */
	/**
	 * Stays null when the length is zero or the input ends right after the length field.
	 */
	istr buf_ = null;
	
}
