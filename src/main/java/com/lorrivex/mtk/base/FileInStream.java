package com.lorrivex.mtk.base;

import com.lorrivex.mtk.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PushbackReader;

/**
 * UTF-8 character reader. ok() turns false on end of input or an I/O error, after which reads
 * return -1 or null.
 */
public class FileInStream implements InStreamInterface {

	public static final String DEFAULT_CHARSET = "UTF-8";

	public static boolean isBlankChar(final int ch) {
		return CharInStream.isBlankChar(ch);
	}

	private PushbackReader buffer_;

	private BufferedReader bufferedReader_;

	private InputStreamReader fileReader_;

	private String filename_;

	private int last_char_ = -1;

	private boolean ok_ = false;

	public FileInStream(final File file) {
		open(file);
	}

	public FileInStream(final String filename) {
		open(filename);
	}

	/**
	 * Returns null if the file could not be opened.
	 */
	public static String readFile(final String filename) {
		FileInStream fis = new FileInStream(filename);
		String res = fis.readAll();
		fis.close();
		return res;
	}

	public void advance(final int size) {
		last_char_ = -1;
		try {
			if (buffer_.skip(size) < size) {
				ok_ = false;
			}
		} catch (IOException e) {
			ok_ = false;
		}
	}

	public void close() {
		if (buffer_ != null) {
			try {
				buffer_.close();
			} catch (IOException e) {
				Logger.beginError().p(e).end();
			}
			buffer_ = null;
		}
		if (bufferedReader_ != null) {
			try {
				bufferedReader_.close();
			} catch (IOException e) {
				Logger.beginError().p(e).end();
			}
			bufferedReader_ = null;
		}
		if (fileReader_ != null) {
			try {
				fileReader_.close();
			} catch (IOException e) {
				Logger.beginError().p(e).end();
			}
			fileReader_ = null;
		}
		ok_ = false;
	}

	/**
	 * Unlike CharInStream, this consumes leading whitespace: blanks before the next character are
	 * skipped and not put back.
	 */
	@Override
	public boolean eof() {
		int ch = skip_blank();
		if (ch != -1) {
			putback(ch);
		}
		return ch == -1;
	}

	@Override
	public int get() {
		return read();
	}

	@Override
	public void ignore() {
		advance(1);
	}

	public boolean ok() {
		return ok_;
	}

	public void open(final File file) {
		close();
		ok_ = true;
		try {
			FileInputStream is = new FileInputStream(file);
			fileReader_ = new InputStreamReader(is, DEFAULT_CHARSET); // UTF-8
			bufferedReader_ = new BufferedReader(fileReader_);
			buffer_ = new PushbackReader(bufferedReader_);
		} catch (final Exception e) {
			Logger.beginError().p(e).end();
			ok_ = false;
		}
	}

	public void open(final String filename) {
		close();
		filename_ = filename;
		ok_ = true;
		try {
			FileInputStream is = new FileInputStream(filename_);
			fileReader_ = new InputStreamReader(is, DEFAULT_CHARSET); // UTF-8
			bufferedReader_ = new BufferedReader(fileReader_);
			buffer_ = new PushbackReader(bufferedReader_);
		} catch (final Exception e) {
			Logger.error(e);
			ok_ = false;
		}
	}

	@Override
	public int peek() {
		int ch = -1;
		if (ok()) {
			ch = read();
			if (ch != -1) {
				putback(ch);
			}
		}
		return ch;
	}

	/**
	 * PushbackReader holds one character here, so a second putback with no read in between fails
	 * and is ignored. Success sets ok_ again so reading can resume.
	 */
	@Override
	public void putback(int ch) {
		try {
			buffer_.unread(ch);
			ok_ = true;
		} catch (IOException e) {
		}
	}

	public int read() {
		int ch = -1;
		if (ok()) {
			last_char_ = -1;
			try {
				last_char_ = buffer_.read();
			} catch (IOException e) {
				ok_ = false;
			}
			if (last_char_ == -1) {
				ok_ = false;
			}
			ch = last_char_;
		}
		return ch;
	}

	/**
	 * A single read call may fill fewer than size chars; the unfilled slots stay '\0' and are part
	 * of the returned string.
	 */
	public String read(int size) {
		String res = null;
		last_char_ = -1;
		if (ok()) {
			try {
				char[] p = new char[size];
				if (-1 == buffer_.read(p)) {
					ok_ = false;
				} else {
					last_char_ = p[size - 1];
					res = new String(p);
				}
			} catch (IOException e) {
				ok_ = false;
				res = null;
			}
		}
		return res;
	}

	public String readAll() {
		if (ok()) {
			StringBuilder sb = new StringBuilder();
			for (;;) {
				int ch = read();
				if (ch == -1) {
					break;
				} else {
					if (ok()) {
						sb.append((char) ch);
					} else {
						break;
					}
				}
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Stops at '\n', which is not included, or at end of input; a trailing '\r' is kept.
	 */
	public String readline() {
		StringBuilder sb = new StringBuilder();
		while (true) {
			int ch = read();
			if (ch == '\n') {
				break;
			} else {
				if (ok()) {
					sb.append((char) ch);
				} else {
					break;
				}
			}
		}
		return sb.toString();
	}

	public void skip(final int size) {
		advance(size);
	}

	@Override
	public int skip_blank() {
		while (ok()) {
			int ch = get();
			if (ch == -1) {
				return -1;
			} else if (!isBlankChar(ch)) {
				return ch;
			}
		}
		return -1;
	}

	@Override
	public void unget() {
		// Only the character from the latest read() or read(size) can be pushed back; after
		// advance() it is -1.
		putback(last_char_);
	}
}
