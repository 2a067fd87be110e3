/*
 * Types implementing this write themselves to a BinaryOutStream and read themselves back from a
 * BinaryInStream.
 */
package com.lorrivex.mtk.nbr;

import com.lorrivex.mtk.util.Dumpable;

public interface BinaryCodecInterface extends Dumpable {
	public void encode(BinaryOutStream s);
	public void decode(BinaryInStream s);
}
