package com.lanmenex.smartlife.blemesh

import com.lanmenex.smartlife.blemesh.model.MeshInfo
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.message.MeshMessage
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_G_ONOFF_S
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_LIGHTNESS_S
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_LIGHT_HSL_S
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_VENDOR_SERVER
import com.talsarex.ble.mesh.base.util.Arrays
import org.robolectric.RuntimeEnvironment

/** The mesh of the running app, with nodes added as provisioning would add them. */
val mesh: MeshInfo get() = BleMeshManager.getInstance().meshInfo!!

/** What reached the radio stand-in, after forgetting what earlier tests sent. */
val sent: MutableList<MeshMessage> get() = MeshService.getInstance().sentMessages

/** A light: element 0 with OnOff, Lightness, HSL and the vendor model, element 1 with CTL temperature. */
fun addLight(address: Int, mac: String, meshType: String? = "0201"): NodeInfo =
    NodeInfo(address, mac, meshType, listOf(
        intArrayOf(SIG_MD_G_ONOFF_S.modelId, SIG_MD_LIGHTNESS_S.modelId, SIG_MD_LIGHT_HSL_S.modelId, SIG_MD_VENDOR_SERVER.modelId),
        intArrayOf(SIG_MD_LIGHT_CTL_TEMP_S.modelId)
    )).also { mesh.devices.add(it) }

fun hex(message: MeshMessage): String = Arrays.bytesToHexString(message.params)

fun device(deviceId: String, meshType: String? = "0201", houseId: Int = 1, visible: Int = 1) = DeviceDetail().apply {
    this.deviceId = deviceId
    this.meshType = meshType
    this.houseId = houseId
    isVisible = visible
}

fun database(): AppDatabase = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

fun switchStatusOf(deviceId: String): Int? =
    database().openHelper.readableDatabase.query("select switch_status from device where device_id = ?", arrayOf(deviceId))
        .use { if (it.moveToFirst()) it.getInt(0) else null }

/** Collects what the controller tells the React Native side, keyed by [target] as the bridge is. */
fun listenToReplies(target: Any, replies: MutableList<String>) {
    BleMeshModelController.getInstance().addMessageListener(target, object : BleMeshModelController.OnControllerMessageListener {
        override fun onMessage(message: String) {
            replies.add(message)
        }
    })
}
