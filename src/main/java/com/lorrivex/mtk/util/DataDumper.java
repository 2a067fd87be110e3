package com.lorrivex.mtk.util;

/**
 * Hex dump of a byte array: 16 bytes a line, hex then the printable ASCII.
 */
public final class DataDumper
{
    /**
     * Prints at most max bytes; a longer array ends with a line telling how many were left out.
     */
    public static String print(byte[] data, int max)
    {
        if (data == null)
            return "null";
        int n = Math.min(data.length, max);
        StringBuilder sb = new StringBuilder(n * 4 + 32);
        for (int line = 0; line < n; line += 16) {
            StringBuilder text = new StringBuilder(16);
            sb.append(String.format("%04x:", line));
            for (int i = line; i < line + 16; ++i) {
                if (i < n) {
                    sb.append(String.format(" %02x", data[i] & 0xff));
                    char c = (char) (data[i] & 0xff);
                    text.append(c >= 0x20 && c < 0x7f ? c : '.');
                } else {
                    sb.append("   ");
                }
            }
            sb.append("  ").append(text).append('\n');
        }
        if (data.length > n)
            sb.append("... ").append(data.length - n).append(" more bytes\n");
        return sb.toString();
    }
}
