/* Stand-in for the mesh SDK's Light HSL Set. Params: lightness, hue, saturation (LE), TID. */
package com.talsarex.ble.mesh.base.core.message.lighting;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HslSetMessage extends MeshMessage {
    private HslSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.LIGHT_HSL_SET : Opcode.LIGHT_HSL_SET_NOACK,
                ack ? Opcode.LIGHT_HSL_STATUS : null, rspMax, params);
        setTidPosition(6);
    }

    public static HslSetMessage getSimple(int address, int appKeyIndex, int lightness, int hue, int saturation,
                                          boolean ack, int rspMax) {
        byte[] params = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) lightness).putShort((short) hue).putShort((short) saturation).array();
        return new HslSetMessage(address, appKeyIndex, ack, rspMax, params);
    }
}
