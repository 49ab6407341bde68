/*
 * Builds the vendor set request from a RadarVendorScene. Unlike the get message, the scene's ack
 * flag here picks both the opcode sent and whether a ZDK status reply is awaited. The parameter
 * bytes use the same layout as the get: tid, reversed pid bytes, cmd type, cmd id and payload.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarVendorScene;
import com.talsarex.ble.mesh.base.util.Arrays;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Vendor set message; acknowledged or unacknowledged depending on the scene's ack flag.
 */
public class ZDKVendorModeSet extends MeshMessage {
    private RadarVendorScene vendorScene;
    private int tid = 0;
    private boolean ack = false;

    public static ZDKVendorModeSet createInstance(RadarVendorScene vendorScene) {
        ZDKVendorModeSet set = new ZDKVendorModeSet();
        set.vendorScene = vendorScene;
        // When this is false, getOpcode sends the non-ack set opcode and getResponseOpcode falls
        // back to the base class value.
        set.ack = vendorScene.isAck();
        set.destinationAddress = vendorScene.getDesAddress();
        set.setTidPosition(0);
        return set;
    }

    @Override
    public int getResponseOpcode() {
        return ack ? Opcode.VD_MESH_ZDK_STATUS.value : super.getResponseOpcode();
    }

    @Override
    public int getOpcode() {
        Opcode opcode = ack ? Opcode.VD_MESH_ZDK_SET : Opcode.VD_MESH_ZDK_SET_NON_ACK;
        return opcode.value;
    }

    @Override
    public byte[] getParams() {
        // Size is 5 fixed bytes plus the payload, so a one-byte value gives 6 parameter bytes and
        // the 3-byte light-model-with-time payload gives 8.
        final ByteBuffer paramBuffer = ByteBuffer.allocate(5 + vendorScene.getPayload().length).order(ByteOrder.LITTLE_ENDIAN);
        paramBuffer.put((byte) tid);
        paramBuffer.put(Arrays.reverse(Arrays.hexToBytes(vendorScene.getPid())));
        paramBuffer.put(vendorScene.getCmdType());
        paramBuffer.put(vendorScene.getCmdId());

        paramBuffer.put(vendorScene.getPayload());

        return paramBuffer.array();
    }

}
