/*
 * Builds the unacknowledged scene-set message for a LightVendorScene, addressed to its node, with
 * one transaction-id byte ahead of the scene bytes.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.light;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

import java.nio.ByteBuffer;

/** Unacknowledged vendor message that sets a light's scene. Params: tid, then the scene bytes. */
public class SceneVendorModeSet extends MeshMessage {

    public static SceneVendorModeSet createInstance(LightVendorScene scene) {
        SceneVendorModeSet set = new SceneVendorModeSet();
        set.destinationAddress = scene.getAddress();
        set.opcode = Opcode.VD_MESH_SCENE_SET_NON_ACK.value;
        // The params are one byte longer than the scene: scene bytes 01 give params 00 01, and
        // setTidPosition(0) marks that leading byte as the tid slot.
        set.params = ByteBuffer.allocate(1 + scene.getScene().length).put((byte) 0).put(scene.getScene()).array();
        set.setTidPosition(0);
        return set;
    }
}
