/*
 * Checks the params and opcodes that RadarVendorCommand builds. Each setter writes a zero byte,
 * then the PID low byte first, the set type, a command id and the payload. The ack flag chooses
 * between the acknowledged set, which expects a ZDK status reply, and the unacknowledged set,
 * which expects none. Both status getters build acknowledged ZDK gets of type 0xFE, even when
 * given false.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar

import com.talsarex.ble.mesh.base.core.message.MeshMessage
import com.talsarex.ble.mesh.base.core.message.Opcode
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorModeGet
import com.talsarex.ble.mesh.base.util.Arrays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadarVendorCommandTest {
    private fun hex(message: MeshMessage) = Arrays.bytesToHexString(message.params)

    @Test
    fun setCommandsCarryPidTypeIdAndPayloadAndAckPicksTheOpcode() {
        // The PID string 1234 appears in the params as 34 12, and the time 300 appears as 2C 01,
        // low byte first.
        val unacked = RadarVendorCommand.setRadarLightModelAndTime("1234", 0x0005, 0, 300, false)
        assertEquals(0x0005, unacked.destinationAddress)
        assertEquals(Opcode.VD_MESH_ZDK_SET_NON_ACK.value, unacked.opcode)
        assertEquals(MeshMessage.OPCODE_INVALID, unacked.responseOpcode)
        assertEquals("0034120005002C01", hex(unacked))

        // With ack true the same builder switches to the acknowledged set and expects a ZDK status
        // reply. It carries model 1 and time 60 as 3C 00.
        val acked = RadarVendorCommand.setRadarLightModelAndTime("1234", 0x0005, 1, 60, true)
        assertEquals(Opcode.VD_MESH_ZDK_SET.value, acked.opcode)
        assertEquals(Opcode.VD_MESH_ZDK_STATUS.value, acked.responseOpcode)
        assertEquals("0034120005013C00", hex(acked))

        val setters = mapOf<Byte, MeshMessage>(
            RadarCmdID.RADAR_MODE to RadarVendorCommand.setRadarMode("1234", 5, 2, false),
            RadarCmdID.RADAR_INDUCTION_ON_OFF_SET to RadarVendorCommand.setRadarInductionOnOff("1234", 5, 2, false),
            RadarCmdID.RADAR_STRENGTH_LEVEL_SET to RadarVendorCommand.setRadarStrengthLevel("1234", 5, 2, false),
            RadarCmdID.RADAR_LIGHT_LEVEL_SET to RadarVendorCommand.setRadarLightLevel("1234", 5, 2, false),
            RadarCmdID.RADAR_LIGHT_MODEL_SET to RadarVendorCommand.setRadarLightModel("1234", 5, 2, false),
            RadarCmdID.RADAR_SMALL_LIGHT_SET to RadarVendorCommand.setRadarSmallLightLevel("1234", 5, 2, false),
            RadarCmdID.RADAR_TURN_SMALL_LIGHT_ON_OFF to RadarVendorCommand.setRadarLightOnOff("1234", 5, 2, false)
        )
        for ((cmdId, message) in setters) {
            // Every single-value setter shares one layout and differs only in the command id byte;
            // the value 2 is the last byte.
            assertEquals(String.format("003412%02X%02X02", ZDK_SET_TYPE, cmdId), hex(message))
        }
    }

    @Test
    fun statusRequestsAreAcknowledgedGetsOfType0xfe() {
        // Both getters are given false for ack, yet both still expect a status reply.
        val all = RadarVendorCommand.getRadarAllStatus("1234", 0x0005, false)
        val other = RadarVendorCommand.getRadarOtherStatus("1234", 0x0006, 0x01, false)
        for (message in listOf(all, other)) {
            assertTrue(message is ZDKVendorModeGet)
            assertEquals(Opcode.VD_MESH_ZDK_GET.value, message.opcode)
            assertEquals(Opcode.VD_MESH_ZDK_STATUS.value, message.responseOpcode)
        }
        assertEquals("003412FE0000", hex(all))
        assertEquals(0x0006, other.destinationAddress)
        // The other-status getter places its argument 0x01 after the FE type byte, where the
        // all-status request has 00.
        assertEquals("003412FE0100", hex(other))
    }

    companion object {
        /**
         * The type byte that follows the PID in the params of every setter checked above.
         */
        private const val ZDK_SET_TYPE = 0x00
    }
}
