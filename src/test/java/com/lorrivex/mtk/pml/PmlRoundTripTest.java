/*
 * Builds a PML document named "root" holding an int, a string full of punctuation, non-ASCII text,
 * bytes, a nested child, and a map whose keys contain parentheses and a colon. It parses the
 * document back with PmlInStream and compares every value. A truncated input must throw
 * CodecException. PmlZample.main must print "success" three times and no failure or exception
 * text.
 */
package com.lorrivex.mtk.pml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PmlRoundTripTest {

	@Test
	public void writesAndReadsBackAndZampleRuns() throws Exception {
		PmlOutStream pos = new PmlOutStream();
		pos.name("root");
		pos.write("n", 7);
		// The parentheses, colon, quotes and caret test that text which would otherwise look like
		// PML syntax survives the round trip.
		pos.write("s", " (a:'b') ^\"x\"");
		pos.write("u", "\u4e2d\u6587");
		pos.write("b", new byte[] { 1, 2, (byte) 0xff });
		// The child is written through a second PmlOutStream over pos.at("child") and read back
		// through a chain of get calls.
		new PmlOutStream(pos.at("child")).write("flag", true);
		java.util.Map<String, String> keyed = new java.util.LinkedHashMap<String, String>();
		keyed.put("a(b", "1");
		keyed.put("x)y:z", "2");
		pos.write("m", keyed, String.class, String.class);

		PmlInStream pis = new PmlInStream(pos.toPml());
		assertEquals(7, pis.read("n", 0));
		assertEquals(" (a:'b') ^\"x\"", pis.read("s", ""));
		assertEquals("\u4e2d\u6587", pis.read("u", ""));
		assertArrayEquals(new byte[] { 1, 2, (byte) 0xff }, pis.read("b", (byte[]) null));
		assertTrue(pis.get("child").get("flag").read(false));
		assertEquals(keyed, pis.read("m", new java.util.LinkedHashMap<String, String>(), String.class, String.class));

		try {
			PmlParser.from("root(n:");
			fail("truncated type accepted");
		} catch (CodecException expected) {
		}

		// System.out is swapped for a UTF-8 buffer so the sample's output can be checked. The
		// finally block restores the original stream even if main throws.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			PmlZample.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String text = out.toString("UTF-8");
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is exactly the
		// number of occurrences, even when one ends the text; three are expected.
		assertEquals(3, text.split("\"success\"", -1).length - 1);
		assertFalse(text, text.contains("failure") || text.contains("Exception"));
		assertTrue(text.contains("pisRoot.child7.name = \"Zhang\""));
	}
}
