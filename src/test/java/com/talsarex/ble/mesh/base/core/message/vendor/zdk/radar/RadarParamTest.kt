/*
 * Checks RadarParam.parserParams on status replies built from hex. A full reply fills mode,
 * switch, brightness and the radar fields, and an unknown block ends the parse. Brightness-only
 * and radar-only replies fill just their own fields. Input that is too short or null returns the
 * given object unchanged, and a null object gives null.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar

import com.talsarex.ble.mesh.base.util.Arrays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadarParamTest {
    /** A status reply: tid and PID 34 12, then the status params. */
    private fun reply(params: String) = Arrays.hexToBytes("003412$params")

    /**
     * Lists the eight radar fields in a fixed order so a single list compare checks them all.
     */
    private fun radarFields(p: RadarParam) = listOf(p.inductionOnOff, p.strengthValue, p.lightLevel, p.lightModel,
        p.lightTime, p.smallLightTime, p.smallLightLevel, p.lightModelOnOff)

    @Test
    fun aFullReplyFillsModeSwitchBrightnessAndRadar() {
        val param = RadarParam.parserParams(RadarParam(), reply("FE000201" + "0100000040" + "FF" + "010302002C013C002001"))
        assertEquals(1, param.mode)
        assertEquals(1, param.onOff)
        assertEquals(25, param.brightness)
        // Two-byte times are read low byte first: 2C 01 gives 300 and 3C 00 gives 60.
        assertEquals(listOf(1, 3, 2, 0, 300, 60, 0x20, 1), radarFields(param))
    }

    @Test
    fun aFullReplyStopsAtAnUnknownBlock() {
        val param = RadarParam.parserParams(RadarParam(), reply("FE000301" + "0700" + "0100000040"))
        assertEquals(2, param.mode)
        // Mode is still filled, but the block after it is not recognised, so the brightness bytes
        // that follow are never read.
        assertNull(param.brightness)
    }

    @Test
    fun aBrightnessReplyAndARadarReplyFillTheirOwnFields() {
        val bright = RadarParam.parserParams(RadarParam(), reply("FE01" + "010000FFFF"))
        assertEquals(1, bright.onOff)
        assertEquals(100, bright.brightness)
        assertNull(bright.lightTime)

        val radar = RadarParam.parserParams(RadarParam(), reply("FEFF" + "000101010A000500FF00"))
        // The byte FF yields -1 for the small-light level, so that field is read as a signed byte.
        // The pairs 0A 00 and 05 00 give 10 and 5.
        assertEquals(listOf(0, 1, 1, 1, 10, 5, -1, 0), radarFields(radar))
        assertNull(radar.brightness)
    }

    @Test
    fun shortOrMissingInputChangesNothing() {
        val param = RadarParam().apply { mode = 7 }
        // Params holding only the three header bytes, or null params, return the same object with
        // mode still 7.
        assertEquals(param, RadarParam.parserParams(param, Arrays.hexToBytes("003412")))
        assertEquals(param, RadarParam.parserParams(param, null))
        assertEquals("RadarParam{inductionOnOff=null, strengthValue=null, lightLevel=null, lightModel=null, " +
            "lightTime=null, smallLightTime=null, smallLightLevel=null, lightModelOnOff=null, onOff=null, " +
            "brightness=null, mode=7}", param.toString())
        assertNull(RadarParam.parserParams(null, reply("FE00")))
    }
}
