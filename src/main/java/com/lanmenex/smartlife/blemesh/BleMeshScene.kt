package com.lanmenex.smartlife.blemesh

import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.talsarex.ble.mesh.base.core.message.vendor.light.LightVendorScene
import com.talsarex.ble.mesh.base.core.message.vendor.light.SceneVendorModeSet

/**
 * Sends the scene strings that carry scene parameters (over 4 hex digits): the scene id, then its
 * parameters, in one vendor scene set.
 */
class BleMeshScene private constructor() {

    fun doSceneParam(node: NodeInfo, sceneString: String): Boolean {
        val message = SceneVendorModeSet.createInstance(LightVendorScene(node.meshAddress, sceneString))
        return BleMeshManager.getInstance().sendMeshMessage(message)
    }

    companion object {
        private val INSTANCE = BleMeshScene()

        @JvmStatic
        fun getInstance(): BleMeshScene = INSTANCE
    }
}
