/*
 * Sample type that exercises PML encoding and decoding with primitive, string, byte-array,
 * integer-list and nested-child fields. encode writes each field by name through PmlOutStream, and
 * decode reads the same names back from PmlInStream. main_i prints sample trees of several depths
 * and round-trips them through formatted and compact PML. It reports success or failure by
 * comparing objects or PML text, and it builds and reads back a tree by hand. equals throws an
 * Error naming the first differing field instead of returning false, so a failed comparison shows
 * which field broke.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.util.Arrays;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A PML code sample class.
 */
public class PmlZample implements PmlCodecInterface {

	public PmlZample() {}

	public PmlZample(int level) {
		this(level, null);
	}

	/**
	 * Derives every field from level, so trees of different depth differ. For example, level 2
	 * gives char 'C', short 12, int 22, long 32, float 42, double 52, ints 100 and 101, and two
	 * level-1 children that each hold one level-0 child.
	 */
	public PmlZample(int level, PmlZample parent) {
		boolValue_ = level != 0;
		charValue_ = (char) ('A' + level);
		byteValue_ = (byte) level;
		shortValue_ = (short) (level + 10);
		intValue_ = level + 20;
		longValue_ = level + 30;
		floatValue_ = level + 40;
		doubleValue_ = level + 50;
		stringValue_ = "(HELLO!)'(:WORLD:)'\"^\"";
		bytesValue_ = new byte[33];
		// The array starts zeroed, so byte i becomes level + i; level 2 gives 2 through 34.
		for (int i = 0; i < bytesValue_.length; i++)
			bytesValue_[i] += (byte) level + i;
		// Level 0 leaves ints and children null, and PmlOutStream skips null values, so those tags
		// are absent from its PML.
		if (level > 0) {
			intsValue_ = new ArrayList<Integer>();
			children_ = new ArrayList<PmlZample>();
			for (int i = 0; i < level; i++) {
				// One suffix is appended per loop pass, so the string grows with level.
				stringValue_ += "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd!";
				intsValue_.add(100 + i);
				children_.add(new PmlZample(level - 1, null));
			}
		}
		// Children are built with a null parent, so only the top object can carry a parent unit.
		parent_ = parent;
	}

	/**
	 * Only prints the outcome; a failure does not stop the run.
	 */
	public static void ensure(boolean flag, String name) {
		p(name, (flag ? "success" : "failure"));
	}

	public static void main(String[] args) {
		try {
			main_i(args);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void main_i(String[] args) throws CodecException {
		PmlZample z0 = new PmlZample();
		p("m0", z0);
		p("m0.pml", z0.toFormattedPml());
		PmlZample z1 = new PmlZample(1);
		p("m1", z1);
		p("m1.pml", z1.toFormattedPml());
		PmlZample z2 = new PmlZample(2);
		p("m2", z2);
		p("m2.pml", z2.toFormattedPml());
		// z3 takes z1 as parent, so its PML also contains a nested parent unit.
		PmlZample z3 = new PmlZample(3, z1);
		p("m3", z3);
		p("m3.pml", z3.toFormattedPml());
		// Decodes z3's formatted PML into a blank object and compares it with the original.
		PmlInStream pis = new PmlInStream(z3.toFormattedPml());
		PmlZample z3new = new PmlZample();
		z3new.decode(pis);
		p("m3new", z3new);
		ensure(Util.objectEquals(z3new, z3), "m3new == m3");
		{
			String pml = z0.toPml();
			p("m0OldPml", pml);
			p("m0Parsed", new PmlInStream(pml).toPml());
		}
		{
			String pml = z1.toPml();
			p("m1OldPml", pml);
			p("m1Parsed", new PmlInStream(pml).toPml());
		}
		{
			String pml = z2.toPml();
			p("m2OldPml", pml);
			PmlInStream pis3 = new PmlInStream(pml);
			p("m2Parsed", pis3.toPml());
			// Compact PML must come out the same after parsing; m0 and m1 above are only printed.
			ensure(pis3.toPml().equals(pml), "m2Parsed == m2OldPml");
		}
		{
			String pml = z3.toPml();
			p("m3OldPml", pml);
			String newPml = new PmlInStream(pml).toPml();
			p("m3NewPml", newPml);
			ensure(newPml.equals(pml), "m3NewPml == m3OldPml");
		}
		{
			PmlOutStream pos = new PmlOutStream();
			pos.name("root");
			pos.write("child1", 100);
			pos.write("child2", true);
			pos.write("child3", "hello!");
			pos.write("child4", "\ufffd\ufffd\u00e3\ufffd");
			pos.write("child5", "(\"':*^v^*:'\")");
			pos.write("child6", new byte[4]);
			p("posRoot", pos);
			{
				// pos7 wraps the child7 Unit itself, so its writes land inside pos's tree and
				// appear in the second dump.
				PmlOutStream pos7 = new PmlOutStream(pos.at("child7"));
				pos7.write("name", "Zhang");
				pos7.write("age", 30);
				pos7.write("male", true);
			}
			p("posRoot", pos);

			PmlInStream pisRoot = new PmlInStream(pos.toPml());
			p("pisRoot", pisRoot);
			// The second argument's type picks the read overload, e.g. int for child1 and boolean
			// for child2.
			p("pisRoot.child1", pisRoot.read("child1", 1));
			p("pisRoot.child2", pisRoot.read("child2", false));
			p("pisRoot.child3", pisRoot.read("child3", ""));
			p("pisRoot.child4", pisRoot.read("child4", ""));
			p("pisRoot.child5", pisRoot.read("child5", ""));
			// The cast picks the byte-array overload for a null argument.
			p("pisRoot.child6", pisRoot.read("child6", (byte[]) null));
			p("pisRoot.child7.name", pisRoot.get("child7").get("name").read(""));
			p("pisRoot.child7.age", pisRoot.get("child7").get("age").read(0));
			p("pisRoot.child7.male", pisRoot.get("child7").get("male").read(false));
		}
	}

	public static <T> void p(String name, T value) {
		System.out.println(name + " = " + Dumper.print(value));
	}

	/**
	 * Reads the names that encode writes, passing each field's current value. The list reads pass
	 * element classes so their items can be rebuilt.
	 */
	public void decode(PmlInStream pis) throws CodecException {
		boolValue_ = pis.read("bool", boolValue_);
		charValue_ = pis.read("char", charValue_);
		byteValue_ = pis.read("byte", byteValue_);
		shortValue_ = pis.read("short", shortValue_);
		intValue_ = pis.read("int", intValue_);
		longValue_ = pis.read("long", longValue_);
		floatValue_ = pis.read("float", floatValue_);
		doubleValue_ = pis.read("double", doubleValue_);
		stringValue_ = pis.read("string", stringValue_);
		bytesValue_ = pis.read("bytes", bytesValue_);
		intsValue_ = pis.read("ints", intsValue_, Integer.class);
		children_ = pis.read("children", children_, PmlZample.class);
		parent_ = pis.read("parent", parent_, PmlZample.class);
	}

	public void dump(Dumper dumper) {
		dumper.enter(getClass().getName());
		dumper.write("bool", boolValue_);
		dumper.write("char", charValue_);
		dumper.write("byte", byteValue_);
		dumper.write("short", shortValue_);
		dumper.write("int", intValue_);
		dumper.write("long", longValue_);
		dumper.write("float", floatValue_);
		dumper.write("double", doubleValue_);
		dumper.write("string", stringValue_);
		dumper.write("bytes", bytesValue_);
		dumper.write("ints", intsValue_);
		dumper.write("children", children_);
		dumper.write("parent", parent_);
		dumper.leave();
	}

	/**
	 * Field names must match decode's. Null string, bytes, lists and parent are dropped by
	 * PmlOutStream rather than written.
	 */
	public void encode(PmlOutStream pos) {
		pos.write("bool", boolValue_);
		pos.write("char", charValue_);
		pos.write("byte", byteValue_);
		pos.write("short", shortValue_);
		pos.write("int", intValue_);
		pos.write("long", longValue_);
		pos.write("float", floatValue_);
		pos.write("double", doubleValue_);
		pos.write("string", stringValue_);
		pos.write("bytes", bytesValue_);
		pos.write("ints", intsValue_);
		pos.write("children", children_);
		pos.write("parent", parent_);
	}

	/**
	 * Returns false only for null or another type; any differing field throws an Error naming it.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (o == null)
			return false;
		if (!(o instanceof PmlZample))
			return false;
		PmlZample z = (PmlZample) o;
		if (this.boolValue_ != z.boolValue_)
			throw new Error("boolValue");
		if (this.charValue_ != z.charValue_)
			throw new Error("charValue_");
		if (this.byteValue_ != z.byteValue_)
			throw new Error("byteValue_");
		if (this.shortValue_ != z.shortValue_)
			throw new Error("shortValue_");
		if (this.intValue_ != z.intValue_)
			throw new Error("intValue_");
		if (this.longValue_ != z.longValue_)
			throw new Error("longValue_");
		if (this.floatValue_ != z.floatValue_)
			throw new Error("floatValue_");
		if (this.doubleValue_ != z.doubleValue_)
			throw new Error("doubleValue_");
		if (!Util.objectEquals(stringValue_, z.stringValue_))
			throw new Error("stringValue_");
		if (!Arrays.bytesEqual(bytesValue_, z.bytesValue_))
			throw new Error("bytesValue_");
		if (!Util.objectEquals(intsValue_, z.intsValue_))
			throw new Error("intsValue_");
		if (!Util.objectEquals(children_, z.children_))
			throw new Error("children_");
		if (!Util.objectEquals(parent_, z.parent_))
			throw new Error("parent_");
		return true;
	}

	@Override
	public int hashCode() {
		// Uses only bool, char, byte, short, int, long and string, all of which equals also
		// compares, so equal objects hash equally.
		return java.util.Objects.hash(boolValue_, charValue_, byteValue_, shortValue_, intValue_, longValue_, stringValue_);
	}

	/** generating formatted PML source code. */
	public String toFormattedPml() {
		// Each call encodes into a fresh stream, so repeated calls do not accumulate fields.
		PmlOutStream pos = new PmlOutStream();
		encode(pos);
		return pos.toFormattedPml();
	}

	/** generating PML source code. */
	public String toPml() {
		PmlOutStream pos = new PmlOutStream();
		encode(pos);
		return pos.toPml();
	}

	@Override
	public String toString() {
		return Dumper.print(this);
	}

	private boolean boolValue_;

	private char charValue_;

	private byte byteValue_;

	private short shortValue_;

	private int intValue_;

	private long longValue_;

	private float floatValue_;

	private double doubleValue_;

	private String stringValue_;

	private byte[] bytesValue_;

	/**
	 * Null at level 0; otherwise holds 100, 101 and so on, one per level.
	 */
	private Collection<Integer> intsValue_;

	private Collection<PmlZample> children_;

	/**
	 * Set only by the two-argument constructor or by decode.
	 */
	private PmlZample parent_;

}
