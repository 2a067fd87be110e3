/*
 * Builds a JsonValue tree from Java values and codec-aware types, holding one root in value_. Each
 * write either replaces that root (unnamed scalar writes), appends to it as an array, or puts into
 * it as an object under a name. Nested objects, collections and maps are encoded by creating a
 * child stream with the same format_ and level_, writing into it and then inserting the child's
 * value(), so children never touch the parent's state. The io overloads let
 * CodecInterface.traverse drive encoding field by field. Bit 8 of format_ makes null named fields
 * emit placeholder values, and bit 0x10 masks protected strings and byte arrays.
 */
package com.lorrivex.mtk.json;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.MTKBase64;
import com.lorrivex.mtk.util.Util;

import java.util.Collection;
import java.util.Map;

public class JsonOutStream implements CodecStream, Dumpable
{
    public static final String PROTECTED_VALUE = "********";

    /**
     * Starts as an empty JsonObject in the no-argument and (format, level) constructors; array()
     * and object() replace it with an empty container whenever it is not already of the needed
     * kind.
     */
    private JsonValue value_;
    /**
     * Copied unchanged into every child stream, so nested writes test the same sample and masking
     * bits.
     */
    private int format_;
    /**
     * Only stored, returned by level() and copied into child streams; no write here reads it.
     */
    private int level_;

    public
    JsonOutStream()
    {
        this(0, 0);
    }

    public
    JsonOutStream(int format, int level)
    {
        this(new JsonObject(), format, level);
    }

    public
    JsonOutStream(JsonValue value)
    {
        this(value, 0, 0);
    }

    public
    JsonOutStream(JsonValue value, int format, int level)
    {
        value_ = value;
        format_ = format;
        level_ = level;
    }

    // use JsonInStream to create object
    public static <T> T
    create(final T objIn, final Class<? extends T> type)
    {
        T objOut = null;
        try {
            objOut = JsonInStream.create(objIn, type);
        }
        catch (JsonCodecException ex) {
        }

        return objOut;
    }

    /**
     * Runs value.traverse against a fresh object-rooted stream with format 0, so neither sample
     * placeholders nor masking apply.
     */
    public static JsonOutStream
    encode(final CodecInterface value)
    {
        JsonOutStream os = new JsonOutStream();
        os.write(value);
        return os;
    }

    public static JsonOutStream
    forArray(int format, int level)
    {
        return new JsonOutStream(new JsonArray(), format, level);
    }

    public static JsonOutStream
    forObject(int format, int level)
    {
        return new JsonOutStream(new JsonObject(), format, level);
    }

    /**
     * Builds the mask for a protected value of length n. Below the mask length of 8 it repeats the
     * first mask character n times (n = 3 gives "***", n <= 0 gives ""). Otherwise it returns the
     * whole mask plus the length in brackets (n = 12 gives "********[12]"), so short values keep
     * their visible size and long ones report it.
     */
    public static String
    protectedString(int n)
    {
        @SuppressWarnings("compatibility:5456902676530254965")
        final int PROTECTED_VALUE_LENGTH = PROTECTED_VALUE.length();

        // Capacity covers the mask plus a two-digit bracketed length such as "[12]"; longer
        // lengths just grow the builder.
        StringBuilder sb = new StringBuilder(PROTECTED_VALUE_LENGTH + 4);
        if (n < PROTECTED_VALUE_LENGTH) {
            for (int i = 0; i < n; ++i)
                sb.append(PROTECTED_VALUE.charAt(0));
        }
        else
            sb.append(PROTECTED_VALUE).append('[').append(n).append(']');

        return sb.toString();
    }


    /**
     * Goes through array(), so calling add on an object-rooted stream first discards that object's
     * fields.
     */
    public void
    add(JsonValue value)
    {
        this.array().add(value);
    }

    public JsonArray
    array()
    {
        if (!(value_ instanceof JsonArray))
            value_ = new JsonArray();

        return (JsonArray)value_;
    }

    public void
    dump(Dumper dumper)
    {
        dumper.enter(this);

        dumper.write("value_", value_);
        dumper.write("format_", format_);
        dumper.write("level_", level_);

        dumper.leave();
    }

    /**
     * Only the protected String and byte[] writes consult this bit, swapping the content for
     * protectedString output.
     */
    public boolean
    dumpingLog()
    {
        return (format_ & 0x10) != 0;
    }

    /**
     * When set, the named field writes substitute a placeholder for null (0, false, "", ' ', empty
     * bytes, Time.epoch(), a created instance or a one-element container) so the output shows
     * every such field.
     */
    public boolean
    dumpingSample()
    {
        return (format_ & 8) != 0;
    }

    /**
     * Uses the given format and level rather than format_ and level_; a null root yields the
     * literal "null".
     */
    public String
    encode(int format, int level)
    {
        return value() == null ? "null" : value().encode(format, level);
    }

    /**
     * Does nothing; nesting is expressed by child streams, not by markers on this one.
     */
    public void
    enter(Object type)
    {
        ;
    }

    public void
    enterCodec(Object type)
    {
        this.enter(type);
    }

    public int
    format()
    {
        return format_;
    }

    /**
     * Each io overload writes its argument under name and returns it unchanged; tag is ignored,
     * and protect only has an effect in the String and byte[] overloads.
     */
    public Time
    io(int tag, String name, Time io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public <T extends CodecInterface> T
    io(int tag, String name, T io, boolean protect, Class<? extends T> type)
    {
        write(name, io, type);
        return io;
    }

    public Boolean
    io(int tag, String name, Boolean io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public Byte
    io(int tag, String name, Byte io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public Double
    io(int tag, String name, Double io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public <E extends Enum<E> & EnumInterface<E>> E
    io(int tag, String name, E io, boolean protect, Class<E> type)
    {
        write(name, io, type);
        return io;
    }

    public Float
    io(int tag, String name, Float io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public Integer
    io(int tag, String name, Integer io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public Long
    io(int tag, String name, Long io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public Short
    io(int tag, String name, Short io, boolean protect)
    {
        write(name, io);
        return io;
    }

    public String
    io(int tag, String name, String io, boolean protect)
    {
        write(name, io, protect);
        return io;
    }

    public <T> Collection<T>
    io(int tag, String name, Collection<T> io, boolean protect, Class<? extends T> type)
    {
        write(name, io, type);
        return io;
    }

    public <K,V> Map<K, V>
    io(int tag, String name, Map<K, V> io, boolean protect, Class<? extends K> type1, Class<? extends V> type2)
    {
        write(name, io, type1, type2);
        return io;
    }

    public byte[]
    io(int tag, String name, byte[] io, boolean protect)
    {
        write(name, io, protect);
        return io;
    }

    public void
    leave()
    {
        ;
    }

    public void
    leaveCodec()
    {
        this.leave();
    }

    public int
    level()
    {
        return level_;
    }

    /**
     * Like array(), this replaces a root of the other kind, so put on an array-rooted stream drops
     * the array's elements.
     */
    public JsonObject
    object()
    {
        if (!(value_ instanceof JsonObject))
            value_ = new JsonObject();

        return (JsonObject)value_;
    }

    public void
    put(String name, JsonValue value)
    {
        this.object().put(name, value);
    }

    /**
     * Always encodes with JsonValue.toFormatted's fixed arguments, independent of format_.
     */
    public String
    toFormmated()
    {
        return value() == null ? "null" : value().toFormatted();
    }

    public String
    toFormmatedSample()
    {
        return value() == null ? "null" : value().toFormattedSample();
    }

    public String
    toString()
    {
        return value() == null ? "null" : value().toString();
    }

    public JsonValue
    value()
    {
        return value_;
    }

    public void
    value(JsonValue value)
    {
        value_ = value;
    }

    /**
     * Unnamed writes replace the whole root with a single value; this is how child streams created
     * by write_i turn into a number, string or boolean instead of their default empty object.
     */
    public void
    write(Time value)
    {
        value(new JsonNumber(value));
    }

    /**
     * io fills this stream through its traverse callbacks; a DecodeException stops the traversal
     * with no error, keeping whatever fields were already put.
     */
    public void
    write(CodecInterface io)
    {
        if (io != null) {
            try {
                io.traverse(this);
            }
            catch (DecodeException ex) {
            }
        }
    }

    /**
     * JsonCodecInterface types encode themselves directly against this stream instead of being
     * traversed.
     */
    public void
    write(JsonCodecInterface io)
    {
        if (io != null)
            io.encode(this);
    }

    public void
    write(Boolean value)
    {
        value(new JsonBoolean(value));
    }

    public void
    write(Byte value)
    {
        value(new JsonNumber(value));
    }

    public void
    write(Character value)
    {
        value(new JsonString(value));
    }

    public void
    write(Double value)
    {
        value(new JsonNumber(value));
    }

    public <E extends Enum<E> & EnumInterface<E>> void
    write(E value)
    {
        write((value == null) ? null : value.value());
    }

    public void
    write(Float value)
    {
        value(new JsonNumber(value));
    }

    public void
    write(Integer value)
    {
        value(new JsonNumber(value));
    }

    public void
    write(Long value)
    {
        value(new JsonNumber(value));
    }

    public void
    write(Short value)
    {
        value(new JsonNumber(value));
    }

    public void
    write(String value)
    {
        value(new JsonString(value));
    }

    /**
     * In sample mode a null time becomes Time.epoch(); otherwise a null leaves the field out.
     */
    public void
    write(String name, Time value)
    {
        if (value == null && dumpingSample())
            value = Time.epoch();

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    /**
     * Encodes io as a nested object through a child stream. In sample mode a null io is replaced
     * by an instance from create, and if that is also null the field is omitted.
     */
    public <T extends CodecInterface> void
    write(String name, T io, Class<? extends T> type)
    {
        if (io == null && dumpingSample())
            io = create((T)null, type);

        if (io != null) {
            JsonOutStream os = forObject(format_, level_);
            os.write(io);
            this.put(name, os.value());
        }
    }

    /**
     * Same flow as the CodecInterface overload, but the child is filled by io.encode instead of
     * traverse.
     */
    public <T extends JsonCodecInterface> void
    write(String name, T io, Class<? extends T> type)
    {
        if (io == null && dumpingSample())
            io = create((T)null, type);

        if (io != null) {
            JsonOutStream os = forObject(format_, level_);
            os.write(io);
            this.put(name, os.value());
        }
    }

    public void
    write(String name, Boolean value)
    {
        if (dumpingSample() && value == null)
            value = false;

        if (value != null)
            this.put(name, new JsonBoolean(value));
    }

    public void
    write(String name, Byte value)
    {
        if (value == null && dumpingSample())
            value = 0;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    public void
    write(String name, Character value)
    {
        if (value == null && dumpingSample())
            value = ' ';

        if (value != null)
            this.put(name, new JsonString(value));
    }

    public void
    write(String name, Double value)
    {
        if (value == null && dumpingSample())
            value = 0.0;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    /**
     * Stores a JsonNumber built from value(); a null in sample mode becomes
     * Util.findCommonEnum(type), and the field is still omitted if that is null.
     */
    public <E extends Enum<E> & EnumInterface<E>> void
    write(String name, E value, Class<E> type)
    {
        E actual = value;
        if (actual == null && dumpingSample())
            actual = Util.findCommonEnum(type);

        if (actual != null)
            this.put(name, new JsonNumber(actual.value()));
    }

    public void
    write(String name, Float value)
    {
        if (value == null && dumpingSample())
            value = 0.0F;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    public void
    write(String name, Integer value)
    {
        if (dumpingSample() && value == null)
            value = 0;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    public void
    write(String name, Long value)
    {
        if (value == null && dumpingSample())
            value = 0L;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    public void
    write(String name, Short value)
    {
        if (dumpingSample() && value == null)
            value = 0;

        if (value != null)
            this.put(name, new JsonNumber(value));
    }

    public void
    write(String name, String value)
    {
        if (value == null && dumpingSample())
            value = "";

        if (value != null)
            this.put(name, new JsonString(value));
    }

    /**
     * With protect set and bit 0x10 on, a non-null value is stored as its mask, so a 5-character
     * value becomes "*****". A null value falls through to the plain write, so sample mode still
     * applies.
     */
    public void
    write(String name, String value, boolean protect)
    {
        if (protect && dumpingLog() && value != null)
            this.put(name, new JsonString(protectedString(Util.size(value))));
        else
            this.write(name, value);
    }

    /**
     * A non-null collection becomes an array with one element per item, each encoded by write_i in
     * its own child stream; a null item leaves that child's empty object in the array. In sample
     * mode a null collection becomes a one-element array holding a created instance of type, or {}
     * if create returns null.
     */
    public <T> void
    write(String name, Collection<T> io, Class<? extends T> type)
    {
        if (io != null) {
            JsonOutStream os = forArray(format_, level_);
            os.write(io);
            this.put(name, os.value());
        }
        else if (dumpingSample()) {
            JsonOutStream os = new JsonOutStream(format_, level_);
            os.write_i(create((T)null, type));

            JsonOutStream os2 = forArray(format_, level_);
            os2.add(os.value());
            this.put(name, os2.value());
        }
    }

    /**
     * A non-null map becomes an object keyed by each key's toString(). In sample mode a null map
     * becomes an object whose single "__key__" entry holds a created instance of type2, or {} if
     * create returns null.
     */
    public <K, V> void
    write(String name, Map<K, V> io, Class<? extends K> type1, Class<? extends V> type2)
    {
        if (io != null) {
            JsonOutStream os = forObject(format_, level_);
            os.write(io);
            this.put(name, os.value());
        }
        else if (dumpingSample()) {
            JsonOutStream os = new JsonOutStream(format_, level_);
            os.write_i(create((V)null, type2));

            JsonOutStream os2 = forObject(format_, level_);
            os2.put("__key__", os.value());
            this.put(name, os2.value());
        }
    }

    /**
     * Bytes are stored as a Base64 string from MTKBase64; in sample mode a null array is encoded
     * as an empty one.
     */
    public void
    write(String name, byte[] io)
    {
        if (io == null && dumpingSample())
            io = new byte[0];

        if (io != null)
            this.put(name, new JsonString(MTKBase64.encode(io)));
    }

    /**
     * The mask is sized by the byte count, e.g. 20 bytes give "********[20]".
     */
    public void
    write(String name, byte[] io, boolean protect)
    {
        if (protect && dumpingLog() && io != null)
            this.put(name, new JsonString(protectedString(Util.size(io))));
        else
            this.write(name, io);
    }

    /**
     * Each item gets its own child stream, and the result is appended through add(), which turns a
     * non-array root into an array.
     */
    public <T> void
    write(Collection<T> value)
    {
        if (value != null) {
            for (T item : value) {
                JsonOutStream os = new JsonOutStream(format_, level_);
                os.write_i(item);
                this.add(os.value());
            }
        }
    }

    /**
     * Each entry goes through write_i(name, value), so a null value is stored as an empty object:
     * the child's default JsonObject is never replaced.
     */
    public <K,V> void
    write(Map<K, V> value)
    {
        if (value != null) {
            for (Map.Entry<K,V> item : value.entrySet()) {
                V val = item.getValue();
                this.write_i(item.getKey().toString(), val);
            }
        }
    }

    public void
    write(byte[] value)
    {
        this.value(new JsonString(MTKBase64.encode(value)));
    }

    // dispatches to the matching write overload by the runtime type of value
    public <T> void
    write_i(T value)
    {
        if (value != null) {
            // JsonCodecInterface is tested before CodecInterface so a type implementing both
            // encodes itself. A null writes nothing and leaves the root as it was; any type not
            // listed throws RuntimeException naming its class.
            if (value instanceof JsonCodecInterface)
                this.write((JsonCodecInterface)value);
            else
                if (value instanceof CodecInterface)
                    this.write((CodecInterface)value);
                else
                    if (value instanceof byte[])
                        this.write((byte[])value);
                    else
                        if (value instanceof String)
                            this.write((String)value);
                        else
                            if (value instanceof Time)
                                this.write((Time)value);
                            else
                                if (value instanceof Double)
                                    this.write((Double)value);
                                else
                                    if (value instanceof Float)
                                        this.write((Float)value);
                                    else
                                        if (value instanceof Long)
                                            this.write((Long)value);
                                        else
                                            if (value instanceof Integer)
                                                this.write((Integer)value);
                                            else
                                                if (value instanceof Short)
                                                    this.write((Short)value);
                                                else
                                                    if (value instanceof Byte)
                                                        this.write((Byte)value);
                                                    else
                                                        if (value instanceof Character)
                                                            this.write((Character)value);
                                                        else
                                                            if (value instanceof Boolean)
                                                                this.write((Boolean)value);
                                                            else
                                                                throw new RuntimeException("encoding unsupported type = " + value.getClass().getName());
        }
    }
    /**
     * Always puts the child's result under name, even for null, where the child's empty JsonObject
     * is stored.
     */
    public <T> void
    write_i(String name, T value)
    {
        JsonOutStream os = new JsonOutStream(format_, level_);
        os.write_i(value);
        this.put(name, os.value());
    }
}
