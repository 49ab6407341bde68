package com.talsarex.ble.mesh.base.core.message.vendor.light;

import com.talsarex.ble.mesh.base.util.Arrays;

/**
 * A light's vendor scene: the node address and the scene string in hex, the first byte the scene
 * id and any further bytes its parameters.
 */
public class LightVendorScene {
    private int address;
    private byte[] scene;

    public LightVendorScene() {
    }

    public LightVendorScene(int address, String sceneString) {
        this.address = address;
        this.scene = Arrays.hexToBytes(sceneString);
    }

    /** The scene {@code sceneId} (2 hex digits) of the node at {@code address}. */
    public LightVendorScene getDetail(int address, String sceneId) {
        return new LightVendorScene(address, sceneId);
    }

    public int getAddress() {
        return address;
    }

    public byte[] getScene() {
        return scene;
    }
}
