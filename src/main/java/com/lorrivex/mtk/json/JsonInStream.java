package com.lorrivex.mtk.json;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.MTKBase64;
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.xml.XML;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Json formatted input stream class.
 */
public class JsonInStream implements CodecStream, Dumpable {

  private JsonValue value_;

  /**
   * construct stream from 'value'
   * 
   * @param value - untyped value object
   */
  public JsonInStream(JsonValue value) {
    this.value_ = value;
  }

  /**
   * Constructs input stream from 'json' formatted string
   * 
   * @param json - input data to decode
   */
  public JsonInStream(String json) throws JsonCodecException {
    this.value_ = JsonParser.from(json);
  }

  /**
   * Creates an object of type Class<? extends T> from 'value' if
   * not already created. <br />
   * 
   * Note: use of Class<T> instead of Class<? extends T> fails for abstract
   * classes that implement CodecInterface.
   * 
   * @param value - object to create (or NULL)
   * @param cls - class object to create (or NULL)
   * 
   * @return object of type Class<? extends T>
   * 
   * @throws JsonCodecException
   */
  @SuppressWarnings("unchecked")
  public static <T> T create(T value, Class<? extends T> cls) throws JsonCodecException {
    if (value == null) {
      if (cls == null) {
        value = null;
      }
      else {
        try {
          value = (T) cls.newInstance();
        }
        catch (InstantiationException ie) {
          if (cls == Long.class) {
            value = cls.cast(Long.valueOf(0));
          }
          else if (cls == Integer.class) {
            value = cls.cast(Integer.valueOf(0));
          }
          else if (cls == Short.class) {
            value = cls.cast(Short.valueOf((short) 0));
          }
          else if (cls == Byte.class) {
            value = cls.cast(Byte.valueOf((byte) 0));
          }
          else if (cls == Character.class) {
            value = cls.cast(Character.valueOf((char) 0));
          }
          else if (cls == Boolean.class) {
            value = cls.cast(Boolean.valueOf(false));
          }
          else if (cls == Float.class) {
            value = cls.cast(Float.valueOf(0));
          }
          else if (cls == Double.class) {
            value = cls.cast(Double.valueOf(0));
          }
          else if (cls == byte[].class) {
            value = cls.cast(new byte[0]);
          }
          else
            throw new JsonCodecException("creating unsupported type = " + cls.getName());
        }
        catch (IllegalAccessException iae) {
          throw new JsonCodecException(iae.toString());
        }
      }
    }
    return value;
  }

  /**
   * Decodes Json formatted input data. <br />
   * Note same as parse(), which is easier to read.
   * 
   * @param json - Json formatted input data
   * 
   * @return JsonInStream
   */
  public static JsonInStream decode(String json) {
    return JsonInStream.parse(json);
  }

  /**
   * Parses Json formatted input data. <br />
   * 
   * Note: same as decode()
   * 
   * @param json - Json formatted input data
   * 
   * @return JsonInStream
   */
  public static JsonInStream parse(String json) {
    JsonInStream jis = null;
    try {
      jis = new JsonInStream(json);
    }
    catch (Exception ex) {
      Logger.beginError().p(ex).p("json = ").p(json).end();
    }
    return jis;
  }

  /**
   * Returns JsonValue as JsonArray or NULL.
   * 
   * @return JsonArray
   */
  public JsonArray array() {
    return (JsonArray) (value_ instanceof JsonArray ? value_ : null);
  }

  /**
   * Creates a pojo from 'value'. 
   */
  public Object createObject() {
    Object object = null;
    if (this.value_ != null) {
      if (this.value_ instanceof JsonObject)
        object = object().createObject();
      else if (this.value_ instanceof JsonArray) {
        JsonArray array = array();
        if (array.size() > 0 && array.at(0) instanceof JsonObject)
          object = ((JsonObject) array.at(0)).createObject();
      }
    }
    return object;
  }

  @Override
  public void dump(Dumper dumper) {
    dumper.enter(this);
    dumper.write("value_", this.value_);
    dumper.leave();
  }

  public void enter(Object object) {
  }

  /**
   * Enters object; must be enclosed by enter/leave pair.
   * 
   * @param object - Name of object being entered
   */
  @Override
  public void enterCodec(Object object) {
    enter(object);
  }

  public JsonValue get(String name) {
    JsonObject jso = this.object();
    return jso == null ? null : jso.get(name);
  }

  @Override
  public Time io(int tag, String name, Time value, boolean virtual)
      throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public <T extends CodecInterface> T io(int tag, String name, T value, boolean virtual, Class<? extends T> cls)
      throws JsonCodecException {
    return read(name, value, cls);
  }

  @Override
  public Boolean io(int tag, String name, Boolean value, boolean virtual)
      throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public Byte io(int tag, String name, Byte value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public Double io(int tag, String name, Double value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public <E extends Enum<E> & EnumInterface<E>> E io(int tag, String name, E e, boolean virtual, Class<E> cls)
      throws JsonCodecException {
    return read(name, e, cls);
  }

  @Override
  public Float io(int tag, String name, Float value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public Integer io(int tag, String name, Integer value, boolean virtual)
      throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public Long io(int tag, String name, Long value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public Short io(int tag, String name, Short value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public String io(int tag, String name, String value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  @Override
  public <T> Collection<T> io(int tag, String name, Collection<T> value, boolean virtual, Class<? extends T> cls)
      throws JsonCodecException {
    return read(name, value, cls);
  }

  @Override
  public <K, V> Map<K, V> io(int tag, String name, Map<K, V> value, boolean virtual,
      Class<? extends K> keycls, Class<? extends V> valcls) throws JsonCodecException {
    return read(name, value, keycls, valcls);
  }

  @Override
  public byte[] io(int tag, String name, byte[] value, boolean virtual) throws JsonCodecException {
    return read(name, value);
  }

  /**
   * Returns 'true' if value_ is NULL.
   * 
   * @return boolean
   */
  public boolean is_null() {
    return this.value() == null;
  }

  /**
   * Leaves object. <br />
   * Note must be enclosed by a enter/leave pair.
   */
  public void leave() {
  }

  /**
   * Leaves object. <br />
   * Note must be enclosed by a enter/leave pair.
   */
  @Override
  public void leaveCodec() {
    leave();
  }

  /**
   * Returns JsonValue as JsonObject or NULL.
   * 
   * @return JsonObject
   */
  public JsonObject object() {
    return (JsonObject) (value_ instanceof JsonObject ? value_ : null);
  }

  /**
   * Input stream 'time' value into 'value'. <br />
   * 
   * Note: if json value is NULL 'value' will be set to NULL.
   * 
   * @param value - Time value
   * 
   * @return time (this is 'value' or 'new Time(...)')
   */
  public Time read(Time value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not time value");

      String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Time.from(Long.valueOf(number));
    }
    return value;
  }

  public Time read(String name, Time value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream into 'ci'. <br />
   * 
   * @param ci - codec interface to input stream
   * 
   * @return ci
   */
  public <T extends CodecInterface> T read(T ci) throws JsonCodecException {
    if (ci == null)
      throw new JsonCodecException("not allocated");

    try {
      ci.traverse(this);
    }
    catch (DecodeException cex) {
      throw new JsonCodecException(cex.toString());
    }
    return ci;
  }

  /**
   * Input stream 'is' into 'ci' if allocated, otherwise creates
   * a 'cls' object into 'ci'.
   * 
   * @param ci - json codec interface to input stream
   * @param cls - class to create if not allocated
   * 
   * @return ci
   */
  public <T extends CodecInterface> T read(T ci, Class<? extends T> cls)
      throws JsonCodecException {
    return read(create(ci, cls));
  }

  public <T extends CodecInterface> T read(String name, T value, Class<? extends T> cls)
      throws JsonCodecException {
    return new JsonInStream(get(name)).read(value, cls);
  }

  /**
   * Input stream 'jci' into 'jci'.
   * 
   * @param jci - json codec interface to input stream
   * 
   * @return jci
   */
  public <T extends JsonCodecInterface> T read(T jci) throws JsonCodecException {
    if (jci == null)
      throw new JsonCodecException("not allocated");

    jci.decode(this);
    return jci;
  }

  /**
   * Input stream 'jci' into 'jci' if allocated, otherwise creates
   * a 'cls' object into 'jci'.
   * 
   * @param jci - json codec interface to input stream
   * @param cls - class to create if not allocated
   * 
   * @return jci
   */
  public <T extends JsonCodecInterface> T read(T jci, Class<? extends T> cls)
      throws JsonCodecException {
    return read(create(jci, cls));
  }

  public <T extends JsonCodecInterface> T read(String name, T value, Class<? extends T> cls)
      throws JsonCodecException {
    return new JsonInStream(get(name)).read(value, cls);
  }

  /**
   * Input stream 'boolean' value into 'value'. <br />
   * 
   * Note: if json value is NULL will be set 'value' to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return boolean
   */
  public Boolean read(Boolean value) throws JsonCodecException {
    if (!is_null()) {
      if (!(this.value() instanceof JsonBoolean))
        throw new JsonCodecException("not boolean value");

      value = ((JsonBoolean) value()).getValue();
    }
    return value;
  }

  public Boolean read(String name, Boolean value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'byte' value into 'value'. <br />
   * 
   * Note: if json value is NULL 'value' will be set to NULL .
   * 
   * @param value - typed varialbe to update
   * 
   * @return byte
   */
  public Byte read(Byte value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not byte value");

      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Byte.valueOf(number);
    }
    return value;
  }

  public Byte read(String name, Byte value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'char' value into 'value'. <br />
   * 
   * Note: if json string is empty 'value' will be set to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return char
   */
  public Character read(Character value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonString))
        throw new JsonCodecException("not char value");

      final String string = ((JsonString) value()).getValue();
      value = (string.length() >= 1) ? Character.valueOf(string.charAt(0)) : null;
    }
    return value;
  }

  public Character read(String name, Character value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'double' value into 'value'. <br />
   * 
   * Note: if json value is NULL 'value' will be set to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return double
   */
  public Double read(Double value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not double value");

      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Double.valueOf(number);
    }
    return value;
  }

  public Double read(String name, Double value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'enum' into 'value'. <br />
   * 
   * @param value - enum value to update
   * @param cls - enum class
   * 
   * @return enum found for the json number, or NULL
   * 
   * @throws JsonCodecException
   */
  public <E extends Enum<E> & EnumInterface<E>> E read(E value, Class<E> cls) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber)) {
        throw new JsonCodecException("not enum value");
      }
      final Integer id = this.read(value == null ? null : Integer.valueOf(value.value()));
      value = (id != null) ? Util.findEnum(cls, id) : null;
    }
    return value;
  }

  public <E extends Enum<E> & EnumInterface<E>> E read(String name, E e, Class<E> cls)
      throws JsonCodecException {
    return new JsonInStream(get(name)).read(e, cls);
  }

  /**
   * Input stream 'float' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL .
   * 
   * @param value - typed varialbe to update
   * 
   * @return Float
   */
  public Float read(Float value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber)) {
        throw new JsonCodecException("not float value");
      }
      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Float.valueOf(number);
    }
    return value;
  }

  public Float read(String name, Float value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'int' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return integer
   */
  public Integer read(Integer value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not int value");

      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Integer.valueOf(number);
    }
    return value;
  }

  public Integer read(String name, Integer value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'Long' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL .
   * 
   * @param value - typed varialbe to update
   * 
   * @return long
   */
  public Long read(Long value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not long value");

      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Long.valueOf(number);
    }
    return value;
  }

  public Long read(String name, Long value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'Short' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return short
   */
  public Short read(Short value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonNumber))
        throw new JsonCodecException("not short value");

      final String number = ((JsonNumber) value()).getValue();
      value = (number == null) ? null : Short.valueOf(number);
    }
    return value;
  }

  public Short read(String name, Short value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream 'String' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL .
   * 
   * @param value - typed object
   * 
   * @return String
   */
  public String read(String value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonString))
        throw new JsonCodecException("not string value");

      value = ((JsonString) value()).getValue();
    }
    return value;
  }

  public String read(String name, String value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Input stream JsonArray into 'collection&lt;T&gt;'. <br />
   * 
   * Note: if 'collection' is NULL creates 'new ArrayList&lt;T&gt;()'
   * 
   * @param collection - collection to update
   * @param cls - parameterized collection class
   * 
   * @return collection (this is 'value' or 'new ArrayList&lt;..&gt;()')
   */
  @SuppressWarnings("unchecked")
  public <T> Collection<T> read(Collection<T> collection, Class<? extends T> cls)
      throws JsonCodecException {
    if (!is_null()) {
      collection = (collection == null) ? new ArrayList<T>() : collection;
      collection.clear();

      JsonArray array = array();
      if (array == null) {
        throw new JsonCodecException("not array value");
      }
      for (JsonValue jsonValue : array.getElements()) {
        JsonInStream value = new JsonInStream(jsonValue);
        T t = value.read_i((T) null, cls);
        if (t != null) {
          collection.add(t);
        }
      }
    }
    return collection;
  }

  public <T> Collection<T> read(String name, Collection<T> value, Class<? extends T> cls)
      throws JsonCodecException {
    return new JsonInStream(get(name)).read(value, cls);
  }

  /**
   * Input stream JsonObject into 'map&lt;K, V&gt;'. <br />
   * 
   * Note: if 'map' is NULL creates 'new HashMap&lt;K, V&gt;()'
   * 
   * @param map - map to update
   * @param keycls - map key paramed class
   * @param valcls - map value param class
   * 
   * @return map (this is 'value' or 'new HashMap&lt;K,V&gt;()')
   */
  @SuppressWarnings("unchecked")
  public <K, V> Map<K, V> read(Map<K, V> map, 
      Class<? extends K> keycls, Class<? extends V> valcls) throws JsonCodecException {
    if (!is_null()) {
      map = (map == null) ? new HashMap<K, V>() : map;
      map.clear();
      JsonObject jo = object();
      if (jo == null) {
        throw new JsonCodecException("not object value");
      }
      for (Map.Entry<String, JsonValue> entry : jo.entries()) {
        K key = null;
        try {
          key = XML.read_i(entry.getKey(), null, keycls);
        }
        catch (Exception e) {
          Logger.beginError().p(e).end();
          continue;
        }
        JsonInStream value =  new JsonInStream(entry.getValue());
        V v = value.read_i((V) null, valcls);
        if (v != null) {
          map.put(key, v);
        }
      }
    }
    return map;
  }

  public <K, V> Map<K, V> read(String name, Map<K, V> value, 
      Class<? extends K> keycls, Class<? extends V> valcls) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value, keycls, valcls);
  }

  /**
   * Input stream 'bytes' value into 'value'. <br />
   * 
   * Note: if json value is NULL will set 'value' to NULL.
   * 
   * @param value - typed varialbe to update
   * 
   * @return byte[]
   */
  public byte[] read(byte[] value) throws JsonCodecException {
    if (!is_null()) {
      if (!(value() instanceof JsonString))
        throw new JsonCodecException("not bytes value");

      String base64 = ((JsonString) value()).getValue();
      value = (base64 == null) ? null : MTKBase64.decode(base64);
    }
    return value;
  }

  public byte[] read(String name, byte[] value) throws JsonCodecException {
    return new JsonInStream(get(name)).read(value);
  }

  /**
   * Decodes value (wrapped by 'cls') into typed 'value'. <br />
   * @param value - parameterized object, allocated if NULL.
   * @param cls - parameterized class
   * 
   * @return decoded value
   */
  @SuppressWarnings("unchecked")
  public <T> T read_i(T value, Class<? extends T> cls) throws JsonCodecException {
    if (!is_null()) {
      value = create(value, cls);
      if (value != null) {
        Object t = value;
        if (t instanceof JsonCodecInterface) {
          value = cls.cast(read((JsonCodecInterface) t));
        }
        else if (t instanceof CodecInterface) {
          value = cls.cast(read((CodecInterface) t));
        }
        else if (t instanceof byte[]) {
          value = cls.cast(read((byte[])t));
        }
        else if (t instanceof String) {
          value = cls.cast(read((String)t));
        }
        else if (t instanceof Time) {
          value = cls.cast(read((Time)t));
        }
        else if (t instanceof Double) {
          value = cls.cast(read((Double)t));
        }
        else if (t instanceof Float) {
          value = cls.cast(read((Float)t));
        }
        else if (t instanceof Long) {
          value = cls.cast(read((Long)t));
        }
        else if (t instanceof Integer) {
          value = cls.cast(read((Integer)t));
        }
        else if (t instanceof Short) {
          value = cls.cast(read((Short)t));
        }
        else if (t instanceof Byte) {
          value = cls.cast(read((Byte)t));
        }
        else if (t instanceof Character) {
          value = cls.cast(read((Character)t));
        }
        else if (t instanceof Boolean) {
          value = cls.cast(read((Boolean)t));
        }
        else {
          throw new JsonCodecException("decoding unsupported type = " + cls.getName());
        }
      }
    }
    return value;
  }

  public <T> T read_i(String name, T value, Class<? extends T> cls) throws JsonCodecException {
    return new JsonInStream(get(name)).read_i(value, cls);
  }

  /**
   * Returns value as formatted string.
   * 
   * @return string
   */
  @Override
  public String toString() {
    return this.value() == null ? String.valueOf((Object) null) : this.value().toFormatted();
  }

  /**
   * Returns JsonValue for stream.
   * 
   * @return JsonValue
   */
  public JsonValue value() {
    return value_;
  }

}
