/*
 * Exercises the house DAO against the app's Room database under Robolectric. The first test covers
 * inserts, replacement on a repeated id, live queries that follow later writes, room-count
 * updates, deletes and clear. The second test checks that the house-with-relations query attaches
 * devices, members and rooms only to their own house. It also checks that a room inserted later
 * reaches the result that is already being observed.
 */
package com.lanmenex.smartlife.data

import androidx.lifecycle.LiveData
import com.lanmenex.smartlife.blemesh.database
import com.lanmenex.smartlife.blemesh.device
import com.lanmenex.smartlife.data.database.entity.HouseDetail
import com.lanmenex.smartlife.data.database.entity.RoomDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The value a LiveData holds once it is observed. */
fun <T> LiveData<T>.now(): T? {
    // The empty observer makes the LiveData active so that Room runs its query. It is never
    // removed, so later asserts can read value directly and still see fresh results.
    observeForever {}
    return value
}

fun house(houseId: Int, name: String, userId: String = "u1", label: String? = null, id: Int = 0) = HouseDetail().apply {
    this.id = id
    this.houseId = houseId
    this.name = name
    this.userId = userId
    this.label = label
}

fun room(roomId: Int, houseId: Int, name: String, orderNum: Int = 0) = RoomDetail().apply {
    this.roomId = roomId
    this.houseId = houseId
    this.name = name
    this.orderNum = orderNum
}

@RunWith(RobolectricTestRunner::class)
class HouseDaoTest {
    private val dao = database().houseDao()

    @Test
    fun housesAreWrittenReadAndCounted() {
        dao.insertHouse(house(1, "Home", label = "owner", id = 1))
        dao.insertHouse(listOf(house(2, "Flat", id = 2), house(3, "Cabin", userId = "u2", id = 3)))
        dao.insertHouse(house(1, "Home again", label = "owner", id = 1))
        // House 3 belongs to u2, so only two names come back. The repeated id 1 leaves one row,
        // holding the newer name.
        assertEquals(listOf("Home again", "Flat"), dao.loadAllHouseByUser("u1").now()!!.map { it.name })
        val live = dao.loadHouseLiveDataById(2)
        assertEquals("Flat", live.now()!!.name)

        dao.updateHouse(house(2, "Flat 2", id = 2))
        assertEquals("Flat 2", live.value!!.name)
        assertEquals("Home again", dao.loadHouseByRole("owner").name)
        assertNull(dao.loadHouseByRole(null))

        // roomNumUpdate adds its first argument to the count, so +3 and then -1 from 0 leaves 2.
        // replaceRoomNum overwrites the count instead.
        dao.roomNumUpdate(3, 1)
        dao.roomNumUpdate(-1, 1)
        assertEquals(2, dao.loadHouseById(1).roomNum)
        dao.replaceRoomNum(7, 1)
        assertEquals(7, dao.loadHouseById(1).roomNum)

        // Deletion goes by id: the row with id 2 is removed even though the other fields are
        // empty, and the observed live query then holds null.
        dao.deleteHouse(house(0, "", id = 2))
        assertNull(dao.loadHouseById(2))
        assertNull(live.value)
        dao.deleteHouseById(3)
        assertNull(dao.loadHouseById(3))
        // clear returns the number of rows it removed. One house remains for the first call, and
        // the second call finds none.
        assertEquals(1, dao.clear())
        assertEquals(0, dao.clear())
    }

    @Test
    fun aHouseComesWithItsDevicesMembersAndRooms() {
        dao.insertHouse(house(1, "Home"))
        dao.insertHouse(house(2, "Flat"))
        database().deviceDao().insertDevice(device("d1", houseId = 1))
        database().deviceDao().insertDevice(device("d2", houseId = 2))
        database().roomDao().insertRoom(room(10, 1, "Hall"))
        // Only house 1 gets a member, so house 2 must come back with empty member and room lists.
        database().openHelper.writableDatabase.execSQL("insert into member (u_id, type, house_id) values (?, ?, ?)", arrayOf("m1", 1, 1))

        val infos = dao.loadHouseInfoListByUserId("u1")
        val home = infos.now()!!.single { it.houseDetail.houseId == 1 }
        assertEquals(listOf("d1"), home.deviceDetailList.map { it.deviceId })
        assertEquals(listOf("m1"), home.memberDetails.map { it.uId })
        assertEquals(listOf("Hall"), home.roomDetails.map { it.name })
        val flat = infos.value!!.single { it.houseDetail.houseId == 2 }
        assertEquals(listOf("d2"), flat.deviceDetailList.map { it.deviceId })
        assertEquals(0, flat.memberDetails.size + flat.roomDetails.size)

        // A room added after observing shows up in the observed list, because the relation query
        // runs again when rooms change.
        database().roomDao().insertRoom(room(11, 2, "Study"))
        assertEquals(listOf("Study"), infos.value!!.single { it.houseDetail.houseId == 2 }.roomDetails.map { it.name })
    }
}
