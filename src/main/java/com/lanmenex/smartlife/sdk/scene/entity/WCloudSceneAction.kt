package com.lanmenex.smartlife.sdk.scene.entity

import java.io.Serializable

/** An action of a cloud scene: type 1 is a device action. */
class WCloudSceneAction : Serializable {
    var product_key: String? = null
    var type: Int = 0
    var name: String? = null
    var device_id: String? = null
    var device_info: WCloudSceneDeviceInfo? = null
}
