package com.talsarex.ble.mesh.base.core.message.vendor.light;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

/** Vendor message that asks a light for a scene's detail. Params: the scene id. */
public class SceneVendorModeGet extends MeshMessage {

    public static SceneVendorModeGet createInstance(LightVendorScene scene) {
        SceneVendorModeGet get = new SceneVendorModeGet();
        get.destinationAddress = scene.getAddress();
        get.opcode = Opcode.VD_MESH_SCENE_GET.value;
        get.responseOpcode = Opcode.VD_MESH_SCENE_STATUS.value;
        get.params = scene.getScene();
        return get;
    }
}
