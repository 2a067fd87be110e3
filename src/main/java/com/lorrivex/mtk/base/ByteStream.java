/*
 * Byte buffer for reading and writing over a growable Bytes store. Writes append at the end and
 * raise the stored size (osize). A separate read cursor (isize_) moves forward through readByte,
 * readBytes and advance. left() is the distance from the cursor to the stored size, so empty and
 * eof turn true once the cursor reaches the end. set replaces the store and rewinds the cursor,
 * and reset empties the store and rewinds too.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.nbr.CodecException;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;

public class ByteStream implements Dumpable {
	private Bytes buffer_;

	private int isize_;

	public ByteStream() {
		this(256);
	}

	public ByteStream(final byte[] b) {
		set(b);
	}

	/**
	 * size is only the starting capacity; the stored size starts at 0, so nothing is readable
	 * until something is written.
	 */
	public ByteStream(final int size) {
		isize(0);
		buffer_ = new Bytes(size);
		osize(0);
	}

	public ByteStream(final istr s) {
		set(s);
	}

	/**
	 * Not bounds-checked; moving past osize makes left() negative, which empty() still counts as
	 * the end.
	 */
	public void advance(final int l) {
		isize_ += l;
	}

	public int current() {
		return isize();
	}

	public byte[] data() {
		return buffer_.data();
	}

	@Override
	public void dump(final Dumper dumper) {
		dumper.enter(this);
		dumper.write("isize", isize_);
		dumper.write("buffer", buffer_);
		dumper.leave();
	}

	public boolean empty() {
		return left() <= 0;
	}

	public boolean eof() {
		return empty();
	}

	public int isize() {
		return isize_;
	}

	public void isize(final int i) {
		isize_ = i;
	}

	public int left() {
		return osize() - isize();
	}

	/**
	 * Compares a against the backing array starting at the read cursor, not at index 0.
	 */
	public boolean match(final byte[] a) {
		return Util.equal(data(), current(), a);
	}

	public int osize() {
		return buffer_.size();
	}

	public void osize(final int i) {
		buffer_.size(i);
	}

	public byte readByte() throws CodecException {
		if (left() < 1) {
			throw new CodecException("No one byte");
		}
		// Post-increment returns the byte at the cursor and then moves the cursor by one.
		return buffer_.get(isize_++);
	}

	public istr readBytes(final int l) throws CodecException {
		if (left() < l) {
			throw new CodecException("No enough bytes. left " + left()
					+ ", required " + l);
		}
		// The cursor moves only after the length check passes, so a short read leaves it
		// unchanged.
		final istr res = buffer_.get(isize_, l);
		advance(l);
		return res;
	}

	public void reset() {
		buffer_.reset();
		isize(0);
	}

	public void resize(final int s) {
		buffer_.resize(s);
	}

	public void set(final byte[] b) {
		buffer_ = new Bytes(b);
		isize(0);
	}

	public void set(final istr s) {
		buffer_ = new Bytes(s);
		isize(0);
	}

	public int size() {
		return osize();
	}

	public void size(final int i) {
		osize(i);
	}

	public istr str() {
		return buffer_.str();
	}

	public void write(final byte ch) {
		resize(size() + 1);
		buffer_.append(ch);
	}

	public void write(final byte[] b) {
		resize(size() + b.length);
		buffer_.append(b);
	}

	public void write(final byte[] b, final int l) {
		resize(size() + l);
		buffer_.append(b, l);
	}

	public void write(final byte[] b, final int offset, final int l) {
		resize(size() + l);
		buffer_.append(b, offset, l);
	}

	public void write(final istr s) {
		resize(size() + s.len());
		buffer_.append(s);
	}

}
