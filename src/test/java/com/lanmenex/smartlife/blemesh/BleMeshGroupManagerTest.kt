/*
 * Tests BleMeshGroupManager against one light at 0x0010. Subscription statuses are fed in through
 * MeshService.deliverStatus, and the tests check both the messages recorded in sent and the events
 * the listener writes. Each test clears sent and adds the light first, and tearDown calls clear on
 * the manager. Group addresses are handed out from 0xC000 upward, and a removed address is handed
 * out again.
 */
package com.lanmenex.smartlife.blemesh

import android.os.Looper
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.message.Opcode
import com.talsarex.ble.mesh.base.core.message.config.ModelSubscriptionStatusMessage
import com.talsarex.ble.mesh.base.foundation.Event
import com.talsarex.ble.mesh.base.util.Arrays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BleMeshGroupManagerTest {
    private val events = ArrayList<String>()
    private lateinit var manager: BleMeshGroupManager

    @Before
    fun setUp() {
        sent.clear()
        addLight(0x0010, "AA:BB:CC:00:00:10")
        manager = BleMeshGroupManager.with(mesh, RuntimeEnvironment.getApplication())
        manager.onGroupActionListener = object : BleMeshGroupManager.OnGroupActionListener {
            override fun onSuccess(deviceInfo: NodeInfo) {
                events.add("success ${deviceInfo.meshAddress}")
            }

            override fun onFail(deviceInfo: NodeInfo?) {
                events.add("fail ${deviceInfo?.meshAddress}")
            }

            override fun onNetworkState(online: Boolean) {
                events.add("online $online")
            }
        }
    }

    @After
    fun tearDown() {
        manager.clear()
    }

    /**
     * Delivers a ModelSubscriptionStatusMessage from src, whose params are the status byte
     * followed by 100000C00010. The tests pass 00 for success and 01 for failure.
     */
    private fun status(src: Int, status: String) = MeshService.getInstance()
        .deliverStatus(src, ModelSubscriptionStatusMessage::class.java, Arrays.hexToBytes(status + "100000C00010"))

    @Test
    fun addingADeviceSubscribesEachModelInTurnThenSucceedsOnce() {
        val group = manager.createGroup()
        assertEquals(0xC000, group)
        assertEquals(0xC001, manager.createGroup())
        manager.addDeviceToGroup("AABBCC000010", group)
        // Each round first checks that exactly one more subscribe went out, so each model is
        // subscribed only after the previous one was answered. A status from 0x0011 comes before
        // every status from 0x0010, yet only one success is recorded.
        repeat(5) {
            assertEquals(it + 1, sent.size)
            status(0x0011, "00")
            status(0x0010, "00")
        }
        assertEquals(listOf("success 16"), events)
        assertEquals(List(5) { Opcode.CFG_MODEL_SUB_ADD.value }, sent.map { it.opcode })
        // In little-endian, each param string starts with the element address, 1000 for 0x0010 and
        // 1100 for 0x0011, then the group, 00C0 for 0xC000, then the model bytes. The last message
        // carries four model bytes.
        assertEquals(listOf("100000C00010", "100000C00013", "110000C00613", "100000C00713", "100000C0FFFF0000"), sent.map { hex(it) })

        manager.removeGroup(group)
        // The first createGroup after removeGroup(0xC000) returns 0xC000 again, not 0xC002.
        assertEquals(0xC000, manager.createGroup())
    }

    @Test
    fun aFailureStatusOrThreeSecondsOfSilenceFail() {
        // removeDeviceFromGroup sends a single CFG_MODEL_SUB_DEL, and a 01 status from the node
        // becomes one failure.
        manager.removeDeviceFromGroup("AABBCC000010", 0xC000)
        assertEquals(Opcode.CFG_MODEL_SUB_DEL.value, sent.single().opcode)
        status(0x0010, "01")
        assertEquals(listOf("fail 16"), events)

        events.clear()
        manager.addDeviceToGroup("AABBCC000010", 0xC000)
        // With no reply, events stay empty through 2999 ms, and the failure fires when the clock
        // reaches 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(emptyList<String>(), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("fail 16"), events)
        // An id that matches no node sends nothing, so sent still holds only the two earlier
        // messages.
        manager.addDeviceToGroup("unknown", 0xC000)
        assertEquals(2, sent.size)
    }

    @Test
    fun removeMessagesGoOutTogetherAndConnectionEventsReachTheListener() {
        // Both deletes go out before any reply arrives, and a later status sends nothing more.
        manager.sendRemoveMessage("AABBCC000010", 0xC000, 1)
        assertEquals(listOf("100000C00010", "100000C00013"), sent.map { hex(it) })
        status(0x0010, "00")
        assertEquals(2, sent.size)

        // The disconnect and node-status-changed events reach the listener as online false and
        // then online true, in that order.
        MeshService.getInstance().dispatchEvent(Event(this, "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED"))
        MeshService.getInstance().dispatchEvent(Event(this, "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED"))
        assertEquals(listOf("online false", "online true"), events)
    }
}
