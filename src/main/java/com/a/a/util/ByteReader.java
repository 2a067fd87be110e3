package com.a.a.util;

public class ByteReader
{

   /**
	 * Low byte at low address (little endian)
	 * @param raw bytes
	 * @return int value
	 */
	public static int bytesToInt(byte[] raw)
	{
		// Only lengths 1 to 4 are read; any other length gives 0. For example, {0x34, 0x12} gives
		// 0x1234 = 4660.
		int bytes=0x00000000;
		if (raw.length == 1)
        {
           bytes = raw[0]&0xff;
        }
		else if (raw.length == 4)
		{
			 // Four bytes give a negative int when the top byte is 0x80 or more.
			 bytes = (raw[0]&0xff)|(raw[1] << 8&0xff00)|(raw[2] << 16&0xff0000)|(raw[3] << 24&0xff000000);
		}
		else if (raw.length == 2)
		{
             bytes= (raw[0]&0xff)|(raw[1] << 8&0xff00);
		}
		else if (raw.length == 3)
		{
             bytes= (raw[0]&0xff)|(raw[1] << 8&0xff00)
					|(raw[2] << 16&0xff0000); 
		}
		return bytes;
	}

    
}
