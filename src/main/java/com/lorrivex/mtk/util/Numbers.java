/*
 * Parses decimal strings with Guava's tryParse, returning the caller's default instead of throwing
 * on bad or out-of-range input.
 */
package com.lorrivex.mtk.util;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;

public final class Numbers {
    private Numbers() {
    }

    public static boolean isNumber(String s) {
        return Longs.tryParse(s) != null;
    }

    public static int parseInt(String s, int def) {
        Integer i = Ints.tryParse(s);
        return i != null ? i.intValue() : def;
    }

    public static long parseLong(String s, long def) {
        Long l = Longs.tryParse(s);
        return l != null ? l.longValue() : def;
    }

    /**
     * An int outside short range is truncated by shortValue(), e.g. 70000 becomes 4464.
     */
    public static short parseShort(String s, short def) {
        Integer i = Ints.tryParse(s);
        return i != null ? i.shortValue() : def;
    }
}
