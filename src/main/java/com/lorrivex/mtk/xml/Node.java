/*
 * Builds and serialises an in-memory XML element tree: each Node holds a name, attributes (a list
 * for order plus a map for lookup), child elements (a list plus a name multimap), text content,
 * and a next_ link to following top-level siblings. Parsing starts at decode, which calls
 * decodeNode; that reads the tag and attributes, then loops over children and text until its own
 * end tag, and at top level chains any further elements through next_. Encoding goes through
 * encode, which builds newline/indent strings from the flags, and the recursive encode_i. The
 * collections stay null until the first attribute or child is added.
 */
package com.lorrivex.mtk.xml;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.codec.DecodeException;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.DataDumper;
import com.lorrivex.mtk.util.Dumpable;
import com.lorrivex.mtk.util.Dumper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node extends NodeBase implements Dumpable
{
    /**
     * Error codes carried by XmlCodecException; each parse failure point passes one, and decode
     * rethrows every code except XML_DECODE_OK.
     */
    public enum DecodeResults {
        XML_DECODE_OK,
        XML_DECODE_ELEMENT_END,

        XML_DECODE_TAG_NO_BEGIN_CHAR,
        XML_DECODE_TAG_NOT_BEGIN_CHAR,

        XML_DECODE_TAG_NO_IDENTIFY_CHAR,
        XML_DECODE_TAG_NOT_IDENTIFY_CHAR,

        XML_DECODE_TAG_CLOSING,
        XML_DECODE_TAG_EOF,
        XML_DECODE_TAG_EMPTY,

        XML_DECODE_ATTR_NOT_IDENTITY_CHAR,
        XML_DECODE_ATTR_NO_END_TAG,
        XML_DECODE_ATTR_NO_ASSIGN_CHAR,
        XML_DECODE_ATTR_NOT_ASSIGN_CHAR,

        XML_DECODE_ATTR_NO_QUOTE_CHAR,
        XML_DECODE_ATTR_NOT_QUOTE_CHAR,
        XML_DECODE_ATTR_NO_END_QUOTE_CHAR,

        XML_DECODE_CONTENT_NO_END_TAG,
        XML_DECODE_CONTENT_TOO_MORE_DATA,

        XML_DECODE_UNKNOWN_CHAR,
        XML_DECODE_EOF,
    }

    private String name_;

    /**
     * attrList_ keeps attribute order for encoding, attrMap_ gives name lookup; both are filled
     * together in addAttr and cleared together in clearValue.
     */
    private List<Attr> attrList_;
    private Map<String, Attr> attrMap_;
    private List<Node> nodeList_;
    /**
     * A multimap because an element may have several children with the same name; nodeList_ keeps
     * document order across all names.
     */
    private Multimap<String, Node> nodeMap_;

    /**
     * Set only on a top-level node, linking the following top-level elements of the same input
     * into a chain.
     */
    private Node next_;
    private Content content_;

    /**
     * Bit flags for encode; FORMATTED is 0x3 (both newline kinds) and FORMATTEDALL is 0x7.
     */
    public static final int ATTRIB_NEWLINE = 0x00000001;
    public static final int ELEMENT_NEWLINE = 0x00000002;
    public static final int EMPTY_VISIBLE = 0x00000004;
    public static final int FORMATTED = (ATTRIB_NEWLINE | ELEMENT_NEWLINE);
    public static final int FORMATTEDALL = (FORMATTED | EMPTY_VISIBLE);

    /**
     * SAMPLE_DUMPING makes encode_i write an open and close tag pair even for an element with no
     * children and no content.
     */
    public static final int SAMPLE_DUMPING = 0x00000008;
    public static final int META_DUMPING = 0x00000010;
    public static final int LOG_DUMPING = 0x00000020;
    public static final int FORMATTEDSAMPLE = (FORMATTEDALL | SAMPLE_DUMPING);
    public static final int FORMATTEDLOG = (FORMATTED | LOG_DUMPING);
    public static final int FORMATTEDLOGSAMPLE = (FORMATTEDSAMPLE | LOG_DUMPING);

    public Node() {
        this(null);
    }

    public Node(String name) {
        this(name, null);
    }

    public Node(String name, String value) {
        name_ = name;
        // Content is created even for a null value, so a fresh node has a non-null content_ whose
        // value may be null.
        content_ = new Content(value);
    }

    /**
     * Always throws: the message is a dump of the unparsed input from begin to end as UTF-8 bytes,
     * so the error shows where parsing stopped.
     */
    private void CTK_THROW_XML_ERROR_RETURN(DecodeResults err, String in,
                                            int begin, int end)
            throws XmlCodecException {
        byte[] msg = in.substring(begin, end).getBytes(Charset.forName("UTF-8"));
        throw new XmlCodecException(err, DataDumper.print(msg, 128));
    }

    /**
     * A null name or value is stored as the empty string, so callers never see null entries.
     */
    private void addOne(List<String> dst, String src) {
        if (src != null) {
            dst.add(src);
        } else {
            dst.add("");
        }
    }

    private void addOne(Map<String, String> dst, String key, String value) {
        if (value != null) {
            dst.put(key, value);
        } else {
            dst.put(key, "");
        }
    }

    private static boolean between(int c, int low, int high) {
        return c >= low && c <= high;
    }

    /**
     * Reads key=value pairs until '>' or '/>' and returns the index of that character without
     * consuming it; for example ` a="1" b=2>` sets a to 1 and b to 2. Values are unescaped and
     * stored through setAttr, so a repeated key overwrites the earlier value.
     */
    private int decodeAttrs(String in, int begin, int end)
            throws XmlCodecException {

        int i = begin;

        while (i < end) {
            i = skipBlank(in, i, end);
            String key;
            String val;

            if (i >= end) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NO_END_TAG, in, i, end);
            }

            // Stops before the tag terminator so decodeNode can tell a self-closing tag from an
            // opening one.
            if (((in.charAt(i) == '/') && (in.charAt(i + 1) == '>')) || (in.charAt(i) == '>')) {
                break;
            }

            if (!isIdentifyStartChar(in.charAt(i))) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NOT_IDENTITY_CHAR, in, i, end);
            }

            int matched = i;
            while (i < end && isIdentifyChar(in.charAt(i))) {
                i++;
            }
            if (i >= end) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NO_ASSIGN_CHAR, in, i, end);
            }
            key = in.substring(matched, i);

            i = skipBlank(in, i, end);

            if (i >= end) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NO_ASSIGN_CHAR, in, i, end);
            }
            if (in.charAt(i) != '=') {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NOT_ASSIGN_CHAR, in, i, end);
            }
            i++;

            i = skipBlank(in, i, end);
            if (i >= end) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NO_QUOTE_CHAR, in, i, end);
            }

            char quote;
            boolean noQuote = false;

            // A quoted value may hold spaces and '>' because only the matching quote ends it.
            if ((in.charAt(i) == '\'') || (in.charAt(i) == '\"')) {
                quote = in.charAt(i);
            } else {
                // An unquoted value ends at the next space or at the closing '>'. The space is not
                // consumed, so the next round's skipBlank takes it.
                quote = ' ';
                noQuote = true;
            }

            if (!noQuote) {
                i++;
            }

            matched = i;
            // With noQuote the scan also stops at '>', so `<a b=1>` yields b=1 and leaves i on the
            // '>'.
            while (i < end && in.charAt(i) != quote && !(noQuote && in.charAt(i) == '>')) {
                i++;
            }
            if (i >= end) {
                CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_ATTR_NO_END_QUOTE_CHAR, in, i, end);
            }
            val = in.substring(matched, i);

            if (!noQuote) {
                i++;
            }

            setAttr(key, XML.unescape(val));
        }

        // Reached when the attribute list ran to the end of input without a '>' or '/>'.
        if (i >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_EOF, in, i, end);
        }

        return i;
    }

    /**
     * Reads one run of text, or a CDATA section through its "]]>", and appends it to this node's
     * value, so text split by child elements is concatenated. Returns the index of the '<' that
     * follows; input that ends before one is an error.
     */
    private int decodeContent(String in, int begin, int end, String endTag,
                              StringBuilder origin) throws XmlCodecException {

        int i = begin;
        if (in.startsWith("<![CDATA[", i)) {
            i += "<![CDATA[".length();
            while (i < end && !in.startsWith("]]>", i)) {
                i++;
            }
            if (i < end) {
                i += "]]>".length();
            }
        } else {
            while (i < end && in.charAt(i) != '<') {
                i++;
            }
        }

        if (i >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_CONTENT_NO_END_TAG, in, i, end);
        }

        // The raw slice, including any CDATA markers, is handed to XML.decode_cdata.
        String value = XML.decode_cdata(in.substring(begin, i));

        appendValue(value);

        if (origin != null) {
            origin.append(value);
        }

        return i;
    }

    /**
     * Parses one element starting at begin and returns the index just past it, or past the whole
     * sibling chain when checkNext is set. Only decode passes true; children pass false, so
     * elements inside a parent become its children, not a next_ chain.
     */
    private int decodeNode(String in, int begin, int end, boolean checkNext,
                           StringBuilder origin) throws XmlCodecException {
        Node node = this;
        int i = decodeTag(in, begin, end);

        if (nameIsEmpty()) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_EMPTY, in, i, end);
        }

        i = decodeAttrs(in, i, end);

        // A self-closing tag gets an empty value and returns at once; no sibling chain is read
        // after it.
        if ((in.charAt(i) == '/') && (in.charAt(i + 1) == '>')) {
            i += 2;
            setValue("");
            return i;
        } else if (in.charAt(i) == '>') {
            i++;
        }

        // i keeps the position before skipped blanks, so plain content keeps them
        int pos = skipBlank(in, i, end);
        if (pos >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_EOF, in, pos, end);
        }

        String endTag = getEndTag();
        // Each '<' that is neither CDATA nor this element's end tag starts a child; any other
        // closing tag ends the loop. Example `<a> x </a>`: text " x " is read from before its
        // leading blank, then at "</a>" an empty run is read and pos moves past the end tag,
        // leaving value " x ".
        while (pos < end) {
            boolean endNode = in.startsWith(endTag, pos);
            // endNode is computed before this test so that reaching the end tag goes through
            // decodeContent, which picks up any text directly before it.
            if ((in.charAt(pos) == '<') && !in.startsWith("<![CDATA[", pos) && !endNode) {
                if (in.startsWith("</", pos)) {
                    break;
                }

                // The child parses itself from pos and returns the index after its own end tag.
                Node child = new Node();
                i = child.decodeNode(in, pos, end, false, origin);
                addChild(child);
                pos = skipBlank(in, i, end);
                continue;
            }

            // For CDATA, or when a comment or processing instruction was skipped, the blanks
            // skipped before it are dropped; otherwise for plain text i still points before them,
            // so that text keeps its leading whitespace.
            if (in.startsWith("<![CDATA[", pos) || in.lastIndexOf('<', pos - 1) >= i) {
                i = pos;
            }

            i = decodeContent(in, i, end, endTag, origin);

            // endNode was true at pos, so decodeContent stopped at the end tag itself and the tag
            // length can be skipped directly.
            if (endNode) {
                pos = i + endTag.length();
                break;
            }

            pos = skipBlank(in, i, end);
        }

        pos = skipBlank(in, pos, end);

        // Only a '<' that opens a new element starts the chain; a closing tag belongs to an
        // enclosing parent.
        if (pos < end && in.charAt(pos) == '<' && in.charAt(pos + 1) != '/') {
            // Parses each further element into a new Node linked through next_ until the input
            // ends.
            while (checkNext && pos < end) {
                Node newNode = new Node();
                pos = newNode.decodeNode(in, pos, end, false, origin);
                node.next_ = newNode;
                pos = skipBlank(in, pos, end);
                node = newNode;
            }
        }

        return pos;
    }

    /**
     * Skips blanks, comments and processing instructions, requires '<' followed by a name start
     * character, stores the name and returns the index just after it. A closing tag here is an
     * error of its own kind.
     */
    private int decodeTag(String in, int begin, int end)
            throws XmlCodecException {

        int i = begin;

        i = skipBlank(in, i, end);

        if (i >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_NO_BEGIN_CHAR, in, i, end);
        }

        if (in.charAt(i) != '<') {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_NOT_BEGIN_CHAR, in, i, end);
        }

        i++;

        if (i >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_NO_IDENTIFY_CHAR, in, i, end);
        }

        if (in.charAt(i) == '/') {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_CLOSING, in, i, end);
        }

        if (!isIdentifyStartChar(in.charAt(i))) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_NOT_IDENTIFY_CHAR, in, i, end);
        }

        int matched = i;
        while (i < end && isIdentifyChar(in.charAt(i))) {
            i++;
        }

        // The name must be followed by at least one more character, since attributes or '>' still
        // have to come.
        if (i >= end) {
            CTK_THROW_XML_ERROR_RETURN(DecodeResults.XML_DECODE_TAG_EOF, in, i, end);
        }

        setName(in.substring(matched, i));

        return i;
    }

    /**
     * Creates the attribute collections on first use; until then attrs() returns null.
     */
    private void ensureAttrs() {
        if (attrList_ == null) {
            attrList_ = new ArrayList<Attr>();
        }

        if (attrMap_ == null) {
            attrMap_ = new HashMap<String, Attr>();
        }
    }

    /**
     * Same lazy creation for children, so children() and getChildren return null on a node that
     * never had one.
     */
    private void ensureNodes() {
        if (nodeList_ == null) {
            nodeList_ = new ArrayList<Node>();
        }

        if (nodeMap_ == null) {
            nodeMap_ = ArrayListMultimap.<String, Node>create();
        }
    }

    /**
     * Parse errors are logged and replaced by an empty unnamed Node, so callers cannot tell a
     * failed parse from an empty result by the return value.
     */
    public static Node fromXml(String data) {
        Node node;

        try {
            node = parse(data);
        } catch (XmlCodecException e) {
            Logger.beginError().p(e).end();
            node = new Node();
        }

        return node;
    }

    public static Node fromXml(String data, StringBuilder origin) {
        Node node;

        try {
            node = parse(data, origin);
        } catch (XmlCodecException e) {
            Logger.beginError().p(e).end();
            node = new Node();
        }

        return node;
    }

    /**
     * Builds the literal closing tag, e.g. "item" gives "</item>"; the capacity is the name length
     * plus 5.
     */
    private String getEndTag() {
        StringBuilder bld = new StringBuilder(name_.length() + 2 + 3);

        bld.append('<');
        bld.append('/');
        bld.append(name_);
        bld.append('>');

        return bld.toString();
    }

    public static boolean isBlankChar(char ch) {
        return (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n');
    }

    /**
     * ASCII only: continuation characters add '-', '.' and digits to the start set, so "x-1.y" is
     * a valid name and "1x" is not.
     */
    public static boolean isIdentifyChar(int c) {
        return isIdentifyStartChar(c) || c == '-' || c == '.' || between(c, '0', '9');
    }

    public static boolean isIdentifyStartChar(int c) {
        return c == ':' || between(c, 'A', 'Z') || c == '_' || between(c, 'a', 'z');
    }

    public static Node parse(String data) throws XmlCodecException {
        Node node = new Node();

        node.decode(data);

        return node;
    }

    public static Node parse(String data, StringBuilder origin)
            throws XmlCodecException {
        Node node = new Node();

        node.decode(data, origin);

        return node;
    }

    /**
     * Treats whitespace, `<!-- ... -->` comments and `<? ... ?>` processing instructions all as
     * blank and skips any run of them, returning the first other index or end. An unterminated
     * comment or instruction runs to end.
     */
    static int skipBlank(String in, int begin, int end) {
        int i = begin;
        while (i < end) {
            if (isBlankChar(in.charAt(i))) {
                i++;
                continue;
            }

            if ((in.charAt(i) == '<') && (in.charAt(i + 1) == '!') && (in.charAt(i + 2) == '-') && (in.charAt(i + 3) == '-')) {
                i += 4;
                for (; i < end; i++) {
                    if ((i + 2 < end) && (in.charAt(i) == '-') && (in.charAt(i + 1) == '-') && (in.charAt(i + 2) == '>')) {
                        i = i + 3;
                        break;
                    }
                }

                continue;
            }

            if ((in.charAt(i) == '<') && (in.charAt(i + 1) == '?')) {
                i += 2;
                for (; i < end; i++) {
                    if ((i + 1 < end) && (in.charAt(i) == '?') && (in.charAt(i + 1) == '>')) {
                        i = i + 2;
                        break;
                    }
                }

                continue;
            }

            break;
        }

        return i;
    }

    /**
     * The list gains an entry only for a name not yet in the map, so its order is first insertion
     * and its size counts distinct names; the map always holds the latest object.
     */
    public void addAttr(Attr attr) {
        ensureAttrs();
        if (attrMap_.get(attr.getName()) == null) {
            attrList_.add(attr);
        }
        attrMap_.put(attr.getName(), attr);
    }

    public void addChild(Node node) {
        ensureNodes();
        nodeList_.add(node);
        nodeMap_.put(node.getName(), node);
    }

    /**
     * A null existing value is replaced rather than prefixed, so the first run of text never
     * becomes "null...".
     */
    public void appendValue(String value) {
        String old = getValue();
        if (old == null) {
            setValue(value);
        } else {
            setValue(old + value);
        }
    }

    /**
     * Get-or-create: a new attribute copies this node's dumping setting and is appended in order.
     */
    public Attr attr(String name) {
        Attr attr = getAttr(name);
        if (attr == null) {
            attr = new Attr(name);
            attr.dumping(dumping());
            addAttr(attr);
        }

        return attr;
    }

    public boolean attrIsEmpty() {
        return (attrList_ == null) || attrList_.isEmpty();
    }

    public int attrSize() {
        return attrList_ == null ? 0 : attrList_.size();
    }

    public Collection<Attr> attrs() {
        return attrList_;
    }

    /**
     * Returns the first child with this name, creating and appending one only when none exists.
     */
    public Node child(String name) {
        Node node = getChild(name);
        if (node == null) {
            node = new Node(name);
            node.dumping(dumping());
            addChild(node);
        }

        return node;
    }

    public Collection<Node> children() {
        return nodeList_;
    }

    public void clearChildren() {
        if (nodeList_ != null) {
            nodeList_.clear();
        }
        if (nodeMap_ != null) {
            nodeMap_.clear();
        }
    }

    /**
     * Sets content to null, so afterwards getValue returns null, unlike a new node whose Content
     * holds the value.
     */
    @Override
    public void clearValue() {
        if (attrList_ != null) {
            attrList_.clear();
        }

        if (attrMap_ != null) {
            attrMap_.clear();
        }

        clearChildren();

        setContent((Content) null);
    }

    public void collectNames(List<String> names) {
        if (attrList_ != null) {
            for (Attr attr : attrList_) {
                addOne(names, attr.getName());
            }
        }

        if (nodeList_ != null) {
            for (Node child : nodeList_) {
                addOne(names, child.getName());
            }
        }
    }

    /**
     * Children with attributes or children of their own are reported as "NA"; for repeated names
     * the later child overwrites the earlier one in the map.
     */
    public void collectValues(Map<String, String> values) {
        if (attrList_ != null) {
            for (Attr attr : attrList_) {
                addOne(values, attr.getName(), attr.getValue());
            }
        }

        if (nodeList_ != null) {
            for (Node child : nodeList_) {
                if (child != null) {
                    if (child.isSimpleNode()) {
                        addOne(values, child.getName(), child.getValue());
                    } else {
                        addOne(values, child.getName(), "NA");
                    }
                }
            }
        }
    }

    public boolean contentIsEmpty() {
        return (content_ == null) || content_.isEmpty();
    }

    public Node createNext() {
        if (next_ == null) {
            next_ = new Node();
        }
        return next_;
    }

    /**
     * Trailing NUL characters are cut off before parsing, so "<a/>\0\0" is parsed with end 4.
     */
    public void decode(String in) throws XmlCodecException {
        try {
            int end = in.length();
            while (end > 0 && in.charAt(end - 1) == '\0') {
                end--;
            }
            decodeNode(in, 0, end, true, null);
        } catch (XmlCodecException e) {
            // Every failure code is rethrown; only an exception carrying XML_DECODE_OK is
            // swallowed.
            if (DecodeResults.XML_DECODE_OK != e.getErr()) {
                throw e;
            }
        }
    }

    public void decode(String in, StringBuilder origin) throws XmlCodecException {
        try {
            int end = in.length();
            while (end > 0 && in.charAt(end - 1) == '\0') {
                end--;
            }
            decodeNode(in, 0, end, true, origin);
        } catch (XmlCodecException e) {
            if (DecodeResults.XML_DECODE_OK != e.getErr()) {
                throw e;
            }
        }
    }

    @Override
    public void dump(Dumper dumper) {
        dumper.enter(getClass().getName());

        dumper.write("name", name_);
        dumper.write("attrList", attrList_);
        dumper.write("attrMap", attrMap_);
        dumper.write("nodeList", nodeList_);
        dumper.write("nodeMap", nodeMap_);
        dumper.write("content", content_);
        dumper.write("next", next_);

        dumper.leave();
    }

    /**
     * Each padding is "\r\n" plus four spaces per level of num when its flag is set, else empty;
     * encode(FORMATTED, 1) gives "\r\n    " before the root tag.
     */
    public String encode(int flag, int num) {
        StringBuilder buf = new StringBuilder(64);

        StringBuilder attrPadding = new StringBuilder();
        if ((flag & ATTRIB_NEWLINE) != 0) {
            attrPadding.append("\r\n");
            for (int i = 0; i < num; i++) {
                attrPadding.append("    ");
            }
        }

        StringBuilder elementPadding = new StringBuilder();
        if ((flag & ELEMENT_NEWLINE) != 0) {
            elementPadding.append("\r\n");
            for (int i = 0; i < num; i++) {
                elementPadding.append("    ");
            }
        }

        encode_i(buf, flag, attrPadding.toString(), elementPadding.toString(), true);

        return buf.toString();
    }

    /**
     * Writes this element with rightPadding before it; children get one more level of both
     * paddings, and the next_ chain is written only when checkNext is true, which only encode
     * passes.
     */
    public void encode_i(StringBuilder buf, int flag, String attrPadding,
                         String rightPadding, boolean checkNext) {
        String attrPadding_n = attrPadding;
        if ((flag & ATTRIB_NEWLINE) != 0) {
            attrPadding_n = attrPadding + "    ";
        }

        String nodePadding_n = rightPadding;
        if ((flag & ELEMENT_NEWLINE) != 0) {
            nodePadding_n = rightPadding + "    ";
        }

        buf.append(rightPadding);
        buf.append('<');
        buf.append(name_);

        boolean isFirst = true;
        if (!attrIsEmpty()) {
            for (Attr attr : attrList_) {
                attr.dumping(dumping());
                // The first attribute gets no padding, so with ATTRIB_NEWLINE it stays on the
                // tag's own line and the rest go on new lines.
                attr.encode_i(buf, flag, isFirst ? "" : attrPadding_n);
                isFirst = false;
            }
        }

        // An element is self-closed only when it has no children and no content, dumping is 0 and
        // SAMPLE_DUMPING is clear.
        if ((nodeIsEmpty() && contentIsEmpty()) && (dumping() == 0) && (flag & SAMPLE_DUMPING) == 0) {
            buf.append('/').append('>');
        } else {
            buf.append('>');

            if (!nodeIsEmpty()) {
                for (Node node : nodeList_) {
                    node.encode_i(buf, flag, attrPadding_n, nodePadding_n, false);
                }

                if (!contentIsEmpty()) {
                    buf.append(nodePadding_n);
                }
            }

            if (!contentIsEmpty()) {
                buf.append(XML.encode_cdata(getValue()));
            }

            // The closing tag gets the element's own padding only when children were written, so a
            // text-only element stays on one line.
            if (!nodeIsEmpty()) {
                buf.append(rightPadding);
            }

            buf.append('<');
            buf.append('/');
            buf.append(name_);
            buf.append('>');
        }

        Node next = next_;
        while (next != null && checkNext) {
            // Siblings are written with the same padding as this node, not one level deeper.
            next.encode_i(buf, flag, attrPadding, rightPadding, false);
            next = next.next_;
        }
    }

    public Attr getAttr(String name) {
        return (attrMap_ == null) ? null : attrMap_.get(name);
    }

    public Node getChild(String name) {
        Collection<Node> nodes = getChildren(name);
        return (nodes != null && !nodes.isEmpty()) ? nodes.iterator().next() : null;
    }

    public Collection<Node> getChildren(String name) {
        return (nodeMap_ == null) ? null : nodeMap_.get(name);
    }

    public Content getContent() {
        return content_;
    }

    public String getName() {
        return name_;
    }

    public Node getNext() {
        return next_;
    }

    @Override
    public String getValue() {
        return ((getContent() != null) ? getContent().getValue() : null);
    }

    public boolean isEmpty() {
        return attrIsEmpty() && nodeIsEmpty() && contentIsEmpty();
    }

    /**
     * Same result as isSimpleNode: true when there are no attributes and no children, whatever the
     * content.
     */
    public boolean isSimple() {
        return attrSize() + nodeSize() == 0;
    }

    public boolean isSimpleNode() {
        return (attrList_ == null || attrList_.isEmpty()) && (nodeList_ == null || nodeList_.isEmpty());
    }

    public boolean nameIsEmpty() {
        return (name_ == null || name_.length() == 0);
    }

    public boolean nodeIsEmpty() {
        return (nodeList_ == null) || nodeList_.isEmpty();
    }

    public int nodeSize() {
        return nodeList_ == null ? 0 : nodeList_.size();
    }

    /**
     * An empty node leaves ci unchanged. Otherwise a DecodeException from traverse is wrapped and
     * rethrown unchecked through sneakyThrow.
     */
    @Override
    public CodecInterface read(CodecInterface ci,
                               Class<? extends CodecInterface> clazz) {
        if (!isEmpty()) {
            XmlInputStream in = new XmlInputStream(this);
            ci = createObject(ci, clazz);
            if (ci != null) {
                try {
                    ci.traverse(in);
                } catch (DecodeException e) {
                    throw sneakyThrow(new XmlCodecException(e.toString()));
                }
            }
        }

        return ci;
    }

    @Override
    public XmlCodecInterface read(XmlCodecInterface xci,
                                  Class<? extends XmlCodecInterface> clazz) {
        if (!isEmpty()) {
            XmlInputStream in = new XmlInputStream(this);
            xci = createObject(xci, clazz);
            if (xci != null) {
                xci.decode(in);
            }
        }

        return xci;
    }

    public void setAttr(String name, String value) {
        attr(name).write(value);
    }

    public void setChild(String name, String value) {
        child(name).write(value);
    }

    public void setContent(Content content) {
        content_ = content;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setNext(Node node) {
        next_ = node;
    }

    @Override
    public void setValue(String value) {
        setContent(new Content(value));
    }

    /**
     * With level 1 the output starts with "\r\n    " before the root tag.
     */
    public String toFormatted() {
        return encode(FORMATTED, 1);
    }

    @Override
    public String toString() {
        return toXml();
    }

    public String toXml() {
        return encode(0, 0);
    }

    /**
     * A null codec clears attributes, children and content instead of writing anything.
     */
    @Override
    public void write(CodecInterface ci) {
        if (ci == null) {
            clearValue();
        } else {
            XmlOutputStream out = new XmlOutputStream(this);
            out.dumping(dumping());
            try {
                ci.traverse(out);
            } catch (DecodeException e) {
                throw sneakyThrow(new XmlCodecException(e.toString()));
            }
        }
    }

    @Override
    public void write(XmlCodecInterface xci) {
        if (xci == null) {
            clearValue();
        } else {
            XmlOutputStream out = new XmlOutputStream(this);
            out.dumping(dumping());
            xci.encode(out);
        }

    }

    // Throws a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the checked exception leaves the method
        // undeclared; the RuntimeException return type lets callers write `throw
        // sneakyThrow(...)`.
        throw (T) thrown;
    }

}
