package com.lorrivex.mtk.pml;

/**
 * PML基础变量和函数集合。
 * 
 */
public class PML {

	public static final String DEFAULT_CHARSET = "UTF-8";
	
	public static final String EMPTY_STRING = "";
	public static final String NULL_TAG = "null";
	public static final String FALSE_TAG = "false";
	public static final String TRUE_TAG = "true";
	
	public static final String INDENT_STRING = "    ";
	public static final String NEWLINE_STRING = "\n";
	public static final char CHAR_TAG = '\'';
	public static final char ESCAPE_TAG = '^';
	public static final char STRING_TAG = '"';
	public static final char TYPE_TAG = ':';
	public static final char VALUE_LEFT_TAG = '(';
	public static final char VALUE_RIGHT_TAG = ')';
	public static final char COMMENT_TAG = '*';
	
	/**
	 * 转义字符串s，出现空白、左右括号等特殊字符时，字符串将被双引号包围。
	 * 
	 * @param s 输入字符串
	 * @return 转义后的结果字符串。结果可能与源字符串不同，需要返回新字符串。
	 * @see #unescape(String s)
	 */
	public static String escape(final String s) {
		String r = s;
		// Null and empty input come back unchanged, so an empty string is never written as a pair
		// of quotes.
		if (r == null || r.length() == 0)
			return r;
		
		/* 前后有空格 */
		boolean escaped = isBlankChar(r.charAt(0)) || isBlankChar(r.charAt(r.length() - 1));
		if (!escaped) {
			/* 检查内部特殊字符 */
			for (int i = 0; i < r.length(); ++i) {
				if (isSpecialChar(r.charAt(i))) {
					escaped = true;
					break;
				}
			}
		}

		if (escaped) {
			/* 转义内部特殊字符 */
			StringBuilder escaped_string = new StringBuilder(r.length() + 5);
			escaped_string.append(STRING_TAG);
			char ch;
			for (int i = 0; i < r.length(); ++i) {
				ch = r.charAt(i);
				// Inside quotes only the quote and caret are escaped; for example a"b becomes
				// "a^"b".
				if (isEscapeChar(ch))
					escaped_string.append(ESCAPE_TAG);
				escaped_string.append(ch);
			}
			escaped_string.append(STRING_TAG);
			r = escaped_string.toString();
		}

		return r;
	}
	
	/**
	 * 判断是否是blank字符。
	 * 
	 * @param ch 字符。
	 * @return 如果字符是空白字符是true；否则false。
	 */
	public static boolean isBlankChar(char ch) {
		return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
	}

	/**
	 * 是否是转义字符。
	 * 
	 * @param ch 字符。
	 * @return 如果字符需要转义是true；否则false。
	 */
	public static boolean isEscapeChar(char ch) {
		return ch == STRING_TAG || ch == ESCAPE_TAG;
	}
	
	/**
	 * 是否是正常字符，可以显示而且可以直接显示
	 * @param ch 字符。
	 * @return 如果字符是可见的ASCII字符是true；否则false。
	 */
	public static boolean isNormalChar(char ch) {
		return ch > 0x20 && ch < 0x7f;
	}
	
	/**
	 * 是否是特殊字符，出现在字符串中应当转义。
	 * 
	 * @param ch 字符。
	 * @return 如果字符是特殊字符是true；否则false。
	 */
	public static boolean isSpecialChar(char ch) {
		// Inner blanks are not special, because the lexer keeps them; only leading or trailing
		// blanks force quoting.
		return ch == TYPE_TAG	/* 分析类型必须 */
			|| ch == VALUE_LEFT_TAG || ch == VALUE_RIGHT_TAG	/* 值部分必须 */
			|| ch == CHAR_TAG	/* 字符串引号 */
			|| ch == COMMENT_TAG	/* 注释 */
			|| isEscapeChar(ch);
	}
	
	/**
	 * 反转义字符串。目前直接返回原字符串。
	 * 
	 * @param s 输入字符串。
	 * @return 原字符串。
	 * @see #escape(String s)
	 */
	public static String unescape(final String s) {
		// Quotes and carets added by escape are removed by the lexer while reading, not here.
		return s;
	}
}
