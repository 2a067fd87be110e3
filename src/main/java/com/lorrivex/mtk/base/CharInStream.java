/*
 * Character reader over a String with a cursor isize_. checkSize clamps the cursor between 0 and
 * the string length after every move, so advance, putback and unget cannot leave that range. read
 * and get return the character as an int, or -1 at the end. peek and peekAt look ahead without
 * moving the cursor. match and skip compare a literal at the cursor. A null buffer counts as empty
 * because size() returns 0.
 */
package com.lorrivex.mtk.base;

public class CharInStream implements InStreamInterface {
	
	public static boolean isBlankChar(final int ch) {
		return Character.isWhitespace((char)ch);
	}
	
	public static boolean isDigitChar(final int ch) {
		return Character.isDigit((char)ch);
	}
	
	private String buffer_;

	private int isize_ = 0;

	public CharInStream(final String data) {
		buffer_ = data;
	}

	private void checkSize() {
		if (isize_ >= size()) {
			isize_ = size();
		}
		if (isize_ < 0) {
			isize_ = 0;
		}
	}

	public void advance(final int l) {
		isize_ += l;
		checkSize();
	}

	public int charAt(final int pos) {
		return data().charAt(pos);
	}

	public String data() {
		return buffer_;
	}

	@Override
	public boolean eof() {
		return left() <= 0;
	}

	@Override
	public int get() {
		return read();
	}

	@Override
	public void ignore() {
		advance(1);
	}

	public int isize() {
		return isize_;
	}

	public void isize(final int isize) {
		isize_ = isize;
		checkSize();
	}

	public int left() {
		return size() - isize();
	}

	public boolean match(final String str) {
		return str.length() <= left() && next(str.length()).equals(str);
	}

	public String next(final int length) {
		return substr(isize(), isize() + length);
	}

	@Override
	public int peek() {
		return eof() ? -1 : charAt(isize());
	}

	public int peekAt(final int offset) {
		return offset >= left() ? -1 : charAt(isize() + offset);
	}

	@Override
	public void putback(final int ch) {
		// ch is ignored; only the cursor steps back one, and the clamp stops it at 0.
		advance(-1);
	}

	public int read() {
		int ch;
		if (eof()) {
			ch = -1;
		} else {
			ch = charAt(isize());
			advance(1);
		}
		return ch;
	}

	/**
	 * Returns null at the end rather than an empty string; otherwise it clamps size to what is
	 * left.
	 */
	public String read(int size) {
		String res;
		if (eof()) {
			res = null;
		} else {
			if (size > left()) {
				size = left();
			}
			res = next(size);
			advance(size);
		}
		return res;
	}

	/**
	 * Skips any non-digits, then parses up to max consecutive digits as decimal. For example,
	 * "ab1234" with max 3 gives 123 and leaves the cursor on '4'. It gives 0 if no digit follows.
	 */
	public int readDigits(int max) {
		while (!eof() && !isDigitChar(peek())) {
			ignore();
		}
		int result = 0;
		while (!eof() && isDigitChar(peek()) && max-- > 0) {
			final char ch = (char) get();
			result = result * 10 + (ch - '0');
		}
		return result;
	}

	public void reset() {
		isize(0);
	}

	public void set(final String data) {
		buffer_ = data;
		isize(0);
	}

	public int size() {
		return buffer_ == null ? 0 : buffer_.length();
	}

	public void skip(final int size) {
		advance(size);
	}

	public boolean skip(final String str) {
		boolean res;
		if (match(str)) {
			advance(str.length());
			res = true;
		} else {
			res = false;
		}
		return res;
	}

	@Override
	public int skip_blank() {
		while (!eof()) {
			int ch = get();
			if (!isBlankChar(ch)) {
				return ch;
			}
		}
		return -1;
	}

	public String substr(final int begin, final int end) {
		return data().substring(begin, end);
	}

	/**
	 * Trims trailing whitespace from [begin, end) only; leading blanks stay.
	 */
	public String token(final int begin, int end) {
		while (end > begin && isBlankChar(charAt(end - 1))) {
			--end;
		}
		return substr(begin, end);
	}

	@Override
	public void unget() {
		advance(-1);
	}
}
