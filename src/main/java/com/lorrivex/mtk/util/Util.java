/*
 * Static helpers shared across the toolkit: byte, hex and big-endian integer conversions,
 * null-tolerant string and object checks, enum lookup through an UNKNOWN constant, argument and
 * environment parsing, masked display of secrets, line reading from standard input, and thin
 * wrappers around Object wait and notify. The hex helpers build on hexchar2int and int2hexchar,
 * and the integer helpers build on byte2int and int2byte. Debug mode is read once from the
 * MTK_DEBUG environment variable when the class loads.
 */
package com.lorrivex.mtk.util;

import com.lorrivex.mtk.base.EnumInterface;
import com.lorrivex.mtk.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class Util 
{
    private Util()
    {
    }
    
    /**
     * Single-byte charset that maps each byte 0 to 255 to one char, used by ansiToString and
     * stringToAnsi.
     */
    public static final String CHARSET_ANSI = "ISO8859-1";
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    
    public static final String PROTECTED_VALUE = "********";
    
    /**
     * Set to true under the lock by sync_notify and sync_notify_all.
     */
    public static boolean fake_ = false;
    
    public static String ansiToString(byte[] bytes)
    {
        return (bytes == null) ? "" : new String(bytes, Charset.forName(CHARSET_ANSI));
    }
    
    public static String boolString(long value) { return boolString(value != 0); }
    public static String boolString(boolean value) { return value ? "true" : "false"; }
    
    /**
     * The shift sign-extends negative bytes, so each nibble is masked; (byte)0xA5 gives 'A' and
     * '5'.
     */
    public static char[] byte2hexstr(byte b) 
    { 
        // 高四位转16进制
        char c0 = int2hexchar((b >> 4) & 0x0000000f);
        // 低四位转16进制
        char c1 = int2hexchar((b >> 0) & 0x0000000f); 
        return new char[]{c0, c1};
    }
    
    /**
     * Masks off sign extension, so (byte)-1 becomes 255 rather than -1.
     */
    public static int byte2int(byte value) { return value & 0xff; }
    
    /**
     * Writes two uppercase hex digits per byte, e.g. {0x0F, 0xF0} gives "0FF0"; null gives the
     * text "null" and an empty array gives "".
     */
    public static String bytes2hexstr(byte[] bytes)
    {
        String str;
        if(bytes != null){
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for(int i=0; i<bytes.length; i++){
                // 高四位转16进制
                char c0 = int2hexchar((bytes[i] >> 4) & 0x0000000f);
                // 低四位转16进制
                char c1 = int2hexchar((bytes[i] >> 0) & 0x0000000f);
                
                sb.append(c0).append(c1);
            }
            str = sb.toString();
        }else{
            str = "null";
        }
        return str;
    }
    
    
    public static int bytes2int(byte v0, byte v1) 
    {
        // 保证正确的无符号运算 
        return ((byte2int(v0) << 8) | byte2int(v1));   
    }
    /**
     * Big-endian: 0x12, 0x34, 0x56, 0x78 gives 0x12345678, and a first byte of 0x80 or more sets
     * bit 31 and yields a negative int.
     */
    public static int bytes2int(byte v0, byte v1, byte v2, byte v3) 
    {
        // 保证正确的无符号运算 
        return (((((byte2int(v0) << 8) | byte2int(v1)) << 8) | byte2int(v2)) << 8 | byte2int(v3));   
    }
    
    public static int bytes2int(byte[] bytes) 
    {
        return bytes2int(bytes, 0);
    }
    
    /**
     * Reads at most four bytes big-endian and stops at the end of the array, so {0x01, 0x02} gives
     * 258, and a from at or past the length gives 0.
     */
    public static int bytes2int(byte[] bytes, int from) 
    {
        int max_len = 4;
        
        // 按大端保存 value
        int value = 0;
        for(int i=0; i<max_len && i+from<bytes.length; i++){
            value <<= 8;
            value |= byte2int(bytes[i+from]);
        }
        return value;
    }
    
    /**
     * Calls the no-argument constructor through reflection; any Exception is logged and null is
     * returned, so callers must check for null.
     */
    public static <T> T createInstance(Class<? extends T> clazz) {
        T value = null;
        
        try {
            value = clazz.newInstance();
        } catch (IllegalAccessException ex) {
            Logger.error(ex);
        } catch (InstantiationException ex) {
            Logger.error(ex);
        } catch (Exception ex) {
            Logger.error(ex);
        }
        
        return value;
    }

    /**
     * The value is fixed when the class loads, so later changes to MTK_DEBUG are not seen.
     */
    public static boolean debugging() {
        return debugging_;
    }
    
    public static boolean empty(String s) { return (s == null || s.length() == 0); }
    
    public static boolean empty(byte[] bytes) { return (bytes == null || bytes.length == 0); }
    
    /**
     * Null maps to -1.
     */
    public static int enum2int(EnumInterface<?> value) { return (value == null) ? -1 : value.value(); }
    
    public static boolean equal(String s1, String s2)
    {
        if(s1 == null && s2 == null){
            return true;
        }else if(s1 == null || s2 == null){
            return false;
        }else{        
            return s1.equals(s2);
        }
    }
    
    /**
     * Compares buffer2.length bytes of buffer1 starting at from. An empty buffer2 always matches,
     * and a buffer1 shorter than from plus buffer2.length throws ArrayIndexOutOfBoundsException.
     * The assert only runs with assertions enabled.
     */
    public static boolean equal(byte[] buffer1, int from, byte[] buffer2)
    {
        boolean result = false;
        
        assert buffer1 != null && buffer2 != null;
        
        for (int i = 0; i < buffer2.length; ++i) {
            if (buffer1[from + i] != buffer2[i]) {
                return result;
            }
        }
        result = true;
        return result;
    }
    
    /**
     * Enum.valueOf throws when there is no constant named UNKNOWN; that exception is caught and
     * null is returned.
     */
    public static <E extends Enum<E> & EnumInterface<E>> E findCommonEnum(Class<E> clazz)
    {
        Enum e = null;
        try{ e = Enum.valueOf(clazz, "UNKNOWN"); }catch(Exception ex){}
        return (E)e;
    }
    
    /**
     * The UNKNOWN constant only serves as the receiver for EnumInterface's valueOf(int), so an
     * enum without one always yields null.
     */
    public static <E extends Enum<E> & EnumInterface<E>> E findEnum(Class<E> clazz, int value)
    {
        E e = findCommonEnum(clazz);
        return (e == null) ? null : e.valueOf(value);
    }
    
    /**
     * An index past the end returns the default. Boolean.valueOf is true only for "true" in any
     * case, while the Integer and Short overloads throw NumberFormatException on non-numeric text.
     */
    public static Boolean getArg(String[] args, int index, boolean defaultValue)
    {
        return (args.length <= index) ? defaultValue : Boolean.valueOf(args[index]);
    }
    public static Integer getArg(String[] args, int index, int defaultValue)
    {
        return (args.length <= index) ? defaultValue : Integer.valueOf(args[index]);
    }
    public static Short getArg(String[] args, int index, short defaultValue)
    {
        return (args.length <= index) ? defaultValue : Short.valueOf(args[index]);
    }
    public static String getArg(String[] args, int index, String defaultValue)
    {
        return (args.length <= index) ? defaultValue : args[index];
    }
    
    public static String getClassName(Class<?> clazz)
    {
        return getClassName(clazz.getName());
    }
    
    public static String getClassName(Object o)
    {
        return getClassName(o.getClass());
    }
    
    /**
     * Drops the package and then any outer-class prefix, so "a.b.Outer$Inner" gives "Inner". A
     * name with no dot is returned unchanged, even if it contains '$'.
     */
    public static String getClassName(String className)
    {
        int from;
        
        from = className.lastIndexOf('.');
        if(from != -1){
            className = className.substring(from + 1);
            
            from = className.lastIndexOf('$');
            if(from != -1){
                className = className.substring(from + 1);
            }
        }
        
        return className;
    }
    
    /**
     * Unset or empty values fall back to the default; for the Integer overload, parse errors
     * propagate.
     */
    public static Boolean getenv(String name, boolean defaultValue)
    {
        String value = System.getenv(name);
        return empty(value) ? defaultValue : Boolean.valueOf(value);
    }
    public static Integer getenv(String name, int defaultValue)
    {
        String value = System.getenv(name);
        return empty(value) ? defaultValue : Integer.valueOf(value);
    }
    /**
     * Checks only for null, so a variable set to an empty string returns "" rather than the
     * default.
     */
    public static  String getenv(String name, String defaultValue)
    {
        String value = System.getenv(name);
        return (value == null) ? defaultValue : value;
    }
    
    /**
     * Accepts both letter cases and returns -1 for any other char.
     */
    public static int hexchar2int(char c)
    {
        int value = -1;
        
        if(c >= '0' && c <= '9'){
            value = c - '0';
        }else if(c >= 'A' && c <= 'F'){
            value = c - 'A' + 10;
        }else if(c >= 'a' && c <= 'f'){
            value = c - 'a' + 10;
        }
        
        return value;
    }
    
    /**
     * Example: 'A' and '5' give (10 << 4) + 5 = 165, stored as (byte)0xA5.
     */
    public static byte hexstr2byte(char c0, char c1)
    {
        // 高4位在前，低四位在后
        return (byte)((hexchar2int(c0) << 4) + hexchar2int(c1));
    }
    
    /**
     * Callers pass an even number of digits, so "0aFF" gives {0x0A, (byte)0xFF}; with an odd
     * length, the last charAt(i + 1) reads past the end and throws.
     */
    public static byte[] hexstr2bytes(String value)
    {
        byte[] bytes = new byte[(value.length() + 1) / 2];
        for(int i=0; i<value.length(); i+=2){
            bytes[i>>1] = hexstr2byte(value.charAt(i), value.charAt(i+1));
        }
        return bytes;
    }
    
    // 解析 value 中 [offset, end) 区间的16进制字符
    public static int hexstr2int(String value, int offset, int end)
    {
        int result = 0;
        for(int i=offset; i<end; i++){
            // Each digit shifts in four bits, so "1f" gives 31, and digits beyond eight push the
            // first ones out of the int.
            result = (result << 4) | hexchar2int(value.charAt(i));
        }
        return result;
    }
    
    public static byte int2byte(int value) { return (byte)(value & 0x000000ff); }
    
    public static void int2bytes(int value, byte[] bytes) { int2bytes(value, bytes, 0); }
    
    /**
     * Needs four writable bytes starting at from; 0x01020304 becomes {1, 2, 3, 4}.
     */
    public static void int2bytes(int value, byte[] bytes, int from)
    {
        // 按大端保存 value
        bytes[from++] = int2byte(value >> 24);
        bytes[from++] = int2byte(value >> 16);
        bytes[from++] = int2byte(value >> 8);
        bytes[from++] = int2byte(value >> 0);
    }
    
    public static byte[] int2bytes(int value) { byte[] bytes = new byte[4]; int2bytes(value, bytes); return bytes; }
    
    /**
     * Clamps to 0..9 first, so 12 gives '9' and -3 gives '0'.
     */
    public static char int2digitchar(int value)
    {
        if(value < 0) value = 0;
        if(value > 9) value = 9;
        
        return (char)('0' + value);        
    }
    
    public static char int2hexchar(int value)
    {
        // Masking keeps only the low nibble, so every input lands in 0..15, with uppercase letters
        // used for 10..15.
        int c = (value & 0x0000000f);
        if(c<10){
            c = '0' + c;
        }else if(c<16){
            c = (char)('A' + (c-10));
        }else{
            c = 0;
        }
        
        return (char)c;
    }
    
    /**
     * Takes the low cb bytes, most significant first: (0x1234, 2) gives "1234" and (0x1234, 1)
     * gives "34".
     */
    public static String int2hexstr(int value, int cb)
    {
        byte[] buffer = new byte[cb];
        for(int i=0; i<cb; i++){
            buffer[i] = int2byte((value >> ((cb - i - 1) << 3)));
        }
        return bytes2hexstr(buffer);
    }
    
    public static byte max(byte x, byte y) { return (x  <= y) ? y : x; }
    public static int max(int x, int y) { return (x  <= y) ? y : x; }
    public static long max(long x, long y) { return (x  <= y) ? y : x; }
    public static short max(short x, short y) { return (x  <= y) ? y : x; }
    
    /**
     * Counts bits up to the highest set one: 5 gives 3 and 0 gives 0, while any negative value
     * counts as 32 because bit 31 is set.
     */
    public static int maxBits(int value)
    {
        int nbits = 0;
        
        if(value < 0){
            nbits = 32;
        }else{
            for(; value != 0; nbits++){
                value >>= 1;
            }
        }
        
        return nbits;
    }
    
    public static byte min(byte x, byte y) { return (x  >= y) ? y : x; }
    public static int min(int x, int y) { return (x  >= y) ? y : x; }
    public static long min(long x, long y) { return (x  >= y) ? y : x; }
    public static short min(short x, short y) { return (x  >= y) ? y : x; }
    
    /**
     * For an enum without an UNKNOWN constant, findCommonEnum returns null, so only a null value
     * counts.
     */
    public static <E extends Enum<E> & EnumInterface<E>> boolean nullOrUnknown(E value)
    {
        return value == null || findCommonEnum(value.getDeclaringClass()) == value;
    }
    
    public static boolean objectEquals(Object o1, Object o2)
    {
        if(o1 == null && o2 == null){
            return true;
        }else if(o1 == null || o2 == null){
            return false;
        }else{        
            return o1.equals(o2);
        }
    }
    
    /**
     * Text shorter than eight chars becomes that many asterisks ("abc" gives "***"). Longer text
     * shows the mask and its length, e.g. 11 chars give "********[11]", so the content never
     * appears.
     */
    public static String protectedString(String s)
    {
        if(empty(s)) return "";
        
        int size = s.length();
        StringBuilder sb = new StringBuilder(PROTECTED_VALUE.length() + 4);
        if(size < PROTECTED_VALUE.length()){
            for(int i=0; i<size; i++){
                sb.append(PROTECTED_VALUE.charAt(0));
            }
        }else{
            sb.append(PROTECTED_VALUE).append('[').append(size).append(']');
        }
        return sb.toString();
    }
    
    /**
     * The reader cached by readLine, kept together with the stream it wraps and guarded by the
     * Util class lock.
     */
    private static BufferedReader stdin_ = null;
    private static InputStream stdinSource_ = null;
    
    public static String readLine()
    {
        BufferedReader br;
        synchronized(Util.class){
            // One reader per standard input, so bytes it has buffered are not lost between lines.
            if(stdinSource_ != System.in){
                // The identity comparison rebuilds the reader after System.setIn swaps the stream.
                stdinSource_ = System.in;
                InputStreamReader r = new InputStreamReader(System.in, CHARSET_UTF8);
                stdin_ = new BufferedReader(r, 1);
            }
            br = stdin_;
        }
        
        String s = "";
        try{
            // Returns null at end of input, and "" only when an IOException is swallowed.
            s = br.readLine();
        }catch(IOException e){
        
        }
        
        return s;
    }
    
    public static int size(String s){ return (s == null) ? 0 : s.length(); }
    
    public static int size(byte[] bytes){ return (bytes == null) ? 0 : bytes.length; }
    
    public static byte[] stringToAnsi(String value)
    {
        return value.getBytes(Charset.forName(CHARSET_ANSI));
    }
    
    public static byte[] stringToUtf8(String value)
    {
        // Null becomes an empty array, unlike stringToAnsi.
        return (value == null) ? new byte[0] : value.getBytes(CHARSET_UTF8);
    }
    
    /**
     * Wakes one thread waiting on lock; the synchronized block supplies the monitor that notify
     * requires.
     */
    public static void sync_notify(Object lock)
    {
        synchronized(lock){
            fake_ = true;
            lock.notify();
        }
    }
    
    public static void sync_notify_all(Object lock)
    {
        synchronized(lock){
            fake_ = true;
            lock.notifyAll();
        }
    }
    
    public static void sync_wait(Object lock)
    {
        synchronized(lock){
            boolean bContinue = true;
            while(bContinue){            
                try{
                    // Returns after the first wakeup, spurious ones included, or on interrupt, with
                    // the interrupt flag set again.
                    lock.wait();
                    bContinue = false;
                }catch(InterruptedException e){
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }
    
    /**
     * A timeout of 0 waits with no limit, and a negative timeout throws IllegalArgumentException,
     * which is not caught. An interrupt ends the wait early and restores the interrupt flag.
     */
    public static void sync_wait(Object lock, long timeout)
    {
        synchronized(lock){
            try{
                lock.wait(timeout);
            }catch(InterruptedException e){
                Thread.currentThread().interrupt();
            
            }
        }
    }
    
    /**
     * nanos must be 0 to 999999, or Object.wait throws IllegalArgumentException, which is not
     * caught.
     */
    public static void sync_wait(Object lock, long timeout, int nanos)
    {
        synchronized(lock){
            try{
                lock.wait(timeout, nanos);
            }catch(InterruptedException e){
                Thread.currentThread().interrupt();
                
            }
        }
    }
    
    public static String utf8ToString(byte[] bytes)
    {
        return (bytes == null) ? "" : new String(bytes, CHARSET_UTF8);
    }
    
    /**
     * Declared before the static block, so its false initializer runs first and the value set by
     * the block is kept.
     */
    private static boolean debugging_ = false;
    
    static {
        // Unset or empty gives false, and so does any value other than "true" in any case.
        Boolean debug = getenv("MTK_DEBUG", false);
        debugging_ = (debug != null && debug);
    }
}
