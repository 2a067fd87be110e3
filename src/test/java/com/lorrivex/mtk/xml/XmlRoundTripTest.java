/*
 * Writes an XmlMsg through XmlOutputStream and adds an attribute and a child holding quotes, < and
 * &. The text is then read back both as a Node tree and through XmlInputStream, and the values and
 * the whole message must come back equal. The tests also check that an unterminated quoted
 * attribute throws XmlCodecException, and that an unquoted attribute value and text following a
 * comment are read.
 */
package com.lorrivex.mtk.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class XmlRoundTripTest {

    @Test
    public void writesMessageAndParsesItBackWithAttributesAndText() throws Exception {
        XmlMsg sent = new XmlMsg(2, new XmlMsg(1));
        XmlOutputStream out = new XmlOutputStream();
        out.write(sent);
        out.node().setAttr("note", "a \"q\" <&> b");
        out.node().setChild("text", "x < y & z");
        String xml = out.toXml();

        Node root = Node.parse(xml);
        // The bool, char and string values checked here come from out.write(sent), not from the
        // two setters above.
        assertEquals("1", root.getAttr("bool").getValue());
        assertEquals("C", root.getAttr("char").getValue());
        assertEquals("a \"q\" <&> b", root.getAttr("note").getValue());
        assertEquals("x < y & z", root.getChild("text").getValue());
        assertEquals("HELLO, WORLD!HELLO, WORLD!HELLO, WORLD!HELLO, WORLD!", root.getChild("string").getValue());

        // The result is compared with equals, so every field of both messages must round-trip.
        XmlMsg received = new XmlInputStream(xml).read((XmlMsg) null, XmlMsg.class);
        assertEquals(sent, received);

        try {
            Node.parse("<a x=\"1></a>");
            fail("unterminated attribute accepted");
        } catch (XmlCodecException expected) {
        }
    }

    /**
     * The 10 s timeout makes a parser that never returns fail rather than hang the run.
     */
    @Test(timeout = 10000)
    public void readsABareAttributeValueAndTextAfterAComment() throws Exception {
        Node root = Node.parse("<a x=1><!-- note -->text</a>");
        assertEquals("1", root.getAttr("x").getValue());
        assertEquals("text", root.getValue());
    }
}
