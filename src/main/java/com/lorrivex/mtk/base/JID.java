/*
 * Immutable identifier split into localpart, domain and resource. The constructor computes its
 * string form once. parseJID cuts off the resource at the first '/' and then splits the rest at
 * the first '@'.
 */
package com.lorrivex.mtk.base;

import com.lorrivex.mtk.util.Util;

public final class JID {

	public static JID jidInstance(final String id) {
		return jidInstance(id, false);
	}

	public static JID jidInstance(final String id, final boolean is_strict) {
		String[] s = parseJID(id, is_strict);
		return new JID(s[0], s[1], s[2]);
	}

	static String[] parseJID(final String id, final boolean is_strict) {
		String[] res = new String[3];
		String s = id;
		// The resource is cut off before the '@' search, so "a/b@c" gives resource "b@c" and
		// leaves only "a" to split.
		int pos = s.indexOf('/');
		res[2] = pos == -1 ? null : s.substring(pos + 1);
		if (pos != -1) {
			s = s.substring(0, pos);
		}
		pos = s.indexOf('@');
		// With no '@', strict mode treats the text as the domain and lenient mode treats it as the
		// localpart. For example, "host/r" gives domain "host" in strict mode and localpart "host"
		// otherwise, with resource "r" in both.
		if (is_strict) {
			res[0] = pos == -1 ? null : s.substring(0, pos);
			res[1] = pos == -1 ? s : s.substring(pos + 1);
		} else {
			res[0] = pos == -1 ? s : s.substring(0, pos);
			res[1] = pos == -1 ? null : s.substring(pos + 1);
		}
		return res;
	}

	static String toString(final String localpart, final String domain) {
		return Util.empty(localpart) ? domain : localpart + "@" + domain;
	}

	static String toString(final String localpart, final String domain,
			final String resource) {
		return toString(localpart, domain) + (Util.empty(resource) ? "" : "/"
				+ resource);
	}

	private final String domain;

	private final String localpart;

	private final String resource;

	private final String to_string;

	public JID(final String localpart, final String domain, final String resource) {
		this.localpart = localpart;
		this.domain = domain;
		this.resource = resource;
		to_string = toString(localpart, domain, resource);
	}

	public final String getDomain() {
		return domain;
	}

	public final String getLocalpart() {
		return localpart;
	}

	public final String getResource() {
		return resource;
	}

	@Override
	public String toString() {
		return to_string;
	}
}
