package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.pml.ntv.Unit;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;

import java.util.Collection;
import java.util.Map;

/**
 * A PML output-stream.
 */
public class PmlOutStream implements CodecStream, Dumpable {

	/**
	 * Resolves to the (String, String) constructor, so the stream starts with a Unit whose name
	 * and type are both null.
	 */
	public PmlOutStream() {
		this(null, null);
	}

	/**
	 * Writes go straight into holder, so a Unit taken from another stream's at() receives this
	 * stream's tags in place. A null holder is replaced by a new Unit on first use.
	 */
	public PmlOutStream(Unit holder) {
		unit_ = holder;
	}

	public PmlOutStream(String name) {
		this(name, null);
	}

	public PmlOutStream(String name, String type) {
		this(new Unit(name, type));
	}

	/**
	 * Encodes codec into the root unit of a fresh stream that has no name or type.
	 */
	public static PmlOutStream encode(CodecInterface codec) {
		PmlOutStream outStream = new PmlOutStream();
		outStream.write(codec);
		return outStream;
	}

	public Unit at(String name) {
		return unit().at(name);
	}

	public void dump(Dumper dumper) {
		dumper.p(unit_);
	}

	/**
	 * Always false, so every named write skips a null value: no tag is added for it and at(name)
	 * is never reached.
	 */
	public boolean dumpingNull() {
		return false;
	}

	public void encode(StringBuilder stringBuilder, boolean format, String tapChars) {
		unit().encode(stringBuilder, format, tapChars);
	}

	/**
	 * Stamps the root unit's type with the codec's class name; leaveCodec has nothing to undo.
	 */
	public void enterCodec(Object codec) {
		type(Util.getClassName(codec));
	}

	/**
	 * The io overloads only write here: tag and flag are ignored, and value is returned unchanged
	 * because writing does not alter it.
	 */
	public Time io(int tag, String name, Time value, boolean flag) {
		write(name, value);
		return value;
	}

	public <T extends CodecInterface> T io(int tag, String name, T value, boolean flag, Class<? extends T> type) {
		write(name, value, type);
		return value;
	}

	public Boolean io(int tag, String name, Boolean value, boolean flag) {
		write(name, value);
		return value;
	}

	public Byte io(int tag, String name, Byte value, boolean flag) {
		write(name, value);
		return value;
	}

	public Double io(int tag, String name, Double value, boolean flag) {
		write(name, value);
		return value;
	}

	public <E extends Enum<E> & EnumInterface<E>> E io(int tag, String name, E value, boolean flag, Class<E> type) {
		write(name, value, type);
		return value;
	}

	public Float io(int tag, String name, Float value, boolean flag) {
		write(name, value);
		return value;
	}

	public Integer io(int tag, String name, Integer value, boolean flag) {
		write(name, value);
		return value;
	}

	public Long io(int tag, String name, Long value, boolean flag) {
		write(name, value);
		return value;
	}

	public Short io(int tag, String name, Short value, boolean flag) {
		write(name, value);
		return value;
	}

	public String io(int tag, String name, String value, boolean flag) {
		write(name, value);
		return value;
	}

	public <T> Collection<T> io(int tag, String name, Collection<T> value, boolean flag,
	        Class<? extends T> elementType) {
		write(name, value, elementType);
		return value;
	}

	public <K, V> Map<K, V> io(int tag, String name, Map<K, V> value, boolean flag, Class<? extends K> keyType,
	        Class<? extends V> valueType) {
		write(name, value, keyType, valueType);
		return value;
	}

	public byte[] io(int tag, String name, byte[] value, boolean flag) {
		write(name, value);
		return value;
	}

	public void leaveCodec() {}

	public void name(String name) {
		unit().name(name);
	}

	public String toFormattedPml() {
		return unit().toFormattedPml();
	}

	public String toPml() {
		return unit().toPml();
	}

	/**
	 * Gives the compact, unformatted PML.
	 */
	@Override
	public String toString() {
		return toPml();
	}

	public void type(String type) {
		unit().type(type);
	}

	/**
	 * Creates the root unit lazily; it is only null here when a null holder was passed to the
	 * constructor.
	 */
	public Unit unit() {
		if (unit_ == null) {
			unit_ = new Unit();
		}
		return unit_;
	}

	/**
	 * Unnamed writes set the root unit's own value and are not filtered for null here.
	 */
	public void write(Bytes value) {
		unit().write(value);
	}

	public void write(Time value) {
		unit().write(value);
	}

	public void write(CodecInterface value) {
		unit().write(value);
	}

	public void write(PmlCodecInterface value) {
		unit().write(value);
	}

	public void write(Boolean value) {
		unit().write(value);
	}

	public void write(Byte value) {
		unit().write(value);
	}

	public void write(Character value) {
		unit().write(value);
	}

	public void write(Double value) {
		unit().write(value);
	}

	public <E extends Enum<E> & EnumInterface<E>> void write(E value) {
		unit().write(value);
	}

	public void write(Float value) {
		unit().write(value);
	}

	public void write(Integer value) {
		unit().write(value);
	}

	public void write(Long value) {
		unit().write(value);
	}

	public void write(Short value) {
		unit().write(value);
	}

	public void write(String value) {
		unit().write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Bytes value) {
		// A null value produces no tag, so the name is simply absent from the output rather than
		// present and empty.
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Time value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, CodecInterface value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	public void write(String name, CodecInterface value, Class<? extends CodecInterface> type) {
		if (value != null || dumpingNull())
			at(name).write(value, type);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, PmlCodecInterface value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Boolean value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Byte value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Character value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Double value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <E extends Enum<E> & EnumInterface<E>> void write(String name, E value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <E extends Enum<E> & EnumInterface<E>> void write(String name, E value, Class<E> type) {
		if (value != null || dumpingNull())
			at(name).write(value, type);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Float value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Integer value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Long value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, Short value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 * 
	 * @param name the PML tag name.
	 * @param value the value.
	 */
	public void write(String name, String value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <T> void write(String name, Collection<T> value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <T> void write(String name, Collection<T> value, Class<? extends T> elementType) {
		if (value != null || dumpingNull())
			at(name).write(value, elementType);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <K, V> void write(String name, Map<K, V> value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public <K, V> void write(String name, Map<K, V> value, Class<? extends K> keyType, Class<? extends V> valueType) {
		if (value != null || dumpingNull())
			at(name).write(value, keyType, valueType);
	}

	/**
	 * Creates a PML tag with specified <tt>name</tt> and encode the specified
	 * <tt>value</tt> into this node.
	 */
	public void write(String name, byte[] value) {
		if (value != null || dumpingNull())
			at(name).write(value);
	}

	/**
	 * Encodes the specified <tt>value</tt> into this node.
	 * 
	 * @param value the collection to encode.
	 */
	public <T> void write(Collection<T> value) {
		unit().write(value);
	}

	/**
	 * Encodes the specified <tt>value</tt> into this node.
	 * 
	 * @param value the map to encode.
	 */
	public <K, V> void write(Map<K, V> value) {
		unit().write(value);
	}

	/**
	 * Encodes the specified <tt>value</tt> into this node.
	 */
	public void write(byte[] value) {
		unit().write(value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T> void write_i(T value) {
		unit().write_i(value);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T> void write_i(String name, T value) {
		// Same null rule as the typed named writes.
		if (value != null || dumpingNull())
			at(name).write_i(value);
	}

	private Unit unit_;

}
