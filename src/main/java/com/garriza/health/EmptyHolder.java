/*
 * Declares a public final class with no members at all.
 */
package com.garriza.health;

public final class EmptyHolder {
}
