/*
 * Contract for objects that decode themselves from an XmlInputStream and encode themselves to an
 * XmlOutputStream.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.util.Dumpable;

public interface XmlCodecInterface extends Dumpable{

	void decode(XmlInputStream xmlinput);

	void encode(XmlOutputStream xmloutput);

}
