/* Stand-in for the mesh SDK's Light CTL Set. Params: lightness, temperature, delta UV (LE), TID. */
package com.talsarex.ble.mesh.base.core.message.lighting;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CtlSetMessage extends MeshMessage {
    private CtlSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.LIGHT_CTL_SET : Opcode.LIGHT_CTL_SET_NOACK,
                ack ? Opcode.LIGHT_CTL_STATUS : null, rspMax, params);
        setTidPosition(6);
    }

    public static CtlSetMessage getSimple(int address, int appKeyIndex, int lightness, int temperature,
                                          int deltaUV, boolean ack, int rspMax) {
        byte[] params = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) lightness).putShort((short) temperature).putShort((short) deltaUV).array();
        return new CtlSetMessage(address, appKeyIndex, ack, rspMax, params);
    }
}
