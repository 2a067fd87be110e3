/*
 * Reads values out of an already parsed XML tree for the codec layer: a stream wraps one Node, and
 * every lookup is relative to that node. The constructors and parse methods build the tree from
 * text. The read methods then hand the stream to an object, which pulls its own members back
 * through the attr, content, field and field_attr families, or through io when the object is
 * written against the generic CodecStream. Each reader returns the caller's value unchanged when
 * the named attribute, content or child is absent, so missing XML leaves defaults in place.
 * Collections and maps are refilled in place from child nodes.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.CodecStream;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class XmlInputStream implements CodecStream, Dumpable
{
    /**
     * The one node this stream reads from. It is set by a constructor and never reassigned. Nested
     * objects are read through the child Node rather than by re-pointing this stream. It is null
     * only when the Node constructor is given null, which the lookup helpers below tolerate.
     */
    private Node node_;

    @Override
    public void dump(
        Dumper dumper)
    {
        // Output comes from re-encoding the node with option 3 and the dumper's current depth, so
        // a dump shows the XML form rather than the Node's fields.
        dumper.raw(encode(
            3,
            dumper.deep()));
    }

    /**
     * Same as parse(xml): when the text does not parse, it logs the error and returns null rather
     * than throwing.
     */
    public static XmlInputStream decode(
        String xml)
    {
        return parse(xml);
    }

    /**
     * Throws XmlCodecException when the text cannot be parsed; use parse to get null instead.
     */
    public XmlInputStream(
        String xml)
    throws
        XmlCodecException
    {
        node_ = Node.parse(xml);
    }

    public XmlInputStream(
        String xml,
        StringBuilder sb)
    throws
        XmlCodecException
    {
        node_ = Node.parse(xml, sb);
    }

    public XmlInputStream(
        Node node)
    {
        node_ = node;
    }

    public String toFormatted()
    {
        return node().toFormatted();
    }

    public String toXml()
    {
        return node().toXml();
    }

    @Override
    public String toString()
    {
        return toFormatted();
    }

    /**
     * Catches every exception, not only XmlCodecException, and logs it together with the full
     * input text before returning null. Callers must check for null before using the stream.
     */
    public static XmlInputStream parse(
        String xml)
    {
        try
        {
            return (new XmlInputStream(xml));
        }
        catch (Exception exception)
        {
            Logger.beginError().p(exception).p("xml = ").p(xml).end();
        }
        return (null);
    }

    /**
     * Builder-taking twin of parse(String), with the same log-and-return-null handling.
     */
    public static XmlInputStream parse(
        String xml,
        StringBuilder sb)
    {
        try
        {
            return (new XmlInputStream(xml, sb));
        }
        catch (Exception exception)
        {
            Logger.beginError().p(exception).p("xml = ").p(xml).end();
        }
        return (null);
    }

    public String encode(
        int opt,
        int deep)
    {
        return node().encode(opt, deep);
    }

    public Node node()
    {
        return node_;
    }


    /**
     * Gets or creates the target through NodeBase.createObject, then lets the object traverse this
     * stream, which calls back into the io overloads. A DecodeException raised there is rewrapped
     * as XmlCodecException, keeping only its text. When createObject yields null, null comes back
     * and nothing is read.
     */
    public <T extends CodecInterface> T read(
        T object,
        Class<T> type)
    throws
        XmlCodecException
    {
        if ((object = NodeBase.createObject(object, type)) != null)
        {
            try
            {
                object.traverse(this);
            }
            catch (DecodeException exception)
            {
                throw (new XmlCodecException(exception.toString()));
            }
        }
        return (object);
    }

    /**
     * Variant for objects that decode themselves: after the same createObject step, the object's
     * decode pulls members through attr, field and the other readers. No exception translation
     * happens here.
     */
    public <T extends XmlCodecInterface> T read(
        T object,
        Class<T> type)
    throws
        XmlCodecException
    {
        if ((object = NodeBase.createObject(object, type)) != null)
        {
            object.decode(this);
        }
        return (object);
    }

    /**
     * These four lookups return null instead of failing when the stream has no node. That lets
     * every reader below treat a null node the same as an absent element.
     */
    public Node getChild(
        String name)
    {
        return (node() == null ? null : node().getChild(name));
    }

    public Collection<Node> getChildren(
        String name)
    {
        return (node() == null ? null : node().getChildren(name));
    }

    public Content getContent()
    {
        return (node() == null ? null : node().getContent());
    }

    public Attr getAttr(
        String name)
    {
        return (node() == null ? null : node().getAttr(name));
    }

    /**
     * Decoding keeps no nesting stack, because every lookup is relative to node_; enter and leave
     * only mirror the encoder's calls.
     */
    public void enter(
        Object obj,
        String name)
    {
        // nothing to do on decode.
    }

    public void leave()
    {
        // nothing to do on decode.
    }

    /**
     * Attribute readers look only at attributes of the stream's own node. For example, on <m
     * bool="true">, attr(1, "bool", false, null) returns what Attr.read gives, while on <m> the
     * false passed in comes back. No reader in this class uses the id or memberName arguments.
     */
    public Time attr(int id, String name, Time value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    /**
     * Finds the named child, then that child's attribute, and returns null if either step finds
     * nothing. The empty block exists only so both assignments happen inside the condition.
     */
    private Attr getChildAttr(
        String nodeName,
        String attrName)
    {
        Node node;
        Attr attr = null;

        if (((node = getChild(nodeName)) != null) &&
            ((attr = node.getAttr(attrName)) != null))
        {
            // we have a node and attribute.
        }
        return (attr);
    }

    public Boolean attr(int id, String name, Boolean value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Integer attr(int id, String name, Integer value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Long attr(int id, String name, Long value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Short attr(int id, String name, Short value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Byte attr(int id, String name, Byte value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Character attr(int id, String name, Character value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Float attr(int id, String name, Float value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Double attr(int id, String name, Double value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public String attr(int id, String name, String value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public byte[] attr(int id, String name, byte[] value, String memberName)
    {
        Attr attr;
        if ((attr = getAttr(name)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    /**
     * Content readers take the content of the stream's own node and ignore name. On a node with no
     * content, every content overload returns the value passed in.
     */
    public Time content(int id, String name, Time value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Integer content(int id, String name, Integer value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Long content(int id, String name, Long value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Short content(int id, String name, Short value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Byte content(int id, String name, Byte value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Character content(int id, String name, Character value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Boolean content(int id, String name, Boolean value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Float content(int id, String name, Float value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public Double content(int id, String name, Double value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public String content(int id, String name, String value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    public byte[] content(int id, String name, byte[] value, String memberName)
    {
        Content content;
        if (((content = getContent()) != null))
        {
            value = content.read(value);
        }
        return (value);
    }

    /**
     * Empty for the same reason as enter and leave: CodecStream requires these hooks, but a decode
     * stream has no state to push.
     */
    @Override
    public void enterCodec(
        Object object)
    {
    }
    
    @Override
    public void leaveCodec()
    {
    }

    /**
     * Field readers look up a direct child element called name and convert that child through
     * Node.read. They keep the given value when no such child exists.
     */
    public Time field(int id, String name, Time value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Integer field(int id, String name, Integer value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Long field(int id, String name, Long value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Short field(int id, String name, Short value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Byte field(int id, String name, Byte value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Character field(int id, String name, Character value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Boolean field(int id, String name, Boolean value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Float field(int id, String name, Float value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public Double field(int id, String name, Double value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public String field(int id, String name, String value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    public byte[] field(int id, String name, byte[] value, String memberName)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value);
        }
        return (value);
    }

    /**
     * Nested objects are handed to the child Node together with objType. The child's own element,
     * not this stream's node, is therefore the context for the object's members.
     */
    public CodecInterface field(int id, String name, CodecInterface value, String memberName, Class<? extends CodecInterface> objType)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value, objType);
        }
        return (value);
    }

    public XmlCodecInterface field(int id, String name, XmlCodecInterface value, String memberName, Class<? extends XmlCodecInterface> objType)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value, objType);
        }
        return (value);
    }

    /**
     * Same lookup as the scalar fields, with the enum class passed on to the child node for the
     * conversion.
     */
    public <E extends Enum<E> & EnumInterface<E>> E field(int id, String name, E value, String memberName, Class<E> type)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = node.read(value, type);
        }
        return (value);
    }

    /**
     * Expects a wrapper element called name and reads every child of it as one item, whatever the
     * children are called; itemName is not consulted on decode. For example,
     * <ints><int>100</int><int>101</int></ints> refills value with two items.
     */
    public <T> Collection<T> field(int id, String name, Collection<T> value, String memberName, String itemName, Class<? extends T> objType)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = input(node.children(), value, objType);
        }
        return (value);
    }

    /**
     * Like the collection form, but each child of the wrapper becomes one entry: its element name
     * supplies the key and its body the value.
     */
    public <K, V> Map<K, V> field(int id, String name, Map<K, V> value, String memberName, Class<? extends K> keyType, Class<? extends V> valType)
    {
        Node node;
        if ((node = getChild(name)) != null)
        {
            value = input(node.children(), value, keyType, valType);
        }
        return (value);
    }

    /**
     * Unlike field(Collection), there is no wrapper element: every child of this node named
     * nodeName is read as an item. For example, <m><x/><x/></m> with nodeName x yields two items.
     */
    public <T> Collection<T> field_list(int id, String nodeName, Collection<T> value, String memberName, Class<T> objType)
    {
        Node node;
        if (((node = node()) != null))
        {
            value = input(node.getChildren(nodeName), value, objType);
        }
        return (value);
    }

    /**
     * Reads an attribute of a named child element, for example nodeName pos and attrName x on
     * <m><pos x="3"/></m>. The value passed in stays when either the child or the attribute is
     * missing.
     */
    public Time field_attr(int id, String nodeName, String attrName, Time value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Boolean field_attr(int id, String nodeName, String attrName, Boolean value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Integer field_attr(int id, String nodeName, String attrName, Integer value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Long field_attr(int id, String nodeName, String attrName, Long value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Short field_attr(int id, String nodeName, String attrName, Short value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Byte field_attr(int id, String nodeName, String attrName, Byte value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Character field_attr(int id, String nodeName, String attrName, Character value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Float field_attr(int id, String nodeName, String attrName, Float value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public Double field_attr(int id, String nodeName, String attrName, Double value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public String field_attr(int id, String nodeName, String attrName, String value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    public byte[] field_attr(int id, String nodeName, String attrName, byte[] value, String memberName)
    {
        Attr attr;
        if ((attr = getChildAttr(nodeName, attrName)) != null)
        {
            value = attr.read(value);
        }
        return (value);
    }

    /**
     * The io overloads adapt the generic CodecStream calls to the field readers. Each looks up a
     * child element called name and passes null as memberName. Each ignores optional, since an
     * absent element already leaves value unchanged.
     */
    @Override
    public Time io(int id, String name, Time value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public <T extends CodecInterface> T io(int id, String name, T value, boolean optional, Class<? extends T> type)
    {
        // field returns CodecInterface, so the result is cast back to T; with erased generics this
        // cast is not checked against type at runtime.
        return ((T)field(id, name, value, null, type));
    }

    @Override
    public Boolean io(int id, String name, Boolean value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public Byte io(int id, String name, Byte value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public Double io(int id, String name, Double value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public <E extends Enum<E> & EnumInterface<E>> E io(int id, String name, E value, boolean optional, Class<E> type)
    {
        return (field(id, name, value, null, type));
    }

    @Override
    public Float io(int id, String name, Float value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public Integer io(int id, String name, Integer value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public Long io(int id, String name, Long value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public Short io(int id, String name, Short value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public String io(int id, String name, String value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    @Override
    public <T> Collection<T> io(int id, String name, Collection<T> value, boolean optional, Class<? extends T> type)
    {
        // An empty itemName is passed, which the collection reader does not use.
        return (field(id, name, value, null, "", type));
    }

    @Override
    public <K, V> Map<K, V> io(int id, String name, Map<K, V> value, boolean optional, Class<? extends K> keyType, Class<? extends V> valType)
    {
        return (field(id, name, value, null, keyType, valType));
    }

    @Override
    public byte[] io(int id, String name, byte[] value, boolean optional)
    {
        return (field(id, name, value, null));
    }

    /**
     * Refills items only when at least one node exists; with null or no nodes, items is returned
     * as given, possibly null. A supplied collection is cleared first, so earlier contents are
     * replaced rather than merged, and its concrete type is kept. Each item is created fresh by
     * read_i with no existing value.
     */
    private static <T> Collection<T> input(
        Collection<Node> nodes,
        Collection<T> items,
        Class<? extends T> type)
    {
        if (
            (nodes != null) &&
            (!nodes.isEmpty()))
        {
            if (items == null)
            {
                items = new ArrayList<T>();
            }
            else
            {
                items.clear();
            }
            for (Node node: nodes)
            {
                items.add(node.<T>read_i(
                    null,
                    type));
            }
        }
        return (items);
    }

    /**
     * Same refill rules as the collection input, with a HashMap created when map is null. Children
     * whose names convert to the same key overwrite each other, and the later node wins.
     */
    private static <K, V> Map<K, V> input(
        Collection<Node> nodes,
        Map<K, V> map,
        Class<? extends K> keyType,
        Class<? extends V> valType)
    {
        if (
            (nodes != null) &&
            (!nodes.isEmpty()))
        {
            if (map == null)
            {
                map = new HashMap<K, V>();
            }
            else
            {
                map.clear();
            }
            for (Node node: nodes)
            {
                // the node name holds the key, the node itself the value.
                map.put(XML.<K>read_i(
                    node.getName(),
                    null,
                    keyType), node.<V>read_i(
                    null,
                    valType));
            }
        }
        return (map);
    }
}
