/*
 * Prints the current time in milliseconds, then a sample URL with its scheme prefix removed.
 */
package com.lorrivex.mtk.test;

public class StringTest {

	public static void main(String[] args) {
		System.out.println(System.currentTimeMillis());
		String url = "goto://test/add.html";
		String goURI=url.substring("goto://".length());
		System.out.println(goURI);

	}

}
