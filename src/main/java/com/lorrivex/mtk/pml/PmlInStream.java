/*
 * Gives typed read access to one parsed PML unit, the root of a tree. The unit comes from
 * PmlParser, read from an input stream or a string, or it is handed in ready-made. Every read
 * without a field name goes to unit(), which substitutes Unit.NULL when no unit is held. Every
 * read with a field name goes through get(name) to the named child. The io overloads forward to
 * the field-named reads and ignore the index and the self-describing flag.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.base.Bytes;
import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.InStreamInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.pml.ntv.Unit;
import com.lorrivex.mtk.pml.ntv.ValueBase;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 输入PML数据流。
 * 
 */
public class PmlInStream implements CodecStream, Dumpable {

	/**
	 * May be null; all reads and all encoding go through unit() or get(), which replace a missing
	 * unit with Unit.NULL.
	 */
	private Unit unit_;

	/**
	 * @param is 输入流。
	 * @throws CodecException 当流中的编码异常时抛出。
	 */
	public PmlInStream(final InStreamInterface is) throws CodecException {
		super();
		// Parse errors propagate to the caller here, unlike the static from methods, which log
		// them and return null.
		unit_ = PmlParser.from(is);
	}

	/**
	 * @param unit 单元词条。
	 */
	public PmlInStream(final Unit unit) {
		super();
		unit_ = unit;
	}

	/**
	 * @param s 输入字符串。
	 * @throws CodecException 当流中的编码异常时抛出。
	 */
	public PmlInStream(final String s) throws CodecException {
		super();
		unit_ = PmlParser.from(s);
	}

	/**
	 * 解码一个输入字符串。
	 * 
	 * @param pml_string PML文本输入字符串。
	 * @return 允许把返回值作为集合处理。出现异常时允许返回null。
	 */
	public static PmlInStream decode(final String pml_string) {
		// Behaves the same as from(String): a parse failure yields null, not an exception.
		return from(pml_string);
	}

	/**
	 * 解码一个输入字符串。
	 * 
	 * @param pml_string PML文本输入字符串。
	 * @return 允许把返回值作为集合处理。出现异常时允许返回null。
	 */
	public static PmlInStream from(final String pml_string) {
		PmlInStream result = null;

		try {
			// A CodecException from parsing is only logged as a warning, and the method returns
			// null, so callers must null-check the result.
			Unit unit = PmlParser.from(pml_string);
			result = new PmlInStream(unit);
		} catch (CodecException e) {
			Logger.warn(e);
		}

		return result;
	}

	/**
	 * 解码一个输入字符串。这是一个表示PML结构的行列表的字符串。
	 * 
	 * @param pml_string PML文本输入字符串。
	 * @return 允许把返回值作为集合处理。出现异常时允许返回null。
	 */
	public static PmlInStream fromList(final String pml_string) {
		PmlInStream result = null;

		try {
			// Uses PmlParser.fromList instead of from; errors are handled as in from(String).
			Unit unit = PmlParser.fromList(pml_string);
			result = new PmlInStream(unit);
		} catch (CodecException e) {
			Logger.warn(e);
		}

		return result;
	}

	/**
	 * 返回子单元列表。
	 * 
	 * @return 子单元列表。当前单元不存在时返回空列表。
	 */
	public List<Unit> children() {
		// With no unit held, a new empty list is built on each call, so callers may add to it
		// without affecting later calls.
		return unit_ != null ? unit_.children() : new ArrayList<Unit>();
	}

	@Override
	public void dump(Dumper d) {
		// Passes the held unit to the dumper directly, without the Unit.NULL substitution.
		d.p(unit_);
	}

	/**
	 * 编码当前流为PML行字符串，并写入指定的缓冲区。
	 * 
	 * @param sb 字符串缓冲。
	 * @param is_formatted 是否需要格式化。
	 * @param line_indent 当前缩进控制字符串。
	 */
	public void encode(final StringBuilder sb, boolean is_formatted, String line_indent) {
		// With no unit held, this encodes Unit.NULL, whose output is defined by Unit.
		unit().encode(sb, is_formatted, line_indent);
	}

	/**
	 * Does nothing; reads keep no position or nesting state between calls, since each one resolves
	 * its unit through unit() or get().
	 */
	@Override
	public void enterCodec(Object o) {

	}

	/**
	 * 获取一个子结点。这是PML结构的树形导航到结点的入口，非常重要。
	 * 
	 * @param name 单元名称。
	 * @return 返回指定子单元结点。当前单元不存在时返回Unit.NULL。
	 */
	public Unit get(final String name) {
		// Field lookup is delegated to Unit.get; only a missing current unit is mapped to
		// Unit.NULL here.
		return unit_ != null ? unit_.get(name) : Unit.NULL;
	}

	/**
	 * The index i and self_describing are not used; the value is read by field name only.
	 */
	public Time io(int i, String field, Time t, boolean self_describing) throws CodecException {
		return read(field, t);
	}

	public <T extends CodecInterface> T io(int i, String field, T t, boolean self_describing, Class<? extends T> cl)
			throws CodecException {
		return read(field, t, cl);
	}

	public Boolean io(int i, String field, Boolean b, boolean self_describing) throws CodecException {
		return read(field, b);
	}

	public Byte io(int i, String field, Byte b, boolean self_describing) throws CodecException {
		return read(field, b);
	}

	public Double io(int i, String field, Double d, boolean self_describing) throws CodecException {
		return read(field, d);
	}

	public <E extends Enum<E> & EnumInterface<E>> E io(int i, String field, E e, boolean self_describing,
			Class<E> enum_class) throws CodecException {
		return read(field, e, enum_class);
	}

	public Float io(int i, String field, Float f, boolean self_describing) throws CodecException {
		return read(field, f);
	}

	public Integer io(int i, String field, Integer k, boolean self_describing) throws CodecException {
		return read(field, k);
	}

	public Long io(int i, String field, Long l, boolean self_describing) throws CodecException {
		return read(field, l);
	}

	public Short io(int i, String field, Short s, boolean self_describing) throws CodecException {
		return read(field, s);
	}

	/**
	 * Unlike the other io overloads, this one declares no CodecException, matching read(String,
	 * String).
	 */
	public String io(int i, String field, String s, boolean self_describing) {
		return read(field, s);
	}

	/**
	 * Collection and map io forward only the field name, the given container and the element
	 * classes.
	 */
	public <T> Collection<T> io(int i, String field, Collection<T> c, boolean self_describing, Class<? extends T> cl)
			throws CodecException {
		return read(field, c, cl);
	}

	public <K, V> Map<K, V> io(int i, String field, Map<K, V> m, boolean self_describing, Class<? extends K> clk,
			Class<? extends V> clv) throws CodecException {
		return read(field, m, clk, clv);
	}

	public byte[] io(int i, String field, byte[] b, boolean self_describing) throws CodecException {
		return read(field, b);
	}

	/**
	 * 当前单元是否为空。当前单元不存在时也被视为空。
	 * 
	 * @return 如果当前单元不存在或值为空，是true；否则为false。
	 */
	public boolean isEmpty() {
		return unit_ == null || unit_.valueIsEmpty();
	}

	/**
	 * 当前单元是否为null值。当前单元不存在时也被视为null值。
	 * 
	 * @return 当前单元是null值时是true；否则为false。
	 */
	public boolean is_null() {
		return unit_ == null || unit_.is_null();
	}

	/**
	 * Nothing to undo, matching the empty enterCodec.
	 */
	@Override
	public void leaveCodec() {

	}

	/**
	 * 返回当前单元名称。
	 * 
	 * @return 当前单元名称，当前单元不存在时为null。
	 */
	public String name() {
		return unit_ == null ? null : unit_.name();
	}

	public byte read(byte v) throws CodecException {
		// Field-less overloads read the current unit via unit(), and field-named ones read a child
		// via get(field); v is handed on unchanged for Unit to interpret.
		return unit().read(v);
	}

	public byte read(String field, byte v) throws CodecException {
		return get(field).read(v);
	}

	public char read(char v) throws CodecException {
		return unit().read(v);
	}

	public char read(String field, char v) throws CodecException {
		return get(field).read(v);
	}

	public double read(double v) throws CodecException {
		return unit().read(v);
	}

	public double read(String field, double v) throws CodecException {
		return get(field).read(v);
	}

	public float read(float v) throws CodecException {
		return unit().read(v);
	}

	public float read(String field, float v) throws CodecException {
		return get(field).read(v);
	}

	public int read(int v) throws CodecException {
		return unit().read(v);
	}

	public int read(String field, int v) throws CodecException {
		return get(field).read(v);
	}

	public long read(long v) throws CodecException {
		return unit().read(v);
	}

	public long read(String field, long v) throws CodecException {
		return get(field).read(v);
	}

	public Bytes read(Bytes v) throws CodecException {
		return unit().read(v);
	}

	public Bytes read(String field, Bytes v) throws CodecException {
		return get(field).read(v);
	}

	public Time read(Time v) throws CodecException {
		return unit().read(v);
	}

	public Time read(String field, Time v) throws CodecException {
		return get(field).read(v);
	}

	public <T extends CodecInterface> T read(T v) throws CodecException {
		return unit().read(v);
	}

	public <T extends CodecInterface> T read(T v, Class<? extends T> v_type) throws CodecException {
		return unit().read(v, v_type);
	}

	public <T extends CodecInterface> T read(String field, T v, Class<? extends T> v_type) throws CodecException {
		return get(field).read(v, v_type);
	}

	/**
	 * Kept as a separate overload from the CodecInterface read; an argument type that implements
	 * both interfaces makes the call ambiguous at compile time and needs an explicit cast.
	 */
	public <T extends PmlCodecInterface> T read(T v) throws CodecException {
		return unit().read(v);
	}

	public <T extends PmlCodecInterface> T read(T v, Class<? extends T> v_type) throws CodecException {
		return unit().read(v, v_type);
	}

	public <T extends PmlCodecInterface> T read(String field, T v, Class<? extends T> v_type) throws CodecException {
		return get(field).read(v, v_type);
	}

	public Boolean read(Boolean v) throws CodecException {
		return unit().read(v);
	}

	public Boolean read(String field, Boolean v) throws CodecException {
		return get(field).read(v);
	}

	public Byte read(Byte v) throws CodecException {
		return unit().read(v);
	}

	public Byte read(String field, Byte v) throws CodecException {
		return get(field).read(v);
	}

	public Character read(Character v) throws CodecException {
		return unit().read(v);
	}

	public Character read(String field, Character v) throws CodecException {
		return get(field).read(v);
	}

	public Double read(Double v) throws CodecException {
		return unit().read(v);
	}

	public Double read(String field, Double v) throws CodecException {
		return get(field).read(v);
	}

	public <E extends Enum<E> & EnumInterface<E>> E read(E v, Class<E> v_type) throws CodecException {
		return unit().read(v, v_type);
	}

	public <E extends Enum<E> & EnumInterface<E>> E read(String field, E v, Class<E> v_type) throws CodecException {
		return get(field).read(v, v_type);
	}

	public Float read(Float v) throws CodecException {
		return unit().read(v);
	}

	public Float read(String field, Float v) throws CodecException {
		return get(field).read(v);
	}

	public Integer read(Integer v) throws CodecException {
		return unit().read(v);
	}

	public Integer read(String field, Integer v) throws CodecException {
		return get(field).read(v);
	}

	public Long read(Long v) throws CodecException {
		return unit().read(v);
	}

	public Long read(String field, Long v) throws CodecException {
		return get(field).read(v);
	}

	public Short read(Short v) throws CodecException {
		return unit().read(v);
	}

	public Short read(String field, Short v) throws CodecException {
		return get(field).read(v);
	}

	/**
	 * 读取当前单元字符串内容。
	 * 
	 * @param v 默认值。
	 * @return 读取的字符串。
	 */
	public String read(String v) {
		// Plain string reads declare no CodecException, so Unit's string read cannot throw one.
		return unit().read(v);
	}

	/**
	 * 读取指定子单元字符串内容。
	 * 
	 * @param field 字段名。
	 * @param v 默认值。
	 * @return 读取的字符串。
	 */
	public String read(String field, String v) {
		return get(field).read(v);
	}

	public <T> Collection<T> read(String field, Collection<T> c, Class<? extends T> clt) throws CodecException {
		return get(field).read(c, clt);
	}

	public <T> Collection<T> read(Collection<T> c, Class<? extends T> clt) throws CodecException {
		return unit().read(c, clt);
	}

	public <K, V> Map<K, V> read(String field, Map<K, V> m, Class<? extends K> clk, Class<? extends V> clv)
			throws CodecException {
		return get(field).read(m, clk, clv);
	}

	public <K, V> Map<K, V> read(Map<K, V> m, Class<? extends K> clk, Class<? extends V> clv) throws CodecException {
		return unit().read(m, clk, clv);
	}

	public short read(String field, short v) throws CodecException {
		return get(field).read(v);
	}

	public short read(short v) throws CodecException {
		return unit().read(v);
	}

	public boolean read(String field, boolean v) throws CodecException {
		return get(field).read(v);
	}

	public boolean read(boolean v) throws CodecException {
		return unit().read(v);
	}

	public byte[] read(String field, byte[] v) throws CodecException {
		return get(field).read(v);
	}

	public byte[] read(byte[] v) throws CodecException {
		return unit().read(v);
	}

	/**
	 * Looks up the child by name first, then passes v and v_type to its read_i.
	 */
	public <T> T read_i(String name, T v, Class<? extends T> v_type) throws CodecException {
		return get(name).read_i(v, v_type);
	}

	/**
	 * 编码成格式化结构的PML，即每一项都是一个单独行的结构。
	 * 
	 * @return 格式化的PML文本。
	 */
	public String toFormattedPml() {
		// Both PML renderings go through unit(), so with no unit held they show how Unit.NULL
		// encodes.
		return unit().toFormattedPml();
	}

	/**
	 * 编码成行结构的PML。
	 * 
	 * @return PML行文本。
	 */
	public String toPml() {
		return unit().toPml();
	}

	@Override
	public String toString() {
		return toPml();
	}

	/**
	 * 返回当前单元类型。
	 * 
	 * @return 当前单元类型，当前单元不存在时为null。
	 */
	public String type() {
		// Name and type return null, not the values of Unit.NULL, when no unit is held.
		return unit_ == null ? null : unit_.type();
	}

	/**
	 * 返回当前单元。
	 * 
	 * @return 当前单元对象，不存在时为Unit.NULL。
	 */
	public Unit unit() {
		// Central null substitution used by the field-less reads and the encoders; get(name) does
		// the same for child lookups.
		return unit_ == null ? Unit.NULL : unit_;
	}

	/**
	 * 返回当前单元值。
	 * 
	 * @return 当前单元值。
	 */
	public ValueBase value() {
		// Returns null directly when no unit is held, instead of asking Unit.NULL.
		return unit_ == null ? null : unit_.value();
	}

}
