package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.ByteStream;
import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Verbose;

import java.io.UnsupportedEncodingException;

/**
 * A byte stream that encodes primitive types to istr.
 *
 * Usage:
 * <code><pre>
 * public class MyCodecInterface implements CodecInterface {
 *   public final void traverse(CodecStream cs) {
 *       cs.io(1, "clientId", clientId_, true);
 *       cs.io(2, "orderCode", orderCode_, true);
 *       ...
 *   }
 * }
 * </pre></code>
 */
public class BinaryStream implements Dumpable {
    /** Java encoding for Strings */
    public static final String DEFAULT_CHARSET = "UTF-8";

    /** Dummy object tag. */
    public static final byte TAG_DUMMY = 0;

    /** Invalid object tag. */
    public static final byte TAG_INVALID = (byte) 0xFF;

    /** Nestable object begin header. */
    static final byte[] NEST_BEGIN = { TAG_INVALID, 1, '(' };

    /** Nestable object end header. */
    static final byte[] NEST_END = { TAG_INVALID, 1, ')' };

    /** The buffer. */
    private ByteStream bs_;

    /**
     * Create an Stream.
     */
    public BinaryStream() {
        bs_ = new ByteStream();
    }

    /**
     * Create a stream from an istr.
     *
     * @param str istr
     */
    public BinaryStream(istr str) {
        bs_ = new ByteStream(str);
    }

    /**
     * Create a stream from an array of bytes.
     *
     * @param bs The bytes.
     */
    public BinaryStream(byte[] bs) {
        bs_ = new ByteStream(new istr(bs));
    }

    /**
     * Read a long integer from an istr.
     *
     * @param str istr
     * @return The integer.
     */
    public static long readInt(istr str) {
        // Reads len bytes starting at the istr's own position.
        return readInt(str.buf(), str.pos(), str.len());
    }

    /**
     * Read a long integer from an array of bytes.
     *
     * @param bs The bytes.
     * @return The integer.
     */
    public static long readInt(byte[] bs) {
        // A null array reads as 0 without touching bs.
        int len = bs == null ? 0 : bs.length;
        return readInt(bs, len);
    }

    /**
     * Read a long integer from an array of bytes.
     *
     * @param bs The bytes.
     * @param len The len.
     * @return The integer.
     */
    public static long readInt(byte[] bs, int len) {
        return readInt(bs, 0, len);
    }

    /**
     * Read a long integer from an array of bytes.
     *
     * @param bs The bytes.
     * @param ofs The offset.
     * @param len The len.
     * @return The integer.
     */
    public static long readInt(byte[] bs, int ofs, int len) {
        // Bytes are little-endian and unsigned, so {0x2C, 0x01} gives 0x012C = 300. The loop walks
        // from the last byte down to ofs, shifting the result up each time. There is no sign
        // extension: four 0xFF bytes give 0xFFFFFFFFL, and only a caller's (int) cast turns that
        // back into -1. With more than 8 bytes only the 8 at the lowest offsets survive. A len of
        // 0 gives 0.
        long res = 0;

        while (len > 0) {
            int i = len - 1;
            len = i;
            res = (res << 8) | (0xFF & bs[ofs + i]);
        }
        return res;
    }

    /**
     * Extract low order bits.
     *
     * @return tag.
     * @exception CodecException if reading fails.
     */
    private byte readLos() throws CodecException {
        byte res = 0;

        // Only the low nibble is kept. For buffers it is the count of length bytes, and the 0xF0
        // text flag set by writeBuf is dropped here. Returns 0 at end of buffer.
        if (!eof()) res = (byte) (readByte() & 15);

        return res;
    }

    /**
     * Write a long number.
     *
     * @param bs The bytes.
     * @param n The number to write.
     *
     * @return The number of bytes sequentially saved.
     */
    public static byte writeInt(byte[] bs, long n) {
        byte cnt = 0;

        // Writes little-endian using as few bytes as possible; bs must hold at least one byte. It
        // stops once the rest of n is zero and the last byte written has its high bit clear, or
        // when bs is full. 300 gives {0x2C, 0x01}, count 2. 128 gives {0x80, 0x00}, count 2,
        // because 0x80 alone has its high bit set. 0 gives {0x00}, count 1. A negative n never
        // reaches zero under the unsigned shift, so it always fills bs: -1 in a 4-byte buffer
        // gives four 0xFF bytes.
        while (true) {
            bs[cnt++] = (byte) (0xFF & n);
            n >>>= 8;
            if ((n == 0 && bs[cnt - 1] >= 0) || cnt >= bs.length) break;
        }
        return cnt;
    }

    /**
     * Write a long number.
     * From right to left.
     * @param bs The bytes.
     * @param currentNumber The long number to write.
     *
     * @return The number of bytes sequentially saved.
     */
    public static byte writeIntBytes(byte[] bs, long currentNumber) {
        byte cnt = 0;

        // Always fills all of bs, lowest byte first, whatever the value. This is why doubles
        // always take 8 bytes and floats 4.
        while (true) {
            bs[cnt++] = (byte) (0xFF & currentNumber);
            currentNumber >>>= 8;
            if (cnt >= bs.length) break;
        }
        return cnt;
    }
    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.util.Dumpable#dump(com.lorrivex.mtk.util.Dumper)
     */
    /* javadoc inherited */
    @Override
    public void dump(Dumper d) {
        d.p(bs_);
    }

    /**
     * Check if end of buffer was reached during parsing.
     *
     * @return True if eof.
     */
    public boolean eof() {
        return bs_.eof();
    }

    /**
     * Get bytes.
     *
     * @return The bytes.
     */
    public byte[] getBytes() {
        return str().getBytes();
    }

    /**
     * Read a byte.
     *
     * @param b The default value.
     *
     * @return byte.
     *
     * @exception CodecException if reading fails.
     */
    public byte read(byte b) throws CodecException {
        // A byte is read with the short layout, matching write(byte).
        if (!eof()) b = (byte) read((short) b);

        return b;
    }

    /**
     * Read a char.
     *
     * @param c The default value.
     *
     * @return char.
     *
     * @exception CodecException if reading fails.
     */
    public char read(char c) throws CodecException {
        // A char is read with the int layout, matching write(char).
        if (!eof()) c = (char) read((int) c);

        return c;
    }

    /**
     * Read a double.
     *
     * @param d The default value.
     *
     * @return double.
     *
     * @exception CodecException if reading fails.
     */
    public double read(double d) throws CodecException {
        // The default travels as its bit pattern, so at end of buffer d comes back unchanged.
        return Double.longBitsToDouble(read(Double.doubleToLongBits(d)));
    }

    /**
     * Read a float.
     *
     * @param f The default value.
     *
     * @return float.
     *
     * @exception CodecException if reading fails.
     */
    public float read(float f) throws CodecException {
        return Float.intBitsToFloat(read(Float.floatToIntBits(f)));
    }

    /**
     * Read a int.
     *
     * @param i The default value.
     *
     * @return int.
     *
     * @exception CodecException if reading fails.
     */
    public int read(int i) throws CodecException {
        // The numeric layout is 0x01, a one-byte length, then that many little-endian bytes.
        // Primitive readers have no null case, and the checks below are assertions that do nothing
        // unless assertions are enabled.
        if (!eof()) {
            byte ti = readLos();
            assert ti == 1;
            byte len = readByte();
            assert len > 0 && len <= 8;
            // The (int) cast restores the sign of a negative value, which readInt returns
            // unsigned.
            i = (int) readInt(readBytes(len));
        }
        return i;
    }

    /**
     * Read a long.
     *
     * @param l The default value.
     *
     * @return long.
     *
     * @exception CodecException if reading fails.
     */
    public long read(long l) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            assert ti == 1;
            byte len = readByte();
            assert len > 0 && len <= 8;
            l = readInt(readBytes(len));
        }
        return l;
    }

    /**
     * Read a Bytes.
     *
     * @param b The default value.
     *
     * @return Bytes.
     *
     * @exception CodecException if reading fails.
     */
    public Bytes read(Bytes b) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            // A header of 0 is null. Otherwise ti is the count of length bytes, and the length is
            // followed by the data.
            if (ti == 0) {
                b = null;
            }
            else {
                int len = (int) readInt(readBytes(ti));
                b = new Bytes(readBytes(len));
            }
        }
        return b;
    }

    /**
     * Read a Time.
     *
     * @param time Default value.
     *
     * @return Time.
     *
     * @exception CodecException if reading fails.
     */
    public Time read(Time time) throws CodecException {
        // Times are stored as a Long of milliseconds. The default is converted the same way, so it
        // survives end of buffer.
        Long n = read(time == null ? null : time.toMilliseconds());
        return n != null ? Time.from(n) : null;
    }

    /**
     * Read a Boolean.
     *
     * @param b The default value.
     *
     * @return Boolean.
     *
     * @exception CodecException if reading fails.
     */
    public Boolean read(Boolean b) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                b = Verbose.fixed(null);
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len == 1;
                b = readByte() != 0 ? true : false;
            }
        }
        return b;
    }

    /**
     * Read a Byte.
     *
     * @param b The default value.
     *
     * @return Byte.
     *
     * @exception CodecException if reading fails.
     */
    public Byte read(Byte b) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                b = null;
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len > 0 && len <= 8;
                b = (byte) readInt(readBytes(len));
            }
        }
        return b;
    }

    /**
     * Read a Character.
     *
     * @param c The default value.
     *
     * @return Character.
     *
     * @exception CodecException if reading fails.
     */
    public Character read(Character c) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                c = null;
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len > 0 && len <= 8;
                c = (char) readInt(readBytes(len));
            }
        }
        return c;
    }

    /**
     * Read a Double.
     *
     * @param d The default value.
     *
     * @return Double.
     *
     * @exception CodecException if reading fails.
     */
    public Double read(Double d) throws CodecException {
        Long l;
        // Doubles travel as the Long of their bits, so null maps to null and the default passes
        // through.
        l = read(d == null ? null : Double.doubleToLongBits(d));
        return l != null ? Double.longBitsToDouble(l) : null;
    }

    /**
     * Read a Float.
     *
     * @param f The default value.
     *
     * @return Float.
     *
     * @exception CodecException if reading fails.
     */
    public Float read(Float f) throws CodecException {
        Integer i;
        i = read(f == null ? null : Float.floatToIntBits(f));
        return i != null ? Float.intBitsToFloat(i) : null;
    }

    /**
     * Read a Integer.
     *
     * @param i The default value.
     *
     * @return Integer.
     *
     * @exception CodecException if reading fails.
     */
    public Integer read(Integer i) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                i = null;
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len > 0 && len <= 8;
                i = (int) readInt(readBytes(len));
            }
        }
        return i;
    }

    /**
     * Read a Long.
     *
     * @param l The default value.
     *
     * @return Long.
     *
     * @exception CodecException if reading fails.
     */
    public Long read(Long l) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                l = null;
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len > 0 && len <= 8;
                l = readInt(readBytes(len));
            }
        }
        return l;
    }

    /**
     * Read a Short.
     *
     * @param s The default value.
     *
     * @return Short.
     *
     * @exception CodecException if reading fails.
     */
    public Short read(Short s) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            if (ti == 0) {
                s = null;
            }
            else {
                assert ti == 1;
                byte len = readByte();
                assert len > 0 && len <= 8;
                s = (short) readInt(readBytes(len));
            }
        }
        return s;
    }

    /**
     * Read a String.
     *
     * @param s The default value.
     *
     * @return String.
     *
     * @exception CodecException if reading fails.
     */
    public String read(String s) throws CodecException {
        if (!eof()) {
            byte tc = readLos();
            if (tc == 0) {
                s = null;
            }
            else {
                // tc is the count of length bytes; readLos has already removed the text flag from
                // the high nibble. The data is decoded as UTF-8.
                int len = (int) readInt(readBytes(tc));
                istr str = readBytes(len);
                try {
                    s = new String(str.buf(), str.pos(), str.len(), DEFAULT_CHARSET);
                }
                catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run.
                    Logger.beginError().p(e).end();
                    throw new CodecException(e.toString());
                }
            }
        }
        return s;
    }

    /**
     * Read a short.
     *
     * @param s The default value.
     *
     * @return short.
     *
     * @exception CodecException if reading fails.
     */
    public short read(short s) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            assert ti == 1;
            byte len = readByte();
            assert len > 0 && len <= 8;
            s = (short) readInt(readBytes(len));
        }
        return s;
    }

    /**
     * Read a boolean.
     *
     * @param b The default value.
     *
     * @return boolean.
     *
     * @exception CodecException if reading fails.
     */
    public boolean read(boolean b) throws CodecException {
        if (!eof()) {
            byte ti = readLos();
            assert ti == 1;
            byte len = readByte();
            assert len == 1;
            b = readByte() != 0 ? true : false;
        }
        return b;
    }

    /**
     * Read an array of bytes.
     *
     * @param bs The default value.
     *
     * @return byte[].
     *
     * @exception CodecException if reading fails.
     */
    public byte[] read(byte[] bs) throws CodecException {
        if (!eof()) {
            byte tb = readLos();
            if (tb == 0)
                bs = null;
            else
                bs = readBytes((int) readInt(readBytes(tb))).getBytes();
        }
        return bs;
    }

    /**
     * Read a byte.
     *
     * @return The byte.
     *
     * @exception CodecException if reading fails.
     */
    public byte readByte() throws CodecException {
        return bs_.readByte();
    }

    /**
     * Read a number of raw bytes.
     *
     * @param n The number of bytes to read.
     *
     * @return read copy of istr.
     */
    public istr readBytes(int n) throws CodecException {
        return bs_.readBytes(n);
    }

    /**
     * Reset.
     */
    public void reset() {
        bs_.reset();
    }

    /**
     * Get the istr of this OutputStream
     *
     * @return istring.
     */
    public istr str() {
        return bs_.str();
    }

    /**
     * Write a byte.
     *
     * @param b byte.
     */
    public void write(byte b) {
        // Bytes share the short encoding, so (byte) -1 becomes 01 02 FF FF.
        write((short) b);
    }

    /**
     * Write a char.
     *
     * @param c char.
     */
    public void write(char c) {
        // Chars share the int encoding. A char is never negative, so 'A' (65) becomes 01 01 41.
        write((int) c);
    }

    /**
     * Write a double.
     *
     * @param d double.
     */
    public void write(double d) {
        // Doubles use the numeric layout with all 8 bytes of the bit pattern, always 10 bytes in
        // total.
        writeRaw(1);
        byte[] buf = new byte[8];
        byte cnt = writeIntBytes(buf, Double.doubleToLongBits(d));
        writeRaw(cnt);
        writeRaw(buf, cnt);
    }

    /**
     * Write a float.
     *
     * @param f float.
     */
    public void write(float f) {
        writeRaw(1);
        byte[] buf = new byte[4];
        byte cnt = writeIntBytes(buf, Float.floatToIntBits(f));
        writeRaw(cnt);
        writeRaw(buf, cnt);
    }

    /**
     * Write a int.
     *
     * @param i int.
     */
    public void write(int i) {
        // Written as 0x01, the byte count, then the value little-endian, so 300 becomes 01 02 2C
        // 01. A negative int always takes 4 bytes. This is the same layout as a buffer whose
        // length fits in one byte.
        writeRaw(1);
        byte[] buf = new byte[4];
        byte cnt = writeInt(buf, i);
        writeRaw(cnt);
        writeRaw(buf, cnt);
    }

    /**
     * Write a long.
     *
     * @param l long.
     */
    public void write(long l) {
        writeRaw(1);
        byte[] buf = new byte[8];
        byte cnt = writeInt(buf, l);
        writeRaw(cnt);
        writeRaw(buf, cnt);
    }

    /**
     * Write a Bytes.
     *
     * @param b Bytes.
     */
    public void write(Bytes b) {
        if (b == null) {
            // A null of any reference type is written as a single 0 byte.
            writeNull();
        }
        else {
            // Bytes are written as a plain buffer, without the text flag.
            write(b.str());
        }
    }

    /**
     * Write a Time.
     *
     * @param i Time.
     */
    public void write(Time i) {
        if (i == null) {
            writeNull();
        }
        else {
            // Written as a long of milliseconds, which read(Time) reverses.
            write(i.toMilliseconds());
        }
    }

    /**
     * Write a istr.
     *
     * @param s istr to encode special string.
     */
    public void write(istr s) {
        if (s == null) {
            writeNull();
        }
        else {
            write(s.buf(), s.pos(), s.len());
        }
    }

    /**
     * Write a Boolean.
     *
     * @param b Boolean.
     */
    public void write(Boolean b) {
        if (b == null) {
            writeNull();
        }
        else {
            write(b.booleanValue());
        }
    }

    /**
     * Write a Byte.
     *
     * @param b Byte.
     */
    public void write(Byte b) {
        if (b == null) {
            writeNull();
        }
        else {
            write(b.byteValue());
        }
    }

    /**
     * Write a Character.
     *
     * @param c Character.
     */
    public void write(Character c) {
        if (c == null) {
            writeNull();
        }
        else {
            write(c.charValue());
        }
    }

    /**
     * Write a Double.
     *
     * @param d Double.
     */
    public void write(Double d) {
        if (d == null) {
            writeNull();
        }
        else {
            write(d.doubleValue());
        }
    }

    /**
     * Write a Float.
     *
     * @param f Float.
     */
    public void write(Float f) {
        if (f == null) {
            writeNull();
        }
        else {
            write(f.floatValue());
        }
    }

    /**
     * Write a Integer.
     *
     * @param i Integer.
     */
    public void write(Integer i) {
        if (i == null) {
            writeNull();
        }
        else {
            write(i.intValue());
        }
    }

    /**
     * Write a Long.
     *
     * @param l Long.
     */
    public void write(Long l) {
        if (l == null) {
            writeNull();
        }
        else {
            write(l.longValue());
        }
    }

    /**
     * Write a Short.
     *
     * @param s Short.
     */
    public void write(Short s) {
        if (s == null) {
            writeNull();
        }
        else {
            write(s.shortValue());
        }
    }

    /**
     * Write a String.
     *
     * @param s String.
     */
    public void write(String s) {
        if (s == null) {
            writeNull();
        }
        else {
            byte[] bs = null;
            try {
                // If encoding fails, bs stays null and writeText writes a null marker. UTF-8 is
                // required on every Java platform, so this is not expected.
                bs = s.getBytes(DEFAULT_CHARSET);
            }
            catch (UnsupportedEncodingException e) {
                Logger.beginError().p(e).end();
            }
            writeText(bs);
        }
    }

    /**
     * Write a short.
     *
     * @param s short.
     */
    public void write(short s) {
        writeRaw(1);
        byte[] buf = new byte[2];
        byte cnt = writeInt(buf, s);
        writeRaw(cnt);
        writeRaw(buf, cnt);
    }

    /**
     * Write a boolean.
     *
     * @param b boolean.
     */
    public void write(boolean b) {
        writeRaw(1);
        writeRaw(1);
        // Always exactly three bytes: 01 01, then 00 or 01.
        writeRaw(b == false ? 0 : 1);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs array.
     */
    public void write(byte[] bs) {
        if (bs == null) {
            writeNull();
        }
        else {
            write(bs, bs.length);
        }
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param len The length.
     */
    public void write(byte[] bs, int len) {
        write(bs, 0, len);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     */
    public void write(byte[] bs, int pos, int len) {
        writeBuf(bs, pos, len, false);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     * @param isText: true if the array has to be encoded as string.
     */
    public void writeBuf(byte[] bs, int pos, int len, boolean isText) {
        if (bs == null) {
            writeNull();
        }
        else {
            // handle special case of zero length array
            if (len == 0) {
                // An empty array is written as 01 00 whether or not isText. The text flag
                // therefore never appears on empty values, and both kinds read back as length 0.
                writeRaw(1);
                writeRaw(0);
            }
            else {
                byte[] buf = new byte[4];
                // The header's low nibble is the number of length bytes, and a high nibble of 0xF
                // marks text. A 300-byte text is F2 2C 01 followed by the data. A 200-byte array
                // needs two length bytes, C8 00, because 0xC8 has its high bit set.
                byte cnt = writeInt(buf, len);
                writeRaw(cnt | (isText ? 0xF0 : 0));
                writeRaw(buf, cnt);

                writeRaw(bs, pos, len);
            }
        }
    }

    /**
     * Write a null value.
     */
    public void writeNull() {
        // 0 is also the value of TAG_DUMMY, so a null value and a dummy tag are the same byte.
        writeRaw(0);
    }

    /**
     * Write a "one" byte value.
     *
     * @param b The byte value.
     */
    public void writeRaw(int b) {
        // Only the low 8 bits are written, so 0x1F2 becomes 0xF2.
        bs_.write((byte) (b & 0xff));
    }

    /**
     * Write raw bytes.
     *
     * @param is The istr object.
     */
    public void writeRaw(istr is) {
        bs_.write(is);
    }

    /**
     * Write raw bytes.
     *
     * @param bs The array of bytes.
     */
    public void writeRaw(byte[] bs) {
        bs_.write(bs);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param len The length.
     */
    public void writeRaw(byte[] bs, int len) {
        bs_.write(bs, len);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     */
    public void writeRaw(byte[] bs, int pos, int len) {
        bs_.write(bs, pos, len);
    }

    /**
     * Write an array of bytes that represent a string.
     *
     * @param bs The buffer.
     */
    public void writeText(byte[] bs) {
        if (bs == null) {
            writeNull();
        }
        else {
            writeText(bs, bs.length);
        }
    }

    /**
     * Write an array of bytes that represent a string.
     *
     * @param bs The buffer.
     * @param len The length.
     */
    public void writeText(byte[] bs, int len) {
        writeText(bs, 0, len);
    }

    /**
     * Write an array of bytes that represent a string.
     *
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     */
    public void writeText(byte[] bs, int pos, int len) {
        writeBuf(bs, pos, len, true);
    }
}
