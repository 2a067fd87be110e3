/*
 * Renders codec objects and plain values as readable text into a StringBuilder, with chained p
 * calls that each append and return this. As a CodecStream it serves traversal: p(codec) makes a
 * child stream over the same builder and passes it to the codec's traverse, which calls back the
 * io methods. Each io call prints name(value) and returns the value. end() hands out the text and
 * drops the builder, after which appends are ignored.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.util.Util;

import java.util.Collection;
import java.util.Map;

public class StringOutStream implements CodecStream
{
    public StringOutStream() {
        sb_ = new StringBuilder(64);
    }

    /**
     * The context is ignored, so this behaves like the no-argument constructor.
     */
    public StringOutStream(Object context) {
        this();
    }

    /**
     * The builder is shared, not copied, so writes land in the caller's buffer; p(codec) relies on
     * this to nest output inline.
     */
    public StringOutStream(StringBuilder buf) {
        sb_ = buf;
    }

    /**
     * With deep true, a null nested codec met in io is replaced by a new instance of its class, so
     * its fields get printed.
     */
    public StringOutStream(boolean deep) {
        this();
        deep_ = deep;
    }

    public static StringOutStream begin() {
        return new StringOutStream();
    }

    public StringBuilder buf() {
        return sb_;
    }

    /**
     * After the builder is released, later p calls append nothing, and a second end() or
     * toString() yields the empty string.
     */
    public String end() {

        String s;

        if (sb_ == null)
            s = "";
        else {
            s = sb_.toString();
            sb_ = null;
        }

        return s;
    }

    public String endl() {
        return nl().end();
    }

    @Override
    public void enterCodec(Object context) {

    }

    @Override
    public Time io(int tag, String name, Time value, boolean explicit) {
        // This resolves to p(String, Object), so the text is Time.toString(), a formatted
        // timestamp with an offset.
        p(name, value);
        return value;
    }

    @Override
    public <T extends CodecInterface> T io(int tag, String name, T value, boolean defaultValue, Class<? extends T> cls) {

        // The created instance is returned as well as printed, so the traversing codec gets it
        // back in place of null.
        if ((value == null) && deep_)
            value = (T) Util.createInstance(cls);

        // Overload resolution picks p(String, CodecInterface), so the nested codec is printed
        // recursively inside the parentheses.
        p(name, value);
        return value;
    }

    @Override
    public Boolean io(int tag, String name, Boolean value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public Byte io(int tag, String name, Byte value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public Double io(int tag, String name, Double value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public <E extends Enum<E> & EnumInterface<E>> E io(int tag, String name, E value, boolean explicit, Class<E> cls) {
        p(name, value);
        return value;
    }

    @Override
    public Float io(int tag, String name, Float value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public Integer io(int tag, String name, Integer value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public Long io(int tag, String name, Long value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public Short io(int tag, String name, Short value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public String io(int tag, String name, String value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public <T> Collection<T> io(int tag, String name, Collection<T> value, boolean defaultValue, Class<? extends T> cls) {
        // Elements are printed back to back with no separators, so a list of "a" and "b" named x
        // gives x(ab).
        p(name, value);
        return value;
    }

    @Override
    public <K, V> Map<K, V> io(int tag, String name, Map<K, V> value, boolean defaultValue, Class<? extends K> kcls, Class<? extends V> vcls) {
        // Maps have no dedicated overload and print through p(String, Object), that is, through
        // their own toString().
        p(name, value);
        return value;
    }

    @Override
    public byte[] io(int tag, String name, byte[] value, boolean defaultValue) {
        p(name, value);
        return value;
    }

    @Override
    public void leaveCodec() {

    }

    public StringOutStream nl() {
        return p('\n');
    }

    public <E extends CodecInterface> StringOutStream p(E codec) {
        if (codec == null)
            p(NULL);
        else {
            // The child's deep_ stays false, so io calls made during this traversal never create
            // missing nested codecs.
            StringOutStream stream = new StringOutStream(buf());
            stream.enterCodec(codec);

            try {
                // traverse declares no DecodeException; this keeps the catch below legal
                if (false)
                    throw new DecodeException();
                // A DecodeException from traverse is swallowed, and whatever text was appended
                // before it stays.
                codec.traverse(stream);
            }
            catch (DecodeException e) {
            }

            stream.leaveCodec();
        }

        return this;
    }

    public <E extends Enum<E> & EnumInterface<E>> StringOutStream p(E value) {
        // Prints the constant's name, then its value() in parentheses.
        return value == null ? p(NULL) : p(value.name()).p('(').p(value.value()).p(')');
    }

    /**
     * StringBuilder.append(Object) goes through String.valueOf, so a null argument appends "null".
     */
    public <T> StringOutStream p(T obj) {
        if (sb_ != null)
            sb_.append(obj);

        return this;
    }

    public <E extends CodecInterface> StringOutStream p(String name, E codec) {
        return p(name).p('(').p(codec).p(')');
    }

    public <E extends Enum<E> & EnumInterface<E>> StringOutStream p(String name, E value) {
        return p(name).p('(').p(value).p(')');
    }

    public StringOutStream p(String name, Object x) {
        return p(name).p('(').p(x).p(')');
    }

    public <T> StringOutStream p(String name, Collection<T> collection) {
        return p(name).p('(').p(collection).p(')');
    }

    public StringOutStream p(String name, byte[] data) {
        return p(name).p('(').p(data).p(')');
    }

    public <T> StringOutStream p(Collection<T> collection) {
        if (collection == null)
            return p(NULL);
        else {
            // pT is needed because the unbounded T would otherwise bind every element to
            // p(Object), printing codecs and byte arrays by their default toString.
            for (T value: collection)
                pT(value);
        }

        return this;
    }

    public StringOutStream p(byte[] data) {

        p("[").p(Util.size(data)).p("]");

        if (data != null) {
            for (int i = 0; i < data.length; ++i) {
                // (i & 3) == 0 is true at i = 4, 8, …, so a space goes before each group of four
                // bytes after the first.
                if ((i != 0) && ((i & 3) == 0))
                    p(' ');
                pHex(data[i], 1);
            }
        }

        return this;
    }

    public StringOutStream pEnum(String name, int code, int hexDigits) {
        p(name).p('.');

        // For example, pEnum("Mode", 26, 0) gives Mode.26, while a positive hexDigits gives
        // Mode.0x followed by the text from Util.int2hexstr.
        if (hexDigits > 0)
            p("0x").pHex(code, hexDigits);
        else
            p(code);

        return this;
    }

    public StringOutStream pHex(int code, int hexDigits) {
        return p(Util.int2hexstr(code, hexDigits));
    }

    public StringOutStream pHex(String name, int code, int hexDigits) {
        return p(name).p('(').p(Util.int2hexstr(code, hexDigits)).p(')');
    }

    public StringOutStream pString(String s) {
        // A null string prints nothing, neither "null" nor quotes.
        return s == null ? p(EMPTY_STR) : p('"').p(s).p('"');
    }

    @Override
    public String toString() {
        String s;

        if (sb_ == null)
            s = EMPTY_STR;
        else
            s = sb_.toString();

        return s;
    }

    /**
     * Dispatches on the runtime type so that codecs and byte arrays inside collections reach their
     * own formatting overloads.
     */
    private <T> StringOutStream pT(T value) {
        if (value instanceof CodecInterface)
            p((CodecInterface)value);
        else if (value instanceof byte[])
            p((byte[])value);
        else
            p(value);

        return this;
    }

    private boolean deep_ = false;
    private StringBuilder sb_;

    private final static String NULL = "null";
    private final static String EMPTY_STR = "";
}
