/*
 * Writes one codec of eight numbered fields between enterCodec and leaveCodec with
 * BinaryOutStream: an int, a long, a string with a non-ASCII character, a boolean, a double,
 * bytes, a list and a null string. It then reads each field back by its number from BinaryInStream
 * and checks it against what was written.
 */
package com.lorrivex.mtk.nbr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class BinaryRoundTripTest {

	@Test
	public void readsBackWhatWasWritten() throws Exception {
		List<Integer> list = Arrays.asList(1, -2, 300000);
		BinaryOutStream bos = new BinaryOutStream();
		bos.enterCodec(null);
		bos.write(1, 42);
		bos.write(2, -7L);
		bos.write(3, "\u4e2d-text");
		bos.write(4, true);
		bos.write(5, 2.5d);
		bos.write(6, new byte[] { 0, (byte) 0x80, 127 });
		// The list mixes a negative value with 300000, so the values need more than one byte each.
		bos.write(7, list);
		bos.write(8, (String) null);
		bos.leaveCodec();

		BinaryInStream bis = new BinaryInStream(bos.getBytes());
		assertEquals(42, bis.read(1, 0));
		assertEquals(-7L, bis.read(2, 0L));
		assertEquals("\u4e2d-text", bis.read(3, (String) null));
		assertEquals(true, bis.read(4, false));
		assertEquals(2.5d, bis.read(5, 0d), 0d);
		assertArrayEquals(new byte[] { 0, (byte) 0x80, 127 }, bis.read(6, (byte[]) null));
		// The list is read into a new ArrayList with its element class. The result is copied into
		// an ArrayList because it is returned as a Collection and compared with a List.
		Collection<Integer> back = bis.read(7, new ArrayList<Integer>(), Integer.class);
		assertEquals(list, new ArrayList<Integer>(back));
		assertNull(bis.read(8, (String) null));
	}
}
