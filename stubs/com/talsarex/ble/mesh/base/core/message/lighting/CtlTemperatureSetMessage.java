/* Stand-in for the mesh SDK's Light CTL Temperature Set. Params: temperature, delta UV (LE), TID. */
package com.talsarex.ble.mesh.base.core.message.lighting;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CtlTemperatureSetMessage extends MeshMessage {
    private CtlTemperatureSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.LIGHT_CTL_TEMP_SET : Opcode.LIGHT_CTL_TEMP_SET_NOACK,
                ack ? Opcode.LIGHT_CTL_TEMP_STATUS : null, rspMax, params);
        setTidPosition(4);
    }

    public static CtlTemperatureSetMessage getSimple(int address, int appKeyIndex, int temperature, int deltaUV,
                                                     boolean ack, int rspMax) {
        byte[] params = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) temperature).putShort((short) deltaUV).array();
        return new CtlTemperatureSetMessage(address, appKeyIndex, ack, rspMax, params);
    }
}
