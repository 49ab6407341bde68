/* Stand-in for the mesh SDK's Light Lightness Set. Params: lightness (LE), TID. */
package com.talsarex.ble.mesh.base.core.message.lighting;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class LightnessSetMessage extends MeshMessage {
    private LightnessSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.LIGHTNESS_SET : Opcode.LIGHTNESS_SET_NOACK,
                ack ? Opcode.LIGHTNESS_STATUS : null, rspMax, params);
        setTidPosition(2);
    }

    public static LightnessSetMessage getSimple(int address, int appKeyIndex, int lightness, boolean ack, int rspMax) {
        byte[] params = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).putShort((short) lightness).array();
        return new LightnessSetMessage(address, appKeyIndex, ack, rspMax, params);
    }
}
