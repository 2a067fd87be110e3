/*
 * Growable byte array: data_ is the backing array, whose length is the capacity, and size_ counts
 * the bytes in use. The append methods grow the array through resize and then copy in at size_.
 * The assign methods set the size to zero and then append. str() and get(offset,size) wrap the
 * backing array in an istr. toString and the String constructor convert through MTKBase64.encode
 * and decode.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.util.Arrays;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.MTKBase64;
import com.lorrivex.mtk.util.Verbose;

public class Bytes implements Dumpable {
	private byte[] data_;

	private int size_;

	public Bytes() {
		this(0);
	}

	public Bytes(final byte[] data) {
		data_ = Arrays.copyOf(data, data == null ? 0 : data.length);
		size_ = data_.length;
	}

	public Bytes(final byte[] data, final int size) {
		// Clamps size to the array length, so a larger size takes the whole array; a null array
		// gives size 0.
		size_ = data == null ? 0 : (size > data.length ? data.length : size);
		data_ = Arrays.copyOf(data, size_);
	}

	public Bytes(final byte[] data, final int offset, final int size) {
		data_ = Arrays.copyOfRange(data, offset, offset
				+ (data == null ? 0 : size));
		size_ = data_.length;
	}

	public Bytes(final int capacity) {
		data_ = new byte[capacity];
		size_ = 0;
	}

	public Bytes(final istr s) {
		data_ = s.getBytes();
		size_ = data_.length;
	}

	public Bytes(final String text) {
		data_ = MTKBase64.decode(text);
		size_ = data_.length;
	}

	public void append(final byte ch) {
		resize(size_ + 1);
		data_[size_] = ch;
		++size_;
	}

	public void append(final byte[] p) {
		append(p, p == null ? 0 : p.length);
	}

	public void append(final byte[] p, final int size) {
		append(p, 0, size);
	}

	public void append(final byte[] p, final int offset, final int size) {
		resize(size_ + size);
		System.arraycopy(p, offset, data_, size_, size);
		size_ += size;
	}

	public void append(final istr p) {
		append(p.buf(), p.pos(), p.len());
	}

	public void assign(final byte[] p) {
		size(0);
		append(p);
	}

	public void assign(final byte[] p, final int size) {
		size(0);
		append(p, size);
	}

	public void assign(final byte[] p, final int offset, final int size) {
		size(0);
		append(p, offset, size);
	}

	public void assign(final istr p) {
		assign(p.buf(), p.pos(), p.len());
	}

	/**
	 * Unlike reset, this also drops the backing array, so the capacity goes back to 0.
	 */
	public void clear() {
		data_ = new byte[0];
		size_ = 0;
	}

	public byte[] data() {
		return Verbose.fixed(data_);
	}

	public void data(final byte[] data) {
		data_ = Verbose.fixed(data);
		size_ = data_.length;
	}

	@Override
	public void dump(final Dumper dumper) {
		dumper.p(data_, size_);
	}

	public byte get(final int index) {
		return data_[index];
	}

	public istr get(final int offset, final int size) {
		return new istr(data_, offset, size);
	}

	public byte[] getBytes() {
		return str().getBytes();
	}

	public int max_size() {
		return data_.length;
	}

	/**
	 * Keeps the backing array and its capacity; only the count of used bytes goes to zero.
	 */
	public void reset() {
		size_ = 0;
	}

	public void resize(final int capacity) {
		// Does nothing when the request already fits, so the array never shrinks.
		if (capacity > max_size()) {
			// The new capacity is twice the used size plus one, e.g. size_ 10 gives 22, or the
			// requested capacity if that is larger. A negative doubled value from int overflow is
			// capped at Integer.MAX_VALUE.
			int size = 2 * (size_ + 1);
			if (size < 0) {
				size = Integer.MAX_VALUE;
			}
			if (capacity > size) {
				size = capacity;
			}
			data_ = Arrays.copyOf(data_, size);
		}
	}

	public int size() {
		return size_;
	}

	/**
	 * Growing the size past the capacity enlarges the array first; bytes exposed this way keep
	 * whatever the backing array held.
	 */
	public void size(final int size) {
		resize(size);
		size_ = size;
	}

	public istr str() {
		return new istr(data_, 0, size_);
	}

	@Override
	public String toString() {
		return MTKBase64.encode(data_, size_);
	}

}
