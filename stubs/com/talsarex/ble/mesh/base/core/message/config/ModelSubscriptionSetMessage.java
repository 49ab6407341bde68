/* Stand-in for the mesh SDK's Config Model Subscription Add / Delete message. */
package com.talsarex.ble.mesh.base.core.message.config;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ModelSubscriptionSetMessage extends MeshMessage {
    public static final int MODE_ADD = 0;
    public static final int MODE_DELETE = 1;

    private ModelSubscriptionSetMessage(int destinationAddress, Opcode opcode, byte[] params) {
        super(destinationAddress, 0, opcode, Opcode.CFG_MODEL_SUB_STATUS, 1, params);
    }

    /**
     * Params: element address, group address, then the model id, 2 bytes for a SIG model, 4 for a
     * vendor model, all little-endian.
     */
    public static ModelSubscriptionSetMessage getSimple(int destinationAddress, int mode, int elementAddress,
                                                        int groupAddress, int modelId, boolean isSig) {
        ByteBuffer buffer = ByteBuffer.allocate(isSig ? 6 : 8).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) elementAddress).putShort((short) groupAddress);
        if (isSig) buffer.putShort((short) modelId);
        else buffer.putInt(modelId);
        Opcode opcode = mode == MODE_ADD ? Opcode.CFG_MODEL_SUB_ADD : Opcode.CFG_MODEL_SUB_DEL;
        return new ModelSubscriptionSetMessage(destinationAddress, opcode, buffer.array());
    }
}
