package com.lorrivex.mtk.pml.ntv;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.StringOutStream;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.pml.CodecException;
import com.lorrivex.mtk.pml.PML;
import com.lorrivex.mtk.pml.PmlCodecInterface;
import com.lorrivex.mtk.pml.PmlInStream;
import com.lorrivex.mtk.pml.PmlOutStream;
import com.lorrivex.mtk.pml.PmlParser;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.util.Verbose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Unit implements Dumpable
{
    public Unit(String name_, String type_)
    {
        this.name_ = name_;
        this.type_ = type_;
    }
    public Unit(String name_)
    {
        this(name_, null);
    }
    public Unit(String name_, String type_, ValueBase value_)
    {
        this(name_, type_);
        this.value_ = value_;
    }
    public Unit()
    {
        this(null);
    }
    public Unit(String name_, String type_, Bytes x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, byte[] x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Time x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Boolean x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Character x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Byte x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Short x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Integer x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Long x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Float x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, Double x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, String x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, CodecInterface x)
    {
        this(name_, type_);
        write(x);
    }
    public Unit(String name_, String type_, PmlCodecInterface x)
    {
        this(name_, type_);
        write(x);
    }
    public <T> Unit(String name_, String type_, Collection<T> x)
    {
        this(name_, type_);
        write(x);
    }
    public <K,V> Unit(String name_, String type_, Map<K,V> x)
    {
        this(name_, type_);
        write(x);
    }
    public String name()
    {
        return name_;
    }
    public boolean nameIsEmpty()
    {
        return name_ == null || name_.length() == 0;
    }
    public Unit name(String x)
    {
        name_ = x;
        return this;
    }
    public String type()
    {
        return type_;
    }
    public boolean typeIsEmpty()
    {
        return type_ == null || type_.length() == 0;
    }
    public Unit type(String x)
    {
        type_ = x;
        return this;
    }
    public Unit type(String x, boolean setNull)
    {
        return dumpingType() ? type(setNull ? x + "?" : x) : this;
    }
    public ValueBase value()
    {
        return value_;
    }
    public boolean valueIsEmpty()
    {
        return value_ == null || value_.empty();
    }
    public boolean valueIsList()
    {
        return value_ != null && !value_.simple();
    }
    public boolean valueIsNull()
    {
        return value_ == null;
    }
    public boolean valueIsSimple()
    {
        return value_ != null && value_.simple();
    }
    public Unit value(ValueBase x)
    {
        value_ = x;
        return this;
    }
    public Unit value(String x)
    {
        value_ = new ValueString(x);
        return this;
    }
    public String valueString()
    {
        return value() instanceof ValueString instance ? (instance != null ? instance.data() : "") : "";
    }
    public List<Unit> valueList()
    {
        return children();
    }
    public boolean is_null()
    {
        return this == NULL;
    }
    public Unit add(Unit x)
    {
        if (value_ == null)
        {
            value_ = new ValueList();
        }
        if (value_.simple())
        {
            // a simple value is wrapped as the first child of the new list
            ValueList list = new ValueList();
            if (!valueIsEmpty())
            {
                list.add(new Unit(null, null, value_));
            }
            value_ = list;
        }
        ValueList list = (ValueList)value_;
        list.add(x);
        return this;
    }
    public Unit add(String name_, String type_, Bytes x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, byte[] x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Time x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Boolean x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Character x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Byte x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Short x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Integer x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Long x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Float x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, Double x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, String x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, CodecInterface x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, PmlCodecInterface x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, String type_, ValueBase x)
    {
        return add(new Unit(name_, type_, x));
    }
    public <T> Unit add(String name_, String type_, Collection<T> x)
    {
        return add(new Unit(name_, type_, x));
    }
    public <K,V> Unit add(String name_, String type_, Map<K,V> x)
    {
        return add(new Unit(name_, type_, x));
    }
    public Unit add(String name_, Bytes x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, byte[] x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Time x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Boolean x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Character x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Byte x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Short x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Integer x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Long x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Float x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, Double x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, String x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, CodecInterface x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, PmlCodecInterface x)
    {
        return add(name_, null, x);
    }
    public Unit add(String name_, ValueBase x)
    {
        return add(name_, null, x);
    }
    public <T> Unit add(String name_, Collection<T> x)
    {
        return add(name_, null, x);
    }
    public <K,V> Unit add(String name_, Map<K,V> x)
    {
        return add(name_, null, x);
    }
    public Unit get(String name_)
    {
        Unit result = NULL;
        if (!is_null() && value_ != null && !value_.simple())
        {
            ValueList list = (ValueList)value_;
            result = list.get(name_);
            if (result == null)
            {
                result = NULL;
            }
        }
        return result;
    }
    public Unit at(String name_)
    {
        Unit result = get(name_);
        if (result == null || result == NULL)
        {
            result = new Unit(name_);
            if (!is_null())
            {
                add(result);
            }
        }
        return result;
    }
    public Unit get(int idx)
    {
        return children().get(idx);
    }
    public Collection<Unit> children(String name_)
    {
        return value() instanceof ValueList instance ? (instance != null ? instance.children(name_) : new ArrayList<Unit>(0)) : new ArrayList<Unit>(0);
    }
    public List<Unit> children()
    {
        if (value() instanceof ValueList instance)
        {
            if (instance != null && !instance.empty())
            {
                return instance.data();
            }
        }
        return new ArrayList<Unit>(0);
    }
    public int numofChildren()
    {
        if (value() instanceof ValueList instance)
        {
            if (instance != null && !instance.empty())
            {
                return instance.size();
            }
        }
        return 0;
    }
    public void encode(StringBuilder out, boolean pretty, String indentation)
    {
        if (!nameIsEmpty())
        {
            // Escaped as values are, since a name may be any map key.
            out.append(PML.escape(name_));
        }
        if (!typeIsEmpty())
        {
            out.append(':');
            out.append(type_);
        }
        out.append('(');
        if (value_ != null)
        {
            if (value_.simple())
            {
                ValueString value = (ValueString)value_;
                if (!value.empty())
                {
                    out.append(PML.escape(value.data()));
                }
            }
            else
            {
                String currentIndentation = indentation;
                if (pretty)
                {
                    currentIndentation = indentation + "    ";
                }
                for (Unit value: ((ValueList)value_).data())
                {
                    out.append(currentIndentation);
                    value.encode(out, pretty, currentIndentation);
                }
            }
            if (!value_.empty() && !value_.simple())
            {
                out.append(indentation);
            }
        }
        out.append(')');
    }
    public String toPml()
    {
        StringBuilder result = new StringBuilder(64);
        encode(result, false, "");
        return result.toString();
    }
    public String toFormattedPml()
    {
        StringBuilder result = new StringBuilder(64);
        encode(result, true, "\n    ");
        return result.toString();
    }
    @Override
    public String toString()
    {
        return toPml();
    }
    public static Unit fromPml(String text) throws CodecException
    {
        return PmlParser.from(text);
    }
    @Override
    public void dump(Dumper out)
    {
        out.indent();
        out.raw(name_);
        if (!Util.empty(type_))
        {
            out.raw(":").raw(type_);
        }
        out.p(value_);
    }
    public boolean dumpingType()
    {
        return false;
    }
    public static <T> T create(T o, Class<? extends T> clazz) throws CodecException
    {
        if (o == null)
        {
            if (clazz == null)
            {
                o = null;
            }
            else
            {
                try
                {
                    o = clazz.newInstance();
                }
                catch (InstantiationException e)
                {
                    // boxed primitives have no default constructor
                    if (clazz == Boolean.class)
                    {
                        o = clazz.cast(false);
                    }
                    else if (clazz == Character.class)
                    {
                        o = clazz.cast('\u0000');
                    }
                    else if (clazz == Byte.class)
                    {
                        o = clazz.cast((byte)0);
                    }
                    else if (clazz == Short.class)
                    {
                        o = clazz.cast((short)0);
                    }
                    else if (clazz == Integer.class)
                    {
                        o = clazz.cast(0);
                    }
                    else if (clazz == Long.class)
                    {
                        o = clazz.cast(0L);
                    }
                    else if (clazz == Float.class)
                    {
                        o = clazz.cast(0.0F);
                    }
                    else if (clazz == Double.class)
                    {
                        o = clazz.cast(0.0);
                    }
                    else if (clazz == byte[].class)
                    {
                        o = clazz.cast(new byte[0]);
                    }
                    else
                    {
                        throw new CodecException("creating unsupported type = " + clazz.getName());
                    }
                }
                catch (IllegalAccessException e)
                {
                    throw new CodecException(e.toString());
                }
            }
        }
        return o;
    }
    public <E extends Enum<E> & EnumInterface<E>> Unit write(E o, Class<E> clazz)
    {
        return write(o).type(StringOutStream.begin().p("enum{").p(Util.getClassName(clazz)).p("}").end(), o == null);
    }
    public <E extends Enum<E> & EnumInterface<E>> Unit write(E o)
    {
        return write(o == null ? null : Integer.valueOf(o.value()));
    }
    public <K,V> Map<K,V> read(Map<K,V> x, Class<? extends K> keyClas, Class<? extends V> valClas) throws CodecException
    {
        if (!is_null())
        {
            if (x == null)
            {
                x = new TreeMap<K,V>();
            }
            x.clear();
            ValueBase value = value();
            if (value != null && !value.empty())
            {
                if (value.simple())
                {
                    throw new CodecException("not map value");
                }
                else
                {
                    for (Unit i: ((ValueList)value).data())
                    {
                        K key = readKey(null, i.name(), keyClas);
                        V val = i.read_i(null, valClas);
                        if (key != null)
                        {
                            x.put(key, val);
                        }
                    }
                }
            }
        }
        return x;
    }
    public static <K> K readKey(K key, String name, Class<? extends K> keyClas) throws CodecException
    {
        K x = create(key, keyClas);
        if (x instanceof String)
        {
            x = keyClas.cast(name);
        }
        else if (x instanceof Double)
        {
            x = keyClas.cast(Double.valueOf(name));
        }
        else if (x instanceof Float)
        {
            x = keyClas.cast(Float.valueOf(name));
        }
        else if (x instanceof Long)
        {
            x = keyClas.cast(Long.valueOf(name));
        }
        else if (x instanceof Integer)
        {
            x = keyClas.cast(Integer.valueOf(name));
        }
        else if (x instanceof Short)
        {
            x = keyClas.cast(Short.valueOf(name));
        }
        else if (x instanceof Byte)
        {
            x = keyClas.cast(Byte.valueOf(name));
        }
        else if (x instanceof Character)
        {
            x = keyClas.cast(name.charAt(0));
        }
        else
        {
            throw new CodecException("unsupported key type = " + keyClas.getName());
        }
        return x;
    }
    public <E extends Enum<E> & EnumInterface<E>> E read(E o, Class<E> clazz) throws CodecException
    {
        Integer value = read(o == null ? null : Integer.valueOf(o.value()));
        return value != null ? Util.findEnum(clazz, value) : null;
    }
    public <T> Collection<T> read(Collection<T> x, Class<? extends T> clas) throws CodecException
    {
        if (!is_null())
        {
            if (x == null)
            {
                x = new ArrayList<T>();
            }
            x.clear();
            ValueBase value = value();
            if (value != null && !value.empty())
            {
                if (value.simple())
                {
                    throw new CodecException("not collection value");
                }
                else
                {
                    for (Unit i: ((ValueList)value).data())
                    {
                        T data = i.read_i(null, clas);
                        if (data != null)
                        {
                            x.add(data);
                        }
                    }
                }
            }
        }
        return x;
    }
    public <T extends PmlCodecInterface> T read(T x, Class<? extends T> clas) throws CodecException
    {
        return is_null() ? x : read(create(x, clas));
    }
    public <T> Unit write_i(T o, Class<? extends T> clas)
    {
        return write_i(o).type(Util.getClassName(clas), o == null);
    }
    public <T> Unit write_i(T o)
    {
        if (o != null)
        {
            if (o instanceof PmlCodecInterface instance)
            {
                write(instance);
            }
            else if (o instanceof CodecInterface instance)
            {
                write(instance);
            }
            else if (o instanceof Boolean instance)
            {
                write(instance);
            }
            else if (o instanceof Character instance)
            {
                write(instance);
            }
            else if (o instanceof Byte instance)
            {
                write(instance);
            }
            else if (o instanceof Short instance)
            {
                write(instance);
            }
            else if (o instanceof Integer instance)
            {
                write(instance);
            }
            else if (o instanceof Long instance)
            {
                write(instance);
            }
            else if (o instanceof Float instance)
            {
                write(instance);
            }
            else if (o instanceof Double instance)
            {
                write(instance);
            }
            else if (o instanceof String instance)
            {
                write(instance);
            }
            else if (o instanceof Bytes instance)
            {
                write(instance);
            }
            else if (o instanceof byte[] instance)
            {
                write(instance);
            }
            else if (o instanceof Time instance)
            {
                write(instance);
            }
            else
            {
                write(o.toString());
            }
        }
        return this;
    }
    public <T> T read_i(T o, Class<? extends T> clas) throws CodecException
    {
        if (!is_null())
        {
            o = create(o, clas);
            if (o != null)
            {
                if (o instanceof PmlCodecInterface)
                {
                    o = clas.cast(read((PmlCodecInterface)o));
                }
                else if (o instanceof CodecInterface)
                {
                    o = clas.cast(read((CodecInterface)o));
                }
                else if (o instanceof Boolean)
                {
                    o = clas.cast(read((Boolean)o));
                }
                else if (o instanceof Character)
                {
                    o = clas.cast(read((Character)o));
                }
                else if (o instanceof Byte)
                {
                    o = clas.cast(read((Byte)o));
                }
                else if (o instanceof Short)
                {
                    o = clas.cast(read((Short)o));
                }
                else if (o instanceof Integer)
                {
                    o = clas.cast(read((Integer)o));
                }
                else if (o instanceof Long)
                {
                    o = clas.cast(read((Long)o));
                }
                else if (o instanceof Float)
                {
                    o = clas.cast(read((Float)o));
                }
                else if (o instanceof Double)
                {
                    o = clas.cast(read((Double)o));
                }
                else if (o instanceof String)
                {
                    o = clas.cast(read((String)o));
                }
                else if (o instanceof Bytes)
                {
                    o = clas.cast(read((Bytes)o));
                }
                else if (o instanceof byte[])
                {
                    o = clas.cast(read((byte[])o));
                }
                else if (o instanceof Time)
                {
                    o = clas.cast(read((Time)o));
                }
                else
                {
                    throw new CodecException("decoding unsupported type = " + clas.getName());
                }
            }
        }
        return o;
    }
    public <T extends PmlCodecInterface> T read(T o) throws CodecException
    {
        if (!is_null())
        {
            if (o == null)
            {
                throw new CodecException("not allocated");
            }
            PmlInStream in = new PmlInStream(this);
            o.decode(in);
        }
        return o;
    }
    public <T extends CodecInterface> T read(T o) throws CodecException
    {
        if (!is_null())
        {
            if (o == null)
            {
                throw new CodecException("not allocated");
            }
            PmlInStream in = new PmlInStream(this);
            try
            {
                o.traverse(in);
            }
            catch (DecodeException e)
            {
                throw new CodecException(e.toString());
            }
        }
        return o;
    }
    public Unit write(PmlCodecInterface x)
    {
        if (x != null)
        {
            PmlOutStream out = new PmlOutStream(this);
            x.encode(out);
        }
        return this;
    }
    public Unit write(CodecInterface x)
    {
        if (x != null)
        {
            PmlOutStream out = new PmlOutStream(this);
            out.enterCodec(x);
            try
            {
                x.traverse(out);
            }
            catch (DecodeException e)
            {
            }
            out.leaveCodec();
        }
        return this;
    }
    public <T> Unit write(Collection<T> x, Class<? extends T> clas)
    {
        Unit out = write(x).type(StringOutStream.begin().p("list{").p(Util.getClassName(clas)).p("}").end(), x == null);
        return out;
    }
    public <T> Unit write(Collection<T> x)
    {
        if (x != null)
        {
            for (T i: x)
            {
                Unit j = new Unit();
                j.write_i(i);
                add(j);
            }
            return this;
        }
        return this;
    }
    public Unit write(byte[] x)
    {
        type("bytes", x == null);
        return value(BytesValue.encode(x));
    }
    public byte[] read(byte[] x) throws CodecException
    {
        byte[] result = null;
        if (is_null())
        {
            result = x;
        }
        else
        {
            String value = valueString();
            if (value != null)
            {
                Bytes bytes = BytesValue.decode(value);
                if (bytes != null)
                {
                    result = bytes.getBytes();
                }
            }
        }
        return result;
    }
    public <K,V> Unit write(Map<K,V> x, Class<? extends K> tKey, Class<? extends V> tVal)
    {
        Unit out = write(x).type(StringOutStream.begin().p("map{").p(Util.getClassName(tKey)).p(",").p(Util.getClassName(tVal)).p("}").end(), x == null);
        return out;
    }
    public <K,V> Unit write(Map<K,V> x)
    {
        if (x != null)
        {
            for (Map.Entry<K,V> i: x.entrySet())
            {
                at(i.getKey().toString()).write_i(i.getValue());
            }
            return this;
        }
        return this;
    }
    public static Unit fromList(String text) throws CodecException
    {
        return PmlParser.fromList(text);
    }
    public Unit write(String x)
    {
        type("string", x == null);
        return StringValue.encode(x, this);
    }
    public String read(String out)
    {
        String result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            if (value == null)
            {
                result = null;
            }
            else
            {
                result = StringValue.decode(this, out);
            }
        }
        return result;
    }
    public Unit write(CodecInterface x, Class<? extends CodecInterface> clas)
    {
        Unit out = write(x).type(Util.getClassName(clas), x == null);
        return out;
    }
    public Unit write(Time x)
    {
        return write(x == null ? null : Long.valueOf(x.toMilliseconds())).type("time", x == null);
    }
    public Time read(Time out) throws CodecException
    {
        Long result = read(out == null ? null : Long.valueOf(out.toMilliseconds()));
        return result != null ? Time.from(result.longValue()) : null;
    }
    public boolean read(boolean out) throws CodecException
    {
        if (!is_null())
        {
            Boolean result = read(Boolean.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty boolean value");
            }
            out = result;
        }
        return out;
    }
    public char read(char out) throws CodecException
    {
        if (!is_null())
        {
            Character result = read(Character.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty char value");
            }
            out = result;
        }
        return out;
    }
    public byte read(byte out) throws CodecException
    {
        if (!is_null())
        {
            Byte result = read(Byte.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty byte value");
            }
            out = result;
        }
        return out;
    }
    public short read(short out) throws CodecException
    {
        if (!is_null())
        {
            Short result = read(Short.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty short value");
            }
            out = result;
        }
        return out;
    }
    public int read(int out) throws CodecException
    {
        if (!is_null())
        {
            Integer result = read(Integer.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty int value");
            }
            out = result;
        }
        return out;
    }
    public long read(long out) throws CodecException
    {
        if (!is_null())
        {
            Long result = read(Long.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty long value");
            }
            out = result;
        }
        return out;
    }
    public float read(float out) throws CodecException
    {
        if (!is_null())
        {
            Float result = read(Float.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty float value");
            }
            out = result;
        }
        return out;
    }
    public double read(double out) throws CodecException
    {
        if (!is_null())
        {
            Double result = read(Double.valueOf(out));
            if (result == null)
            {
                throw new CodecException("empty double value");
            }
            out = result;
        }
        return out;
    }
    public Unit write(Boolean x)
    {
        type("boolean", x == null);
        return value(BooleanValue.encode(x));
    }
    public Unit write(Character x)
    {
        type("char", x == null);
        return value(CharacterValue.encode(x));
    }
    public Unit write(Byte x)
    {
        type("byte", x == null);
        return value(ByteValue.encode(x));
    }
    public Unit write(Short x)
    {
        type("short", x == null);
        return value(ShortValue.encode(x));
    }
    public Unit write(Integer x)
    {
        type("int", x == null);
        return value(IntegerValue.encode(x));
    }
    public Unit write(Long x)
    {
        type("long", x == null);
        return value(LongValue.encode(x));
    }
    public Unit write(Float x)
    {
        type("float", x == null);
        return value(FloatValue.encode(x));
    }
    public Unit write(Double x)
    {
        type("double", x == null);
        return value(DoubleValue.encode(x));
    }
    public Boolean read(Boolean out) throws CodecException
    {
        Boolean result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            if (value == null)
            {
                result = Verbose.fixed(null);
            }
            else
            {
                result = BooleanValue.decode(value);
            }
        }
        return result;
    }
    public Character read(Character out) throws CodecException
    {
        Character result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : CharacterValue.decode(value);
        }
        return result;
    }
    public Byte read(Byte out) throws CodecException
    {
        Byte result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : ByteValue.decode(value);
        }
        return result;
    }
    public Short read(Short out) throws CodecException
    {
        Short result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : ShortValue.decode(value);
        }
        return result;
    }
    public Integer read(Integer out) throws CodecException
    {
        Integer result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : IntegerValue.decode(value);
        }
        return result;
    }
    public Long read(Long out) throws CodecException
    {
        Long result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : LongValue.decode(value);
        }
        return result;
    }
    public Float read(Float out) throws CodecException
    {
        Float result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : FloatValue.decode(value);
        }
        return result;
    }
    public Double read(Double out) throws CodecException
    {
        Double result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : DoubleValue.decode(value);
        }
        return result;
    }
    public <T extends CodecInterface> T read(T x, Class<? extends T> clas) throws CodecException
    {
        T o = is_null() ? x : create(x, clas);
        return read(o);
    }
    public Unit write(Bytes x)
    {
        type("bytes", x == null);
        return value(BytesValue.encode(x));
    }
    public Bytes read(Bytes out) throws CodecException
    {
        Bytes result = null;
        if (is_null())
        {
            result = out;
        }
        else
        {
            String value = valueString();
            result = value == null ? null : BytesValue.decode(value);
        }
        return result;
    }
    private String name_;
    private String type_;
    private ValueBase value_;
    public static final Unit NULL = new Unit();
}
