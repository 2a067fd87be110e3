/*
 * Decodes values from a parsed tree of ValueBase nodes, where children are addressed by numeric id
 * and a node holds either a byte string or a list of items. Each public read(opt, curr) or io call
 * looks up child opt and wraps it in a fresh stream, so nested objects decode recursively with no
 * shared cursor or nesting state. CodecInterface objects drive their decoding by calling traverse,
 * which calls back into io; BinaryCodecInterface objects do it by calling decode. When a child is
 * absent, the caller's current value comes back unchanged, so fields missing from the input keep
 * their defaults. Integers come from BinaryStream.readInt over the node's bytes, floats and
 * doubles come through their IEEE bit patterns, strings are read as UTF-8, and collections and
 * maps are built from list items.
 */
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
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.util.Verbose;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BinaryInStream implements CodecStream, Dumpable {
	/**
	 * Parses s into the node tree with Parser.from; a malformed input surfaces here as
	 * CodecException.
	 */
	public BinaryInStream(istr s) throws CodecException {
		init(s);
	}

	/**
	 * A null value gives a stream on which every read returns the value passed in.
	 */
	public BinaryInStream(ValueBase value) {
		value_ = value;
	}

	public BinaryInStream(byte[] data) throws CodecException {
		init(data);
	}

	// common T=Type creation
	public static <T> T create(T curr, Class<? extends T> typ)
			throws CodecException {
		// A non-null curr is returned as is, and a null typ yields null. Otherwise the no-arg
		// constructor is used. The boxed primitives and byte[] have none, so newInstance throws
		// InstantiationException and a zero or empty value is substituted; for example,
		// Integer.class gives 0. Any other class that cannot be instantiated fails with
		// CodecException.
		if (curr == null) {
			if (typ == null) {
				curr = null;
			} else {
				try {
					curr = typ.newInstance();
				} catch (InstantiationException e) {
					// default values for classes with no default constructor
					if (typ == Double.class) {
						curr = typ.cast(0.0);
					} else if (typ == Float.class) {
						curr = typ.cast(0.0f);
					} else if (typ == Long.class) {
						curr = typ.cast(0L);
					} else if (typ == Integer.class) {
						curr = typ.cast(0);
					} else if (typ == Short.class) {
						curr = typ.cast((short) 0);
					} else if (typ == Byte.class) {
						curr = typ.cast((byte) 0);
					} else if (typ == Character.class) {
						curr = typ.cast('\0');
					} else if (typ == Boolean.class) {
						curr = typ.cast(false);
					} else if (typ == byte[].class) {
						curr = typ.cast(new byte[0]);
					} else {
						throw new CodecException("creating unsupported type = "
								+ typ.getName());
					}
				} catch (IllegalAccessException e) {
					throw new CodecException(e.toString());
				}
			}
		}
		return curr;
	}

	/**
	 * Same as from(byte[]): a parse failure is logged and null is returned instead of thrown, so
	 * callers must check for null.
	 */
	public static BinaryInStream decode(byte[] data) {
		return from(data);
	}

	public static BinaryInStream from(ValueBase value) {
		BinaryInStream s = new BinaryInStream(value);
		return s;
	}

	public static BinaryInStream from(byte[] data) {
		BinaryInStream s;
		try {
			s = new BinaryInStream(data);
		} catch (Exception e) {
			Logger.error(e);
			s = null;
		}
		return s;
	}

	/**
	 * This is null when this stream has no node, and from(null) then yields an empty stream. That
	 * is how a missing parent field makes every nested read keep its current value.
	 */
	private ValueBase get(int opt) {
		return value_ != null ? value_.get(opt) : null;
	}

	private boolean is_null() {
		return value_ == null;
	}

	// fixed size
	private byte read(byte curr) {
		// Primitive readers assume that a present node has at least one byte, which only an assert
		// checks, because readInt needs input. An absent node returns curr unchanged.
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = (byte) BinaryStream.readInt(s);
		}
		return curr;
	}

	private char read(char curr) {
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = (char) BinaryStream.readInt(s);
		}
		return curr;
	}

	/**
	 * A double travels as its 64-bit IEEE bit pattern read as an integer; for example, 1.0 is
	 * carried as 0x3FF0000000000000. Passing curr's bits through means an absent node returns curr
	 * exactly.
	 */
	private double read(double curr) {
		return Double.longBitsToDouble(read(Double.doubleToLongBits(curr)));
	}

	/**
	 * The same as double, but with the 32-bit float bit pattern read through read(int).
	 */
	private float read(float curr) {
		return Float.intBitsToFloat(read(Float.floatToIntBits(curr)));
	}

	private int read(int curr) {
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = (int) BinaryStream.readInt(s);
		}
		return curr;
	}

	private long read(long curr) {
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = BinaryStream.readInt(s);
		}
		return curr;
	}

	/**
	 * A Bytes supplied by the caller is refilled through assign rather than replaced.
	 */
	private Bytes read(Bytes curr) {
		if (!is_null()) {
			istr s = value_string();
			if (curr == null)
				curr = new Bytes(s);
			else
				curr.assign(s);
		}
		return curr;
	}

	private Time read(Time curr) {
		// Milliseconds go through read(Long), so empty bytes give null. A null curr with an absent
		// node also gives null rather than a zero time.
		Long p = read(curr == null ? null : curr.toMilliseconds());
		return p != null ? Time.milliseconds(p) : null;
	}

	private Boolean read(Boolean curr) {
		if (!is_null()) {
			istr s = value_string();
			// Only the first byte matters: any nonzero value means true.
			if (s != null && !s.empty())
				curr = (s.get(0) != 0) ? true : false;
			else
				curr = Verbose.fixed(null);
		}
		return curr;
	}

	private Byte read(Byte curr) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = (byte) BinaryStream.readInt(s);
			else
				curr = null;
		}
		return curr;
	}

	private Character read(Character curr) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = (char) BinaryStream.readInt(s);
			else
				curr = null;
		}
		return curr;
	}

	private Double read(Double curr) {
		Long p = read(curr == null ? null : Double.doubleToLongBits(curr));
		return p != null ? Double.longBitsToDouble(p) : null;
	}

	private Float read(Float curr) {
		Integer p = read(curr == null ? null : Float.floatToIntBits(curr));
		return p != null ? Float.intBitsToFloat(p) : null;
	}

	/**
	 * Unlike the primitive readers, boxed readers map a present but empty byte string to null. So
	 * an Integer field that is present and empty decodes to null, while an absent one keeps curr.
	 */
	private Integer read(Integer curr) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = (int) BinaryStream.readInt(s);
			else
				curr = null;
		}
		return curr;
	}

	private Long read(Long curr) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = BinaryStream.readInt(s);
			else
				curr = null;
		}
		return curr;
	}

	private Short read(Short curr) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = (short) BinaryStream.readInt(s);
			else
				curr = null;
		}
		return curr;
	}

	private String read(String curr) throws CodecException {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty()) {
				try {
					// The bytes from s.pos() for s.len() are decoded as UTF-8, and an empty node
					// yields "" rather than null. Every Java platform must support UTF-8, so the
					// catch branch is not expected to run.
					curr = new String(s.buf(), s.pos(), s.len(), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Logger.beginError().p(e).end();
					throw new CodecException(e.toString());
				}
			} else
				curr = "";
		}
		return curr;
	}

	private <T> Collection<T> read(Collection<T> data, Class<? extends T> typ)
			throws CodecException {
		// Items are appended to an existing collection without clearing it; a new ArrayList is
		// made only when data is null. Each item decodes on its own stream into a fresh instance
		// from create, and null results are dropped. For example, an Integer item with no value
		// gets 0 from create, and read keeps it, so 0 is added; an item with empty bytes reads as
		// null and is skipped.
		if (!is_null()) {
			List<ValueItem> list = value_list();
			if (list != null) {
				if (data == null)
					data = new ArrayList<T>();
				for (ValueItem item : list) {
					BinaryInStream s = new BinaryInStream(item.value());
					T p = s.read_i(null, typ);
					if (p != null) {
						data.add(p);
					}
				}
			}
		}
		return data;
	}

	private <K, V> Map<K, V> read(Map<K, V> data, Class<? extends K> typK,
			Class<? extends V> typV) throws CodecException {
		// The default TreeMap orders by natural ordering, so keys must be Comparable or put throws
		// ClassCastException. Each item holds its key under id 1 and its value under id 2. Entries
		// with a null key are skipped, null values are kept, and a repeated key overwrites the
		// earlier value.
		if (!is_null()) {
			List<ValueItem> list = value_list();
			if (list != null) {
				if (data == null)
					data = new TreeMap<K, V>();
				for (ValueItem item : list) {
					BinaryInStream s = new BinaryInStream(item.value());
					K k = s.read_i(1, null, typK);
					V v = s.read_i(2, null, typV);
					if (k != null) {
						data.put(k, v);
					}
				}
			}
		}
		return data;
	}

	private short read(short curr) {
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = (short) BinaryStream.readInt(s);
		}
		return curr;
	}

	private boolean read(boolean curr) {
		if (!is_null()) {
			istr s = value_string();
			assert s != null && !s.empty();
			curr = (s.get(0) != 0) ? true : false;
		}
		return curr;
	}

	private byte[] read(byte[] curr) {
		if (!is_null()) {
			istr s = value_string();
			// A node with no string form gives null, while an absent node keeps curr.
			curr = (s == null) ? null : s.getBytes();
		}
		return curr;
	}

	// utility & dispatch
	private <T> T read_i(int opt, T curr, Class<? extends T> typ)
			throws CodecException {
		// The positional form of read_i, used for map keys and values inside one item.
		return from(get(opt)).read_i(curr, typ);
	}

	@SuppressWarnings("unchecked")
	private <T> T read_i(T curr, Class<? extends T> typ) throws CodecException {
		// create runs first so that an instance exists for the instanceof dispatch; a null result
		// skips decoding. BinaryCodecInterface is tested before CodecInterface, so a class
		// implementing both is decoded through decode(). Any type not listed throws
		// CodecException.
		curr = create(curr, typ);
		if (curr != null) {
			if (curr instanceof BinaryCodecInterface)
				curr = typ.cast(read((BinaryCodecInterface) curr, (Class<? extends BinaryCodecInterface>) typ));
			else if (curr instanceof CodecInterface)
				curr = typ.cast(read((CodecInterface) curr, (Class<? extends CodecInterface>) typ));
			else if (curr instanceof Time)
				curr = typ.cast(read((Time) curr));
			else if (curr instanceof Bytes)
				curr = typ.cast(read((Bytes) curr));
			else if (curr instanceof byte[])
				curr = typ.cast(read((byte[]) curr));
			else if (curr instanceof String)
				curr = typ.cast(read((String) curr));
			else if (curr instanceof Double)
				curr = typ.cast(read((Double) curr));
			else if (curr instanceof Float)
				curr = typ.cast(read((Float) curr));
			else if (curr instanceof Long)
				curr = typ.cast(read((Long) curr));
			else if (curr instanceof Integer)
				curr = typ.cast(read((Integer) curr));
			else if (curr instanceof Short)
				curr = typ.cast(read((Short) curr));
			else if (curr instanceof Byte)
				curr = typ.cast(read((Byte) curr));
			else if (curr instanceof Character)
				curr = typ.cast(read((Character) curr));
			else if (curr instanceof Boolean)
				curr = typ.cast(read((Boolean) curr));
			else
				throw new CodecException("decoding unsupported type = "
						+ typ.getName());
		}
		return curr;
	}

	// member
	private List<ValueItem> value_list() {
		return is_null() ? null : value_.value_list();
	}

	private istr value_string() {
		return is_null() ? null : value_.value_string();
	}

	@Override
	public void dump(Dumper d) {
		d.enter(this);
		d.write("value", value_);
		d.leave();
	}

	/**
	 * Nesting is carried by the child streams that each read creates, so this hook and leaveCodec
	 * do nothing.
	 */
	@Override
	public void enterCodec(Object o) {
	}

	public void init(istr s) throws CodecException {
		value_ = Parser.from(s);
	}

	public void init(byte[] data) throws CodecException {
		init(new istr(data));
	}

	/**
	 * Every io overload ignores tag and bVerb; only id chooses the child node that is read.
	 */
	@Override
	public Time io(int id, String tag, Time curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public <T extends CodecInterface> T io(int id, String tag, T curr,
			boolean bVerb, Class<? extends T> typ) throws CodecException {
		return read(id, curr, typ);
	}

	@Override
	public Boolean io(int id, String tag, Boolean curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public Byte io(int id, String tag, Byte curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public Double io(int id, String tag, Double curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public <E extends Enum<E> & EnumInterface<E>> E io(int id, String tag,
			E curr, boolean bVerb, Class<E> typ) {
		return read(id, curr, typ);
	}

	@Override
	public Float io(int id, String tag, Float curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public Integer io(int id, String tag, Integer curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public Long io(int id, String tag, Long curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public Short io(int id, String tag, Short curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public String io(int id, String tag, String curr, boolean bVerb)
			throws CodecException {
		return read(id, curr);
	}

	@Override
	public <T> Collection<T> io(int id, String tag, Collection<T> curr,
			boolean bVerb, Class<? extends T> typ) throws CodecException {
		return read(id, curr, typ);
	}

	@Override
	public <K, V> Map<K, V> io(int id, String tag, Map<K, V> data,
			boolean bVerb, Class<? extends K> typK, Class<? extends V> typV)
			throws CodecException {
		return read(id, data, typK, typV);
	}

	@Override
	public byte[] io(int id, String tag, byte[] curr, boolean bVerb) {
		return read(id, curr);
	}

	@Override
	public void leaveCodec() {
	}

	// fixed size
	public byte read(int opt, byte curr) {
		return from(get(opt)).read(curr);
	}

	public char read(int opt, char curr) {
		return from(get(opt)).read(curr);
	}

	public double read(int opt, double curr) {
		return from(get(opt)).read(curr);
	}

	public float read(int opt, float curr) {
		return from(get(opt)).read(curr);
	}

	public int read(int opt, int curr) {
		return from(get(opt)).read(curr);
	}

	public long read(int opt, long curr) {
		return from(get(opt)).read(curr);
	}

	public Bytes read(int opt, Bytes curr) {
		return from(get(opt)).read(curr);
	}

	public Time read(int opt, Time curr) {
		return from(get(opt)).read(curr);
	}

	// variable size
	public <T extends CodecInterface> T read(int opt, T curr,
			Class<? extends T> typ) throws CodecException {
		return from(get(opt)).read(curr, typ);
	}

	/**
	 * Decodes into an object the caller already allocated. traverse calls back into this stream's
	 * io methods, and each one resolves its own id under this node. A DecodeException is rethrown
	 * as CodecException, and a null curr is rejected, so use the typ overload to allocate.
	 */
	public <T extends CodecInterface> T read(T curr) throws CodecException {
		if (curr == null)
			throw new CodecException("not allocated");

		try {
			curr.traverse(this);
		} catch (DecodeException e) {
			throw new CodecException(e.toString());
		}

		return curr;
	}

	public <T extends CodecInterface> T read(T curr, Class<? extends T> typ)
			throws CodecException {
		return read(create(curr, typ));
	}

	public <T extends BinaryCodecInterface> T read(int opt, T curr,
			Class<? extends T> typ) throws CodecException {
		return from(get(opt)).read(curr, typ);
	}

	/**
	 * The object reads itself through decode, with this stream positioned at its node.
	 */
	public <T extends BinaryCodecInterface> T read(T curr)
			throws CodecException {
		if (curr == null)
			throw new CodecException("not allocated");

		curr.decode(this);

		return curr;
	}

	public <T extends BinaryCodecInterface> T read(T curr, Class<? extends T> typ)
			throws CodecException {
		return read(create(curr, typ));
	}

	public Boolean read(int opt, Boolean curr) {
		return from(get(opt)).read(curr);
	}

	public Byte read(int opt, Byte curr) {
		return from(get(opt)).read(curr);
	}

	public Character read(int opt, Character curr) {
		return from(get(opt)).read(curr);
	}

	public Double read(int opt, Double curr) {
		return from(get(opt)).read(curr);
	}

	public <E extends Enum<E> & EnumInterface<E>> E read(int opt, E curr,
			Class<E> typ) {
		return from(get(opt)).read(curr, typ);
	}

	/**
	 * The enum is looked up by its integer code through Util.findEnum. Empty bytes give null, and
	 * an absent node keeps curr.
	 */
	public <E extends Enum<E> & EnumInterface<E>> E read(E curr, Class<E> typ) {
		if (!is_null()) {
			istr s = value_string();
			if (s != null && !s.empty())
				curr = Util.findEnum(typ, (int) BinaryStream.readInt(s));
			else
				curr = null;
		}
		return curr;
	}

	public Float read(int opt, Float curr) {
		return from(get(opt)).read(curr);
	}

	public Integer read(int opt, Integer curr) {
		return from(get(opt)).read(curr);
	}

	public Long read(int opt, Long curr) {
		return from(get(opt)).read(curr);
	}

	public Short read(int opt, Short curr) {
		return from(get(opt)).read(curr);
	}

	public String read(int opt, String curr) throws CodecException {
		return from(get(opt)).read(curr);
	}

	public <T> Collection<T> read(int opt, Collection<T> curr,
			Class<? extends T> typ) throws CodecException {
		return from(get(opt)).read(curr, typ);
	}

	public <K, V> Map<K, V> read(int opt, Map<K, V> curr,
			Class<? extends K> typK, Class<? extends V> typV)
			throws CodecException {
		return from(get(opt)).read(curr, typK, typV);
	}

	public short read(int opt, short curr) {
		return from(get(opt)).read(curr);
	}

	public boolean read(int opt, boolean curr) {
		return from(get(opt)).read(curr);
	}

	public byte[] read(int opt, byte[] curr) {
		return from(get(opt)).read(curr);
	}

	@Override
	public String toString() {
		return Dumper.dump(this, false);
	}

	/**
	 * The parsed node this stream reads from; null means absent, and every read then returns its
	 * curr argument.
	 */
	private ValueBase value_;
}
