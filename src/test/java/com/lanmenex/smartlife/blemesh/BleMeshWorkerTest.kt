/*
 * Tests BleMeshWorker's reset flow with two lights at 0x0040 and 0x0041. Reset requests go out one
 * node at a time, and a NodeResetStatus from the awaited address reports that device with flag
 * true. A node that stays silent for 1000 ms is reported with flag false, and cancel follows the
 * last device. The listener records each callback as the device id and the flag.
 */
package com.lanmenex.smartlife.blemesh

import android.os.Looper
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.message.Opcode
import com.talsarex.ble.mesh.base.core.message.config.NodeResetStatusMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BleMeshWorkerTest {
    private val worker = BleMeshWorker.instance
    private val events = ArrayList<String>()

    @Before
    fun setUp() {
        sent.clear()
        addLight(0x0040, "AA:BB:CC:00:00:40")
        addLight(0x0041, "AA:BB:CC:00:00:41")
        worker.setResetListener(object : BleMeshWorker.DeviceResetListener {
            override fun reset(device: DeviceDetail?, deleteFlag: Boolean) {
                events.add("${device?.deviceId} $deleteFlag")
            }

            override fun cancel() {
                events.add("cancel")
            }
        })
    }

    /**
     * An empty NodeResetStatusMessage from the given address serves as that node's reset
     * confirmation.
     */
    private fun resetStatusFrom(address: Int) =
        MeshService.getInstance().deliverStatus(address, NodeResetStatusMessage::class.java, ByteArray(0))

    @Test
    fun aHousesHiddenMeshDevicesAreResetOneAtATime() {
        val dao = database().deviceDao()
        dao.insertDevice(device("AA:BB:CC:00:00:40", visible = 0))
        dao.insertDevice(device("AA:BB:CC:00:00:41", visible = 0))
        dao.insertDevice(device("AA:BB:CC:00:00:42", visible = 1))
        // Of the five devices, only the hidden ones in house 1 with a mesh type are reset, so 0x42
        // (visible), 0x43 (no mesh type) and 0x44 (house 2) are skipped.
        dao.insertDevice(device("AA:BB:CC:00:00:43", meshType = null, visible = 0))
        dao.insertDevice(device("AA:BB:CC:00:00:44", houseId = 2, visible = 0))
        // Calling startDeleteWorker twice still sends only one reset, to 0x0040.
        worker.startDeleteWorker(1)
        worker.startDeleteWorker(1)
        assertEquals(listOf(0x0040), sent.map { it.destinationAddress })
        assertEquals(Opcode.NODE_RESET.value, sent[0].opcode)

        // A status from 0x0041 while 0x0040 is still awaited changes nothing.
        resetStatusFrom(0x0041)
        assertEquals(emptyList<String>(), events)
        resetStatusFrom(0x0040)
        assertEquals(listOf("AA:BB:CC:00:00:40 true"), events)
        // Once the reset is confirmed, the device's stored switch status is gone, and the next
        // reset goes to 0x0041.
        assertNull(switchStatusOf("AA:BB:CC:00:00:40"))
        assertEquals(listOf(0x0040, 0x0041), sent.map { it.destinationAddress })

        // 0x0041 never answers, so at 1000 ms it is reported with false and cancel ends the queue.
        // Its stored status reads 0, and no further reset is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(1, events.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("AA:BB:CC:00:00:40 true", "AA:BB:CC:00:00:41 false", "cancel"), events)
        assertEquals(0, switchStatusOf("AA:BB:CC:00:00:41"))
        assertEquals(2, sent.size)
    }

    @Test
    fun addedAndQueuedDevicesAreResetLikewiseAndAnUnknownNodeFailsAtOnce() {
        // A device id that matches no node fails at once: it is reported with false and then
        // cancel, and nothing is sent.
        worker.addRemoveDevice(device("unknown"))
        assertEquals(listOf("unknown false", "cancel"), events)
        assertEquals(0, sent.size)

        events.clear()
        // Ids with and without colons both find their nodes, and each confirmation moves the queue
        // on to the next device.
        worker.queuingRemoveDevices(mutableListOf(device("AA:BB:CC:00:00:40"), device("AABBCC000041")))
        resetStatusFrom(0x0040)
        resetStatusFrom(0x0041)
        assertEquals(listOf("AA:BB:CC:00:00:40 true", "AABBCC000041 true", "cancel"), events)
        assertEquals(listOf(0x0040, 0x0041), sent.map { it.destinationAddress })
    }
}
