/*
 * Sends control commands to radar light nodes and keeps the node's cached state in step with
 * replies. controlDev records the device and node, and for the radar mesh type controlRadar turns
 * one setting from command["data"] into a field update on the node plus a mesh message. Vendor
 * status replies come through the listener registered in init. parseVendorStatus fills the radar
 * state of the recorded node, and parseDataForRN mirrors it onto the node's general fields.
 * tempNodeInfo links sending and parsing, so a reply only lands on whatever node it holds when the
 * reply arrives.
 */
package com.lanmenex.smartlife.blemesh

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.talsarex.ble.mesh.base.core.message.MeshMessage
import com.talsarex.ble.mesh.base.core.message.vendor.light.SceneVendorModeSet
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorStatusMessage
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarParam
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarVendorCommand
import com.talsarex.ble.mesh.base.foundation.Event
import com.talsarex.ble.mesh.base.foundation.EventListener
import com.talsarex.ble.mesh.base.foundation.event.StatusNotificationEvent
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.lanmenex.smartlife.blemesh.model.PidConfig
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Singleton that sends vendor radar commands and feeds ZDKVendorStatusMessage replies into the
 * radar state of the node last passed to controlDev or queried by a status request.
 */
class BleMeshZdkVendor private constructor() {

    private val statusListener: EventListener<String>
    /**
     * Public and writable; parseVendorStatus compares reply sources against this node's
     * meshAddress, so replacing it changes which node replies update.
     */
    var tempNodeInfo: NodeInfo? = null
    private var mDevice: DeviceDetail? = null
    var dataMsgId: String? = null
    var sceneData: ArrayList<String>? = null

    private var sceneVendorModeSet: ConcurrentLinkedDeque<SceneVendorModeSet> =
        ConcurrentLinkedDeque()
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var sceneSendFlag = true

    init {
        statusListener = EventListener {
            if (it.type == ZDKVendorStatusMessage::class.java.name)
                parseVendorStatus(it)
        }
        BleMeshManager.getInstance()
            .addEventListener(ZDKVendorStatusMessage::class.java.name, statusListener)
    }

    companion object {
        val instance: BleMeshZdkVendor
            get() = BleMeshZdkVendorHolder.instance
    }

    private object BleMeshZdkVendorHolder {
        val instance = BleMeshZdkVendor()
    }

    /**
     * The node is recorded even for non-radar types, so that node's replies still match later, and
     * parseVendorStatus then only logs them.
     */
    fun controlDev(
        device: DeviceDetail,
        node: NodeInfo?,
        isGroup: Boolean = false,
        command: Map<String, Any?>
    ) {
        this.tempNodeInfo = node
        this.mDevice = device
        if (PidConfig.MESH_ZDK_RADAR.devPid == device.meshType) {
            controlRadar(node, isGroup, command)
        }
    }

    /**
     * 控制单灯雷达
     */
    private fun controlRadar(
        node: NodeInfo?,
        isGroup: Boolean = false,
        command: Map<String, Any?>
    ) {
        // A null node returns before the command map is read, so nothing is sent or stored.
        if (node == null) return
        // The command must carry a "data" map; if the key is missing the cast throws.
        val data = command["data"] as Map<*, *>
        val power_switch = data["power_switch"]
        val mode = data["mode"]
        // "bright" is used only when "brightness" is absent or null.
        val brightness = data["brightness"] ?: data["bright"]
        val radar_switch = data["radar_switch"]
        val sensing_gear = data["sensing_gear"]
        val time_period = data["time_period"]
        val highlight_time = data["highlight_time"]
        val lowlight_switch = data["lowlight_switch"]
        val lowlight_time = data["lowlight_time"]
        val lowlight_brightness = data["lowlight_brightness"]
        val keep_switch = data["keep_switch"]

        // Only the first non-null key in this chain is handled per call: for {mode: 1, brightness:
        // 50} only the mode is sent and brightness is left alone. Every value goes through
        // toString().toInt(), so 1 and "1" both give 1, while 1.0 becomes "1.0" and throws
        // NumberFormatException.
        if (power_switch != null) {
            // The power state is written to the database by MAC address and sent as a generic
            // on/off message; the node's own fields are not changed in this branch.
            AppDatabase.getInstance(Utils.getApp()).deviceDao()
                .updateDeviceSwitch(node.macAddress, power_switch.toString().toInt())
            BleMeshModelController.getInstance().sendOffSetMessage(
                node.meshAddress,
                power_switch.toString().toInt()
            )
        } else if (mode != null) {
            val message = RadarVendorCommand.setRadarMode(
                node.meshType,
                node.meshAddress,
                mode.toString().toInt(),
                false
            )
            // The node's fields are updated before sending, and they stay updated even if the
            // command builder returns null and sendMessage drops it.
            node.mode = mode.toString().toInt()
            node.radarParam.mode = mode.toString().toInt()
            sendMessage(message)

        } else if (brightness != null) {
            node.lum = brightness.toString().toInt()
            node.radarParam.brightness = brightness.toString().toInt()
            // Brightness goes out as a standard lightness message rather than a vendor radar
            // command.
            BleMeshModelController.getInstance().sendLightnessSetMessage(
                node.meshAddress,
                brightness.toString().toInt()
            )
        } else if (radar_switch != null) {
            val message = RadarVendorCommand.setRadarInductionOnOff(
                node.meshType,
                node.meshAddress,
                radar_switch.toString().toInt(),
                false
            )
            node.radarParam.inductionOnOff = radar_switch.toString().toInt()
            sendMessage(message)

        } else if (sensing_gear != null) {
            val message = RadarVendorCommand.setRadarStrengthLevel(
                node.meshType,
                node.meshAddress,
                sensing_gear.toString().toInt(),
                false
            )
            node.radarParam.strengthValue = sensing_gear.toString().toInt()
            sendMessage(message)

        } else if (time_period != null) {
            val message = RadarVendorCommand.setRadarLightLevel(
                node.meshType,
                node.meshAddress,
                time_period.toString().toInt(),
                false
            )
            node.radarParam.lightLevel = time_period.toString().toInt()
            sendMessage(message)

        } else if (highlight_time != null) {
            // highlight_time and lowlight_time share this builder; the code passes 0 for
            // highlight_time and 1 for lowlight_time as the first value after the address.
            val message = RadarVendorCommand.setRadarLightModelAndTime(
                node.meshType,
                node.meshAddress,
                0,
                highlight_time.toString().toInt(),
                false
            )
            node.radarParam.lightTime = highlight_time.toString().toInt()
            sendMessage(message)

        } else if (lowlight_switch != null) {
            val message = RadarVendorCommand.setRadarLightModel(
                node.meshType,
                node.meshAddress,
                lowlight_switch.toString().toInt(),
                false
            )
            node.radarParam.lightModel = lowlight_switch.toString().toInt()
            sendMessage(message)
        } else if (lowlight_time != null) {
            val message = RadarVendorCommand.setRadarLightModelAndTime(
                node.meshType,
                node.meshAddress,
                1,
                lowlight_time.toString().toInt(),
                false
            )
            node.radarParam.smallLightTime = lowlight_time.toString().toInt()
            sendMessage(message)
        } else if (lowlight_brightness != null) {
            val message = RadarVendorCommand.setRadarSmallLightLevel(
                node.meshType,
                node.meshAddress,
                lowlight_brightness.toString().toInt(),
                false
            )
            node.radarParam.smallLightLevel = lowlight_brightness.toString().toInt()
            sendMessage(message)
        } else if (keep_switch != null) {
            val message = RadarVendorCommand.setRadarLightOnOff(
                node.meshType,
                node.meshAddress,
                keep_switch.toString().toInt(),
                false
            )
            node.radarParam.lightModelOnOff = keep_switch.toString().toInt()
            sendMessage(message)
        }
    }

    private fun sendMessage(msg: MeshMessage?) {
        if (msg != null) BleMeshModelController.getInstance().sendMessage(msg)
    }

    /**
     * Returns true whenever the reply came from the recorded node's address, even when it only
     * logs; it returns false with no recorded node or for another source. The listener in init
     * ignores the result.
     */
    fun parseVendorStatus(event: Event<String>): Boolean {
        val message = (event as StatusNotificationEvent).notificationMessage
        tempNodeInfo?.let { tempNode ->
            if (message.src == tempNode.meshAddress) {
                if (tempNodeInfo?.meshType == null) {
                    LogUtils.e("node meshType 为空")
                } else {
                    if (PidConfig.MESH_ZDK_RADAR.devPid == tempNodeInfo?.meshType) {
                        // parserParams fills the node's radarParam from the raw reply params, and
                        // parseDataForRN then copies the relevant values onto the node.
                        RadarParam.parserParams(tempNodeInfo?.radarParam, message.params)
                        parseDataForRN()
                    } else {
                        LogUtils.e("node meshType 还未适配")
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies the reported on/off, mode and brightness onto the node and, when a status query waits
     * for the radar, answers it.
     */
    fun parseDataForRN() {
        val node = tempNodeInfo ?: return
        // Only non-null reported values overwrite the node, so fields the reply left unset keep
        // their earlier values.
        node.radarParam.onOff?.let { node.onOff = it }
        node.radarParam.mode?.let { node.mode = it }
        node.radarParam.brightness?.let { node.lum = it }
        val controller = BleMeshModelController.getInstance()
        if (controller.isHaveSearchStatus().get()) controller.buildRNStatus(node)
    }


}
