/*
 * Tests the ZDK radar light at 0x0030, stored both as a mesh node and as a device with the radar
 * PID. Each radar key in a 300013 request becomes one VD_MESH_ZDK_SET_NON_ACK, and its value is
 * kept in radarParam. brightness and power_switch still use the SIG lightness and on/off messages.
 * A 300009 query is answered only after the radar's own ZDK status arrives.
 */
package com.lanmenex.smartlife.blemesh

import com.google.gson.JsonParser
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.lanmenex.smartlife.blemesh.model.PidConfig
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.message.Opcode
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorStatusMessage
import com.talsarex.ble.mesh.base.util.Arrays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleMeshZdkVendorTest {
    private val controller = BleMeshModelController.getInstance()
    private val radarPid = PidConfig.MESH_ZDK_RADAR.devPid
    private val replies = ArrayList<String>()
    private lateinit var radar: NodeInfo

    @Before
    fun setUp() {
        sent.clear()
        radar = addLight(0x0030, "AA:BB:CC:00:00:30", radarPid)
        database().deviceDao().insertDevice(device("AA:BB:CC:00:00:30", radarPid))
        listenToReplies(this, replies)
    }

    @After
    fun tearDown() {
        controller.removeMessageListener(this)
    }

    @Test
    fun eachRadarKeySendsItsOneVendorMessage() {
        // Each key maps to its command id; the two timing keys share id 05 and differ in the
        // selector byte that follows it (00 or 01).
        val vendorCommands = linkedMapOf("mode" to "00", "radar_switch" to "01", "sensing_gear" to "02",
            "time_period" to "03", "lowlight_switch" to "04", "highlight_time" to "0500", "lowlight_time" to "0501",
            "lowlight_brightness" to "06", "keep_switch" to "07")
        for ((key, idAndSelector) in vendorCommands) {
            sent.clear()
            assertTrue(controller.sendCommand(device("AA:BB:CC:00:00:30", radarPid), mapOf("command" to 300013L, "data" to mapOf(key to 1))))
            assertEquals(key, 1, sent.size)
            assertEquals(key, Opcode.VD_MESH_ZDK_SET_NON_ACK.value, sent[0].opcode)
            // In the params, the byte after 0B is the command type, 00 here for a set and FE in
            // the status query below; the command id and selector follow it.
            assertTrue(key, hex(sent[0]).startsWith("0001 0B 00 $idAndSelector".replace(" ", "")))
        }
        // All eight radarParam fields read back hold the 1 that was sent.
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 1, 1), radar.radarParam.run {
            listOf(mode, inductionOnOff, strengthValue, lightLevel, lightModel, lightTime, smallLightTime, lightModelOnOff) })

        sent.clear()
        // When brightness comes in the same request as mode, only the ZDK message goes out.
        controller.sendCommand(device("AA:BB:CC:00:00:30", radarPid), mapOf("command" to 300013L, "data" to mapOf("brightness" to "60", "mode" to 2)))
        assertEquals(listOf(Opcode.VD_MESH_ZDK_SET_NON_ACK.value), sent.map { it.opcode })
        // brightness on its own uses LIGHTNESS_SET_NOACK, and the string 60 is cached as the
        // number 60 in lum.
        controller.sendCommand(device("AA:BB:CC:00:00:30", radarPid), mapOf("command" to 300013L, "data" to mapOf("brightness" to "60")))
        assertEquals(Opcode.LIGHTNESS_SET_NOACK.value, sent.last().opcode)
        assertEquals(60, radar.lum)

        // power_switch goes out as G_ONOFF_SET, and the stored switch status becomes 1.
        controller.sendCommand(device("AA:BB:CC:00:00:30", radarPid), mapOf("command" to 300013L, "data" to mapOf("power_switch" to 1)))
        assertEquals(Opcode.G_ONOFF_SET.value, sent.last().opcode)
        assertEquals(1, switchStatusOf("AA:BB:CC:00:00:30"))
    }

    @Test
    fun aRadarStatusQueryIsAnsweredWithWhatTheRadarReports() {
        val request = mapOf("command" to 300009L, "msg_id" to "r1", "data" to listOf(mapOf("device_id" to "AABBCC000030",
            "dp_status" to arrayListOf("power_switch", "mode", "brightness", "sensing_gear", "highlight_time", "keep_switch"))))
        // The query first sends a ZDK get with command type FE and replies nothing until the
        // status arrives.
        assertTrue(controller.sendCommand(device("AA:BB:CC:00:00:30", radarPid), request))
        assertEquals(Opcode.VD_MESH_ZDK_GET.value, sent.single().opcode)
        assertEquals("00010BFE0000", hex(sent.single()))
        assertEquals(0, replies.size)

        val status = Arrays.hexToBytes("00010B" + "FE000201" + "0100000040" + "FF" + "010302002C013C002001")
        // The same status from 0x0031 is ignored; only the radar's own address completes the
        // reply, with values taken from the status bytes.
        MeshService.getInstance().deliverStatus(0x0031, ZDKVendorStatusMessage::class.java, status)
        assertEquals(0, replies.size)
        MeshService.getInstance().deliverStatus(0x0030, ZDKVendorStatusMessage::class.java, status)
        assertEquals(1, replies.size)
        val reply = JsonParser.parseString(replies[0]).asJsonObject
        assertEquals("r1", reply["msg_id"].asString)
        assertEquals(JsonParser.parseString("""[{"device_id":"AABBCC000030","online_status":1,"dp_status":
            {"power_switch":1,"mode":1,"brightness":25,"sensing_gear":3,"highlight_time":300,"keep_switch":1}}]"""), reply["data"])

        // A second status brings no reply, because the pending query was already answered.
        MeshService.getInstance().deliverStatus(0x0030, ZDKVendorStatusMessage::class.java, status)
        assertEquals(1, replies.size)

        // An unknown device makes the query return false, and the search flag stays false.
        assertFalse(controller.sendCommand(device("AA:BB:CC:00:00:99", radarPid), request))
        assertFalse(controller.isHaveSearchStatus().get())
    }
}
