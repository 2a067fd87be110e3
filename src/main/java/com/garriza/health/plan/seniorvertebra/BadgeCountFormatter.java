/*
 * Badge text for a count: anything above 999 becomes "999+", so 1000 gives "999+" and 999 gives
 * "999".
 */
package com.garriza.health.plan.seniorvertebra;

public class BadgeCountFormatter {

    public static String formatCount(int count) {
        return count > 999 ? "999+" : String.valueOf(count);
    }
}
