/*
 * Exercises the room DAO under Robolectric. It checks inserts, per-house lists in insert order and
 * in orderNum order, and updates that return the number of changed rows. It also checks deletes,
 * per-house clear, and the room-with-devices relation, whose observed results follow later device
 * inserts.
 */
package com.lanmenex.smartlife.data

import com.lanmenex.smartlife.blemesh.database
import com.lanmenex.smartlife.blemesh.device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomDaoTest {
    private val dao = database().roomDao()

    @Test
    fun roomsAreWrittenReadAndOrdered() {
        dao.insertRoom(room(10, 1, "Hall", orderNum = 2))
        dao.insertRoom(listOf(room(11, 1, "Study", orderNum = 1), room(12, 2, "Attic")))
        // Attic belongs to house 2, so house 1 lists Hall then Study in insert order. The ordered
        // query instead sorts by orderNum, putting Study (1) before Hall (2).
        assertEquals(listOf("Hall", "Study"), dao.loadAllRoomByHouseId(1).now()!!.map { it.name })
        assertEquals(listOf("Hall", "Study"), dao.loadAllRoomListByHouseId(1).map { it.name })
        val ordered = dao.loadAllRoomOrderByHouseId(1)
        assertEquals(listOf("Study", "Hall"), ordered.now()!!.map { it.name })

        // Raising Study's orderNum to 3 moves it after Hall in the live ordered list.
        dao.updateOrderNum(11, 3)
        assertEquals(listOf("Hall", "Study"), ordered.value!!.map { it.name })
        assertEquals(1, dao.updateName(10, "Lounge"))
        // update returns the number of rows changed: 0 for a room id that does not exist, 1 for
        // one that does.
        assertEquals(0, dao.update(99, "None"))
        assertEquals(1, dao.update(12, "Loft"))
        val live = dao.loadRoomById(10)
        assertEquals("Lounge", live.now()!!.name)
        assertEquals("Loft", dao.getRoomById(12).name)

        val study = dao.getRoomById(11).apply { name = "Office" }
        dao.updateRooms(listOf(study))
        assertEquals("Office", dao.getRoomById(11).name)

        dao.deleteRoomById(10)
        assertNull(dao.getRoomById(10))
        assertNull(live.value)
        // clear removes only the rooms of the given house. Hall is already deleted, so one row
        // goes and Loft in house 2 stays.
        assertEquals(1, dao.clear(1))
        assertEquals(listOf("Loft"), dao.loadAllRoomListByHouseId(2).map { it.name })
    }

    @Test
    fun roomsComeWithTheirDevices() {
        dao.insertRoom(room(10, 1, "Hall", orderNum = 2))
        dao.insertRoom(room(11, 1, "Study", orderNum = 1))
        database().deviceDao().insertDevice(device("d1").apply { roomId = 10 })
        database().deviceDao().insertDevice(device("d2").apply { roomId = 10 })

        val hall = dao.loadRoomAndDeviceListById(10, 1)
        assertEquals(listOf("d1", "d2"), hall.now()!!.deviceDetailList.map { it.deviceId })
        // The second argument must match the room's house, so asking for room 10 in house 2 yields
        // null.
        assertNull(dao.loadRoomAndDeviceListById(10, 2).now())
        val all = dao.loadAllRoomAndDeviceListById(1)
        // Rooms come back ordered by orderNum, Study before Hall, each paired with its device
        // count.
        assertEquals(listOf("Study" to 0, "Hall" to 2), all.now()!!.map { it.roomDetail.name to it.deviceDetailList.size })

        database().deviceDao().insertDevice(device("d3").apply { roomId = 11 })
        // A device added to Study raises the first entry of the observed list from 0 to 1 devices.
        assertEquals(1, all.value!![0].deviceDetailList.size)
    }
}
