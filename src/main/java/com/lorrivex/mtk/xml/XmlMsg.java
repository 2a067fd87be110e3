/*
 * Sample message that exercises the XML codec with one field of each primitive type, a byte array,
 * a list of integers, nested child messages and a parent reference. encode writes bool and char as
 * attributes of an XmlSampleMsg element and every other field as a child element. decode reads the
 * same names back, so the two lists must stay in step. The numbered constructor builds a recursive
 * tree whose size grows with nn, and equals compares field by field so a decoded copy can be
 * checked against the original.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.util.Arrays;
import com.lorrivex.mtk.util.Dumper;
import com.lorrivex.mtk.util.Util;

import java.util.ArrayList;
import java.util.Collection;

class XmlMsg implements XmlCodecInterface
{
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

    private Collection<Integer> intsValue_;
    private Collection<XmlMsg> children_;
    /**
     * Written and read as field 13. Only the two-argument constructor sets it, and children built
     * by the constructor get no parent.
     */
    private XmlMsg parent_;

    public XmlMsg()
    {
    }

    public XmlMsg(
        int nn)
    {
        this(nn, null);
    }

    /**
     * Derives every field from nn. Example with nn = 2: bool true, char 'C', byte 2, short 12, int
     * 22, long 32, float 42.0, double 52.0, the string doubled twice to 52 characters, and ints
     * [100, 101]. It also gets two children built with nn = 1, each of which has one child with nn
     * = 0.
     */
    public XmlMsg(
        int nn,
        XmlMsg parent)
    {
        boolValue_ = (nn != 0);
        charValue_ = (char)('A' + nn);
        byteValue_ = (byte)nn;
        shortValue_ = (short)(10 + nn);
        intValue_ = 20 + nn;
        longValue_ = 30 + nn;
        floatValue_ = 40 + nn;
        doubleValue_ = 50 + nn;
        stringValue_ = "HELLO, WORLD!";
        bytesValue_ = new byte[33];

        // Each byte starts at zero and becomes nn + i narrowed to a byte, so with nn = 2 the 33
        // bytes run from 2 to 34.
        for (int i = 0; i < bytesValue_.length; i++)
        {
            bytesValue_[i] += (byte)nn + i;
        }

        // With nn of zero or less, the list and children stay null, which ends the recursion.
        if (nn > 0)
        {
            intsValue_ = new ArrayList<Integer>();
            children_ = new ArrayList<XmlMsg>();

            for (int i = 0; i < nn; i++)
            {
                // Doubling in place gives the string 13 * 2^nn characters, so it grows quickly
                // with nn.
                stringValue_ += stringValue_;
                intsValue_.add(100 + i);
                children_.add(new XmlMsg(nn - 1));
            }
        }

        parent_ = parent;
    }

    @Override
    public void dump(
        Dumper dumper)
    {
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

    @Override
    public void encode(
        XmlOutputStream xmlStream)
    {
        // The element name and every name below must match those used in decode. decode keeps the
        // current value for any name it does not find, so a mismatch loses data silently rather
        // than failing.
        xmlStream.enter(this, "XmlSampleMsg");

        xmlStream.attr(1, "bool", boolValue_, "boolValue");
        xmlStream.attr(2, "char", charValue_, "charValue");
        xmlStream.field(3, "byte", byteValue_, "byteValue");
        xmlStream.field(4, "short", shortValue_, "shortValue");
        xmlStream.field(5, "int", intValue_, "intValue");
        xmlStream.field(6, "long", longValue_, "longValue");
        xmlStream.field(7, "float", floatValue_, "floatValue");
        xmlStream.field(8, "double", doubleValue_, "doubleValue");
        xmlStream.field(9, "string", stringValue_, "stringValue");
        xmlStream.field(10, "bytes", bytesValue_, null);
        xmlStream.field(11, "ints", intsValue_, null, "int", Integer.class);

        // each child is written recursively, so it carries its own children sub tree.
        xmlStream.field(12, "children", children_, null, null, XmlMsg.class);
        xmlStream.field(13, "parent", parent_, null, XmlMsg.class);

        xmlStream.leave();
    }

    @Override
    public void decode(
        XmlInputStream xmlStream)
    {
        xmlStream.enter(this, "XmlSampleMsg");

        // Every read passes the current value as its default, so fields missing from the XML keep
        // whatever a constructor or an earlier decode set.
        boolValue_ = xmlStream.attr(1, "bool", boolValue_, null);
        charValue_ = xmlStream.attr(2, "char", charValue_, null);
        byteValue_ = xmlStream.field(3, "byte", byteValue_, null);
        shortValue_ = xmlStream.field(4, "short", shortValue_, null);
        intValue_ = xmlStream.field(5, "int", intValue_, null);
        longValue_ = xmlStream.field(6, "long", longValue_, null);
        floatValue_ = xmlStream.field(7, "float", floatValue_, null);
        doubleValue_ = xmlStream.field(8, "double", doubleValue_, null);
        stringValue_ = xmlStream.field(9, "string", stringValue_, null);
        bytesValue_ = xmlStream.field(10, "bytes", bytesValue_, null);
        intsValue_ = xmlStream.field(11, "ints", intsValue_, null, null, Integer.class);
        // Collections come back refilled in place when the wrapper element has items; otherwise
        // the existing reference is kept.
        children_ = xmlStream.field(12, "children", children_, null, null, XmlMsg.class);
        // The object overload returns XmlCodecInterface, hence the cast.
        parent_ = (XmlMsg)xmlStream.field(13, "parent", parent_, null, XmlMsg.class);

        xmlStream.leave();
    }

    /**
     * Returns true only when all thirteen fields match. On a mismatch with another XmlMsg, it
     * prints the code of the first differing field, 1 to 13 in declaration order. Codes 1 and 2
     * are also set, without printing, for a null or non-XmlMsg argument.
     */
    @Override
    public boolean equals(
        Object object)
    {
        int diff = 0;

        if (object == this)
        {
            // same instance.
        }
        else
        if (object == null)
        {
            diff = 1;
        }
        else
        if (!(object instanceof XmlMsg))
        {
            diff = 2;
        }
        else
        {
            XmlMsg that = (XmlMsg)object;
            // do/while(false) lets each check break out on the first difference.
            do
            {
                if (boolValue_ != that.boolValue_)
                {
                    diff = 1;

                    break;
                }

                if (charValue_ != that.charValue_)
                {
                    diff = 2;

                    break;
                }

                if (byteValue_ != that.byteValue_)
                {
                    diff = 3;

                    break;
                }

                if (shortValue_ != that.shortValue_)
                {
                    diff = 4;

                    break;
                }

                if (intValue_ != that.intValue_)
                {
                    diff = 5;

                    break;
                }

                if (longValue_ != that.longValue_)
                {
                    diff = 6;

                    break;
                }

                if (floatValue_ != that.floatValue_)
                {
                    diff = 7;

                    break;
                }

                if (doubleValue_ != that.doubleValue_)
                {
                    diff = 8;

                    break;
                }

                if (!Util.objectEquals(stringValue_, that.stringValue_))
                {
                    diff = 9;

                    break;
                }

                if (!Arrays.bytesEqual(bytesValue_, that.bytesValue_))
                {
                    diff = 10;

                    break;
                }

                if (!Util.objectEquals(intsValue_, that.intsValue_))
                {
                    diff = 11;

                    break;
                }

                if (!Util.objectEquals(children_, that.children_))
                {
                    diff = 12;

                    break;
                }

                if (!Util.objectEquals(parent_, that.parent_))
                {
                    diff = 13;

                    break;
                }
            } while (false);

            if (diff != 0)
            {
                System.out.println("diffType = " + diff);
            }
        }
        return (diff == 0);
    }

    /**
     * Combines the same thirteen fields that equals checks, using the multiplier 31. The values
     * 1231 and 1237 are those Boolean.hashCode uses, and long and double bits are folded by XOR of
     * their two halves.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;

        result = prime * result + (boolValue_ ? 1231 : 1237);
        result = prime * result + byteValue_;
        result = prime * result + java.util.Arrays.hashCode(bytesValue_);
        result = prime * result + charValue_;
        result = prime * result + ((children_ == null) ? 0 : children_.hashCode());

        long temp;
        temp = Double.doubleToLongBits(doubleValue_);
        result = prime * result +  (int)(temp ^ (temp >>> 32));
        result = prime * result +  Float.floatToIntBits(floatValue_);
        result = prime * result + intValue_;
        result = prime * result + ((intsValue_ == null) ? 0 : intsValue_.hashCode());
        result = prime * result + (int)(longValue_ ^ (longValue_ >>> 32));
        result = prime * result + ((parent_ == null) ? 0 : parent_.hashCode());
        result = prime * result + shortValue_;
        result = prime * result + ((stringValue_ == null) ? 0 : stringValue_.hashCode());

        return (result);
    }

    /**
     * Renders the message through a fresh XmlOutputStream, so printing a message runs the full
     * encode.
     */
    @Override
    public String toString()
    {
        XmlOutputStream xmlStream;
        
        (xmlStream = new XmlOutputStream()).write(this);
        
        return (xmlStream.toString());
    }

    /**
     * Same encode as toString, but returns the stream's toXml form instead of its toString text.
     */
    public String toXml()
    {
        XmlOutputStream xmlStream;

        (xmlStream = new XmlOutputStream()).write(this);
        
        return (xmlStream.toXml());
    }
}
