/*
 * Builds the acknowledged vendor get request from a RadarVendorScene. createInstance copies the
 * scene and its destination address, and getParams serializes the scene into parameter bytes.
 * getOpcode and getResponseOpcode tell the mesh layer to send the ZDK get opcode and to wait for
 * the ZDK status opcode.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarVendorScene;
import com.talsarex.ble.mesh.base.util.Arrays;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Acknowledged vendor get message; the reply is expected with the ZDK status opcode.
 */
public class ZDKVendorModeGet extends MeshMessage {
    private RadarVendorScene vendorScene;
    private int tid = 0;
    private boolean ack=false;
    /**
     * ack is set to true whatever the scene's own ack flag says, so a get always expects a status
     * reply; tid stays 0.
     */
    public static ZDKVendorModeGet createInstance(RadarVendorScene vendorScene){
        ZDKVendorModeGet get=new ZDKVendorModeGet();
        get.vendorScene=vendorScene;
         get.ack=true;
        get.destinationAddress=vendorScene.getDesAddress();
        get.tid=0;
        return get;
    }
    @Override
    public int getResponseOpcode() {
        return ack?Opcode.VD_MESH_ZDK_STATUS.value:super.getResponseOpcode();
    }

    @Override
    public int getOpcode() {
        return Opcode.VD_MESH_ZDK_GET.value;
    }

    @Override
    public byte[] getParams() {
        // Layout is tid (1), pid bytes, cmd type (1), cmd id (1), then the payload; the five fixed
        // bytes leave room for a pid that decodes to two bytes.
        final ByteBuffer paramBuffer = ByteBuffer.allocate(5 + vendorScene.getPayload().length).order(ByteOrder.LITTLE_ENDIAN);
        paramBuffer.put((byte) tid);
        paramBuffer.put(Arrays.reverse(Arrays.hexToBytes(vendorScene.getPid())));
        paramBuffer.put(vendorScene.getCmdType());
        paramBuffer.put(vendorScene.getCmdId());
        paramBuffer.put(vendorScene.getPayload());
        return paramBuffer.array();

    }

}
