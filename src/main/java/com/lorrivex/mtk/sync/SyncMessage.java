/*
 * Models one sync frame and converts it to and from bytes: a fixed 12-byte header, then the head,
 * then the body. decode fills every field from a received buffer, and encode writes them back at
 * the same offsets. from() wraps decode and returns null on failure. The 16-bit message type is
 * split into a domain byte and a code byte by setType and joined again by type(). Static factories
 * build ARG or ACK frames, using the TEXT protocol for String bodies and BINARY for byte arrays.
 * Shared constant instances cover heartbeat, register, unregister and the EMPTY marker.
 */
package com.lorrivex.mtk.sync;

import com.lorrivex.mtk.base.StringOutStream;
import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.util.Util;
import com.lorrivex.mtk.util.Verbose;

public class SyncMessage
{
    public static final String TAG = "SYN";

    /*
     * Sync Message Format
     *
     * | protocol  | type domain | type code  | direction      |
     * |-----------|-------------|------------|----------------|
     * | 8bit      | 8bit        | 8bit       | 8bit           |
     * | sequence number                                       |
     * | 32bit                                                 |
     * | version   | flag        | head size                   |
     * | 8bit      | 8bit        | 16bit                       |
     * | head (offset 12)                                      |
     * | ...                                                   |
     * | body (offset 12 + head_size)                          |
     * | ...                                                   |
     */

    public static final int MIN_SIZE = 12;

    // protocol

    public static final byte PROTOCOL_PML = 0x05;

    public static final byte PROTOCOL_XML = 0x06;

    public static final byte PROTOCOL_JSON = 0x07;
    public static final byte PROTOCOL_HEARTBEAT = 0x08;
    public static final byte PROTOCOL_NOTHING = 0x00;
    public static final byte PROTOCOL_TEXT = 0x01;
    public static final byte PROTOCOL_BINARY = 0x02;
    public static final byte PROTOCOL_NBR = 0x03;

    /**
     * Starting protocol of a message built with the no-argument constructor, so a message that was
     * never decoded prints as PROTOCOL~-1 in toString.
     */
    public static final byte PROTOCOL_UNKNOWN = (byte)-1;

    // direction

    public static final byte DIRECTION_ARG = 0x00;
    public static final byte DIRECTION_ACK = 0x01;
    public static final byte DIRECTION_NOTIFY = 0x02;

    /**
     * Starting direction for the same case; createAck returns null for a message in this state.
     */
    public static final byte DIRECTION_UNKNOWN = (byte)-1;

    // type domain

    public static final byte TYPE_DOMAIN_CONTROL = (byte)0xff;

    public static final byte TYPE_DOMAIN_DATA = 0x00;

    // control type code

    public static final byte TYPE_CODE_REGISTER = (byte)0xff;
    public static final byte TYPE_CODE_UNREGISTER = (byte)0xfe;

    /**
     * The two-argument constructor leaves type, sequence, version and flag at 0, with no head or
     * body. Direction byte 0x02 has the same value as DIRECTION_NOTIFY.
     */
    public static final SyncMessage HEARTBEAT_MESSAGE = new SyncMessage(PROTOCOL_HEARTBEAT, (byte)0x02);
    /**
     * Uses the NBR protocol, the control domain 0xff and the ARG direction. Register uses code
     * 0xff, and unregister differs only in code 0xfe.
     */
    public static final SyncMessage REGISTER_MESSAGE = new SyncMessage(PROTOCOL_NBR, TYPE_DOMAIN_CONTROL, TYPE_CODE_REGISTER, DIRECTION_ARG);
    public static final SyncMessage UNREGISTER_MESSAGE = new SyncMessage(PROTOCOL_NBR, TYPE_DOMAIN_CONTROL, TYPE_CODE_UNREGISTER, DIRECTION_ARG);

    private byte protocol_ = PROTOCOL_UNKNOWN; // 1
    private byte typeDomain_; // 2
    private byte typeCode_; // 3
    private byte direction_ = DIRECTION_UNKNOWN; // 4
    /**
     * The byte positions in these comments count from 1; in zero-based terms the sequence number
     * occupies buf[4] through buf[7].
     */
    private int sno_; // 5~8
    private byte version_; // 9
    private byte flag_; // 10
    // head size // 11~12
    private byte[] head_;
    /**
     * May be null. headSize and bodySize go through Util.size, and encode skips copying a null
     * array.
     */
    private byte[] body_;

    /**
     * isEmpty compares by identity, so only this instance counts as empty, not other messages
     * built with the no-argument constructor.
     */
    public final static SyncMessage EMPTY = new SyncMessage();

    public SyncMessage()
    {
    }

    /**
     * Leaves type domain, type code, sequence, version and flag at zero.
     */
    public SyncMessage(byte protocol, byte direction)
    {
        protocol_ = protocol;
        direction_ = direction;
    }

    public SyncMessage(byte protocol, byte typeDomain, byte typeCode, byte direction)
    {
        protocol_ = protocol;
        typeDomain_ = typeDomain;
        typeCode_ = typeCode;
        direction_ = direction;
    }

    /**
     * Full form that the shorter constructors delegate to. Head and body are stored after passing
     * through Verbose.fixed.
     */
    public SyncMessage(byte protocol, byte typeDomain, byte typeCode, byte direction, int sno, byte version, byte flag, byte[] head, byte[] body)
    {
        protocol_ = protocol;
        typeDomain_ = typeDomain;
        typeCode_ = typeCode;
        direction_ = direction;
        sno_ = sno;
        version_ = version;
        flag_ = flag;
        head_ = Verbose.fixed(head);
        body_ = Verbose.fixed(body);
    }

    public SyncMessage(byte protocol, byte typeDomain, byte typeCode, byte direction, int sno, byte[] body)
    {
        this(protocol, typeDomain, typeCode, direction, sno, (byte)0, (byte)0, null, body);
    }

    /**
     * The int type is applied after construction by setType, which overwrites the zero domain and
     * code passed to this(...).
     */
    public SyncMessage(byte protocol, int typec, byte direction, int sno, byte[] body)
    {
        this(protocol, (byte)0, (byte)0, direction, sno, body);
        setType(typec);
    }

    /**
     * Binary ACK with a sequence number chosen by the caller; the String and byte[] overloads
     * below fix the sequence at 0.
     */
    static public SyncMessage createAck(int typec, int sno, byte[] body)
    {
        return new SyncMessage(PROTOCOL_BINARY, typec, DIRECTION_ACK, sno, body);
    }

    /**
     * The text body is converted with Util.stringToUtf8 and sent as PROTOCOL_TEXT.
     */
    static public SyncMessage createAck(int typec, String ackbody)
    {
        return new SyncMessage(PROTOCOL_TEXT, typec, DIRECTION_ACK, 0, Util.stringToUtf8(ackbody));
    }

    static public SyncMessage createAck(int typec, byte[] ackbody)
    {
        return new SyncMessage(PROTOCOL_BINARY, typec, DIRECTION_ACK, 0, ackbody);
    }

    /**
     * ARG counterparts of the createAck factories; they differ only in the direction byte.
     */
    static public SyncMessage createArg(int typec, int sno, byte[] body)
    {
        return new SyncMessage(PROTOCOL_BINARY, typec, DIRECTION_ARG, sno, body);
    }

    static public SyncMessage createArg(int typec, String argbody)
    {
        return new SyncMessage(PROTOCOL_TEXT, typec, DIRECTION_ARG, 0, Util.stringToUtf8(argbody));
    }

    static public SyncMessage createArg(int typec, byte[] argbody)
    {
        return new SyncMessage(PROTOCOL_BINARY, typec, DIRECTION_ARG, 0, argbody);
    }

    /**
     * Any exception from decode, including a null or short buffer or a bad head size, is logged
     * with the buffer contents and turned into a null return, so callers need to check for null.
     */
    static public SyncMessage from(byte[] buf)
    {
        SyncMessage msg = null;

        try {
            msg = new SyncMessage();
            msg.decode(buf);
        } catch (Exception e) {
            msg = null;
            Logger.beginError(TAG).p(e).p("\nbuf =").p(buf).end();
        }

        return msg;
    }

    /**
     * Unknown values fall back to a numeric label such as DIRECTION~5. Bytes are signed, so 0xff
     * prints as DIRECTION~-1.
     */
    static public String getDirectionString(byte direction)
    {
        String s = null;

        switch (direction) {
        case DIRECTION_ARG:
            s = "ARG";
            break;
        case DIRECTION_ACK:
            s = "ACK";
            break;
        case DIRECTION_NOTIFY:
            s = "NOTIFY";
            break;
        default:
            s = "DIRECTION~" + direction;
            break;
        }

        return s;
    }

    /**
     * Unknown values fall back to a numeric label such as PROTOCOL~9, used by toString.
     */
    static public String getProtocolString(byte protocol)
    {
        String s = null;

        switch (protocol) {
        case PROTOCOL_NOTHING:
            s = "NOTHING";
            break;
        case PROTOCOL_BINARY:
            s = "BINARY";
            break;
        case PROTOCOL_PML:
            s = "PML";
            break;
        case PROTOCOL_TEXT:
            s = "TEXT";
            break;
        case PROTOCOL_XML:
            s = "XML";
            break;
        case PROTOCOL_JSON:
            s = "JSON";
            break;
        case PROTOCOL_NBR:
            s = "NBR";
            break;
        case PROTOCOL_HEARTBEAT:
            s = "HEARTBEAT";
            break;
        default:
            s = "PROTOCOL~" + protocol;
            break;
        }

        return s;
    }

    public int bodySize()
    {
        return Util.size(body_);
    }

    /**
     * Only ARG and NOTIFY messages get a reply: ARG yields ACK, and NOTIFY yields another NOTIFY.
     * Both copy protocol, type, sequence, version and flag but carry no head or body. Any other
     * direction returns null.
     */
    public SyncMessage createAck()
    {
        SyncMessage msg = null;

        if (direction_ == DIRECTION_ARG) {
            msg = new SyncMessage(protocol_, typeDomain_, typeCode_, DIRECTION_ACK, sno_, version_, flag_, null, null);
        } else if (direction_ == DIRECTION_NOTIFY) {
            msg = new SyncMessage(protocol_, typeDomain_, typeCode_, DIRECTION_NOTIFY, sno_, version_, flag_, null, null);
        }

        return msg;
    }

    public void decode(byte[] buf)
    {
        // The assert fires only when assertions are enabled; the explicit check below rejects
        // short buffers either way.
        assert buf.length >= MIN_SIZE;
        if (buf.length < MIN_SIZE) {
            throw new IllegalArgumentException();
        }

        protocol_ = buf[0];
        typeDomain_ = buf[1];
        typeCode_ = buf[2];
        direction_ = buf[3];
        // Read with Util.bytes2int at the same offset where encode writes with Util.int2bytes.
        sno_ = Util.bytes2int(buf, 4);
        version_ = buf[8];
        flag_ = buf[9];

        // The head size must fit in what follows the header. For example, a 20-byte buffer allows
        // a head of 0 to 8 bytes.
        int head_size = Util.bytes2int(buf[10], buf[11]);
        if (head_size < 0 || head_size > buf.length - MIN_SIZE) {
            throw new IllegalArgumentException();
        }

        head_ = new byte[head_size];
        System.arraycopy(buf, MIN_SIZE, head_, 0, head_.length);

        // Everything after the head is body, so with a 20-byte buffer and a head size of 3 the
        // body is 5 bytes starting at offset 15.
        body_ = new byte[buf.length - MIN_SIZE - head_size];
        System.arraycopy(buf, MIN_SIZE + head_.length, body_, 0, body_.length);
    }

    public byte[] encode()
    {
        // Header plus head plus body, the same sum that size() returns.
        byte[] buf = new byte[MIN_SIZE + headSize() + bodySize()];

        buf[0] = protocol_;
        buf[1] = typeDomain_;
        buf[2] = typeCode_;
        buf[3] = direction_;
        Util.int2bytes(sno_, buf, 4);
        buf[8] = version_;
        buf[9] = flag_;
        // The high part (headSize >> 8) goes in buf[10] and the low part in buf[11], the pair
        // decode reads back.
        buf[10] = Util.int2byte(headSize() >> 8);
        buf[11] = Util.int2byte(headSize());

        int offset = MIN_SIZE;

        // The head goes right after the header and the body after it. When the head is null the
        // offset stays at 12, so the body starts there.
        if (head_ != null) {
            System.arraycopy(head_, 0, buf, offset, head_.length);
            offset += head_.length;
        }
        if (body_ != null) {
            System.arraycopy(body_, 0, buf, offset, body_.length);
        }

        return buf;
    }

    public byte[] getBody()
    {
        return Verbose.fixed(body_);
    }

    public byte getDirection()
    {
        return direction_;
    }

    public byte getFlag()
    {
        return flag_;
    }

    public byte[] getHead()
    {
        return Verbose.fixed(head_);
    }

    public byte getProtocol()
    {
        return protocol_;
    }

    public int getSno()
    {
        return sno_;
    }

    public byte getTypeCode()
    {
        return typeCode_;
    }

    public byte getTypeDomain()
    {
        return typeDomain_;
    }

    public byte getVersion()
    {
        return version_;
    }

    public int headSize()
    {
        return Util.size(head_);
    }

    public boolean isEmpty()
    {
        return this == EMPTY;
    }

    public boolean isHeartbeat()
    {
        return protocol_ == PROTOCOL_HEARTBEAT;
    }

    /**
     * Setters return this so calls can be chained.
     */
    public SyncMessage setBody(byte[] body)
    {
        body_ = Verbose.fixed(body);

        return this;
    }

    public SyncMessage setDirection(byte direction)
    {
        this.direction_ = direction;

        return this;
    }

    public SyncMessage setFlag(byte flag)
    {
        this.flag_ = flag;

        return this;
    }

    public SyncMessage setHead(byte[] head)
    {
        head_ = Verbose.fixed(head);

        return this;
    }

    public SyncMessage setProtocol(byte protocol)
    {
        this.protocol_ = protocol;

        return this;
    }

    public SyncMessage setSno(int sno)
    {
        this.sno_ = sno;

        return this;
    }

    /**
     * The domain comes from type shifted right by 8 and the code from the low end of type, both
     * through Util.int2byte.
     */
    public SyncMessage setType(int type)
    {
        typeDomain_ = Util.int2byte(type >> 8);
        typeCode_ = Util.int2byte(type);

        return this;
    }

    public SyncMessage setTypeCode(byte typeCode)
    {
        this.typeCode_ = typeCode;

        return this;
    }

    public SyncMessage setTypeDomain(byte typeDomain)
    {
        this.typeDomain_ = typeDomain;

        return this;
    }

    public SyncMessage setVersion(byte version)
    {
        this.version_ = version;

        return this;
    }

    /**
     * Equals the length of the array that encode produces.
     */
    public int size()
    {
        return MIN_SIZE + headSize() + bodySize();
    }

    public String toString()
    {
        StringOutStream os = new StringOutStream();

        os.p(getProtocolString(protocol_));
        // Prints the type as hex, domain before code, with one byte each.
        os.p(".0x").pHex(typeDomain_, 1).pHex(typeCode_, 1);
        os.p(".").p(getDirectionString(direction_));
        os.p("#").p(Integer.valueOf(sno_));
        os.p(".v").p(Byte.valueOf(version_));
        os.p("/").p(Byte.valueOf(flag_));
        os.p(" ").p(head_);
        if (body_ != null) {
            // Only the text-based protocols (TEXT, PML, XML, JSON) have their body shown as UTF-8
            // text; all others print the raw bytes.
            if (protocol_ == PROTOCOL_TEXT || protocol_ == PROTOCOL_PML || protocol_ == PROTOCOL_XML || protocol_ == PROTOCOL_JSON) {
                os.p(" ").p(Util.utf8ToString(body_));
            } else {
                os.p(" ").p(body_);
            }
        }

        return os.toString();
    }

    /**
     * Rebuilds the 16-bit type from domain and code with Util.bytes2int, pairing with the split
     * done in setType.
     */
    public int type()
    {
        return Util.bytes2int(typeDomain_, typeCode_);
    }
}
