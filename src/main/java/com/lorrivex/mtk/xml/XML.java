/*
 * Static helpers for XML text: escaping and unescaping entity references, wrapping markup-bearing
 * text in CDATA, pretty-printing through XmlInputStream, and converting between strings and boxed
 * values, Time, enums and byte arrays. Each read takes the text and a default and returns the
 * default when the text gives nothing to parse. Most writes return null for a null value. Number
 * parse failures become XmlCodecException and are rethrown through sneakyThrow, so no signature
 * declares them. read_i and write_i choose a converter from a Class token.
 */
package com.lorrivex.mtk.xml;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.util.MTKBase64;
import com.lorrivex.mtk.util.Util;

public class XML {

	public static final String DEFAULT_CHARSET = "UTF-8";

	public static final String INDENT_STR = "    ";
	public static final String NEWLINE_STR = "\r\n";

	public static final char   TAG_LEFT  = '<';
	public static final char   TAG_RIGHT = '>';

	public static final char   TAG_CLOSE = '/';
	public static final char   TAG_QUOTE = '"';
	public static final char   TAG_QUOTE2 = '\''; // accept either quote style
	public static final char   TAG_ATTR  = '=';
	public static final char   TAG_ESCAPE = '&';
	public static final char    ESCAPE_END = ';';
	public static final char   TAG_SPACE = ' ';

	public static final String TAG_COMMENT_BEG = "<!--";
	public static final String TAG_COMMENT_END = "-->";
	public static final char   TAG_COMMENT1 = '!';
	public static final char   TAG_COMMENT2 = '-';

	public static final String TAG_DIRECTIVE_BEG = "<?";
	public static final String TAG_DIRECTIVE_END = "?>";
	public static final char   TAG_DIRECTIVE = '?';

	public static final String TAG_CDATA_BEG = "<![CDATA[";
	public static final String TAG_CDATA_END = "]]>";

	/**
	 * When i is wrapped in CDATA markers it returns the inner text, e.g. "<![CDATA[a<b]]>" gives
	 * "a<b", and that inner text is not unescaped. Otherwise it resolves entity references,
	 * skipping unescape when no '&' appears.
	 */
	public static String decode_cdata(String i) {
		String ret = i;

		// trim CDATA demarc
		if( ret.startsWith(TAG_CDATA_BEG) && ret.endsWith(TAG_CDATA_END) ) {
			int b = TAG_CDATA_BEG.length();
			int e = ret.length() - TAG_CDATA_END.length();
			ret = ret.substring(b, e);

			// replace escape strings
		} else if( ret.indexOf(TAG_ESCAPE) != -1 ) {
			ret = unescape(ret);
		}

		return ret;
	}

	/**
	 * Text with none of & " ' < > is returned unchanged, and null becomes "". Otherwise the text
	 * is wrapped in CDATA, e.g. "a<b" becomes "<![CDATA[a<b]]>". Text holding "]]>" is
	 * entity-escaped instead, with newlines kept as they are.
	 */
	public static String encode_cdata(String i) {
		String ret = i;

		if(ret != null ) {
			// check which need escaped
			boolean escape = false;
			
			for(int x = 0; x < ret.length(); x++) {
				char c = ret.charAt(x);
				
				if( c == TAG_ESCAPE 
						|| c == TAG_QUOTE 
						|| c == TAG_QUOTE2 
						|| c == TAG_LEFT 
						|| c == TAG_RIGHT ) {
					escape = true;
					break;
				}
			}
	
			if( escape ) {
				// CDATA cannot contain its own end marker, so fall back to escaping
				boolean demarc = !ret.contains(TAG_CDATA_END);
	
				if( demarc ) {
					ret = TAG_CDATA_BEG + ret + TAG_CDATA_END;
				} else {
					ret = escape(ret, false);
				}
			}

		} else {
			ret = "";
		}

		return ret;
	}

	/**
	 * When nl is true, CR and LF become numeric references, e.g. LF becomes "&#10;", so they
	 * survive in the output. When false they are copied as is.
	 */
	public static String escape(String i, boolean nl) {
		StringBuilder ret = new StringBuilder(i.length());

		for(int x = 0; x < i.length(); x++) {
			char c = i.charAt(x);

			switch(c) {
			// required escapes
			case '&':  ret.append("&amp;");  break;

			case '"':  ret.append("&quot;"); break;

			case '\'': ret.append("&apos;"); break;

			case '<':  ret.append("&lt;");   break;

			case '>':  ret.append("&gt;");   break;

			// Only CR and LF get numeric references; tabs and other control characters pass
			// through.
			case '\n': 
			case '\r': 
				if(nl) {
					ret.append("&#").append((int)c).append(ESCAPE_END); 
				} else {
					ret.append(c); 
				}
				break;

				// everything else
			default:   ret.append(c);        break;
			}
		}

 		return ret.toString();
	}

	/**
	 * Escapes the same five characters as escape but never touches CR or LF, giving the same
	 * output as escape(i, false).
	 */
	public static String escapeAttr(String i) {
		StringBuilder ret = new StringBuilder(i.length());

		for(int x = 0; x < i.length(); x++) {
			char c = i.charAt(x);

			switch(c) {
			// required escapes
			case '&':  ret.append("&amp;");  break;
			case '"':  ret.append("&quot;"); break;
			case '\'': ret.append("&apos;"); break;
			case '<':  ret.append("&lt;");   break;
			case '>':  ret.append("&gt;");   break;

				// everything else
			default:   ret.append(c);        break;
			}
		}

 		return ret.toString();
	}

	/**
	 * Parses i with XmlInputStream and re-encodes it, passing a fixed 15 with levels to encode. A
	 * parse failure is printed and yields an empty string.
	 */
	public static String format(String i, int levels) {
		XmlInputStream istream = null;
		
		try {
			istream = new XmlInputStream(i);
			
		} catch (XmlCodecException e) {
			e.printStackTrace();
			
			istream = null;
		}
		
		return (istream == null) ? "" : istream.encode(15, levels);
	}

	/**
	 * Returns j when Util.empty reports i empty; otherwise the value comes from Time.from(i).
	 * write(Time) produces the millisecond count as a decimal string.
	 */
	public static Time read(String i, Time j) {
		Time ret = j;

		if (!Util.empty(i)) {
			ret = Time.from(i);
		}

		return ret;
	}

	/**
	 * The text is read as a decimal integer, and any nonzero value is true: "0" gives false, "1"
	 * and "2" give true, and "true" throws XmlCodecException. Null or empty text returns j.
	 */
	public static Boolean read(String i, Boolean j) {
		Boolean ret = j;

		try {
			if (i != null && i.length() != 0) {
				try {
					ret = 0 != Integer.valueOf(i);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + i);
				}
			}

		} catch (Throwable undeclared) {
			// Passing everything through sneakyThrow lets XmlCodecException leave unchanged
			// although the method declares nothing; the other number readers use the same wrapper.
			throw sneakyThrow(undeclared);
		}

		return ret;
	}

	/**
	 * Only a lowercase "0x" prefix switches to base 16, so "0x1F" gives 31. Values outside the
	 * signed byte range, such as "0xFF" (255), throw XmlCodecException.
	 */
	public static Byte read(String i, Byte j) {
		Byte ret = j;

		try {
			if (i != null && i.length() != 0) {
				String valStr = i;
				int radix = 10;

				if (i.startsWith("0x")) {
					radix = 16;
					valStr = i.substring(2);
				}

				try {
					ret = Byte.valueOf(valStr, radix);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + valStr);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}
	
	/**
	 * Inverse of write(Character). "CTRL<10>" is cut to the digits between the angle brackets and
	 * gives char 10 (LF). Any other text gives its first character, so "abc" reads as 'a'.
	 */
	public static Character read(String i, Character j) {
		Character ret = j;

		try {
			if (i != null && i.length() != 0) {
				if(i.startsWith("CTRL<")) {
					String valStr = i.substring(5, i.length() - 1); 

					try {					
						ret = (char)Integer.valueOf(valStr).intValue();
					} catch (NumberFormatException e) {
						throw new XmlCodecException(e.toString() + ", string = " + i);
					}					
				} else {
					ret = Character.valueOf(i.charAt(0));
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}
	
	public static Double read(String i, Double j) {
		Double ret = j;

		try {
			if (i != null && i.length() != 0) {
				try {
					ret = Double.valueOf(i);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + i);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}
	
	/**
	 * Reads the text as an Integer, using j's value() as the default, then looks that number up in
	 * t through Util.findEnum. Null text with a null j gives null.
	 */
	public static <E extends Enum<E> & EnumInterface<E>> E read(String i, E j, Class<E> t) {
		Integer ret = read( i, (j == null) ? null : j.value() );
		
		return ( ret != null ) ? Util.findEnum(t, ret) : null;
	}

	public static Float read(String i, Float j) {
		Float ret = j;

		try {
			if (i != null && i.length() != 0) {
				try {
					ret = Float.valueOf(i);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + i);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}

	/**
	 * Same prefix rule as the Byte reader, e.g. "0x10" gives 16. The prefix is tested before any
	 * sign, so negative values are accepted only in decimal. "0xFFFFFFFF" exceeds int and throws.
	 */
	public static Integer read(String i, Integer j) {
		Integer ret = j;

		try {
			if (i != null && i.length() != 0) {
				String valStr = i;
				int radix = 10;

				if (i.startsWith("0x")) {
					radix = 16;
					valStr = i.substring(2);
				}

				try {
					ret = Integer.valueOf(valStr, radix);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + valStr);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}

	/**
	 * Same rules as the Integer reader, with long bounds.
	 */
	public static Long read(String i, Long j) {
		Long ret = j;

		try {
			if (i != null && i.length() != 0) {
				String valStr = i;
				int radix = 10;

				if (i.startsWith("0x")) {
					radix = 16;
					valStr = i.substring(2);
				}

				try {
					ret = Long.valueOf(valStr, radix);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + valStr);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}

	public static Short read(String i, Short j) {
		Short ret = j;

		try {
			if (i != null && i.length() != 0) {
				String valStr = i;
				int radix = 10;

				if (i.startsWith("0x")) {
					radix = 16;
					valStr = i.substring(2);
				}

				try {
					ret = Short.valueOf(valStr, radix);
				} catch (NumberFormatException e) {
					throw new XmlCodecException(e.toString() + ", string = " + valStr);
				}
			}

		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}

		return ret;
	}

	/**
	 * Unlike the other readers, empty text is returned as is; only null falls back to j.
	 */
	public static String read(String i, String j) {
		String ret = j;

		if (i != null) {
			ret = i;
		}

		return ret;	
	}

	/**
	 * Non-empty text is decoded as Base64 through MTKBase64.
	 */
	public static byte[] read(String i, byte[] j) {
		byte[] ret = j;

		if (i != null && i.length() != 0) {
			ret = MTKBase64.decode(i);
		}

		return ret;	
	}

	/**
	 * Enums and unlisted types fall through and return j unchanged, unlike NodeBase.read_i, which
	 * throws.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T read_i(String i, T j, Class<? extends T> t) {
		T ret = j;

		if(byte[].class.equals(t) ) {
			ret = (T)read(i, (byte[])j);
			
		} else if (String.class == t) {
			ret = (T)read(i, (String)j);
			
		} else if (Time.class == t) {
			ret = (T)read(i, (Time)j);
			
		} else if (Double.class == t) {
			ret = (T)read(i, (Double)j);

		} else if (Float.class == t) {
			ret = (T)read(i, (Float)j);

		} else if (Long.class == t) {
			ret = (T)read(i, (Long)j);

		} else if (Integer.class == t) {
			ret = (T)read(i, (Integer)j);

		} else if (Short.class == t) {
			ret = (T)read(i, (Short)j);

		} else if (Byte.class == t) {
			ret = (T)read(i, (Byte)j);

		} else if (Character.class == t) {
			ret = (T)read(i, (Character)j);

		} else if (Boolean.class == t) {
			ret = (T)read(i, (Boolean)j);
		} 
		return ret;
	}

	/**
	 * A reference is recognized only if ';' appears within 7 characters after '&'. That allows
	 * names up to 6 characters, e.g. "&#x263a;". Longer or unterminated ones leave the '&' as
	 * literal text.
	 */
	public static String unescape(String i) {
		StringBuilder ret = new StringBuilder(i.length());

		// x is advanced inside the body, so at each step it points just past the character being
		// handled.
		for(int x = 0; x < i.length(); ) {
			char c = i.charAt(x++);

			if( c == TAG_ESCAPE) {

				// check for escape
				int t;
				for(t = x; t < i.length() && t < (x + 7) && i.charAt(t) != ESCAPE_END; t++) { continue; }

				// Reached only when ';' lies inside the window; x then moves past that ';'.
				if( t < i.length() && t < (x + 7) ) {
					// Names are lowercased, so "&AMP;" decodes too. An unknown name such as
					// "&Foo;" is emitted again as "&foo;".
					String tmp = i.substring(x, t).toLowerCase();
					x = t + 1;

					if( tmp.equals("amp") ) {
						ret.append('&');

					} else if( tmp.equals("quot") ) {
						ret.append('"');

					} else if( tmp.equals("apos") ) {
						ret.append('\'');

					} else if( tmp.equals("lt") ) {
						ret.append('<');

					} else if( tmp.equals("gt") ) {
						ret.append('>');

					} else if( tmp.equals("nbsp")) {
						// "&nbsp;" becomes an ordinary space.
						ret.append(' ');

					} else if( tmp.startsWith("#") ) {
						// For numeric references, "&#60;" and "&#x3c;" both give '<'. A zero code
						// is dropped, and text that fails to parse, such as "&#zz;", is copied
						// back literally.
						tmp = tmp.substring(1, tmp.length());

						try {
							if( tmp.startsWith("x") ) {
								int b = Integer.parseInt(tmp.substring(1, tmp.length()), 16);

								// direct encoded
								if( b != 0 ) {
									ret.append((char)b);
								}

							} else {
								int b = Integer.parseInt(tmp);

								// direct encoded
								if( b != 0 ) {
									ret.append((char)b);
								}
							}
						} catch (NumberFormatException e) {
							ret.append('&').append('#').append(tmp).append(';');
						}

					} else {
						ret.append('&').append(tmp).append(';');
					}

				}
				// pass
				else {
					// Re-reads the '&' and steps past it, so scanning resumes at the next
					// character and nothing after the '&' is consumed.
					c = i.charAt(--x);

					ret.append(c);
					x++;
				}

			} else {
				ret.append(c);
			}
		}

		return ret.toString();
	}

	public static String write(Time i) {
		return ( i == null ) ? null : Long.valueOf(i.toMilliseconds()).toString();
	}

	/**
	 * "1" or "0", which read(String, Boolean) parses back.
	 */
	public static String write(Boolean i) {
		return ( i == null ) ? null : (i) ? "1" : "0";
	}

	public static String write(Byte i) {
		return ( i == null ) ? null : i.toString();
	}
	
	/**
	 * ISO control characters, NUL included, become "CTRL<n>" with the decimal code, so a tab
	 * becomes "CTRL<9>". Other characters are written as themselves.
	 */
	public static String write(Character i) {
		String ret = null;

		if(i != null) {
			StringBuilder tmp = new StringBuilder(8);
			char c = i.charValue();
					
			if( c == 0 || Character.isISOControl(Character.toChars(c)[0]) ) {
				tmp.append("CTRL<").append((int)c).append(">"); 
			} else {
				tmp.append(i);				
			}
			
			ret = tmp.toString();
		}

		return ret;
	}
	
	public static String write(Double i) {
		return ( i == null ) ? null : i.toString();
	}
	
	/**
	 * Stores the enum's numeric value(), not its name, which read(String, E, Class) maps back.
	 */
	public static <E extends Enum<E> & EnumInterface<E>> String write(E i) {
		return ( i == null ) ? null : Integer.valueOf(i.value()).toString();
	}

	public static String write(Float i) {
		return ( i == null ) ? null : i.toString();
	}

	public static String write(Integer i) {
		return ( i == null ) ? null : i.toString();
	}

	public static String write(Long i) {
		return ( i == null ) ? null : i.toString();
	}

	public static String write(Short i) {
		return ( i == null ) ? null : i.toString();
	}

	public static String write(String i) {
		return i;
	}

	public static String write(byte[] i) {
		return MTKBase64.encode(i);
	}

	/**
	 * Mirrors read_i: enums and unlisted types return null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> String write_i(T i, Class<? extends T> t) {
		String ret = null;
		
		if( byte[].class.equals(t)) {
			ret = write((byte[])i);
			
		} else if (String.class == t) {
			ret = write((String)i);
			
		} else if (Time.class == t) {
			ret = write((Time)i);
			
		} else if (Double.class == t) {
			ret = write((Double)i);

		} else if (Float.class == t) {
			ret = write((Float)i);

		} else if (Long.class == t) {
			ret = write((Long)i);

		} else if (Integer.class == t) {
			ret = write((Integer)i);

		} else if (Short.class == t) {
			ret = write((Short)i);

		} else if (Byte.class == t) {
			ret = write((Byte)i);

		} else if (Character.class == t) {
			ret = write((Character)i);

		} else if (Boolean.class == t) {
			ret = write((Boolean)i);

		}
		
		return ret;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so thrown is rethrown as the same object. Because
		// T is inferred as an unchecked type at each call site, callers need no throws clause. It
		// never returns; callers write throw sneakyThrow(e) only to satisfy flow analysis.
		throw (T) thrown;
	}

}
