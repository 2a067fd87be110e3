package com.lorrivex.mtk.pml;

/**
 * 分析标志。<br/>
 * 
 */
enum PmlLexer$Flag {
	/**
	 * InvalidToken is only the default flag of a Token; getToken never returns it.
	 */
	TypeIdentifier, ValueBegin, ValueEnd, InvalidToken
}
