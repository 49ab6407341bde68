package com.lanmenex.smartlife.sdk.scene.entity

import java.io.Serializable

/** A condition of a cloud scene: type 1 is a device condition, compared by match_rule. */
class WCloudSceneCondtion : Serializable {
    var product_key: String? = null
    var type: Int = 0
    var match_rule: String? = null
    var name: String? = null
    var device_id: String? = null
    var device_info: WCloudSceneDeviceInfo? = null
}
