package com.lorrivex.mtk.pml;

/**
 * 词汇单元。
 * 
 */
final class PmlLexer$Token {
	/** 分析标志。 */
	private PmlLexer$Flag flag_ = PmlLexer$Flag.InvalidToken;
	/** 分析标志对应的内容。它可能为null， 依赖于flag_。*/
	private String data_;

	/**
	 * @param flag 分析标志。
	 * @param data
	 */
	PmlLexer$Token(PmlLexer$Flag flag, String data) {
		super();
		flag_ = flag;
		data_ = data;
	}

	/**
	 * @return the data_
	 */
	String data() {
		return data_;
	}

	/**
	 * Null and zero-length data both count as empty; blank-only text was already trimmed to empty.
	 */
	boolean empty() {
		return data_ == null || data_.length() == 0;
	}

	/**
	 * @return the flag_
	 */
	PmlLexer$Flag flag() {
		return flag_;
	}

}
