/* Stand-in for the mesh SDK's number and time helpers, written from this project's callers. */
package com.talsarex.ble.mesh.base.core;

import java.nio.ByteOrder;

public class MeshUtils {
    /** 2000-01-01T00:00:00 TAI, the mesh time epoch, in Unix seconds (1999-12-31T23:59:28 UTC). */
    private static final long TAI_EPOCH_UNIX_SECONDS = 946684768L;
    /** Leap seconds added to UTC since 2000-01-01. */
    private static final long LEAP_SECONDS_SINCE_EPOCH = 5;

    /** {@code length} bytes of {@code data} from {@code offset} as an unsigned integer. */
    public static int bytes2Integer(byte[] data, int offset, int length, ByteOrder order) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[offset + i] & 0xFF;
            value |= order == ByteOrder.LITTLE_ENDIAN ? b << (8 * i) : b << (8 * (length - 1 - i));
        }
        return value;
    }

    public static int bytes2Integer(byte[] data, ByteOrder order) {
        return bytes2Integer(data, 0, data.length, order);
    }

    /** Seconds since the mesh TAI epoch. */
    public static long getTaiTime() {
        return System.currentTimeMillis() / 1000 - TAI_EPOCH_UNIX_SECONDS + LEAP_SECONDS_SINCE_EPOCH;
    }
}
