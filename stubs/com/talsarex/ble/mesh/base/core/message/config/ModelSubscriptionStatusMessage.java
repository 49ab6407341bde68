/* Stand-in for the mesh SDK's Config Model Subscription Status. */
package com.talsarex.ble.mesh.base.core.message.config;

import com.talsarex.ble.mesh.base.core.MeshUtils;
import com.talsarex.ble.mesh.base.core.message.StatusMessage;

import java.nio.ByteOrder;

public class ModelSubscriptionStatusMessage extends StatusMessage {
    private byte status;
    private int address;

    /** Params: status, element address, subscription address, model id. */
    @Override
    public void parse(byte[] params) {
        status = params[0];
        address = MeshUtils.bytes2Integer(params, 3, 2, ByteOrder.LITTLE_ENDIAN);
    }

    public byte getStatus() {
        return status;
    }

    public int getAddress() {
        return address;
    }
}
