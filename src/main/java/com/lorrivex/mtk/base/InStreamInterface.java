/*
 * Contract for a character input cursor: read, peek, skip blanks and step back one character.
 */
package com.lorrivex.mtk.base;

public interface InStreamInterface {
	public boolean eof();

	public int get();

	public void ignore();

	public int peek();

	public void putback(int ch);

	public int skip_blank();

	public void unget();

}
