package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

import java.util.Collection;
import java.util.Map;

/**
 * A unlimited size stream that encodes primitive types to istr.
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
public class BinaryOutStream implements CodecStream, Dumpable {
    /** The buffer. */
    private BinaryStream bs_ = new BinaryStream();

    /**
     * Create an BinaryOutStream from a CodecInterface.
     *
     * @param ci object
     *
     * @return new instance
     */
    public static BinaryOutStream encode(CodecInterface ci) {
        // Encodes ci as one nest framed by NEST_BEGIN and NEST_END, with no leading id. A null ci
        // yields the single byte TAG_DUMMY.
        BinaryOutStream bos = new BinaryOutStream();
        bos.write(ci);

        return bos;
    }

    private void nestBegin() {
        // Objects, collections, maps and map entries each open with these three bytes and close
        // with NEST_END. Begin and end calls must stay paired on every path.
        writeRaw(BinaryStream.NEST_BEGIN);
    }

    private void nestEnd() {
        writeRaw(BinaryStream.NEST_END);
    }

    /**
     * Write a byte.
     *
     * @param b byte.
     */
    private void write(byte b) {
        bs_.write(b);
    }

    /**
     * Write a char.
     *
     * @param c char.
     */
    private void write(char c) {
        bs_.write(c);
    }

    /**
     * Write a double.
     *
     * @param d double.
     */
    private void write(double d) {
        bs_.write(d);
    }

    /**
     * Write a float.
     *
     * @param f float.
     */
    private void write(float f) {
        bs_.write(f);
    }

    /**
     * Write a int.
     *
     * @param i int.
     */
    private void write(int i) {
        bs_.write(i);
    }

    /**
     * Write a long.
     *
     * @param l long.
     */
    private void write(long l) {
        bs_.write(l);
    }

    private void write(Bytes b) {
        bs_.write(b);
    }

    private void write(Time i) {
        bs_.write(i);
    }

    private void write(istr i) {
        bs_.write(i);
    }

    /**
     * Write a Boolean.
     *
     * @param b Boolean.
     */
    private void write(Boolean b) {
        bs_.write(b);
    }

    /**
     * Write a Byte.
     *
     * @param b Byte.
     */
    private void write(Byte b) {
        bs_.write(b);
    }

    /**
     * Write a Character.
     *
     * @param c Character.
     */
    private void write(Character c) {
        bs_.write(c);
    }

    /**
     * Write a Double.
     *
     * @param d Double.
     */
    private void write(Double d) {
        bs_.write(d);
    }

    /**
     * Write a Float.
     *
     * @param f Float.
     */
    private void write(Float f) {
        bs_.write(f);
    }

    /**
     * Write a Integer.
     *
     * @param i Integer.
     */
    private void write(Integer i) {
        bs_.write(i);
    }

    /**
     * Write a Long.
     *
     * @param l Long.
     */
    private void write(Long l) {
        bs_.write(l);
    }

    /**
     * Write a Short.
     *
     * @param s Short.
     */
    private void write(Short s) {
        bs_.write(s);
    }

    /**
     * Write a String.
     *
     * @param s String.
     */
    private void write(String s) {
        bs_.write(s);
    }

    private <T> void write(Collection<T> l) {
        // Each element is written as TAG_DUMMY followed by the value, all inside one nest. Null
        // elements are skipped entirely, so a list [a, null, b] yields two elements. A null
        // collection still produces an empty nest.
        nestBegin();

        if (l != null) {
            for (T i : l) write_i(BinaryStream.TAG_DUMMY, i);
        }

        nestEnd();
    }

    private <K, V> void write(Map<K, V> m) {
        // Each entry is tagged TAG_DUMMY and written as its own nest, in the map's iteration
        // order.
        nestBegin();

        if (m != null) {
            // The static type Map.Entry selects the write_i(int, Map.Entry) overload. write_i(T)
            // has no Map.Entry branch and would throw for an entry.
            for (Map.Entry<K, V> i : m.entrySet()) write_i(BinaryStream.TAG_DUMMY, i);
        }

        nestEnd();
    }

    /**
     * Write a short.
     *
     * @param s short.
     */
    private void write(short s) {
        bs_.write(s);
    }

    /**
     * Write a boolean.
     *
     * @param b boolean.
     */
    private void write(boolean b) {
        bs_.write(b);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs array.
     */
    private void write(byte[] bs) {
        bs_.write(bs);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param len The length.
     */
    private void write(byte[] bs, int len) {
        bs_.write(bs, len);
    }

    /**
     * Write an array of bytes.
     *
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     */
    private void write(byte[] bs, int pos, int len) {
        bs_.write(bs, pos, len);
    }

    /**
     * Write a "one" byte value.
     *
     * @param i The byte value.
     */
    private void writeRaw(int i) {
        // Only the low 8 bits are kept, so an id of 257 is written as 1. Ids 0 and 255 produce the
        // same byte as TAG_DUMMY and TAG_INVALID.
        bs_.writeRaw(i);
    }

    /**
     * Write raw bytes.
     *
     * @param bs The array of bytes.
     */
    private void writeRaw(byte[] bs) {
        bs_.writeRaw(bs);
    }

    /**
     * A null value writes nothing, not even the tag, so the element is absent rather than null.
     */
    private <T> void write_i(int tag, T t) {
        if (t != null) {
            writeRaw(tag);

            write_i(t);
        }
    }

    private <K, V> void write_i(int tag, Map.Entry<K, V> me) {
        if (me != null) {
            writeRaw(tag);

            write_i(me);
        }
    }

    /**
     * Only the types tested here can appear as collection elements or as map keys and values.
     * Anything else, including nested collections, maps and enums, throws a RuntimeException. A
     * null becomes TAG_DUMMY, the same byte as a null marker.
     */
    private <T> void write_i(T t) {
        if (t == null) {
            writeRaw(BinaryStream.TAG_DUMMY);
        }
        else if (t instanceof BinaryCodecInterface) {
            // BinaryCodecInterface is tested before CodecInterface, so an object implementing both
            // is written through encode rather than traverse.
            write((BinaryCodecInterface) t);
        }
        else if (t instanceof CodecInterface) {
            write((CodecInterface) t);
        }
        else if (t instanceof Time) {
            write((Time) t);
        }
        else if (t instanceof Bytes) {
            write((Bytes) t);
        }
        else if (t instanceof byte[]) {
            write((byte[]) t);
        }
        else if (t instanceof String) {
            write((String) t);
        }
        else if (t instanceof Double) {
            write((Double) t);
        }
        else if (t instanceof Float) {
            write((Float) t);
        }
        else if (t instanceof Long) {
            write((Long) t);
        }
        else if (t instanceof Integer) {
            write((Integer) t);
        }
        else if (t instanceof Short) {
            write((Short) t);
        }
        else if (t instanceof Byte) {
            write((Byte) t);
        }
        else if (t instanceof Character) {
            write((Character) t);
        }
        else if (t instanceof Boolean) {
            write((Boolean) t);
        }
        else {
            throw new RuntimeException("encoding unsupported type = " + t.getClass().getName());
        }
    }

    private <K, V> void write_i(Map.Entry<K, V> me) {
        nestBegin();

        if (me != null) {
            // The key goes under tag 1 and the value under tag 2. A null key or value is omitted,
            // leaving only the other tag in the entry nest.
            write_i(1, me.getKey());
            write_i(2, me.getValue());
        }

        nestEnd();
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
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#enterCodec(Object)
     */
    /* javadoc inherited */
    @Override
    public void enterCodec(Object obj) {
        // when writing, we can be sure all nest will begin with 3 bytes
        nestBegin();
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
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,com.lorrivex.mtk.base.Time,boolean)
     */
    /* javadoc inherited */
    @Override
    public Time io(int id, String name, Time obj, boolean required) {
        // A null obj writes nothing, not even the id, so absent fields cost no bytes. obj is
        // returned unchanged, so a traverse written as field = cs.io(...) keeps its value when
        // encoding.
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,com.lorrivex.mtk.codec.CodecInterface,boolean,Class)
     */
    /* javadoc inherited */
    @Override
    public <T extends CodecInterface> T io(int id, String name, T obj, boolean required, Class<? extends T> objClass) {
        // The bound on T selects write(int, CodecInterface), so the object is framed by enterCodec
        // and leaveCodec around traverse.
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Boolean,boolean)
     */
    /* javadoc inherited */
    @Override
    public Boolean io(int id, String name, Boolean obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Byte,boolean)
     */
    /* javadoc inherited */
    @Override
    public Byte io(int id, String name, Byte obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Double,boolean)
     */
    /* javadoc inherited */
    @Override
    public Double io(int id, String name, Double obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,com.lorrivex.mtk.base.EnumInterface,boolean,Class)
     */
    /* javadoc inherited */
    @Override
    public <E extends Enum<E> & EnumInterface<E>> E io(int id, String name, E obj, boolean required, Class<E> objClass) {
        // Goes through write(E), which writes the enum's value().
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Float,boolean)
     */
    /* javadoc inherited */
    @Override
    public Float io(int id, String name, Float obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Integer,boolean)
     */
    /* javadoc inherited */
    @Override
    public Integer io(int id, String name, Integer obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Long,boolean)
     */
    /* javadoc inherited */
    @Override
    public Long io(int id, String name, Long obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,Short,boolean)
     */
    /* javadoc inherited */
    @Override
    public Short io(int id, String name, Short obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,String,boolean)
     */
    /* javadoc inherited */
    @Override
    public String io(int id, String name, String obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,java.util.Collection,boolean,Class)
     */
    /* javadoc inherited */
    @Override
    public <T> Collection<T> io(int id, String name, Collection<T> obj, boolean required, Class<? extends T> objClass) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,java.util.Map,boolean,Class,Class)
     */
    /* javadoc inherited */
    @Override
    public <K, V> Map<K, V> io(int id, String name, Map<K, V> obj, boolean required, Class<? extends K> keyClass, Class<? extends V> valueClass) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#io(int,String,byte[],boolean)
     */
    /* javadoc inherited */
    @Override
    public byte[] io(int id, String name, byte[] obj, boolean required) {
        write(id, obj);
        return obj;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.lorrivex.mtk.codec.CodecStream#leaveCodec()
     */
    /* javadoc inherited */
    @Override
    public void leaveCodec() {
        nestEnd();
    }

    /**
     * Reset.
     */
    public void reset() {
        // Clears the buffer so the same stream can encode another message.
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
     * (non-Javadoc)
     *
     * @see Object#toString()
     */
    /* javadoc inherited */
    @Override
    public String toString() {
        String result;
        try {
            // Renders by decoding the encoded bytes with BinaryInStream. On CodecException the
            // error and a dump of this stream are logged and an empty string is returned, so that
            // exception never escapes toString.
            BinaryInStream bis = new BinaryInStream(str());
            result = bis.toString();
        }
        catch (CodecException e) {
            Logger.error(e + Dumper.dump(this));
            result = "";
        }
        return result;
    }

    /**
     * Write a byte.
     *
     * @param id The id of the element.
     * @param b byte.
     */
    public void write(int id, byte b) {
        // Primitive overloads always write the id and the value. The boxed and reference overloads
        // below write nothing, not even the id, when the value is null.
        writeRaw(id);
        write(b);
    }

    /**
     * Write a char.
     *
     * @param id The id of the element.
     * @param c char.
     */
    public void write(int id, char c) {
        writeRaw(id);
        write(c);
    }

    /**
     * Write a double.
     *
     * @param id The id of the element.
     * @param d double.
     */
    public void write(int id, double d) {
        writeRaw(id);
        write(d);
    }

    /**
     * Write a float.
     *
     * @param id The id of the element.
     * @param f float.
     */
    public void write(int id, float f) {
        writeRaw(id);
        write(f);
    }

    /**
     * Write a int.
     *
     * @param id The id of the element.
     * @param i int.
     */
    public void write(int id, int i) {
        writeRaw(id);
        write(i);
    }

    /**
     * Write a long.
     *
     * @param id The id of the element.
     * @param l long.
     */
    public void write(int id, long l) {
        writeRaw(id);
        write(l);
    }

    /**
     * Write a Bytes.
     *
     * @param id The id of the element.
     * @param b Bytes.
     */
    public void write(int id, Bytes b) {
        if (b != null) {
            writeRaw(id);
            write(b);
        }
    }

    /**
     * Write a Time.
     *
     * @param obj The id of the element.
     * @param val Time.
     */
    public void write(int obj, Time val) {
        if (val != null) {
            writeRaw(obj);
            write(val);
        }
    }

    /**
     * Write a istr.
     *
     * @param id The id of the element.
     * @param i istr to encode special string.
     */
    public void write(int id, istr i) {
        if (i != null) {
            writeRaw(id);
            write(i);
        }
    }

    /**
     * Write a CodecInterface.
     *
     * @param id The id.
     * @param ci: the CodecInterface
     */
    public void write(int id, CodecInterface ci) {
        if (ci != null) {
            writeRaw(id);
            write(ci);
        }
    }

    /**
     * Write a BinaryCodecInterface.
     *
     * @param id The id.
     * @param bci: the BinaryCodecInterface
     */
    public void write(int id, BinaryCodecInterface bci) {
        if (bci != null) {
            writeRaw(id);
            write(bci);
        }
    }

    /**
     * Write a Boolean.
     *
     * @param id The id of the element.
     * @param b Boolean.
     */
    public void write(int id, Boolean b) {
        if (b != null) {
            writeRaw(id);
            write(b);
        }
    }

    /**
     * Write a Byte.
     *
     * @param id The id of the element.
     * @param b Byte.
     */
    public void write(int id, Byte b) {
        if (b != null) {
            writeRaw(id);
            write(b);
        }
    }

    /**
     * Write a Character.
     *
     * @param id The id of the element.
     * @param c Character.
     */
    public void write(int id, Character c) {
        if (c != null) {
            writeRaw(id);
            write(c);
        }
    }

    /**
     * Write a Double.
     *
     * @param id The id of the element.
     * @param d Double.
     */
    public void write(int id, Double d) {
        if (d != null) {
            writeRaw(id);
            write(d);
        }
    }

    /**
     * Write a enum.
     *
     * @param id The id of the element.
     * @param e enum.
     */
    public <E extends Enum<E> & EnumInterface<E>> void write(int id, E e) {
        // Enums go through write(E), which writes value(). The id is omitted for a null enum.
        if (e != null) {
            writeRaw(id);
            write(e);
        }
    }

    /**
     * Write a Float.
     *
     * @param id The id of the element.
     * @param f Float.
     */
    public void write(int id, Float f) {
        if (f != null) {
            writeRaw(id);
            write(f);
        }
    }

    /**
     * Write a Integer.
     *
     * @param id The id of the element.
     * @param i Integer.
     */
    public void write(int id, Integer i) {
        if (i != null) {
            writeRaw(id);
            write(i);
        }
    }

    /**
     * Write a Long.
     *
     * @param id The id of the element.
     * @param l Long.
     */
    public void write(int id, Long l) {
        if (l != null) {
            writeRaw(id);
            write(l);
        }
    }

    /**
     * Write a Short.
     *
     * @param id The id of the element.
     * @param s Short.
     */
    public void write(int id, Short s) {
        if (s != null) {
            writeRaw(id);
            write(s);
        }
    }

    /**
     * Write a String.
     *
     * @param id The id of the element.
     * @param s String.
     */
    public void write(int id, String s) {
        if (s != null) {
            writeRaw(id);
            write(s);
        }
    }

    /**
     * Write a java.util.Collection.
     *
     * @param id the byte id.
     * @param l java.util.Collection.
     */
    public <T> void write(int id, Collection<T> l) {
        if (l != null) {
            writeRaw(id);
            write(l);
        }
    }

    /**
     * Write a java.util.Map.
     *
     * @param id the byte id.
     * @param m java.util.Map.
     */
    public <K, V> void write(int id, Map<K, V> m) {
        if (m != null) {
            writeRaw(id);
            write(m);
        }
    }

    /**
     * Write a short.
     *
     * @param id The id of the element.
     * @param s short.
     */
    public void write(int id, short s) {
        writeRaw(id);
        write(s);
    }

    /**
     * Write a boolean.
     *
     * @param id The id of the element.
     * @param b boolean.
     */
    public void write(int id, boolean b) {
        writeRaw(id);
        write(b);
    }

    /**
     * Write an array of bytes.
     *
     * @param id The id of the element.
     * @param bs array.
     */
    public void write(int id, byte[] bs) {
        if (bs != null) {
            writeRaw(id);
            write(bs);
        }
    }

    /**
     * Write an array of bytes.
     *
     * @param id The id of the element.
     * @param bs The buffer.
     * @param len the len
     */
    public void write(int id, byte[] bs, int len) {
        if (bs != null) {
            writeRaw(id);
            // Only the first len bytes of bs are written.
            write(bs, len);
        }
    }

    /**
     * Write an array of bytes.
     *
     * @param id The id of the element.
     * @param bs The buffer.
     * @param pos The starting position.
     * @param len The length.
     */
    public void write(int id, byte[] bs, int pos, int len) {
        if (bs != null) {
            writeRaw(id);
            write(bs, pos, len);
        }
    }

    /**
     * Encode a CodecInterface.
     *
     * @param ci: the CodecInterface
     */
    public void write(CodecInterface ci) {
        // A null object is written as a lone TAG_DUMMY byte in place of a nest.
        if (ci == null) {
            writeRaw(BinaryStream.TAG_DUMMY);
        }
        else {
            enterCodec(ci);
            try {
                ci.traverse(this);
            }
            catch (DecodeException e) {
            }
            // This also runs after traverse throws DecodeException, so NEST_BEGIN and NEST_END
            // stay balanced in that case.
            leaveCodec();
        }
    }

    /**
     * Encode a BinaryCodecInterface.
     *
     * @param bci: the BinaryCodecInterface
     */
    public void write(BinaryCodecInterface bci) {
        if (bci == null) {
            writeRaw(BinaryStream.TAG_DUMMY);
        }
        else {
            // when writing, we can be sure all nest will begin with 3 bytes
            nestBegin();
            // encode writes its fields straight into this stream, between the markers written
            // here.
            bci.encode(this);
            nestEnd();
        }
    }

    /**
     * Write a enum.
     *
     * @param e enum.
     */
    public <E extends Enum<E> & EnumInterface<E>> void write(E e) {
        if (e == null) {
            writeRaw(BinaryStream.TAG_DUMMY);
        }
        else {
            // The enum is written as its value(), not as its name or ordinal.
            write(e.value());
        }
    }
}
