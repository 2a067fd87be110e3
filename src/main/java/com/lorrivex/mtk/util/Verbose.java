/*
 * Helpers that discard a value, or hand it straight back.
 */
package com.lorrivex.mtk.util;

public final class Verbose 
{
    public static void ignore(boolean ignored) { }
    public static <T> void ignore(T ignored) { }
    
    public static <T> T fixed(T value) { return value; }
}
