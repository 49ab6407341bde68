/*
 * Turns command maps from a higher layer into Bluetooth mesh messages, and turns cached node state
 * back into JSON status replies. sendCommand and sendGroupCommand dispatch on the "command" value:
 * 300009 builds a status report, and 300013 routes to single-node or group control. In control, a
 * priority chain of dp keys picks one kind of message and writes the new values onto the NodeInfo
 * before sending. Status reports go as JSON strings to every registered listener. Radar devices
 * instead send a vendor query, set the shared search flag, and report later through buildRNStatus.
 */
package com.lanmenex.smartlife.blemesh

import android.graphics.Color
import android.text.TextUtils
import android.util.ArrayMap
import android.util.SparseBooleanArray
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.MeshUtils
import com.talsarex.ble.mesh.base.core.message.MeshMessage
import com.talsarex.ble.mesh.base.core.message.MeshSigModel
import com.talsarex.ble.mesh.base.core.message.generic.OnOffGetMessage
import com.talsarex.ble.mesh.base.core.message.generic.OnOffSetMessage
import com.talsarex.ble.mesh.base.core.message.lighting.CtlSetMessage
import com.talsarex.ble.mesh.base.core.message.lighting.CtlTemperatureSetMessage
import com.talsarex.ble.mesh.base.core.message.lighting.HslSetMessage
import com.talsarex.ble.mesh.base.core.message.lighting.LightnessSetMessage
import com.talsarex.ble.mesh.base.core.message.scheduler.SchedulerActionSetMessage
import com.talsarex.ble.mesh.base.core.message.time.TimeSetMessage
import com.talsarex.ble.mesh.base.core.message.vendor.light.LightVendorScene
import com.talsarex.ble.mesh.base.core.message.vendor.light.SceneVendorModeGet
import com.talsarex.ble.mesh.base.core.message.vendor.light.SceneVendorModeSet
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarVendorCommand
import com.talsarex.ble.mesh.base.entity.Scheduler
import com.lanmenex.smartlife.blemesh.model.AppSettings
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.lanmenex.smartlife.blemesh.model.PidConfig
import com.lanmenex.smartlife.blemesh.model.SwitchConfig
import com.lanmenex.smartlife.blemesh.model.UnitConvert
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

/**
 * The constructor is public, and listeners and the search flag belong to each instance, so only
 * callers that use getInstance share them.
 */
class BleMeshModelController {
    /**
     * Keyed by the target's class name, so there is at most one listener per class; access to this
     * map is not synchronized here.
     */
    private val onControllerMessageListeners = ArrayMap<String, OnControllerMessageListener>()
    /**
     * Set to true when getStatus sends a radar all-status query, and cleared by the next
     * buildRNStatus call.
     */
    private val startSearchAllStatus = AtomicBoolean(false)

    private object BleMeshModelControllerHolder {
        private val instance = BleMeshModelController()
        fun getInstance(): BleMeshModelController {
            return instance
        }
    }

    /**
     * If a listener is already stored for the target's class, the new one is ignored and the old
     * one is kept; for example, a second instance of the same screen does not replace the first.
     * Returns this for chaining.
     */
    fun addMessageListener(target: Any, listener: OnControllerMessageListener): BleMeshModelController {
        val name = target.javaClass.name
        if (!onControllerMessageListeners.containsKey(name)) {
            onControllerMessageListeners[name] = listener
        }
        return this
    }

    /**
     * Removes whatever listener is stored under the target's class name, so any instance of that
     * class removes it, even one that did not register it.
     */
    fun removeMessageListener(target: Any): BleMeshModelController {
        val name = target.javaClass.name
        if (onControllerMessageListeners.containsKey(name)) {
            onControllerMessageListeners.remove(name)
        }
        return this
    }

    /**
     * Returns true once a status report or control message is handled, and false for unrecognized
     * command values or failed handling.
     */
    fun sendCommand(detail: DeviceDetail, command: Map<String, Any?>): Boolean {
        val value = command["command"]
        // The value is compared with Long and Float literals, so only a Long or Float 300009 or
        // 300013 matches; an Int of the same value falls through to false.
        return if (value == 300009L || value == 300009f) {
            getStatus(detail, command)
        } else if (value == 300013L || value == 300013f) {
            control(detail, command)
        } else {
            false
        }
    }

    /**
     * Only command value 300013 is acted on, and no result is returned; unlike control, this does
     * not check first that the id belongs to a group.
     */
    fun sendGroupCommand(device: DeviceDetail, command: Map<String, Any?>) {
        val value = command["command"]
        if (value == 300013L || value == 300013f) {
            controlGroup(device, command)
        }
    }

    /**
     * Returns the live flag rather than a snapshot, so a caller can both read it and change it.
     */
    fun isHaveSearchStatus(): AtomicBoolean {
        return startSearchAllStatus
    }

    private fun getStatus(detail: DeviceDetail, command: Map<String, Any?>): Boolean {
        // This radar check is case-sensitive, while the one in getDeviceStatus ignores case.
        if (PidConfig.MESH_ZDK_RADAR.devPid.equals(detail.meshType)) {
            val nodeInfo = BleMeshManager.getInstance().meshInfo?.getDeviceByMacAddress(detail.deviceId) ?: return false
            startSearchAllStatus.set(true)
            nodeInfo.searchCommand = command
            BleMeshZdkVendor.instance.tempNodeInfo = nodeInfo
            // The reply for a radar device is not built here. The command is kept on the node, and
            // buildRNStatus answers once the radar reports. An unknown device returns false before
            // the flag is set.
            sendMessage(RadarVendorCommand.getRadarAllStatus(nodeInfo.meshType, nodeInfo.meshAddress, true))
            return true
        } else {
            // A request without "data" returns false; data that is not a list returns true with no
            // report sent.
            val data = command["data"] ?: return false
            try {
                if (data is List<*>) {
                    val result = JsonObject()
                    result.addProperty("code", 0)
                    result.addProperty("command", 300009)
                    result.addProperty("msg_id", command["msg_id"]?.toString() ?: "")
                    val deviceArr = JsonArray()
                    // Each entry needs a "dp_status" list of dp codes; a missing or non-list
                    // dp_status makes the cast throw, which is caught below, returns false and
                    // sends nothing, because listeners are only called after the loop.
                    for (item in data as List<Map<String, Any?>>) {
                        val deviceId = item["device_id"]?.toString() ?: continue
                        val dpCodes = item["dp_status"]
                        // The id is looked up as a device first and then as a group; ids that
                        // match neither are skipped, so the data array can be shorter than the
                        // request.
                        val nodeInfo = BleMeshManager.getInstance().meshInfo?.getDeviceByMacAddress(deviceId)
                            ?: BleMeshManager.getInstance().meshInfo?.getGroupByMacAddress(deviceId) ?: continue
                        deviceArr.add(getDeviceStatus(nodeInfo, dpCodes as ArrayList<String>))
                    }
                    result.add("data", deviceArr)
                    result.addProperty("timestamp", System.currentTimeMillis().toString())
                    // Every listener receives the same JSON text with code 0, command 300009, the
                    // request's msg_id (empty when absent), the data array and a millisecond
                    // timestamp string.
                    for ((_, value) in onControllerMessageListeners.entries) {
                        value.onMessage(result.toString().also {
                            LogUtils.d("result:", it)
                        })
                    }
                }
                return true
            } catch (e: Exception) {
                LogUtils.i(e)
                return false
            }
        }
    }

    /**
     * Completes a radar status request started in getStatus, using the command kept on the node as
     * searchCommand; the flag is cleared first, so it stays cleared even when building the report
     * fails.
     */
    fun buildRNStatus(nodeInfo: NodeInfo) {
        startSearchAllStatus.compareAndSet(true, false)
        val command = nodeInfo.searchCommand
        val data = command["data"]
        try {
            if (data is List<*>) {
                val result = JsonObject()
                result.addProperty("code", 0)
                result.addProperty("command", 300009)
                result.addProperty("msg_id", command["msg_id"]?.toString() ?: "")
                val deviceArr = JsonArray()
                for (item in data as List<Map<String, Any?>>) {
                    // Entries without device_id are skipped, but the id is not otherwise used:
                    // every remaining entry reports this same node with its own dp code list.
                    item["device_id"]?.toString() ?: continue
                    val dpCodes = item["dp_status"]
                    deviceArr.add(getDeviceStatus(nodeInfo, dpCodes as ArrayList<String>))
                }
                result.add("data", deviceArr)
                result.addProperty("timestamp", System.currentTimeMillis().toString())
                for ((_, value) in onControllerMessageListeners.entries) {
                    value.onMessage(result.toString().also {
                        LogUtils.d("result:", it)
                    })
                }
            }
        } catch (e: Exception) {
            LogUtils.i(e)
        }
    }

    /**
     * Builds one entry of a report's data array. device_id is the MAC address with its colons
     * removed; for example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". online_status is 1 unless
     * the node is marked offline.
     */
    fun getDeviceStatus(nodeInfo: NodeInfo, modelNames: ArrayList<String>): JsonObject {
        val result = JsonObject()
        result.addProperty("device_id", nodeInfo.macAddress.replace(":", ""))
        result.add("dp_status", if (PidConfig.MESH_ZDK_RADAR.devPid.equals(nodeInfo.meshType, ignoreCase = true)) {
            getDeviceRadarStatus(nodeInfo, modelNames)
        } else {
            getDeviceModeStatus(nodeInfo, modelNames)
        })
        result.addProperty("online_status", if (!nodeInfo.isOffline) 1 else 0)
        return result
    }

    /**
     * Copies cached NodeInfo fields into a dp-code-to-value object for the requested codes only;
     * unknown codes are dropped and a null node gives an empty object. As a side effect, the
     * requested code list is stored on the node as its data.
     */
    fun getDeviceModeStatus(nodeInfo: NodeInfo?, modelNames: ArrayList<String>?): JsonObject {
        val result = JsonObject()
        if (nodeInfo == null) return result
        nodeInfo.data = modelNames
        modelNames?.forEach {
            when (it) {
                PROPERTY_SWITCH_ONE -> {
                    // Switch channel values are kept as strings in the node's values map, written
                    // by control, and converted to Int here; a missing channel becomes a JSON
                    // null, and a non-numeric string throws.
                    result.addProperty(it, (nodeInfo.values[PROPERTY_SWITCH_ONE])?.toInt())
                }
                PROPERTY_SWITCH_TWO -> {
                    result.addProperty(it, (nodeInfo.values[PROPERTY_SWITCH_TWO])?.toInt())
                }
                PROPERTY_SWITCH_THREE -> {
                    result.addProperty(it, (nodeInfo.values[PROPERTY_SWITCH_THREE])?.toInt())
                }
                PROPERTY_POWER_SWITCH -> {
                    result.addProperty(it, (nodeInfo.onOff))
                }
                PROPERTY_BRIGHT -> {
                    result.addProperty(it, nodeInfo.lum)
                }
                PROPERTY_MODE -> {
                    result.addProperty(it, nodeInfo.mode)
                }
                PROPERTY_COLOR -> {
                    result.addProperty(it, nodeInfo.rnColor)
                }
                PROPERTY_COLOR_TEMP -> {
                    result.addProperty(it, nodeInfo.temp)
                }
                PROPERTY_SCENE_MODE -> {
                    result.addProperty(it, nodeInfo.sceneMode)
                }
            }
        }
        return result
    }

    /**
     * Radar variant: power_switch, mode and brightness are always written, but each radar
     * parameter is written only when known, so an unreported parameter is absent from the object
     * rather than null.
     */
    fun getDeviceRadarStatus(nodeInfo: NodeInfo?, modelNames: ArrayList<String>?): JsonObject {
        val result = JsonObject()
        if (nodeInfo == null) return result
        nodeInfo.data = modelNames
        modelNames?.forEach {
            when (it) {
                PROPERTY_POWER_SWITCH -> {
                    result.addProperty(it, (nodeInfo.onOff))
                }
                "sensing_gear" -> {
                    if (nodeInfo.radarParam.strengthValue != null) {
                        result.addProperty(it, nodeInfo.radarParam.strengthValue)
                    }
                }
                "keep_switch" -> {
                    if (nodeInfo.radarParam.lightModelOnOff != null) {
                        result.addProperty(it, nodeInfo.radarParam.lightModelOnOff)
                    }
                }
                PROPERTY_MODE -> {
                    result.addProperty(it, nodeInfo.mode)
                }
                "lowlight_switch" -> {
                    if (nodeInfo.radarParam.lightModel != null) {
                        result.addProperty(it, nodeInfo.radarParam.lightModel)
                    }
                }
                "highlight_time" -> {
                    if (nodeInfo.radarParam.lightTime != null) {
                        result.addProperty(it, nodeInfo.radarParam.lightTime)
                    }
                }
                "lowlight_time" -> {
                    if (nodeInfo.radarParam.smallLightTime != null) {
                        result.addProperty(it, nodeInfo.radarParam.smallLightTime)
                    }
                }
                "radar_switch" -> {
                    if (nodeInfo.radarParam.inductionOnOff != null) {
                        result.addProperty(it, nodeInfo.radarParam.inductionOnOff)
                    }
                }
                "brightness" -> {
                    result.addProperty(it, nodeInfo.lum)
                }
                "lowlight_brightness" -> {
                    if (nodeInfo.radarParam.smallLightLevel != null) {
                        result.addProperty(it, nodeInfo.radarParam.smallLightLevel)
                    }
                }
                "time_period" -> {
                    if (nodeInfo.radarParam.lightLevel != null) {
                        result.addProperty(it, nodeInfo.radarParam.lightLevel)
                    }
                }
            }
        }
        return result
    }

    /**
     * Single-device control for command 300013. Group ids go to controlGroup, and radar devices go
     * to the vendor handler and return true. Otherwise an unknown node returns false, and any
     * exception, such as a bad cast or a non-numeric value, is logged and returns false.
     */
    private fun control(detail: DeviceDetail, command: Map<String, Any?>): Boolean {
        val deviceId = detail.deviceId
        return try {
            val isGroup = BleMeshManager.getInstance().meshInfo?.getGroupByMacAddress(deviceId) != null
            if (isGroup) {
                controlGroup(detail, command)
            } else {
                val nodeInfo = BleMeshManager.getInstance().meshInfo?.getDeviceByMacAddress(deviceId)
                if (detail.meshType != null && PidConfig.MESH_ZDK_RADAR.devPid.equals(detail.meshType)) {
                    BleMeshZdkVendor.instance.controlDev(detail, nodeInfo, false, command)
                    true
                } else {
                    nodeInfo?.let {
                        // "data" must be a map of dp code to value; a missing or differently typed
                        // entry throws and is caught below.
                        val data = command["data"] as Map<String, *>
                        val powerSwitch = data[PROPERTY_POWER_SWITCH]
                        val mode = data[PROPERTY_MODE]
                        val bright = data[PROPERTY_BRIGHT]
                        val colorTemp = data[PROPERTY_COLOR_TEMP]
                        val sceneMode = data[PROPERTY_SCENE_MODE]//情景模式
                        val color = data[PROPERTY_COLOR]
                        // Nodes with more than one on-off element get per-channel control. Each
                        // SwitchConfig key present in data is stored on the node and sent to
                        // meshAddress + switchIndex with ack false; for example, meshAddress 16
                        // with switchIndex 2 targets 18. This runs before, and apart from, the
                        // chain below.
                        if (nodeInfo.onOffEleAdrList.size > 1) {
                            //多路开关
                            for (switchConfig in SwitchConfig.values()) {
                                if (data.containsKey(switchConfig.keyValue)) {
                                    data[switchConfig.keyValue]?.let { value ->
                                        it.values[switchConfig.keyValue] = value.toString()
                                        sendOffSetMessage(it.meshAddress + switchConfig.switchIndex,
                                                value.toString().toInt(), false)
                                    }
                                }
                            }
                        }
                        when {
                            // Only one branch runs, in this order: power alone, scene, color,
                            // brightness with temperature, brightness, temperature. Power sent
                            // together with any light value is not sent as an on-off message,
                            // because the light branch wins. The returned value reflects only this
                            // chain.
                            powerSwitch != null && bright == null && colorTemp == null && sceneMode == null && color == null -> {
                                it.onOff = powerSwitch.toString().toInt()
                                sendOffSetMessage(it.meshAddress, powerSwitch.toString().toInt())
                            }
                            sceneMode != null -> {
                                sendNodeSceneMessage(it, sceneMode.toString())
                            }
                            color != null -> {
                                // Returns from control directly; this is the same kind of value
                                // the other branches yield through let.
                                return sendColorMessage(it, color.toString())
                            }
                            bright != null && colorTemp != null -> {
                                sendLumAndTemp(it, bright.toString().toInt(), colorTemp.toString().toInt())
                            }
                            bright != null -> {
                                sendLumEle(it, bright.toString().toInt())
                            }
                            colorTemp != null -> {
                                sendColorTempEle(it, colorTemp.toString().toInt())
                            }
                            else -> false
                        }
                    } ?: false
                }
            }
        } catch (e: Exception) {
            LogUtils.d(e)
            false
        }
    }

    /**
     * Builds a generic on-off set with the mesh's default app key index. ack defaults to true, and
     * the last argument is 0 when AppSettings.ONLINE_STATUS_ENABLE is set and 1 otherwise. Returns
     * false when no mesh is loaded.
     */
    fun sendOffSetMessage(address: Int, onOff: Int, ack: Boolean = true): Boolean {
        val meshInfo = BleMeshManager.getInstance().meshInfo ?: return false
        val message = OnOffSetMessage.getSimple(
                address, meshInfo.defaultAppKeyIndex, onOff, ack, if (AppSettings.ONLINE_STATUS_ENABLE) 0 else 1)
        return BleMeshManager.getInstance().sendMeshMessage(message)
    }

    fun sendNodeSceneMessage(node: NodeInfo, sceneString: String): Boolean {
        // Mode 2 marks scene state; this class sets mode 0 on brightness and temperature paths and
        // 1 on color paths. Resending the scene that is already active in mode 2 is skipped and
        // reported as success.
        if (TextUtils.equals(node.sceneMode, sceneString) && node.mode == 2) return true
        // State is written before sending, so a failed send still leaves the node showing the new
        // scene.
        node.mode = 2
        node.sceneMode = sceneString
        // Strings longer than four characters carry scene parameters and go to BleMeshScene;
        // shorter ones are sent as a vendor scene mode set to the node's own address.
        return if (sceneString.length > 4) {
            //场景参数
            BleMeshScene.getInstance().doSceneParam(node, sceneString)
        } else {
            sendSceneMessage(node.meshAddress, sceneString)
        }
    }

    fun sendSceneMessage(address: Int, sceneString: String): Boolean {
        val message = SceneVendorModeSet.createInstance(LightVendorScene(address, sceneString))
        return sendMessage(message)
    }

    /**
     * Requests scene detail using only the first two characters of sceneString; a string shorter
     * than two characters throws.
     */
    fun getSceneMessage(address: Int, sceneString: String): Boolean {
        val message = SceneVendorModeGet.createInstance(LightVendorScene().getDetail(address, sceneString.subSequence(0, 2) as String))
        return sendMessage(message)
    }

    /**
     * Shared send path for most messages in this class; returns the manager's result unchanged.
     */
    fun sendMessage(message: MeshMessage): Boolean {
        return BleMeshManager.getInstance().sendMeshMessage(message)
    }

    /**
     * Sends color temperature to the first element listed in the node's temperature element info.
     * With no such element nothing is sent and false is returned, although mode and temp have
     * already been updated.
     */
    private fun sendColorTempEle(nodeInfo: NodeInfo, colorTemp: Int): Boolean {
        var tempEleInfo = nodeInfo.getTempEleInfo()
        if (tempEleInfo == null) {
            tempEleInfo = SparseBooleanArray()
        }
        nodeInfo.mode = 0
        nodeInfo.temp = colorTemp
        return if (tempEleInfo.size() > 0) {
            val eleAddr = tempEleInfo.keyAt(0)
            sendTempSetMessage(eleAddr, colorTemp)
        } else {
            false
        }
    }

    /**
     * Sends one CTL message to the node's own address rather than to an element. Lightness is
     * raised to at least 1, so brightness 0 is stored on the node as 0 but sent as 1.
     */
    private fun sendLumAndTemp(nodeInfo: NodeInfo, lightProgress: Int, tempProgress: Int): Boolean {
        nodeInfo.mode = 0
        nodeInfo.lum = lightProgress
        nodeInfo.temp = tempProgress
        return sendCtlSetMessage(nodeInfo.meshAddress, lightProgress.coerceAtLeast(1), tempProgress)
    }

    /**
     * Lightness counterpart of sendColorTempEle: it targets the first element in the lum element
     * info and stores progress as given, but sends at least 1.
     */
    fun sendLumEle(nodeInfo: NodeInfo, progress: Int): Boolean {
        var lumEleInfo = nodeInfo.getLumEleInfo()
        if (lumEleInfo == null) {
            lumEleInfo = SparseBooleanArray()
        }
        nodeInfo.mode = 0
        nodeInfo.lum = progress
        return if (lumEleInfo.size() > 0) {
            val eleAddr = lumEleInfo.keyAt(0)
            sendLightnessSetMessage(eleAddr, progress.coerceAtLeast(1))
        } else {
            false
        }
    }

    /**
     * Accepts only seven-character color strings; any other length returns false without touching
     * the node.
     */
    private fun sendColorMessage(nodeInfo: NodeInfo, color: String): Boolean {
        return if (color.length != 7) {
            false
        } else {
            nodeInfo.mode = 1
            nodeInfo.rnColor = color
            val colorFloatArray = getHSLFloatArray(color)
            sendHslMessage(nodeInfo, colorFloatArray)
        }
    }

    /**
     * Parses a seven-character HSV string: three hex digits of hue in degrees, then two of
     * saturation and two of value as percents. It converts through an ARGB color to HSL and rounds
     * saturation and lightness to two decimals. Example: "0786464" is hue 0x078 = 120, saturation
     * 0x64 = 100 giving 1.0, and value 1.0, which becomes HSL (120, 1.0, 0.5). A parse error is
     * logged and returns all zeros.
     */
    private fun getHSLFloatArray(color: String): FloatArray {
        val floatArray = floatArrayOf(0f, 0f, 0f)
        try {
            val hueHex = color.substring(0, 3)
            val satHex = color.substring(3, 5)
            val valueHex = color.substring(5)
            val hsvValue = floatArrayOf(0f, 0f, 0f)
            hsvValue[0] = hueHex.toLong(16).toFloat()
            hsvValue[1] = satHex.toLong(16).toFloat() / 100
            hsvValue[2] = valueHex.toLong(16).toFloat() / 100
            LogUtils.e("hsvValue:" + hsvValue[0] + "--" + hsvValue[1] + "--" + hsvValue[2])
            ColorUtils.colorToHSL(Color.HSVToColor(hsvValue), floatArray)
            floatArray[1] = ((floatArray[1] * 100).roundToInt()) * 1.0f / 100
            floatArray[2] = ((floatArray[2] * 100).roundToInt()) * 1.0f / 100
            LogUtils.e("hslValue:" + floatArray[0] + "--" + floatArray[1] + "--" + floatArray[2])
        } catch (e: Exception) {
            LogUtils.d(e)
        }
        return floatArray
    }

    /**
     * Single-node path: the message goes to the element that hosts the HSL server model, not to
     * the node's primary address.
     */
    private fun sendHslMessage(nodeInfo: NodeInfo, hslVal: FloatArray): Boolean {
        return if (hslVal.size != 3) {
            false
        } else {
            sendHslMessage(nodeInfo, hslVal[0], hslVal[1], hslVal[2])
        }
    }

    private fun sendHslMessage(nodeInfo: NodeInfo, hslHue: Float = 0f, hslSat: Float = 0f, hslLightness: Float = 0f): Boolean {
        // getTargetEleAdr gives -1 when the node has no such element; then nothing is sent.
        val eleAddr = nodeInfo.getTargetEleAdr(MeshSigModel.SIG_MD_LIGHT_HSL_S.modelId)
        return if (eleAddr == -1) {
            false
        } else {
            sendHslMessage(eleAddr, hslHue, hslSat, hslLightness)
        }
    }

    /**
     * Group path: sends straight to the group's mesh address without an element lookup, and
     * updates mode and rnColor like sendColorMessage does.
     */
    private fun sendHslMessage(nodeInfo: NodeInfo, color: String): Boolean {
        return if (color.length != 7) {
            false
        } else {
            nodeInfo.mode = 1
            nodeInfo.rnColor = color
            val hslValue = getHSLFloatArray(color)
            sendHslMessage(nodeInfo.meshAddress, hslValue[0], hslValue[1], hslValue[2])
        }
    }

    /**
     * Scales HSL to 16-bit values: hue 120 gives 120 * 65535 / 360 = 21845, saturation 1.0 gives
     * 65535, and lightness 0.5 gives 32767.5, which rounds to 32768. The values are passed to
     * HslSetMessage in the order lightness, hue, saturation.
     */
    private fun sendHslMessage(address: Int, hslHue: Float = 0f, hslSat: Float = 0f, hslLightness: Float = 0f): Boolean {
        LogUtils.i("hue = $hslHue, hslSat = $hslSat, lightness = $hslLightness")
        val hue = (hslHue * 65535 / 360f).roundToInt()
        val sat = (hslSat * 65535).roundToInt()
        val lightness = (hslLightness * 65535).roundToInt()
        val message = HslSetMessage.getSimple(address, 0, lightness, hue, sat, false, 0)
        return sendMessage(message)
    }

    /**
     * Looks up the group by the device id and passes it on; returns false when no mesh is loaded.
     */
    private fun controlGroup(deviceDetail: DeviceDetail, command: Map<String, Any?>): Boolean {
        val meshInfo = BleMeshManager.getInstance().meshInfo ?: return false
        val group = meshInfo.getGroupByMacAddress(deviceDetail.deviceId)
        //发送的是群组
        return controlGroup(deviceDetail, group, command)
    }

    /**
     * Group counterpart of control, with the same branch priority but no per-channel switch
     * handling; each branch returns its own send result. A radar group goes to the vendor handler
     * with the group flag set and returns true.
     */
    private fun controlGroup(deviceDetail: DeviceDetail, nodeInfo: NodeInfo, command: Map<String, Any?>): Boolean {
        if (nodeInfo.meshType != null && PidConfig.MESH_ZDK_RADAR.devPid.equals(nodeInfo.meshType)) {
            BleMeshZdkVendor.instance.controlDev(deviceDetail, nodeInfo, true, command)
            return true
        }
        // A missing "data" entry throws NullPointerException here.
        val data = Objects.requireNonNull(command["data"]) as Map<String, *>
        val powerSwitch = data[PROPERTY_POWER_SWITCH]
        val mode = data[PROPERTY_MODE]
        val bright = data[PROPERTY_BRIGHT]
        val colorTemp = data[PROPERTY_COLOR_TEMP]
        val sceneMode = data[PROPERTY_SCENE_MODE]//情景模式
        val colorData = data[PROPERTY_COLOR]
        when {
            powerSwitch != null && bright == null && colorTemp == null && sceneMode == null && colorData == null -> {
                // Only in the power-only case, the switch state is also saved to the device table
                // under the group's MAC address before sending.
                AppDatabase.getInstance(Utils.getApp()).deviceDao().updateDeviceSwitch(nodeInfo.macAddress, powerSwitch.toString().toInt())
                return sendGroupDeviceOffMessage(nodeInfo, powerSwitch.toString().toInt())
            }
            sceneMode != null -> {
                return sendNodeSceneMessage(nodeInfo, sceneMode.toString())
            }
            colorData != null -> {
                //control color
                return sendHslMessage(nodeInfo, colorData.toString())
            }
            bright != null && colorTemp != null -> {
                //设置亮度和色温
                return sendGroupCtlSetMessage(nodeInfo, bright.toString().toInt(), colorTemp.toString().toInt())
            }
            bright != null -> {
                //单独亮度
                return sendGroupLightnessSetMessage(nodeInfo, bright.toString().toInt())
            }
            colorTemp != null -> {
                //调解色温
                return sendGroupTempSetMessage(nodeInfo, colorTemp.toString().toInt())
            }
        }
        return false
    }

    /**
     * Stores the state on the group node and sends an acknowledged on-off set to its address.
     */
    fun sendGroupDeviceOffMessage(group: NodeInfo, onOff: Int): Boolean {
        group.onOff = onOff
        return sendOffSetMessage(group.meshAddress, onOff)
    }

    /**
     * Sends to the group's own address; the stored lum keeps the raw progress, while the message
     * uses at least 1.
     */
    private fun sendGroupLightnessSetMessage(nodeInfo: NodeInfo, progress: Int): Boolean {
        //设置亮度
        nodeInfo.lum = progress
        nodeInfo.mode = 0
        return sendLightnessSetMessage(nodeInfo.meshAddress, progress.coerceAtLeast(1))
    }

    /**
     * Sends through sendLumAndTemp, so one CTL message goes to the group's address with brightness
     * at least 1, and mode 0 is set.
     */
    private fun sendGroupCtlSetMessage(nodeInfo: NodeInfo, light: Int, temp: Int): Boolean {
        //设置亮度和色温
        nodeInfo.lum = UnitConvert.lum2lightness(light)
        nodeInfo.temp = UnitConvert.temp100ToTemp(temp)
        nodeInfo.mode = 0
        return sendLumAndTemp(nodeInfo, light.coerceAtLeast(1), temp)
    }

    /**
     * Unlike sendColorTempEle, this sends to the group address itself rather than to an element.
     */
    private fun sendGroupTempSetMessage(nodeInfo: NodeInfo, progress: Int): Boolean {
        //设置色温
        nodeInfo.temp = progress
        nodeInfo.mode = 0
        return sendTempSetMessage(nodeInfo.meshAddress, progress)
    }

    /**
     * progress is converted by UnitConvert.lum2lightness before sending; callers in this class
     * pass values already raised to at least 1.
     */
    fun sendLightnessSetMessage(meshAddress: Int, progress: Int): Boolean {
        val message = LightnessSetMessage.getSimple(
                meshAddress, 0,
                UnitConvert.lum2lightness(progress), false, 0)
        return sendMessage(message)
    }

    /**
     * progress is converted by UnitConvert.temp100ToTemp, the same conversion the CTL message
     * applies to temperature.
     */
    private fun sendTempSetMessage(meshAddress: Int, progress: Int): Boolean {
        val message = CtlTemperatureSetMessage.getSimple(
                meshAddress, 0, UnitConvert.temp100ToTemp(progress),
                0, false, 0)
        return sendMessage(message)
    }

    /**
     * Both values go through the same conversions as the separate lightness and temperature
     * messages, so equal inputs give matching levels on either path.
     */
    private fun sendCtlSetMessage(meshAddress: Int, lum: Int, temp: Int): Boolean {
        val message =
                CtlSetMessage.getSimple(meshAddress, 0,
                        UnitConvert.lum2lightness(lum), UnitConvert.temp100ToTemp(temp),
                        0, false, 0)
        return sendMessage(message)
    }

    /**
     * Sends a scheduler action set with the default app key index; when no mesh is loaded it does
     * nothing and reports nothing.
     */
    fun sendTimerMessage(address: Int, scheduler: Scheduler) {
        val meshInfo = BleMeshManager.getInstance().meshInfo
        meshInfo?.let {
            val message = SchedulerActionSetMessage.getSimple(
                    address, it.defaultAppKeyIndex, scheduler, true, 0)
            BleMeshManager.getInstance().sendMeshMessage(message)
        }
    }

    /**
     * Sets the node's clock to the current TAI time from MeshUtils and the zone offset from
     * UnitConvert.
     */
    fun setTime(address: Int) {
        val message = TimeSetMessage.getSimple(
                address, 0, MeshUtils.getTaiTime(),
                UnitConvert.getZoneOffset(), 1)
        BleMeshManager.getInstance().sendMeshMessage(message)
    }

    /**
     * Sent through MeshService directly rather than BleMeshManager; the status is not returned
     * here.
     */
    fun getOnOffStatus(address: Int) {
        val message = OnOffGetMessage.getSimple(address, 0, 0)
        MeshService.getInstance().sendMeshMessage(message)
    }

    /**
     * Receives each status report as a JSON string.
     */
    interface OnControllerMessageListener {
        fun onMessage(message: String)
    }

    /**
     * The property strings are dp codes, used both as keys in a command's data map and as keys in
     * status replies; only scene_mode can be used outside the class.
     */
    companion object {
        private const val PROPERTY_SWITCH_ONE = "switch1"
        private const val PROPERTY_SWITCH_TWO = "switch2"
        private const val PROPERTY_SWITCH_THREE = "switch3"
        private const val PROPERTY_POWER_SWITCH = "power_switch"
        private const val PROPERTY_MODE = "mode"
        private const val PROPERTY_BRIGHT = "bright"
        private const val PROPERTY_COLOR_TEMP = "colortemp"
        const val PROPERTY_SCENE_MODE = "scene_mode"
        private const val PROPERTY_COLOR = "color"

        /**
         * Returns the instance held by the holder object, which is created once when the holder is
         * first accessed.
         */
        @JvmStatic
        fun getInstance(): BleMeshModelController {
            return BleMeshModelControllerHolder.getInstance()
        }
    }
}
