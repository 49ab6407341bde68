/*
 * Radar-specific ZDKVendorScene with no state of its own: each constructor passes its arguments
 * unchanged to the matching superclass constructor, and the getters the ZDK messages call are
 * inherited.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar;

import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorScene;

public class RadarVendorScene extends ZDKVendorScene {

    public RadarVendorScene(byte cmdId, byte[] payload) {
        super(cmdId, payload);
    }

    public RadarVendorScene(byte cmdType, byte cmdId, byte[] payload) {
        super(cmdType, cmdId, payload);
    }

    public RadarVendorScene(String pid, byte cmdId, byte[] payload, int desAddr, boolean ack) {
        super(pid, cmdId, payload, desAddr, ack);
    }

    /**
     * This form takes an explicit command type and serves the status gets in RadarVendorCommand;
     * the set methods use the form without one.
     */
    public RadarVendorScene(String pid, byte cmdType, byte cmdId, byte[] payload, int desAddr, boolean ack) {
        super(pid, cmdType, cmdId, payload, desAddr, ack);
    }
}
