/*
 * Tests BleMeshModelController.sendCommand with control requests (command 300013) and status
 * queries (command 300009), aimed at a light at 0x0010, a three-way switch and a group. Each check
 * covers the recorded message's address, opcode and params hex, plus the state cached on the
 * NodeInfo or the group. Replies to queries are gathered in replies by the listener that setUp
 * registers and tearDown removes. The last test covers the timer, time, on/off get and scene
 * calls.
 */
package com.lanmenex.smartlife.blemesh

import com.google.gson.JsonParser
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.talsarex.ble.mesh.base.core.message.MeshSigModel.SIG_MD_G_ONOFF_S
import com.talsarex.ble.mesh.base.core.message.Opcode
import com.talsarex.ble.mesh.base.entity.Scheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleMeshModelControllerTest {
    private val controller = BleMeshModelController.getInstance()
    private val replies = ArrayList<String>()
    private lateinit var light: NodeInfo

    @Before
    fun setUp() {
        sent.clear()
        light = addLight(0x0010, "AA:BB:CC:00:00:10")
        listenToReplies(this, replies)
    }

    @After
    fun tearDown() {
        controller.removeMessageListener(this)
    }

    /**
     * Wraps data in a 300013 request with msg_id m1 for the given device id; the Boolean result
     * says whether the request was accepted.
     */
    private fun control(deviceId: String, data: Map<String, Any>) =
        controller.sendCommand(device(deviceId), mapOf("command" to 300013L, "msg_id" to "m1", "data" to data))

    private fun lastSent() = sent.last().let { Triple(it.destinationAddress, it.opcode, hex(it)) }

    @Test
    fun lightControlSendsTheChosenMessageAndCachesTheState() {
        // power_switch alone goes out as an acknowledged G_ONOFF_SET with responseMax 1, and its
        // params are 01 followed by a zero tid byte.
        assertTrue(control("AABBCC000010", mapOf("power_switch" to 1)))
        assertEquals(Triple(0x0010, Opcode.G_ONOFF_SET.value, "0100"), lastSent())
        assertEquals(1, sent.last().responseMax)

        assertTrue(control("AABBCC000010", mapOf("bright" to 50)))
        // bright 50 becomes lightness 0x7FFF (32767, half of 65535), sent little-endian as FF7F
        // before the tid byte, and mode is reset to 0.
        assertEquals(Triple(0x0010, Opcode.LIGHTNESS_SET_NOACK.value, "FF7F00"), lastSent())
        assertEquals(listOf(50, 0), listOf(light.lum, light.mode))

        assertTrue(control("AABBCC000010", mapOf("colortemp" to 30)))
        // Colour temperature goes to the next element, 0x0011. A019 is 0x19A0, which is 6560: 800
        // plus 30 percent of 19200.
        assertEquals(Triple(0x0011, Opcode.LIGHT_CTL_TEMP_SET_NOACK.value, "A019000000"), lastSent())
        assertEquals(30, light.temp)

        assertTrue(control("AABBCC000010", mapOf("bright" to 0, "colortemp" to 100)))
        // bright and colortemp given together go to the main element as one LIGHT_CTL_SET_NOACK.
        // bright 0 becomes lightness 0x028F (655), not 0, and colortemp 100 becomes 0x4E20
        // (20000).
        assertEquals(Triple(0x0010, Opcode.LIGHT_CTL_SET_NOACK.value, "8F02204E000000"), lastSent())
        assertEquals(listOf(0, 100), listOf(light.lum, light.temp))

        assertTrue(control("AABBCC000010", mapOf("color" to "0786464")))
        assertEquals(Triple(0x0010, Opcode.LIGHT_HSL_SET_NOACK.value, "00805555FFFF00"), lastSent())
        assertEquals(listOf<Any>(1, "0786464"), listOf(light.mode, light.rnColor))
        // A colour string of five characters is rejected, and sendCommand returns false.
        assertFalse(control("AABBCC000010", mapOf("color" to "12345")))

        assertTrue(control("AABBCC000010", mapOf("scene_mode" to "01")))
        assertEquals(Triple(0x0010, Opcode.VD_MESH_SCENE_SET_NON_ACK.value, "0001"), lastSent())
        assertEquals(listOf<Any>(2, "01"), listOf(light.mode, light.sceneMode))
        // Sending the cached scene_mode again sends nothing, yet sendCommand still returns true.
        val count = sent.size
        assertTrue(control("AABBCC000010", mapOf("scene_mode" to "01")))
        assertEquals(count, sent.size)
        // A longer scene string is sent whole, after the zero tid byte.
        assertTrue(control("AABBCC000010", mapOf("scene_mode" to "0102030405")))
        assertEquals(Triple(0x0010, Opcode.VD_MESH_SCENE_SET_NON_ACK.value, "000102030405"), lastSent())

        // Both an unknown device id and a request without msg_id, whose command is an Int rather
        // than a Long, return false.
        assertFalse(control("unknown", mapOf("power_switch" to 1)))
        assertFalse(controller.sendCommand(device("AABBCC000010"), mapOf("command" to 300013, "data" to mapOf("power_switch" to 1))))
    }

    @Test
    fun eachWayOfAMultiWaySwitchGoesToItsElement() {
        val onOff = intArrayOf(SIG_MD_G_ONOFF_S.modelId)
        val switch = NodeInfo(0x0020, "AA:BB:CC:00:00:20", "0301", listOf(onOff, onOff, onOff)).also { mesh.devices.add(it) }
        // Each switchN key goes to element base plus N minus 1 as an unacknowledged on/off, and
        // the values are cached in switch.values as strings.
        control("AA:BB:CC:00:00:20", mapOf("switch1" to 1, "switch2" to 0, "switch3" to 1))
        assertEquals(listOf(0x20, 0x21, 0x22), sent.map { it.destinationAddress })
        assertTrue(sent.all { it.opcode == Opcode.G_ONOFF_SET_NOACK.value })
        assertEquals(listOf("0100", "0000", "0100"), sent.map { hex(it) })
        assertEquals(mapOf("switch1" to "1", "switch2" to "0", "switch3" to "1"), switch.values)
    }

    @Test
    fun aStatusQueryAnswersEveryListenerOnceForTheKnownIds() {
        light.lum = 40
        control("AABBCC000010", mapOf("power_switch" to 1))
        val group = mesh.createGroup()
        val dp = arrayListOf("power_switch", "bright", "unknown_code")
        val request = mapOf("command" to 300009L, "msg_id" to "m7", "data" to listOf(
            mapOf("device_id" to "AABBCC000010", "dp_status" to dp),
            mapOf("device_id" to String.format("%04X", group), "dp_status" to arrayListOf("power_switch")),
            mapOf("device_id" to "nothing", "dp_status" to dp)))
        // The query is answered at once with a single reply. Ids the device does not know, such as
        // unknown_code, are dropped. The group reports its cached power_switch 0, and an id that
        // matches nothing is left out.
        assertTrue(controller.sendCommand(device("AABBCC000010"), request))
        assertEquals(1, replies.size)
        val reply = JsonParser.parseString(replies[0]).asJsonObject
        assertEquals(listOf("0", "300009", "m7"), listOf("code", "command", "msg_id").map { reply[it].asString })
        // The timestamp is only checked to be positive, because it comes from the clock.
        assertTrue(reply["timestamp"].asString.toLong() > 0)
        assertEquals(JsonParser.parseString("""[
            {"device_id":"AABBCC000010","dp_status":{"power_switch":1,"bright":40},"online_status":1},
            {"device_id":"C000","dp_status":{"power_switch":0},"online_status":1}]"""), reply["data"])

        // A 300009 query without data is refused.
        assertFalse(controller.sendCommand(device("AABBCC000010"), mapOf("command" to 300009L)))
    }

    @Test
    fun groupControlGoesToTheGroupAddress() {
        val address = mesh.createGroup()
        val groupId = String.format("%04X", address)
        // The group is also stored as a device whose id is its address in four hex digits, such as
        // C000, so its switch status can be read back from the database.
        database().deviceDao().insertDevice(device(groupId))
        controller.sendGroupCommand(device(groupId), mapOf("command" to 300013L, "data" to mapOf("power_switch" to 1)))
        assertEquals(Triple(address, Opcode.G_ONOFF_SET.value, "0100"), lastSent())
        assertEquals(1, switchStatusOf(groupId))
        assertEquals(1, mesh.getGroupByMacAddress(groupId).onOff)

        assertTrue(control(groupId, mapOf("bright" to 40)))
        // bright 40 becomes 0x6666 (26214, 40 percent of 65535), and colortemp 0 becomes 0x0320
        // (800). Unlike the single light, the group's temperature goes to the group address
        // itself.
        assertEquals(Triple(address, Opcode.LIGHTNESS_SET_NOACK.value, "666600"), lastSent())
        assertTrue(control(groupId, mapOf("colortemp" to 0)))
        assertEquals(Triple(address, Opcode.LIGHT_CTL_TEMP_SET_NOACK.value, "2003000000"), lastSent())
        assertEquals(listOf(40, 0), mesh.getGroupByMacAddress(groupId).run { listOf(lum, temp) })
    }

    @Test
    fun timerTimeOnOffAndSceneRequestsReachTheRadio() {
        // The scheduler's ten encoded param bytes are checked whole below.
        controller.sendTimerMessage(0x0010, Scheduler(1, 0x64, 0xFFF, 0, 7, 30, 0, 0x7F, 1, 0, 0))
        controller.setTime(0x0010)
        controller.getOnOffStatus(0x0010)
        controller.sendSceneMessage(0x0010, "05")
        controller.getSceneMessage(0x0010, "0512")
        assertEquals(listOf(Opcode.SCHD_ACTION_SET, Opcode.TIME_SET, Opcode.G_ONOFF_GET, Opcode.VD_MESH_SCENE_SET_NON_ACK,
            Opcode.VD_MESH_SCENE_GET).map { it.value }, sent.map { it.opcode })
        assertTrue(sent.all { it.destinationAddress == 0x0010 })
        assertEquals("41FE7F703CE01F000000", hex(sent[0]))
        // The TIME_SET params depend on the current clock, so only their length of 10 is checked.
        assertEquals(10, sent[1].params.size)
        // G_ONOFF_GET carries no params, and the scene set puts a zero tid before 05. The scene
        // get for 0512 sends only its first byte, 05.
        assertEquals(listOf("", "0005", "05"), sent.drop(2).map { hex(it) })
    }
}
