/*
 * Builds a Node tree from values that a codec pushes through the CodecStream io calls. Each io
 * forwards to a field overload, which writes the value into the root node's child of that name,
 * while attr and content write attributes or the root's own content. The root node's dumping mode
 * steers every write: mode 1 replaces nulls with type defaults so the field still appears, and
 * mode 3 writes a Node.protectedString built from the size in place of protected strings and byte
 * arrays. write(CodecInterface) starts the walk by handing this stream to traverse. The finished
 * tree is read back through node, toXml, toFormatted or encode.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;

import java.util.Collection;
import java.util.Map;

/**
 * Holds a single root Node, and every public method reaches it through node(), so all output from
 * one encoding lands in one tree.
 */
public class XmlOutputStream
	implements CodecStream, Dumpable
{
	// CONSTRUCTION / DESTRUCTION

	public XmlOutputStream()
	{
		this.node_ = new Node();
	}


	public XmlOutputStream(
			final int aDumping)
	{
		this.node_ = new Node();
		// The mode is set on the root before any write, so every null check below and every child
		// node copied from it follows the same mode: 1 fills nulls with defaults, 3 masks
		// protected values, and any other value does neither.
		this.node_.dumping(aDumping);
	}


	public XmlOutputStream(
			final Node aNode)
	{
		// Checked only when assertions are enabled; the given node is used in place, so writes go
		// straight into the caller's tree.
		assert(aNode != null);
		this.node_ = aNode;
	}


	public XmlOutputStream(
			final String aRootNodeName)
	{
		// Names the root up front; enter leaves a name that is already set unchanged.
		this.node_ = new Node(aRootNodeName);
	}


	// EXTENSION INTERFACE

	private static <T> void append( /*inout*/ final Node xthis,
			final Collection<T> abItems,
			final String asNodeName,
			final Class<? extends T> itemClass)
	{
		if (abItems != null) {
			for (final T item : abItems) {
				final Node node = new Node(asNodeName);
				// The mode is copied before write_i so that the item's own nested fields get the
				// same null and masking treatment as the parent.
				node.dumping(xthis.dumping());
				node.write_i(item);
				xthis.addChild(node);
			}
		} else if (xthis.dumping() == 1) {
			final Node node = new Node(asNodeName);
			node.dumping(xthis.dumping());
			node.write_i(Node.createObject(null, itemClass));
			xthis.addChild(node);
		}
	}


	/**
	 * Each entry becomes a child named by key.toString(), so a null key throws a
	 * NullPointerException here. A null map in mode 1 instead gives one sample node named __key__
	 * that holds a default elemClass object.
	 */
	private static <K,V> void append( /*inout*/ final Node xthis,
			final Map<K,V> anMap,
			final Class<? extends K> keyClass,
			final Class<? extends V> elemClass)
	{
		if (anMap != null) {
			for (final Map.Entry<K, V> entry : (anMap.entrySet())) {
				final K key = entry.getKey();
				final V value = entry.getValue();
				final String asNodeName = key.toString();

				final Node node = new Node(asNodeName);
				node.dumping(xthis.dumping());
				node.write_i(value);
				xthis.addChild(node);
			}
		} else if (xthis.dumping() == 1) {
			final Node node = new Node("__key__");
			node.dumping(xthis.dumping());
			node.write_i(Node.createObject(null, elemClass));
			xthis.addChild(node);
		}
	}


	public static XmlOutputStream encode(final CodecInterface codec)
	{
		// A fresh stream in the default mode; because write drops a DecodeException, a partly
		// built tree can be returned.
		final XmlOutputStream elem = new XmlOutputStream();
		elem.write(codec);
		return elem;
	}


	private static <T> void write( /*inout*/ final Node xthis,
			final Collection<T> abItems,
			final String asNodeName,
			final Class<? extends T> itemClass)
	{
		// Clearing first makes a repeated write of the same field replace its items instead of
		// adding to them, unlike field_list.
		xthis.clearChildren();
		append(xthis, abItems, asNodeName, itemClass);
	}


	private static <K, V> void write( /*inout*/ final Node xthis,
			final Map<K, V> amMap,
			final Class<? extends K> keyClass,
			final Class<? extends V> valueClass)
	{
		// Same replace-not-add rule as the collection form, applied to map entries.
		xthis.clearChildren();
		append(xthis, amMap, keyClass, valueClass);
	}


	// ATTRIBUTES

	public Attr attr(
			final String asName)
	{
		// Every attr overload below writes into the Attr returned here, on the root node.
		return node().attr(asName);
	}


	public void attr(
			final int anTag,
			final String asName,
			Time curTime_o,
			final String asNote)
	{
		// All attr overloads share this pattern: in mode 1 a null becomes a type default (epoch
		// time here, and false, zero, a space, an empty string or an empty array in the others) so
		// the attribute is always emitted; in any other mode a null is left out.
		if ((curTime_o == null) && (this.dumping())) {
			curTime_o = Time.epoch();
		}
		if (curTime_o != null) {
			attr(asName).write(curTime_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Boolean abValue_o,
			final String asNote)
	{
		if ((abValue_o == null) && (this.dumping())) {
			abValue_o = false;
		}
		if (abValue_o != null) {
			attr(asName).write(abValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Byte anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Character acValue_o,
			final String asNote)
	{
		if ((acValue_o == null) && (this.dumping())) {
			acValue_o = ' ';
		}
		if (acValue_o != null) {
			attr(asName).write(acValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Double anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (double) 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Float anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (float) 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Integer anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Long anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (long) 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			Short anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (short) 0;
		}
		if (anValue_o != null) {
			attr(asName).write(anValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			String asValue_o,
			final String asNote)
	{
		if ((asValue_o == null) && (this.dumping())) {
			asValue_o = "";
		}
		if (asValue_o != null) {
			attr(asName).write(asValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			final String asValue_o,
			final String asNote,
			final boolean bProtected)
	{
		// Masking applies only in mode 3, only when bProtected is set, and only to a non-null
		// value. For example, a 12-character value is written as Node.protectedString(12) instead
		// of its text. Every other case falls through to the plain String overload.
		if (this.dumpingLog() && bProtected && (asValue_o != null)) {
			attr(asName).write(Node.protectedString(Util.size(asValue_o)));
		} else {
			attr(anTag, asName, asValue_o, asNote);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			byte[] abValue_o,
			final String asNote) {
		if ((abValue_o == null) && (this.dumping())) {
			abValue_o = new byte[0];
		}
		if (abValue_o != null) {
			attr(asName).write(abValue_o);
		}
	}


	public void attr(
			final int anTag,
			final String asName,
			final byte[] abValue_o,
			final String asNote,
			final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (abValue_o != null)) {
			attr(asName).write(Node.protectedString(Util.size(abValue_o)));
		} else {
			attr(anTag, asName, abValue_o, asNote);
		}
	}


	// FIELDS

	public Node child(
			final String asName)
	{
		// Returns the root's child of that name; the field overloads write into what this returns.
		return node().child(asName);
	}


	@SuppressWarnings("unchecked")
	public <T> void content(
			final int anTag,
			final String asName,
			T anValue_o,
			final String asNote)
	{
		// Writes to the root node's own content rather than to a child; in mode 1 a null is still
		// handed to write_i.
		if ((anValue_o != null) || (this.dumping())) {
			node().write_i(anValue_o);
		}
	}


	public void content(final int anTag, final String asName, final String asValue_o,
			final String asNote, final boolean bProtected)
	{
		// Unlike attr and field, a null in mode 1 is written as null rather than being replaced by
		// an empty string.
		if (this.dumpingLog() && bProtected && (asValue_o != null)) {
			node().write(Node.protectedString(Util.size(asValue_o)));
		} else if ((asValue_o != null) || (this.dumping())) {
			node().write(asValue_o);
		}
	}


	public void content(final int anTag, final String asName, final byte[] abValue_o,
			final String asNote, final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (abValue_o != null)) {
			node().write(Node.protectedString(Util.size(abValue_o)));
		} else if ((abValue_o != null) || (this.dumping())) {
			node().write(abValue_o);
		}
	}


	@Override
	public void dump(/*inout*/ final Dumper xdumper)
	{
		// Renders with mode 3 and passes the dumper's deep value as the encode depth.
		xdumper.raw(encode(3, xdumper.deep()));
	}


	public void dumping(final int mode)
	{
		this.node().dumping(mode);
	}


	public boolean dumping()
	{
		// True only for mode 1, the mode that fills nulls with defaults.
		return (this.node().dumping() == 1);
	}


	public boolean dumpingLog()
	{
		// True only for mode 3, the mode that masks protected values.
		return (this.node().dumping() == 3);
	}


	public String encode(final int anMode, final int anDepth)
	{
		return this.node().encode(anMode, anDepth);
	}


	public void enter(final Object source, final String typeName)
	{
		// Only the first non-empty type name names the root; once the root is named, later calls
		// leave it alone.
		if ((typeName != null) && (typeName.length() != 0) && this.node_.nameIsEmpty()) {
			this.node_.setName(typeName);
		}
	}


	@Override
	public void enterCodec(final Object source)
	{
		// The name comes from the source object through Util.getClassName.
		final String sName = Util.getClassName(source);
		enter(source, sName);
	}


	public void field(
			final int anTag,
			final String asName,
			Time curTime_o,
			final String asNote)
	{
		if ((curTime_o == null) && (this.dumping())) {
			curTime_o = Time.epoch();
		}
		if (curTime_o != null) {
			child(asName).write(curTime_o);
		}
	}


	public <T extends CodecInterface> void field(
			final int anTag,
			final String asName,
			T apoValue_o,
			final String asNote,
			final Class<? extends T> classOfT)
	{
		// In mode 1 a null codec value is replaced by a fresh object from Node.createObject, so
		// its nested fields still appear in the output.
		if (this.dumping() && apoValue_o == null) {
			apoValue_o = Node.createObject(null, classOfT);
		}
		if (apoValue_o != null) {
			child(asName).write(apoValue_o);
		}
	}


	public <T extends XmlCodecInterface> void field(
			final int anTag,
			final String asName,
			T aoValue_o,
			final String asNote,
			final Class<? extends T> classOfT)
	{
		if (this.dumping() && aoValue_o == null) {
			aoValue_o = Node.createObject(null, classOfT);
		}
		if (aoValue_o != null) {
			child(asName).write(aoValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Boolean abValue_o,
			final String asNote)
	{
		if ((abValue_o == null) && (this.dumping())) {
			abValue_o = false;
		}
		if (abValue_o != null) {
			child(asName).write(abValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Byte anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Character acValue_o,
			final String asNote)
	{
		if ((acValue_o == null) && (this.dumping())) {
			acValue_o = ' ';
		}
		if (acValue_o != null) {
			child(asName).write(acValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Double anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (double) 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	/**
	 * In mode 1 a null enum becomes whatever constant Util.findCommonEnum returns for enumType.
	 */
	public <E extends Enum<E> & EnumInterface<E>> void field(
			final int anTag,
			final String asName,
			E anValue_o,
			final String asNote,
			final Class<E> enumType)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = Util.findCommonEnum(enumType);
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Float anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (float) 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Integer anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Long anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (long) 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			Short anValue_o,
			final String asNote)
	{
		if ((anValue_o == null) && (this.dumping())) {
			anValue_o = (short) 0;
		}
		if (anValue_o != null) {
			child(asName).write(anValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			String asValue_o,
			final String asNote)
	{
		if ((asValue_o == null) && (this.dumping())) {
			asValue_o = "";
		}
		if (asValue_o != null) {
			child(asName).write(asValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			final String asValue_o,
			final String asNote,
			final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (asValue_o != null)) {
			// The mask is routed through the plain String field overload, so it ends up as the
			// text of the child node.
			this.field(anTag, asName, Node.protectedString(Util.size(asValue_o)), asNote);
		} else {
			this.field(anTag, asName, asValue_o, asNote);
		}
	}


	public <T> void field(
			final int anTag,
			final String asName,
			Collection<T> abItems_o,
			final String asNote,
			final String asNodeName,
			final Class<? extends T> itemClass)
	{
		// The named child is cleared and refilled, with one sub-node per item named asNodeName. A
		// null collection outside mode 1 never calls child, so any existing child is left
		// untouched.
		if (abItems_o != null || this.dumping()) {
			write(child(asName), abItems_o, asNodeName, itemClass);
		}
	}


	public <K, V> void field(
			final int anTag,
			final String asName,
			Map<K, V> anMap_o,
			final String asNote,
			final Class<? extends K> keyClass,
			final Class<? extends V> elemClass)
	{
		// Each entry becomes a sub-node of the named child; the null rule is the same as for
		// collections.
		if (anMap_o != null || this.dumping()) {
			write(child(asName), anMap_o, keyClass, elemClass);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			byte[] abValue_o,
			final String asNote) {
		if ((abValue_o == null) && (this.dumping())) {
			abValue_o = new byte[0];
		}
		if (abValue_o != null) {
			child(asName).write(abValue_o);
		}
	}


	public void field(
			final int anTag,
			final String asName,
			final byte[] abValue_o,
			final String asNote,
			final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (abValue_o != null)) {
			this.field(anTag, asName, Node.protectedString(Util.size(abValue_o)), asNote);
		} else {
			this.field(anTag, asName, abValue_o, asNote);
		}
	}


	public <T> void field_attr(
			final int anTag,
			final String asName,
			final String asAttrName,
			final T anValue_o,
			final String asNote)
	{
		if ((anValue_o != null) || (this.dumping())) {
			// Writes the value as attribute asAttrName on child asName, so several attributes can
			// share one child element.
			child(asName).attr(asAttrName).write_i(anValue_o);
		}
	}


	public void field_attr(
			final int anTag,
			final String asName,
			final String asAttrName,
			final String asValue_o,
			final String asNote,
			final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (asValue_o != null)) {
			child(asName).attr(asAttrName).write(Node.protectedString(Util.size(asValue_o)));
		} else if ((asValue_o != null) || (this.dumping())) {
			child(asName).attr(asAttrName).write(asValue_o);
		}
	}


	public void field_attr(
			final int anTag,
			final String asName,
			final String asAttrName,
			final byte[] abValue_o,
			final String asNote,
			final boolean bProtected)
	{
		if (this.dumpingLog() && bProtected && (abValue_o != null)) {
			child(asName).attr(asAttrName).write(Node.protectedString(Util.size(abValue_o)));
		} else if ((abValue_o != null) || (this.dumping())) {
			child(asName).attr(asAttrName).write(abValue_o);
		}
	}


	// Extension interface
	public <T> void field_list(
			final int anTag,
			final String asListName,
			Collection<T> abItems_o,
			final String asNote,
			final Class<? extends T> classOfT)
	{
		if (abItems_o != null || this.dumping()) {
			// Unlike field, the items go straight under the root with no wrapping child and no
			// clearing, so each call adds more asListName nodes beside the other fields.
			append(node(), abItems_o, asListName, classOfT);
		}
	}


	// CODEC INTERFACE - CODEC

	@Override
	public Time io(
			final int anTag,
			final String asName,
			final Time curTime_01,
			final boolean bProtected)
	{
		// This stream only writes: every io overload records the value and returns it unchanged.
		// Only the String and byte[] overloads pass bProtected on.
		this.field(anTag, asName, curTime_01, null);
		return curTime_01;
	}


	@Override
	public <T extends CodecInterface> T io(
			final int anTag,
			final String asName,
			final T aoValue_01,
			final boolean bProtected,
			final Class<? extends T> classOfT)
	{
		this.field(anTag, asName, aoValue_01, null, classOfT);
		return aoValue_01;
	}


	@Override
	public Boolean io(
			final int anTag,
			final String asName,
			final Boolean abValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, abValue_01, null);
		return abValue_01;
	}


	@Override
	public Byte io(
			final int anTag,
			final String asName,
			final Byte anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public Double io(
			final int anTag,
			final String asName,
			final Double anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public <E extends Enum<E> & EnumInterface<E>> E io(
			final int anTag,
			final String asName,
			final E anValue_01,
			final boolean abProtected,
			final Class<E> enumType)
	{
		this.field(anTag, asName, anValue_01, null, enumType);
		return anValue_01;
	}


	@Override
	public Float io(
			final int anTag,
			final String asName,
			final Float anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public Integer io(
			final int anTag,
			final String asName,
			final Integer anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public Long io(
			final int anTag,
			final String asName,
			final Long anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public Short io(
			final int anTag,
			final String asName,
			final Short anValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, anValue_01, null);
		return anValue_01;
	}


	@Override
	public String io(
			final int anTag,
			final String asName,
			final String asValue_01,
			final boolean bProtected)
	{
		// Passes bProtected on so that mode 3 can mask the string.
		this.field(anTag, asName, asValue_01, null, bProtected);
		return asValue_01;
	}


	@Override
	public <T> Collection<T> io(
			final int anTag,
			final String asArrayName,
			final Collection<T> abItems_01,
			final boolean bProtected,
			final Class<? extends T> classOfT)
	{
		// The array name becomes the wrapping child, and each item node is named any.
		this.field(anTag, asArrayName, abItems_01, null, "any", classOfT);
		return abItems_01;
	}


	@Override
	public <K, V> Map<K, V> io(
			final int anTag,
			final String asArrayName,
			final Map<K, V> anMap_01,
			final boolean bProtected,
			final Class<? extends K> keyClass,
			final Class<? extends V> elemClass)
	{
		this.field(anTag, asArrayName, anMap_01, null, keyClass, elemClass);
		return anMap_01;
	}


	@Override
	public byte[] io(
			final int anTag,
			final String asName,
			final byte[] abValue_01,
			final boolean bProtected)
	{
		this.field(anTag, asName, abValue_01, null, bProtected);
		return abValue_01;
	}


	public void leave()
	{
	}


	@Override
	public void leaveCodec()
	{
		leave();
	}


	public Node node()
	{
		// Falls back to a fresh default Node whenever node_ is null, so callers always get a root
		// to write into.
		if (this.node_ == null) {
			this.node_ = new Node();
		}

		return this.node_;
	}


	public String toFormatted()
	{
		return node().toFormatted();
	}


	@Override
	public String toString()
	{
		return toFormatted();
	}


	public String toXml()
	{
		return node().toXml();
	}


	public void write(final CodecInterface x)
	{
		if (x != null) {
			try {
				// The codec drives the writes by calling the io methods on this stream. A
				// DecodeException ends the walk and is dropped, leaving whatever was already
				// written in the tree.
				x.traverse(this);
			} catch (final DecodeException ex) {
			}
		}
	}


	public void write(final XmlCodecInterface x)
	{
		if (x != null) {
			// XmlCodecInterface objects encode themselves against this stream instead of being
			// traversed; a null argument is ignored.
			x.encode(this);
		}
	}

	// MEMBERS

	private Node node_;
};
