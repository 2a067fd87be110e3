/*
 * Converts UUIDs to and from Parcels and raw bytes. writeUuid and readUuid must stay in the same
 * order, least significant long first.
 */
package com.lanriren.util;

import android.os.Parcel;

import java.util.UUID;

public class UuidUtils {
	public static UUID readUuid(Parcel source) {
		long lsb = source.readLong();
		long msb = source.readLong();
		// Two zero longs read back as null, which matches how writeUuid writes a null UUID.
		return (lsb == 0 && msb == 0) ? null : new UUID(msb, lsb);
	}
	
	/**
	 * Reads 16 bytes from offset in order and splits them into the 4-2-2-2-6 byte groups of the
	 * standard UUID text form. For example, bytes offset to offset+3 become the first 8 hex
	 * digits. Fewer than offset+16 bytes throws.
	 */
	public static UUID uuidFromBytes(byte[] data, int offset) {
		return UUID.fromString(String.format("%s-%s-%s-%s-%s",
				HexUtils.toHexString(data, offset + 0, 4), HexUtils.toHexString(data, offset + 4, 2),
				HexUtils.toHexString(data, offset + 6, 2), HexUtils.toHexString(data, offset + 8, 2),
				HexUtils.toHexString(data, offset + 10, 6)));
	}
	
	public static void writeUuid(UUID uuid, Parcel dest) {
		if (uuid == null) {
			dest.writeLong(0);
			dest.writeLong(0);
		} else {
			dest.writeLong(uuid.getLeastSignificantBits());
			dest.writeLong(uuid.getMostSignificantBits());
		}
	}
}
