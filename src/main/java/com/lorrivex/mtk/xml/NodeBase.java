/*
 * Base for an XML node whose content is one string, reached only through the abstract getValue,
 * setValue and clearValue. Typed reads hand that string and a caller default to XML.read. Typed
 * writes convert with XML.write and store the result via setValue. Codec objects are left to
 * subclass overloads, and read_i and write_i pick an overload from a Class token or from the
 * runtime type.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.codec.CodecInterface;
import com.lorrivex.mtk.log.Logger;

public abstract class NodeBase {
	public static final String PROTECTED_VALUE = "********"; 

	/**
	 * Within this class the dumping state is only tested against zero, in write_i.
	 */
	public static final int    DUMP_SAMPLE = 0x01;
	public static final int	   DUMP_META   = 0x02;
	public static final int	   DUMP_LOG    = 0x03;

	/**
	 * While nonzero, write_i(null) keeps the stored value instead of clearing it.
	 */
	private int dumping_ = 0;
	
	/**
	 * Returns i when it is non-null; otherwise creates t through its no-arg constructor, logging
	 * any failure and returning null.
	 */
	public static <T extends Object> T createObject(T i, Class<? extends T> t) {
		T ret = i;

		// if no object supplied, try to create one...
		if (ret == null && t != null) {
			try {
				ret = t.newInstance();
			} catch (InstantiationException e) {
				Logger.beginError().p(e).end();
			} catch (IllegalAccessException e) {
				Logger.beginError().p(e).end();
			} catch (Exception e) {
				Logger.beginError().p(e).end();
			}
		}

		return ret;
	}

	/**
	 * Below the mask's length it repeats the mask's first character len times, so 5 gives five of
	 * them. Otherwise it returns the whole mask plus the length, e.g. 12 gives the mask followed
	 * by "[12]". Zero or negative len gives an empty string.
	 */
	public static String protectedString(int len) {
		StringBuilder ret = new StringBuilder(4 + PROTECTED_VALUE.length());

		if (len < PROTECTED_VALUE.length()) {
			for (int i = 0; i < len; i++) {
				ret.append(PROTECTED_VALUE.charAt(0));
			}
		} else {
			ret.append(PROTECTED_VALUE).append('[').append(len).append(']');
		}

		return ret.toString();
	}

	public abstract void clearValue();

	public abstract String getValue();

	public abstract void setValue(String value);

	public int dumping() {
		return dumping_;
	}

	public void dumping(int dumping) {
		dumping_ = dumping;
	}

	/**
	 * Here and in the typed reads below, i is what XML.read returns when the node has no usable
	 * text.
	 */
	public Time read(Time i) {
		return XML.read(getValue(), i);
	}
	
	public abstract CodecInterface read(CodecInterface i, Class<? extends CodecInterface> t);
	public abstract XmlCodecInterface read(XmlCodecInterface i, Class<? extends XmlCodecInterface> t);

	public Boolean read(Boolean i) {
		return XML.read(getValue(), i);
	}

	public Byte read(Byte i) {
		return XML.read(getValue(), i);
	}
	
	public Character read(Character i) {
		return XML.read(getValue(), i);
	}

	public Double read(Double i) {
		return XML.read(getValue(), i);
	}
	
	/**
	 * t is needed to find the constant by the number stored in the text.
	 */
	public <E extends Enum<E> & EnumInterface<E>> E read(E i, Class<E> t) {
		return XML.read(getValue(), i, t);
	}

	public Float read(Float i) {
		return XML.read(getValue(), i);
	}

	public Integer read(Integer i) {
		return XML.read(getValue(), i);
	}

	public Long read(Long i) {
		return XML.read(getValue(), i);
	}

	public Short read(Short i) {
		return XML.read(getValue(), i);
	}

	public String read(String i) {
		return XML.read(getValue(), i);	
	}

	public byte[] read(byte[] i) {
		return XML.read(getValue(), i);	
	}

	/**
	 * Dispatches on t, not on i, so a null default still works. XmlCodecInterface is tested first,
	 * so a class implementing both codec types takes the XML path. Enums and any other type throw
	 * RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public <T> T read_i(T i, Class<? extends T> t) {
		T ret = null;

		if( XmlCodecInterface.class.isAssignableFrom(t) ) {
			ret = (T)read((XmlCodecInterface)i, (Class<? extends XmlCodecInterface>)t);
			
		} else if( CodecInterface.class.isAssignableFrom(t) ) {
			ret = (T)read((CodecInterface)i, (Class<? extends CodecInterface>)t);
			
		} else if(byte[].class.equals(t) ) {
			ret = (T)read((byte[])i);
			
		} else if (String.class == t) {
			ret = (T)read((String)i);
			
		} else if (Time.class == t) {
			ret = (T)read((Time)i);
			
		} else if (Double.class == t) {
			ret = (T)read((Double)i);

		} else if (Float.class == t) {
			ret = (T)read((Float)i);

		} else if (Long.class == t) {
			ret = (T)read((Long)i);

		} else if (Integer.class == t) {
			ret = (T)read((Integer)i);

		} else if (Short.class == t) {
			ret = (T)read((Short)i);

		} else if (Byte.class == t) {
			ret = (T)read((Byte)i);

		} else if (Character.class == t) {
			ret = (T)read((Character)i);

		} else if (Boolean.class == t) {
			ret = (T)read((Boolean)i);

		} else {
			throw new RuntimeException("decoding unsupported type = " + t.getName());
		}

		return ret;
	}

	/**
	 * Each typed write stores XML.write's text; for a null boxed value that text is null.
	 */
	public void write(Time i) {
		setValue( XML.write(i) );
	}

	public abstract void write(CodecInterface i);
	public abstract void write(XmlCodecInterface i);

	public void write(Boolean i) {
		setValue( XML.write(i) );
	}

	public void write(Byte i) {
		setValue( XML.write(i) );
	}
	public void write(Character i) {
		setValue( XML.write(i) );
	}

	public void write(Double i) {
		setValue( XML.write(i) );
	}
	
	public <E extends Enum<E> & EnumInterface<E>> void write(E i) {
		setValue( XML.write(i) );
	}

	public void write(Float i) {
		setValue( XML.write(i) );
	}

	public void write(Integer i) {
		setValue( XML.write(i) );
	}

	public void write(Long i) {
		setValue( XML.write(i) );
	}

	public void write(Short i) {
		setValue( XML.write(i) );
	}

	public void write(String i) {
		setValue( XML.write(i) );
	}

	public void write(byte[] i) {
		setValue( XML.write(i) );
	}

	/**
	 * Dispatches on i's runtime type in the same order as read_i. A null i clears the node only
	 * while dumping() is zero. Enums and other unlisted types throw RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public <T> void write_i(T i) {

		if( i == null ) {
			if( dumping() == 0 ) { 
				clearValue();
			}
			
		} else if( i instanceof XmlCodecInterface ) {
			write( (XmlCodecInterface)i );
			
		} else if( i instanceof CodecInterface ) {
			write( (CodecInterface)i );
			
		} else if( i instanceof byte[] ) {
			write( (byte[])i );

		} else if (i instanceof String) {
			write( (String)i );
			
		} else if (i instanceof Time) {
			write( (Time)i );
			
		} else if (i instanceof Double) {
			write( (Double)i );

		} else if (i instanceof Float) {
			write( (Float)i );

		} else if (i instanceof Long) {
			write( (Long)i );

		} else if (i instanceof Integer) {
			write( (Integer)i );

		} else if (i instanceof Short) {
			write( (Short)i );

		} else if (i instanceof Byte) {
			write( (Byte)i );

		} else if (i instanceof Character) {
			write( (Character)i );

		} else if (i instanceof Boolean) {
			write( (Boolean)i );

		} else {
			throw new RuntimeException("encoding unsupported type = " + i.getClass().getName());
		}
	}

}
