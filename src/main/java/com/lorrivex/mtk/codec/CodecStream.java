/*
 * Visitor driven by a codec's traverse. For each field, the codec calls the io overload for that
 * field's type with a numeric tag, a name and the current value, and gets a value back. enterCodec
 * and leaveCodec bracket one codec's traversal, as StringOutStream.p(codec) does. The overloads
 * declare different mixes of JSON and codec exceptions, and an implementation may declare fewer;
 * StringOutStream declares none.
 */
package com.lorrivex.mtk.codec;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.base.Time;
import com.lorrivex.mtk.json.JsonCodecException;
import com.lorrivex.mtk.pml.CodecException;

import java.util.Collection;
import java.util.Map;

public interface CodecStream
{
    void enterCodec(Object context);
    Time io(int tag, String name, Time value, boolean defaultValue) throws JsonCodecException, CodecException;
    <T extends CodecInterface> T io(int tag, String name, T value, boolean defaultValue, Class<? extends T> cls) throws JsonCodecException, com.lorrivex.mtk.nbr.CodecException, CodecException;
    Boolean io(int tag, String name, Boolean value, boolean defaultValue) throws JsonCodecException, CodecException;
    Byte io(int tag, String name, Byte value, boolean defaultValue) throws JsonCodecException, CodecException;
    Double io(int tag, String name, Double value, boolean defaultValue) throws JsonCodecException, CodecException;
    <E extends Enum<E> & EnumInterface<E>> E io(int tag, String name, E value, boolean defaultValue, Class<E> cls) throws JsonCodecException, CodecException;
    Float io(int tag, String name, Float value, boolean defaultValue) throws JsonCodecException, CodecException;
    Integer io(int tag, String name, Integer value, boolean defaultValue) throws JsonCodecException, CodecException;
    Long io(int tag, String name, Long value, boolean defaultValue) throws JsonCodecException, CodecException;
    Short io(int tag, String name, Short value, boolean defaultValue) throws JsonCodecException, CodecException;
    String io(int tag, String name, String value, boolean defaultValue) throws JsonCodecException, com.lorrivex.mtk.nbr.CodecException;
    <T> Collection<T> io(int tag, String name, Collection<T> value, boolean defaultValue, Class<? extends T> cls) throws JsonCodecException, com.lorrivex.mtk.nbr.CodecException, CodecException;
    <K, V> Map<K, V> io(int tag, String name, Map<K, V> value, boolean defaultValue, Class<? extends K> kls, Class<? extends V> vcls) throws
            JsonCodecException, com.lorrivex.mtk.nbr.CodecException, CodecException;
    byte[] io(int tag, String name, byte[] value, boolean defaultValue) throws JsonCodecException, CodecException;
    void leaveCodec();
}
