/*
 * Splits PML text into tokens for the parser. Each getToken call collects plain and quoted text
 * until a ':', '(' or ')' ends it, then returns that text with the delimiter's flag. Comments in
 * (* *) form are skipped with nesting, quoted pieces separated only by blanks are joined, and '^'
 * makes the next character literal. The token buffer is reused, so each Token copies its text when
 * it is built.
 */
package com.lorrivex.mtk.pml;

import com.lorrivex.mtk.base.CharInStream;
import com.lorrivex.mtk.base.InStreamInterface;

/**
 * 用来解析一个PML字符串内容
 * 
 */
class PmlLexer {

	/**
	 * 标志以后的输入是否可以使用
	 * 
	 * @return 返回真值时说明以后流是正常的。
	 */
	boolean __stream_ok() {
		return !iptr_.eof();
	}

	/**
	 * 获取一个字符。它等价iptr_.get()。
	 * 
	 * @return 返回一个字符码。
	 * @see PmlLexer#__peek_char
	 * @see PmlLexer#__unget_char
	 * @see PmlLexer#__putback_char
	 */
	int __get_char() {
		return iptr_.get();
	}

	int __peek_char() {
		return iptr_.peek();
	}

	void __putback_char(final int ch) {
		iptr_.putback(ch);
	}

	/**
	 * skip空白字符，它等价iptr_.skip_blank()
	 * 
	 * @return 返回下一个字符或是-1。
	 * @see PmlLexer#eof()
	 */
	int __skip_blank() {
		return iptr_.skip_blank();
	}

	/**
	 * 跳过一个字符，等价iptr_.ignore().
	 * 
	 * @see PmlLexer#__get_char()
	 */
	void __skip_char() {
		iptr_.ignore();
	}

	/**
	 * 回退一个字符，它等价iptr_.unget().
	 * 
	 * @see PmlLexer#__get_char()
	 */
	void __unget_char() {
		iptr_.unget();
	}

	void append(final int ch) {
		token_.append((char) ch);
	}

	/**
	 * 底层输入流是否已结束。
	 * 
	 * @return 流结束时为true。
	 */
	boolean eof() {
		return iptr_.eof();
	}

	/**
	 * 读取下一个标志和数据，标志决定数据意义。注释会被跳过。
	 * 
	 * @return 下一个令牌；没有更多令牌时为null。
	 */
	Token getToken() {
		// Clears the text left from the previous token; leading blanks are skipped once, while
		// inner blanks are kept.
		token_.delete(0, token_.length());

		int ch = __skip_blank();
		if (ch == -1) return null;

		do {
			/** 冒号为分析器标识符，从而前面的字符串内容为变量类型. */
			if (PML.TYPE_TAG == ch) return token(Flag.TypeIdentifier);

			/** 进入子级*/
			if (PML.VALUE_LEFT_TAG == ch) {
				int c = __peek_char();
				// A '(' at the end of input yields no token.
				if (c == -1) return null;
				/* 如果不是注释前导 */
				if (c != PML.COMMENT_TAG) return token(Flag.ValueBegin);

                /* 注释，不必记录令牌。 */
				__skip_char();
				
				int l = 1;	/* 括号必须配平处理 */
				
				// The first character after '(*' only seeds p, so in '(*)' that ')' does not close
				// the comment, while '(*x*)' closes at its last ')'; each inner '(*' raises the
				// depth l and each '*)' lowers it.
				int p = __get_char();	/* 前导控制符不检查 */
				if (p == -1) return null;
				
				do {
					c = __get_char();
					if (c == -1) 
						break;
					/* 判断结束注释也需要配平 */
					if (PML.COMMENT_TAG == p && PML.VALUE_RIGHT_TAG == c) {
						--l;
						if (l <= 0)
							break;
					}
					/* 处理嵌套的注释标记 */
					if (PML.VALUE_LEFT_TAG == p && PML.COMMENT_TAG == c) {
						++l;
					}
					p = c;
				} while (true);

				// The next non-blank character is put back so the outer loop's read picks it up; a
				// comment that runs to the end of input yields no token.
				if ((ch = __skip_blank()) == -1) return null;
				/* 放回读取的非空白字符 */
				__putback_char(ch);
			} else if (PML.VALUE_RIGHT_TAG == ch) {
				return token(Flag.ValueEnd);
			} else if (PML.CHAR_TAG == ch || PML.STRING_TAG == ch) {
				int quote = ch;
				while (true) {
					ch = __get_char();
					/* 结束引号 */
					if (ch == -1 || quote == ch) {
						// Input that is exhausted at or after the closing quote yields no token.
						if (!__stream_ok()) return null;
						// Blanks between two quoted pieces are dropped, so 'ab' "cd" gives abcd;
						// the next piece may use either kind of quote.
						quote = __skip_blank();
						if (quote == -1) break;
						/* 连续字符串则继续 */
						if (PML.CHAR_TAG != quote && PML.STRING_TAG != quote) {
							__putback_char(quote);
							break;
						}
					} else {
						if (PML.ESCAPE_TAG == ch) /* 解释转意字符 */ {
							// An escape at the end of input yields no token.
							ch = __get_char();
							if (ch == -1) return null;
						}
						append(ch);
					}
				}
			} else {
				/* 默认字符全部进入字符串, 尾部空白在token()中去掉 */
				append(ch);
			}
		} while ((ch = __get_char()) != -1);

		// Text with no closing ':', '(' or ')' before the end of input is discarded.
		return null;
	}

	StringBuilder token_;

	private InStreamInterface iptr_;

	/**
	 * 用输入流构造
	 * 
	 * @param in
	 */
	PmlLexer(InStreamInterface in) {
		token_ = new StringBuilder(1024);
		iptr_ = in;
	}

	/**
	 * 用字符串构造
	 * 
	 * @param nm 输入字符串
	 */
	PmlLexer(final String nm) {
		token_ = new StringBuilder(1024);
		iptr_ = new CharInStream(nm);
	}

	/**
	 * 用当前数据创建一个令牌。
	 * 
	 * @param flag
	 * @return 返回一个结构。
	 */
	Token token(final Flag flag) {
		/* 去除尾巴空格 */
		int l = token_.length();
		// Trailing blanks are trimmed here, so 'int  :' gives the type text 'int'.
		while (l > 0 && CharInStream.isBlankChar(token_.charAt(l - 1)))
			--l;
		token_.delete(l, token_.length());

		Token f = new Token(flag, token_.toString());

		return f;
	}

	/**
	 * 分析标志。<br/>
	 * 
	 */
	static enum Flag {
		TypeIdentifier, ValueBegin, ValueEnd, InvalidToken
	}

	/**
	 * 词汇单元。
	 * 
	 */
	static final class Token {
		/** 分析标志。 */
		private Flag flag_ = Flag.InvalidToken;
		/** 分析标志对应的内容。它可能为null， 依赖于flag_。*/
		private String data_;

		/**
		 * @param flag 分析标志。
		 * @param data
		 */
		Token(Flag flag, String data) {
			super();
			flag_ = flag;
			data_ = data;
		}

		/**
		 * @return the data_
		 */
		String data() {
			return data_;
		}

		boolean empty() {
			return data_ == null || data_.length() == 0;
		}

		/**
		 * @return the flag_
		 */
		Flag flag() {
			return flag_;
		}

	}
}
