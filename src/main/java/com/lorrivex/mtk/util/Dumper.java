/*
 * Renders values and codec objects as indented, human-readable text in an internal buffer, which
 * toString() returns. Each named write runs indent(), then name(), then a p() overload picked by
 * static type, and p(Object) dispatches again on runtime type. p(CodecInterface) hands this dumper
 * to the object's traverse(), and each CodecStream io() callback writes one field labelled
 * "[id]name". Nested objects, collections and maps are bracketed by enter() and leave(), which
 * must be paired: nestBegin pushes the current brace flag and raises deep_, and nestEnd lowers it
 * and pops. Compact mode replaces line breaks with spaces and drops indentation.
 */
package com.lorrivex.mtk.util;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.base.istr;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.xml.Node;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;

public class Dumper implements CodecStream {

    /**
     * Text written in place of any null value; the static dump helpers also return it for a null
     * argument.
     */
    private static final String NULL_TAG = "null";

    /**
     * Holds all output so far and is never cleared, so toString() and print() always cover the
     * whole dump.
     */
    private StringBuilder buf_ = new StringBuilder(64);
    /**
     * When true, newline() writes a space, indent() adds no indentation, and nestBegin/nestEnd
     * leave deep_ unchanged, so the output stays on one line.
     */
    private boolean compact_;
    /**
     * Current nesting level; indent() writes tag_indent_ this many times.
     */
    private int deep_ = 0;
    /**
     * Separator after a field name in non-compact mode, e.g. "[2]port = 80"; map entries use
     * tag_key_value_ instead.
     */
    private String tag_name_right_ = " = ";
    private String tag_key_value_ = " : ";
    private String tag_type_left_ = "@";
    private String tag_type_right_ = " ";
    private String tag_complex_begin_ = "{";
    private String tag_complex_end_ = "}";
    private String tag_indent_ = "    ";
    private boolean show_name_;
    private boolean show_type_;
    /**
     * Whether the current nesting level writes braces; in compact mode it also decides whether
     * name() puts "=" between name and value.
     */
    private boolean show_value_tag_;
    /**
     * Holds one saved show_value_tag_ per open level: nestBegin pushes and nestEnd pops, so a
     * leave() without a matching enter() throws EmptyStackException.
     */
    private Stack<Boolean> stack_ = new Stack<Boolean>();

    public Dumper() {
        this(false, 0);
    }

    public Dumper(Object object) {
        this(false, 0);
    }

    public Dumper(boolean compact) {
        this(compact, 0);
    }

    /**
     * deep sets the starting indentation, so output can begin already nested; no method of this
     * class changes show_name_ or show_type_ after this.
     */
    public Dumper(boolean compact, int deep) {
        compact_ = compact;
        show_name_ = true;
        show_type_ = true;
        show_value_tag_ = true;
        deep_ = deep;
    }

    /**
     * With compact true the name goes through Util.getClassName; otherwise the fully qualified
     * Class.getName() is used.
     */
    public static String classname(Class<? extends Object> class_type,
            boolean compact) {
        String class_name = class_type.getName();
        return compact ? Util.getClassName(class_name) : class_name;
    }

    /**
     * Starting at depth 1 indents the whole dump one level: enter() raises the depth to 2, fields
     * sit eight spaces in, and the closing brace sits four spaces in.
     */
    public static String dump(CodecInterface codec) {
        Dumper dumper = new Dumper(false, 1);
        dumper.p(codec);
        return dumper.toString();
    }

    public static String dump(CodecInterface codec, boolean compact) {
        Dumper dumper = new Dumper(compact);
        dumper.p(codec);
        return dumper.toString();
    }

    /**
     * The dumpable writes its own content, so any type header or braces come from its dump();
     * dumpObj adds them itself.
     */
    public static String dump(Dumpable dumpable) {
        String ret = null;
        if (dumpable == null) {
            ret = NULL_TAG;
        } else {
            Dumper dumper = new Dumper(false, 1);
            dumpable.dump(dumper);
            ret = dumper.toString();
        }
        return ret;
    }

    /**
     * Unlike dump(Dumpable), there is no null check here, so dumpable must be non-null.
     */
    public static String dump(Dumpable dumpable, boolean compact) {
        Dumper dumper = new Dumper(compact);
        dumpable.dump(dumper);
        return dumper.toString();
    }

    public static String dumpObj(Dumpable dumpable) {
        String ret = null;
        if (dumpable == null) {
            ret = NULL_TAG;
        } else {
            Dumper dumper = new Dumper();
            dumper.enter(dumpable);
            dumpable.dump(dumper);
            dumper.leave();
            ret = dumper.toString();
        }
        return ret;
    }

    public static String dumpObj(Dumpable dumpable, boolean compact) {
        String ret = null;
        if (dumpable == null) {
            ret = NULL_TAG;
        } else {
            Dumper dumper = new Dumper(compact);
            dumper.enter(dumpable);
            dumpable.dump(dumper);
            dumper.leave();
            ret = dumper.toString();
        }
        return ret;
    }

    /**
     * Field label used by the io() callbacks, e.g. id 3 and name "port" give "[3]port".
     */
    public static String idname(int id, String name) {
        return "[" + id + "]" + name;
    }

    /**
     * Writes "_" and then the high and low nibble through Util.int2hexchar; for a negative byte,
     * value >> 4 keeps the sign, so the first digit depends on how int2hexchar handles values
     * outside 0..15.
     */
    public static String print(byte value) {
        StringBuilder sb = new StringBuilder(4);
        sb.append("_");
        sb.append(Util.int2hexchar(value >> 4));
        sb.append(Util.int2hexchar(value & 0x0F));
        return sb.toString();
    }

    /**
     * Non-whitespace characters at or below ' ', or at 127 and above, are escaped: as "_" plus two
     * hex digits when the high byte is zero, and otherwise as a backslash-u form. All other
     * characters are returned as they are. For U+4E2D the four int2hexchar calls receive 0x4,
     * 0x4E, 0x4E2 and 0x4E2D.
     */
    public static String print(char value) {
        if (!Character.isWhitespace(value) && (value <= ' ' || value >= 127))
            if ((value & 0xFF00) == 0)
                return print((byte) value);
            else {
                StringBuilder sb = new StringBuilder(6);
                sb.append("\\u");
                sb.append(Util.int2hexchar(value >> 12));
                sb.append(Util.int2hexchar(value >> 8));
                sb.append(Util.int2hexchar(value >> 4));
                sb.append(Util.int2hexchar(value >> 0));
                return sb.toString();
            }
        else
            return String.valueOf(value);
    }

    /**
     * Uses a fresh dumper at depth 0, with the runtime-type dispatch of p(Object).
     */
    public static <T> String print(T value) {
        Dumper dumper = new Dumper();
        dumper.p(value);
        return dumper.toString();
    }

    public static String print(String str) {
        return print(str, str.length());
    }

    /**
     * Keeps the first size characters; a size above str.length() or below zero throws
     * StringIndexOutOfBoundsException. No quotes or escapes are added here.
     */
    public static String print(String str, int size) {
        StringBuilder sb = new StringBuilder(32);
        if (size == str.length())
            sb.append(str);
        else
            sb.append(str.substring(0, size));
        return sb.toString();
    }

    public static String print(boolean value) {
        return value ? "YES" : "NO";
    }

    public static String print(byte[] value) {
        return print(value, value.length);
    }

    /**
     * Writes the count in brackets, then for each byte "_" and int2hexchar of its two nibbles. For
     * {0x01, 0x2B} the nibbles are 0x0, 0x1 and then 0x2, 0xB. A size greater than value.length
     * makes the indexing fail.
     */
    public static String print(byte[] value, int size) {
        StringBuilder sb = new StringBuilder(32);
        sb.append("[");
        sb.append(size);
        sb.append("]");
        for (int i = 0; i < size; i++) {
            sb.append("_");
            sb.append(Util.int2hexchar(value[i] >> 4));
            sb.append(Util.int2hexchar(value[i] & 0x0F));
        }
        return sb.toString();
    }

    /**
     * Prints to standard output with no trailing newline; the show(name, value) forms add one.
     */
    public static <T> void show(T t) {
        Dumper dumper = new Dumper();
        dumper.p(t);
        dumper.print();
    }

    public static <T> void show(String name, T value) {
        Dumper dumper = new Dumper();
        dumper.show_var(name, value);
    }

    public static <T> void show(String name, T value, boolean compact) {
        Dumper dumper = new Dumper(compact);
        dumper.show_var(name, value);
    }

    public static void showln() {
        System.out.println();
    }

    public String classname(Class<? extends Object> class_type) {
        return classname(class_type, compact());
    }

    public boolean compact() {
        return compact_;
    }

    public int deep() {
        return deep_;
    }

    /**
     * The header uses the runtime class, shortened only in compact mode, and braces are always
     * shown.
     */
    public Dumper enter(Object object) {
        return enter(classname(object.getClass()));
    }

    /**
     * Builds a header shaped like Container<Element>; both names go through classname(..., true)
     * whatever compact_ is.
     */
    public Dumper enter(Object object, Class<? extends Object> element_class) {
        StringBuilder sb = new StringBuilder();
        sb.append(classname(object.getClass(), true));
        sb.append("<");
        sb.append(classname(element_class, true));
        sb.append(">");
        return enter(sb.toString(), true);
    }

    public Dumper enter(String name) {
        return enter(name, true);
    }

    public Dumper enter(String typename, boolean show_tag) {
        if (!Util.empty(typename) && show_type_) {
            tag(tag_type_left_);
            tag(typename);
            tag(tag_type_right_);
        }
        return nestBegin(show_tag);
    }

    /**
     * p(CodecInterface) calls this before traverse(), so a codec object is headed by its runtime
     * class.
     */
    @Override
    public void enterCodec(Object codec) {
        enter(codec);
    }

    public Dumper hexChar(int value) {
        return raw(Util.int2hexchar(value));
    }

    /**
     * Packs the low size bytes of value, most significant first, then writes "0x" and
     * Util.bytes2hexstr of them. For example, 0x1234 with size 2 gives {0x12, 0x34}, and with size
     * 3 it gives {0x00, 0x12, 0x34}. Bytes beyond the fourth come from the arithmetic shift: 0x00
     * for non-negative values and 0xFF for negative ones.
     */
    public Dumper hexInt(int value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[size - i - 1] = (byte) (value & 0xFF);
            value >>= 8;
        }
        raw("0x");
        raw(Util.bytes2hexstr(b));
        return this;
    }

    /**
     * Always starts a new line (a space in compact mode) before indenting, so each write(name,
     * ...) begins its own line at the current depth.
     */
    public Dumper indent() {
        newline();
        if (compact_) {
            return this;
        }
        for (int i = 0; i < deep_; ++i) {
            tag(tag_indent_);
        }
        return this;
    }

    /**
     * Every io() callback writes its field under the idname() label and returns value unchanged;
     * omitable is read only by the String and byte[] forms.
     */
    @Override
    public Time io(int id, String name, Time value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public <T extends CodecInterface> T io(int id, String name, T value,
            boolean omitable, Class<? extends T> class_type) {
        // class_type is passed on so that a null field still shows its declared type.
        write(Dumper.idname(id, name), value, class_type);
        return value;
    }

    @Override
    public Boolean io(int id, String name, Boolean value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Byte io(int id, String name, Byte value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Double io(int id, String name, Double value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public <E extends Enum<E> & EnumInterface<E>> E io(int id, String name,
            E value, boolean omitable, Class<E> class_type) {
        // class_type is not passed on, so a null enum prints just "null".
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Float io(int id, String name, Float value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Integer io(int id, String name, Integer value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Long io(int id, String name, Long value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public Short io(int id, String name, Short value, boolean omitable) {
        write(Dumper.idname(id, name), value);
        return value;
    }

    @Override
    public String io(int id, String name, String value, boolean omitable) {
        // omitable becomes the protect flag, so an omitable string is written as
        // Node.protectedString of its size rather than as its text.
        write(Dumper.idname(id, name), value, omitable);
        return value;
    }

    @Override
    public <T> Collection<T> io(int id, String name, Collection<T> value,
            boolean omitable, Class<? extends T> element_class) {
        write(Dumper.idname(id, name), value, element_class);
        return value;
    }

    @Override
    public <K, V> Map<K, V> io(int id, String name, Map<K, V> value,
            boolean omitable, Class<? extends K> key_class,
            Class<? extends V> value_class) {
        write(Dumper.idname(id, name), value, key_class, value_class);
        return value;
    }

    @Override
    public byte[] io(int id, String name, byte[] value, boolean omitable) {
        // As with String, an omitable byte array is masked instead of printed.
        write(Dumper.idname(id, name), value, omitable);
        return value;
    }

    /**
     * Must pair with an earlier enter(); it closes the level on a new line at the restored depth.
     */
    public Dumper leave() {
        return nestEnd();
    }

    @Override
    public void leaveCodec() {
        leave();
    }

    public Dumper name(String name) {
        return name(name, tag_name_right_);
    }

    /**
     * 在 name 后输出 tag_name_right（如 tag_name_right_ 或 tag_key_value_）
     */
    public Dumper name(String name, String tag_name_right) {
        // Writes nothing for a null or empty name. Non-compact output uses the given separator.
        // Compact output adds "=" only inside a braced level, e.g. "[1]id=5", and otherwise runs
        // name and value together.
        if (name != null && name.length() > 0 && show_name_) {
            out(name);
            if (!compact_) {
                tag(tag_name_right);
            } else if (show_value_tag_) {
                tag("=");
            }
        }
        return this;
    }

    /**
     * Saves the outer level's flag before replacing it, so nestEnd can restore it; the brace goes
     * on the current line, after any type header.
     */
    public Dumper nestBegin(boolean show_value_tag) {
        stack_.push(show_value_tag_);
        show_value_tag_ = show_value_tag;
        if (show_value_tag_) {
            tag(tag_complex_begin_);
        }
        if (!compact_) {
            ++deep_;
        }
        return this;
    }

    /**
     * Depth drops before indent() so the closing brace lines up with the line that opened the
     * level; the brace uses this level's flag, which is popped only afterwards.
     */
    public Dumper nestEnd() {
        if (!compact_) {
            --deep_;
        }
        indent();
        if (show_value_tag_) {
            tag(tag_complex_end_);
        }
        show_value_tag_ = stack_.pop();
        return this;
    }

    /**
     * Runs before every field; writeln() instead always writes "\n".
     */
    public Dumper newline() {
        tag(compact_ ? " " : "\n");
        return this;
    }

    /**
     * StringBuilder.append(Object) writes String.valueOf(value), so plain objects appear through
     * toString().
     */
    public <T> Dumper out(T value) {
        buf_.append(value);
        return this;
    }

    public Dumper p(byte value) {
        return raw(print(value));
    }

    public Dumper p(char value) {
        return raw(print(value));
    }

    public Dumper p(double value) {
        return out(value);
    }

    public Dumper p(float value) {
        return out(value);
    }

    public Dumper p(int value) {
        return out(value);
    }

    public Dumper p(long value) {
        return out(value);
    }

    /**
     * Prints value.size() bytes of value.data() in the print(byte[], int) format.
     */
    public Dumper p(Bytes value) {
        return value == null ? raw(NULL_TAG) : raw(print(value.data(),
                value.size()));
    }

    public Dumper p(com.lorrivex.mtk.base.Time value) {
        return value == null ? raw(NULL_TAG) : raw(value.toString());
    }

    /**
     * Converted to Bytes, so an istr prints as a counted hex byte list.
     */
    public Dumper p(istr value) {
        return value == null ? raw(NULL_TAG) : p(new Bytes(value));
    }

    /**
     * traverse(this) reports fields back through this dumper's io() callbacks. A DecodeException
     * stops the traversal but is swallowed, so leaveCodec() still runs, the stack stays balanced,
     * and fields already written remain.
     */
    public Dumper p(CodecInterface object) {
        if (object == null) {
            return raw(NULL_TAG);
        }
        enterCodec(object);
        try {
            object.traverse(this);
        } catch (DecodeException e) {
            /* 解码失败时忽略 */
        }
        leaveCodec();
        return this;
    }

    /** 
     * 如果对象为空则要输出类型
     */
    public Dumper p(CodecInterface object,
            Class<? extends CodecInterface> element_class) {
        if (object == null) {
            raw(NULL_TAG);
            raw(" @");
            raw(classname(element_class));
            return this;
        }
        return p(object);
    }

    /**
     * Opens no level here; the dumpable writes straight into this dumper.
     */
    public Dumper p(Dumpable object) {
        if (object == null) {
            return raw(NULL_TAG);
        }
        object.dump(this);
        return this;
    }

    public Dumper p(Boolean value) {
        return value == null ? raw(NULL_TAG) : p(value
                .booleanValue());
    }

    public Dumper p(Byte value) {
        return value == null ? raw(NULL_TAG) : p(value.byteValue());
    }

    public Dumper p(Character value) {
        return value == null ? raw(NULL_TAG) : p(value
                .charValue());
    }

    public Dumper p(Double value) {
        return value == null ? raw(NULL_TAG) : p(value
                .doubleValue());
    }

    /**
     * Writes the constant name and then its value() in parentheses, e.g. RED with value 1 gives
     * "RED(1)".
     */
    public <E extends Enum<E> & EnumInterface<E>> Dumper p(E value) {
        if (value == null) {
            raw(NULL_TAG);
        } else {
            raw(value.name());
            raw("(");
            p(value.value());
            raw(")");
        }
        return this;
    }

    public Dumper p(Float value) {
        return value == null ? raw(NULL_TAG) : p(value.floatValue());
    }

    public Dumper p(Integer value) {
        return value == null ? raw(NULL_TAG) : p(value.intValue());
    }

    public Dumper p(Long value) {
        return value == null ? raw(NULL_TAG) : p(value.longValue());
    }

    /**
     * Tests runtime types in a fixed order. Dumpable is checked before CodecInterface, so an
     * object that is both is printed by its dump(). Collections, maps and enums are not among the
     * cases and fall through to out(), which prints them via toString(). Collection elements and
     * map values reach this method.
     */
    public <T> Dumper p(T value) {
        if (value == null) {
            raw(NULL_TAG);
        } else if (value instanceof Boolean) {
            p(((Boolean) value));
        } else if (value instanceof Character) {
            p(((Character) value).charValue());
        } else if (value instanceof Byte) {
            p(((Byte) value));
        } else if (value instanceof Short) {
            p(((Short) value));
        } else if (value instanceof Integer) {
            p(((Integer) value));
        } else if (value instanceof Long) {
            p(((Long) value));
        } else if (value instanceof Float) {
            p(((Float) value));
        } else if (value instanceof Double) {
            p(((Double) value));
        } else if (value instanceof String) {
            p(((String) value));
        } else if (value instanceof byte[]) {
            p(((byte[]) value));
        } else if (value instanceof Bytes) {
            p(((Bytes) value));
        } else if (value instanceof istr) {
            p(((istr) value));
        } else if (value instanceof com.lorrivex.mtk.base.Time) {
            p(((com.lorrivex.mtk.base.Time) value));
        } else if (value instanceof Dumpable) {
            p((Dumpable) value);
        } else if (value instanceof CodecInterface) {
            p((CodecInterface) value);
        } else {
            out(value);
        }
        return this;
    }

    public Dumper p(Short value) {
        return value == null ? raw(NULL_TAG) : p(value.shortValue());
    }

    /** String 输出时加双引号 */
    public Dumper p(String value) {
        // Wraps the text in double quotes; quotes or control characters inside it are written as
        // they are.
        return value == null ? raw(NULL_TAG) : raw('"').raw(
                print(value)).raw('"');
    }

    /**
     * Opens a level headed by the runtime collection class, then writes each element unnamed on
     * its own line in iteration order; an empty collection prints only the header and the two
     * braces on separate lines.
     */
    public <T> Dumper p(Collection<T> value) {
        if (value == null)
            return raw(NULL_TAG);
        enter(value);
        for (T v : value) {
            // The cast selects write(String, Object), which routes each element through p(Object),
            // so its runtime type decides the format.
            write((String) null, v);
        }
        leave();
        return this;
    }

    public <T> Dumper p(Collection<T> value,
            Class<? extends T> class_type) {
        if (value == null) {
            raw(NULL_TAG);
            raw(" @List<");
            raw(classname(class_type, true));
            raw(">");
            return this;
        }
        return p(value);
    }

    /**
     * Opens a level headed by the runtime map class; entries follow the map's iteration order,
     * e.g. key "a" with value 1 gives "a : 1" in non-compact mode.
     */
    public <K, V> Dumper p(Map<K, V> value) {
        if (value == null)
            return raw(NULL_TAG);
        enter(value);
        Iterator<Map.Entry<K, V>> iter = value.entrySet().iterator();
        for (; iter.hasNext();) {
            Map.Entry<K, V> entry = iter.next();
            // A null key is written as "null". Keys and values are separated by
            // tag_key_value_ instead of tag_name_right_.
            write(String.valueOf(entry.getKey()), entry.getValue(), tag_key_value_);
        }
        leave();
        return this;
    }

    public <K, V> Dumper p(Map<K, V> value,
            Class<? extends K> key_class, Class<? extends V> value_class) {
        if (value == null) {
            raw(NULL_TAG);
            raw(" @Map<");
            raw(classname(key_class, true));
            raw(", ");
            raw(classname(value_class, true));
            raw(">");
            return this;
        }
        return p(value);
    }

    public Dumper p(short value) {
        return out(value);
    }

    public Dumper p(boolean value) {
        return raw(print(value));
    }

    /**
     * Wrapped in Bytes, so arrays print in the counted hex form.
     */
    public Dumper p(byte[] value) {
        return value == null ? raw(NULL_TAG)
                : p(new Bytes(value));
    }

    public Dumper p(byte[] value, int size2copy) {
        return value == null ? raw(NULL_TAG) : p(new Bytes(value,
                size2copy));
    }

    public Dumper p(byte[] value, int offset, int size) {
        return value == null ? raw(NULL_TAG) : p(new Bytes(value,
                offset, size));
    }

    /**
     * Prints the whole buffer without clearing it, so a second call repeats earlier output.
     */
    public void print() {
        System.out.print(this);
    }

    public Dumper raw(char value) {
        return out(value);
    }

    public Dumper raw(String value) {
        return (value == null) ? this : out(value);
    }

    /**
     * The name is written raw with no indent(), so the line starts at column zero; the buffer is
     * then printed with a trailing newline.
     */
    public <T> void show_var(String name, T value) {
        if (name != null && name.length() > 0) {
            raw(name).raw(tag_name_right_);
        }
        p(value).writeln().print();
    }

    public Dumper tag(char value) {
        return raw(value);
    }

    public Dumper tag(String value) {
        return raw(value);
    }

    @Override
    public String toString() { return buf_.toString(); }

    /**
     *  不输出 name
     */
    public <T> Dumper write(T value) {
        return p(value);
    }

    /**
     * Each named write starts a new indented line, then writes the name and separator, then the
     * value through the matching p() overload.
     */
    public Dumper write(String name, byte value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, char value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, double value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, float value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, int value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, long value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, com.lorrivex.mtk.base.Bytes value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, com.lorrivex.mtk.base.Time value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, com.lorrivex.mtk.base.istr value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, CodecInterface value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, CodecInterface value,
            Class<? extends CodecInterface> class_type) {
        return indent().name(name).p(value, class_type);
    }

    public Dumper write(String name, Dumpable value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Boolean value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Byte value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Character value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Double value) {
        return indent().name(name).p(value);
    }

    public <E extends Enum<E> & EnumInterface<E>> Dumper write(String name,
            E value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Float value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Integer value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, Long value) {
        return indent().name(name).p(value);
    }

    /**
     * Catch-all for values whose static type is Object or a type variable; the format is chosen at
     * run time by p(Object).
     */
    public Dumper write(String name, Object value) {
        return indent().name(name).p(value);
    }

    /**
     * 在 name 后输出 tag_name_right（如 tag_name_right_ 或 tag_key_value_）
     */
    public <V> Dumper write(String name, V value, String tag_name_right) {
        return indent().name(name, tag_name_right).p(value);
    }

    public Dumper write(String name, Short value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, String value) {
        return indent().name(name).p(value);
    }

    /** 
     * [protect 为 false 时] 与 String 一样
     */
    public Dumper write(String name, String value, boolean protect) {
        return protect ?
                indent().name(name).p(Node.protectedString(
                        Util.size(value))) : indent().name(name).p(
                value);
    }

    public <T> Dumper write(String name, Collection<T> value) {
        return indent().name(name).p(value);
    }

    public <T> Dumper write(String name, Collection<T> value,
            Class<? extends T> class_type) {
        return indent().name(name).p(value, class_type);
    }

    public <K, V> Dumper write(String name, Map<K, V> value) {
        return indent().name(name).p(value);
    }

    public <K, V> Dumper write(String name, Map<K, V> value,
            Class<? extends K> key_class, Class<? extends V> value_class) {
        return indent().name(name).p(value, key_class, value_class);
    }

    public Dumper write(String name, short value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, boolean value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, byte[] value) {
        return indent().name(name).p(value);
    }

    public Dumper write(String name, byte[] value, int size2copy) {
        return indent().name(name).p(value, size2copy);
    }

    public Dumper write(String name, byte[] value, int offset, int size) {
        return indent().name(name).p(value, offset, size);
    }

    /** 
     * [protect 为 false 时] 与 byte[] 一样
     */
    public Dumper write(String name, byte[] value, boolean protect) {
        return protect ?
                indent().name(name).p(Node.protectedString(
                        Util.size(value))) : indent().name(name).p(
                value);
    }

    /**
     * Prints value after the name as size big-endian bytes, e.g. size 2 and 0x1F give {0x00,
     * 0x1F}.
     */
    public Dumper writeAsHex(String name, int value, int size) {
        return indent().name(name).hexInt(value, size);
    }

    /**
     * Always a real line break, even in compact mode.
     */
    public Dumper writeln() {
        return raw("\n");
    }

    public <T> Dumper writeln(T value) {
        return p(value).writeln();
    }

    /**
     * value is a type variable, so this resolves to write(String, Object) and its runtime
     * dispatch.
     */
    public <V> Dumper writeln(String name, V value) {
        return write(name, value).writeln();
    }

    /** 
     * 在 name 后输出 tag_name_right（如 tag_name_right_ 或 tag_key_value_）
     */
    public <V> Dumper writeln(String name, V value, String tag_name_right) {
        return write(name, value, tag_name_right).writeln();
    }

}
