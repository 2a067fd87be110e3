/*
 * Describes a window of len_ bytes starting at pos_ inside a byte array. The constructors do not
 * check positions against the array, and the array passes through Verbose.fixed on store and on
 * read.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.util.Arrays;
import com.lorrivex.mtk.util.Verbose;

public class istr {

    public istr() {
        this(null, 0, 0);
    }

    public istr(byte[] buf) {
        this(buf, 0, buf == null ? 0 : buf.length);
    }

    public istr(byte[] buf, int len) {
        this(buf, 0, len);
    }

    public istr(byte[] buf, int pos, int len) {
        buf_ = Verbose.fixed(buf);
        pos_ = pos;
        len_ = len;
    }

    public byte[] buf() {
        return Verbose.fixed(buf_);
    }

    public boolean empty() {
        return len_ == 0;
    }

    /**
     * The index is relative to pos_, and it is checked only against the whole array, not against
     * len_.
     */
    public byte get(int i) {
        return buf_[pos_ + i];
    }

    public byte[] getBytes() {
        // Copies the window's bytes into a new array, or returns an empty array when there is no
        // buffer.
        return buf_ == null ? new byte[0] : Arrays.copyOfRange(buf_, pos_, pos_ + len_);
    }

    public int len() {
        return len_;
    }

    public int pos() {
        return pos_;
    }

    private byte[] buf_;
    private int pos_;
    private int len_;
}
