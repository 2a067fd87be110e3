/*
 * Encodes a Person graph to JSON with JsonOutStream and checks how quotes, a newline, a backslash
 * and a non-ASCII character are escaped. It decodes the text with JsonInStream and compares every
 * field with the original. Five malformed strings must each make JsonParser.from throw
 * JsonCodecException. Person encodes and decodes the same six keys; dump writes only the name.
 */
package com.lorrivex.mtk.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrivex.mtk.util.Dumper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JsonRoundTripTest {

  /** A small object graph: scalars, bytes, a list and a nested object. */
  public static class Person implements JsonCodecInterface {
    String name;
    Integer age;
    Boolean active;
    byte[] photo;
    List<String> tags;
    Person friend;

    /**
     * Only the name is dumped; the other fields are left out of this output.
     */
    @Override
    public void dump(Dumper dumper) {
      dumper.write("name", name);
    }

    @Override
    public void encode(JsonOutStream os) {
      os.write("name", name);
      os.write("age", age);
      os.write("active", active);
      os.write("photo", photo);
      os.write("tags", tags, String.class);
      os.write("friend", friend, Person.class);
    }

    @Override
    public void decode(JsonInStream is) {
      try {
        name = is.read("name", name);
        age = is.read("age", age);
        active = is.read("active", active);
        photo = is.read("photo", photo);
        tags = (List<String>) is.read("tags", tags, String.class);
        // friend is decoded only when get returns non-null. The inner Person had no friend of its
        // own, and the test expects q.friend.friend to stay null.
        if (is.get("friend") != null)
          friend = is.read("friend", friend, Person.class);
      } catch (JsonCodecException e) {
        // JsonCodecException is wrapped in an unchecked exception because decode's signature
        // declares none.
        throw new IllegalStateException(e);
      }
    }
  }

  @Test
  public void writesGraphAndReadsItBackAndReportsMalformedInput() throws Exception {
    Person p = new Person();
    p.name = "Zhang \"Z\"\n\u4e2d\\";
    p.age = 30;
    p.active = true;
    p.photo = new byte[] { 0, 1, (byte) 0xfe, (byte) 0xff };
    p.tags = new ArrayList<String>(Arrays.asList("a,b", "[c]"));
    p.friend = new Person();
    p.friend.name = "Li";

    JsonOutStream os = new JsonOutStream();
    os.write(p);
    String json = os.toString();
    // In the expected JSON the quotes and the backslash are escaped and the newline appears as \n,
    // while the non-ASCII character is written unescaped.
    assertTrue(json, json.contains("\"Zhang \\\"Z\\\"\\n\u4e2d\\\\\""));

    // Reading with a null target and the class yields a new Person filled from the JSON.
    Person q = new JsonInStream(json).read((Person) null, Person.class);
    assertEquals(p.name, q.name);
    assertEquals(Integer.valueOf(30), q.age);
    assertEquals(Boolean.TRUE, q.active);
    assertArrayEquals(p.photo, q.photo);
    assertEquals(p.tags, q.tags);
    assertEquals("Li", q.friend.name);
    assertNull(q.friend.friend);

    // The five inputs are: a missing colon, a bare number, an array left open inside an object, an
    // array cut off after a comma, and an object without its closing brace. Each one must throw.
    for (String bad : new String[] { "{\"a\" 1}", "42", "{\"a\":[1}", "[1,", "{\"a\":1" }) {
      try {
        JsonParser.from(bad);
        fail("no error for " + bad);
      } catch (JsonCodecException expected) {
      }
    }
  }
}
