/*
 * Contract for an object that converts to and from bytes and JSON and exposes its fields to a
 * CodecStream.
 */
package com.lorrivex.mtk.codec;

public interface CodecInterface
{
    void decode(byte[] block);
    void decodeJson(String jsonStr);
    String dump(boolean verbose);
    byte[] encode();
    String encodeJson();
    void traverse(CodecStream stream) throws DecodeException;
}
