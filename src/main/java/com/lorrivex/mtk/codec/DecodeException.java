/*
 * Checked exception for a decode failure, optionally with a message describing it.
 */
package com.lorrivex.mtk.codec;

public class DecodeException extends Exception
{
    private static final long serialVersionUID = -661446978872191363L;

    public DecodeException() {
    }

    public DecodeException(String fail) {
        super(fail);
    }
}
