/*
 * Stand-in for the mesh SDK's Time Set. Params: TAI seconds (40 bits), subsecond, uncertainty,
 * time authority with TAI-UTC delta (16 bits), time zone offset, all little-endian.
 */
package com.talsarex.ble.mesh.base.core.message.time;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

public class TimeSetMessage extends MeshMessage {
    /** TAI-UTC in seconds (37) encoded with the +255 offset the model defines. */
    private static final int TAI_UTC_DELTA = 37 + 255;

    private TimeSetMessage(int address, int appKeyIndex, int rspMax, byte[] params) {
        super(address, appKeyIndex, Opcode.TIME_SET, Opcode.TIME_STATUS, rspMax, params);
    }

    public static TimeSetMessage getSimple(int address, int appKeyIndex, long taiSeconds, int zoneOffset, int rspMax) {
        byte[] params = new byte[10];
        for (int i = 0; i < 5; i++) {
            params[i] = (byte) (taiSeconds >> (8 * i));
        }
        int authorityAndDelta = 1 | TAI_UTC_DELTA << 1;
        params[7] = (byte) authorityAndDelta;
        params[8] = (byte) (authorityAndDelta >> 8);
        params[9] = (byte) zoneOffset;
        return new TimeSetMessage(address, appKeyIndex, rspMax, params);
    }
}
