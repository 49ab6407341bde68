package com.lanmenex.smartlife.sdk.scene.entity

import java.io.Serializable

/** How a scene shows the device of a condition or action. */
class WCloudSceneDeviceInfo : Serializable {
    var device_icon: String? = null
    var device_name: String? = null
    var room_name: String? = null
}
