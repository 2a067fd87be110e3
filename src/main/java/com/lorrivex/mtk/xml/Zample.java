/*
 * Runs a console check of the XML codec. It encodes sample XmlMsg objects and prints each result,
 * converts XML to PML and back, re-parses XML text with XmlInputStream, and decodes the encoded
 * tree into a new XmlMsg. For each comparison it prints success or failure. One XmlOutputStream is
 * reused for every encode, so the decoder reads the tree as it stands after the m3 write.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.util.XmlPmlUtil;

public class Zample
{
	/**
	 * Reports the outcome rather than throwing, so a failed check never stops the later ones.
	 */
	private static void ensure(final boolean bResult, final String asLabel)
	{
		final String asValue = (bResult) ? "success" : "failure";
		printLabeled(asLabel, asValue);
	}


	/** The 'main' function.
	 * @param args the command line arguments
	 */
	public static void main(final String[] args)
	{
		// Shared by all four messages; each write goes into the same root node.
		final XmlOutputStream elem = new XmlOutputStream();

		final XmlMsg m0 = new XmlMsg();
		elem.write(m0);
		printLabeled("m0 encode", elem);

		// The PML round trip passes only if converting to PML and back gives exactly the same XML
		// text.
		final String m0OldXml = m0.toXml();
		final String m0PmlResult = XmlPmlUtil.xml2pml(m0OldXml);
		printLabeled("m0pml", m0PmlResult);
		final String m0xmlFromPmlResult = XmlPmlUtil.pml2xml(m0PmlResult);
		printLabeled("m0xmlFromPml", m0xmlFromPmlResult);
		final boolean bPmlEqual = Util.objectEquals(m0xmlFromPmlResult, m0OldXml);
		ensure(bPmlEqual, "m0xmlFromPml.equals(m0OldXml)");

		final XmlMsg m1 = new XmlMsg(1);
		elem.write(m1);
		printLabeled("m1 encode", elem);

		final XmlMsg m2 = new XmlMsg(2);
		elem.write(m2);
		printLabeled("m2 encode", elem);

		final XmlMsg m3 = new XmlMsg(3, m1);
		elem.write(m3);
		printLabeled("m3 encode", elem);

		// Decodes from the stream's node tree rather than from XML text, so this check covers
		// encode and decode without parsing.
		final XmlInputStream decoder = new XmlInputStream(elem.node());
		XmlMsg m3new = null;
		try {
			m3new = decoder.read((XmlMsg) null, XmlMsg.class);
		} catch (final XmlCodecException ex) {
			Logger.error(ex);
		}
		// After a decode error m3new stays null, and the comparison below still runs with that
		// null.
		if (m3new != null) {
			printLabeled("m3 decode", m3new);
		}
		final boolean bEqual = Util.objectEquals(m3new, m3);
		ensure(bEqual, "m3new == m3");

		printLabeled("m0OldXml", m0OldXml);
		try {
			final XmlInputStream m0Parsed = new XmlInputStream(m0OldXml);
			printLabeled("m0Parsed", m0Parsed.toXml());

		} catch (final XmlCodecException ex) {
			Logger.beginError().p(ex).end();
		}

		final String m1OldXml = m1.toXml();
		printLabeled("m1OldXml", m1OldXml);
		try {
			final XmlInputStream m1Parsed = new XmlInputStream(m1OldXml);
			printLabeled("m1Parsed", m1Parsed.toXml());

		} catch (final XmlCodecException ex) {
			Logger.beginError().p(ex).end();
		}

		final String m2OldXml = m2.toXml();
		printLabeled("m2OldXml", m2OldXml);
		try {
			final XmlInputStream m2Parsed = new XmlInputStream(m2OldXml);
			printLabeled("m2Parsed", m2Parsed.toXml());
			final boolean b1 = m2Parsed.toXml().equals(m2OldXml);
			ensure(b1, "m2Parsed.toXml().equals(m2OldXml)");

		} catch (final XmlCodecException ex) {
			Logger.beginError().p(ex).end();
		}

		final String m3OldXml = m3.toXml();
		printLabeled("m3OldXml", m3OldXml);
		try {
			final XmlInputStream m3Parsed = new XmlInputStream(m3OldXml);
			final String m3NewXml = m3Parsed.toXml();
			printLabeled("m3NewXml", m3NewXml);
			final boolean b2 = m3NewXml.equals(m3OldXml);
			ensure(b2, "m3NewXml.equals(m3OldXml)");

		} catch (final XmlCodecException ex) {
			Logger.beginError().p(ex).end();
		}

		final String m3PmlResult = XmlPmlUtil.xml2pml(m3OldXml);
		// Here a null from either conversion skips the comparison, unlike the m0 round trip above.
		if (m3PmlResult != null) {
			printLabeled("m3pml", m3PmlResult);
			final String m3xmlFromPmlResult = XmlPmlUtil.pml2xml(m3PmlResult);
			if (m3xmlFromPmlResult != null) {
				printLabeled("m3xmlFromPml", m3xmlFromPmlResult);
				final boolean b2 = m3xmlFromPmlResult.equals(
						m3OldXml);
				ensure(b2, "m3xmlFromPml.equals(m3OldXml)");
			}
		}
	}


	private static <T> void printLabeled(
			final String _asLabel,
			final T aoValue)
	{
		// Relies on each value's toString, so passing the stream prints its formatted tree.
		System.out.println(_asLabel + " = " + aoValue);
	}
}
