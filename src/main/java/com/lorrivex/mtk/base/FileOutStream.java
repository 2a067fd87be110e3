/*
 * Writes text to a file through a PrintWriter, over a BufferedWriter, over an OutputStreamWriter
 * that uses FileInStream.DEFAULT_CHARSET. open closes any earlier file and then builds that chain;
 * if that fails it logs the error and leaves buffer_ null, so ok() reports false. print and
 * println write directly. begin, p and endl build one line in a StringBuilder and print it only at
 * endl. The static helpers open, write and close in one call.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.log.Logger;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class FileOutStream {

	/**
	 * true means only that the file opened; opening without append truncates any existing content
	 * first.
	 */
	public static boolean writeFile(final String filename, final String data) {
		boolean res = false;
		FileOutStream fos = new FileOutStream(filename, false);
		if (fos.ok()) {
			fos.print(data);
			fos.close();
			res = true;
		}
		return res;
	}

	/**
	 * Same as writeFile, but keeps existing content and writes at the end of the file.
	 */
	public static boolean appendFile(final String filename, final String data) {
		boolean res = true;
		FileOutStream fos = new FileOutStream(filename, true);
		if (fos.ok()) {
			fos.print(data);
			fos.close();
		} else {
			res = false;
		}
		return res;
	}

	/**
	 * Opening without append and closing straight away leaves the file at zero length.
	 */
	public static boolean clearFile(final String filename) {
		boolean res = false;
		FileOutStream fos = new FileOutStream(filename, false);
		if (fos.ok()) {
			fos.close();
			res = true;
		}
		return res;
	}

	private PrintWriter buffer_;

	private BufferedWriter bufferedWriter_;

	private OutputStreamWriter fileWriter_;

	private String filename_;

	private StringBuilder sb_;

	public FileOutStream(final String filename, boolean is_append) {
		open(filename, is_append);
	}

	public FileOutStream begin() {
		sb_ = new StringBuilder();
		return this;
	}

	public FileOutStream beginln(final String bpos) {
		return begin().p(bpos);
	}

	/**
	 * Closes from the outermost wrapper inward and nulls each field, so calling close again, or
	 * open calling it, does nothing.
	 */
	public void close() {
		if (buffer_ != null) {
			buffer_.close();
			buffer_ = null;
		}
		if (bufferedWriter_ != null) {
			try {
				bufferedWriter_.close();
			} catch (IOException e) {
				Logger.beginError().p(e).end();
			}
			bufferedWriter_ = null;
		}
		if (fileWriter_ != null) {
			try {
				fileWriter_.close();
			} catch (IOException e) {
				Logger.beginError().p(e).end();
			}
			fileWriter_ = null;
		}
	}

	/**
	 * begin() must come before p and endl, because sb_ is null until then and is set to null again
	 * here.
	 */
	public void endl() {
		buffer_.println(sb_.toString());
		sb_ = null;
	}

	public void endl(final String epos) {
		p(epos).endl();
	}

	public FileOutStream flush() {
		buffer_.flush();
		return this;
	}

	/**
	 * PrintWriter does not throw on write errors, so checkError, which also flushes, is the only
	 * way to see a failure.
	 */
	public boolean ok() {
		return buffer_ != null && !buffer_.checkError();
	}

	public FileOutStream open(final String filename, boolean is_append) {
		close();
		filename_ = filename;
		try {
			fileWriter_ = new OutputStreamWriter(new FileOutputStream(
					filename_, is_append), FileInStream.DEFAULT_CHARSET); // "UTF-8"
			bufferedWriter_ = new BufferedWriter(fileWriter_, 1 << 10); // 1024
			buffer_ = new PrintWriter(bufferedWriter_);
		} catch (Exception e) {
			Logger.beginError().p(e).end();
		}
		return this;
	}

	public <T> FileOutStream p(final T value) {
		sb_.append(value);
		return this;
	}

	public FileOutStream pString(final String value) {
		// Wraps the value in double quotes; a null is passed on, and StringBuilder appends it as
		// "null".
		String str = value == null ? null : '"' + value + '"';
		return p(str);
	}

	public FileOutStream print(final char ch) {
		buffer_.print(ch);
		return this;
	}

	public FileOutStream print(final String str) {
		buffer_.print(str);
		return this;
	}

	public FileOutStream println() {
		return println("");
	}

	public FileOutStream println(final char ch) {
		buffer_.println(ch);
		return this;
	}

	public FileOutStream println(final String str) {
		buffer_.println(str);
		return this;
	}

	public FileOutStream println(final String str, final String endl) {
		buffer_.print(str);
		buffer_.println(endl);
		return this;
	}

}
