package com.lorrivex.mtk;

import com.lorrivex.mtk.base.StringOutStream;

public class Version {
	public static final String VERSION__ = "1.0.0";
	private static String copyright_;

	static {
		final StringOutStream p = StringOutStream.begin();
		p.p("All rights reserved\n");
		copyright_ = p.end();
	}

	public static String copyright() {
		return copyright_;
	}

}
