/*
 * Runs under Robolectric as a printable walkthrough of the create-scene screen. It first stores
 * one house with three rooms and three devices, two of them in room 1. It then launches the app's
 * launcher activity with a roomId and smartType 0 and drains the main looper. Finally it lays out
 * the device list and prints the title, then the empty text if it is visible, then one line per
 * row.
 */
package com.lanmenex.smartlife

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.lanmenex.smartlife.data.database.entity.HouseDetail
import com.lanmenex.smartlife.data.database.entity.RoomDetail
import com.lanmenex.smartlife.smart.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: puts an example house in the database, as the cloud sync would, launches
 * the launcher activity for the room given as -Droom (1 by default) through the app's own
 * Application, and prints what the create-scene screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSceneExample {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val database = AppDatabase.getInstance(app)
        database.houseDao().insertHouse(HouseDetail().apply { houseId = 1; name = "Home"; userId = "demo" })
        val rooms = listOf(1 to "Living room", 2 to "Bedroom", 3 to "Garage")
        rooms.forEach { (id, name) -> database.roomDao().insertRoom(RoomDetail().apply { roomId = id; houseId = 1; this.name = name }) }
        listOf(Triple("AA:BB:CC:00:00:10", "Ceiling light", 1), Triple("AA:BB:CC:00:00:30", "Radar light", 1),
            Triple("AA:BB:CC:00:00:20", "Bedside lamp", 2)).forEach { (id, name, roomId) ->
            database.deviceDao().insertDevice(DeviceDetail().apply {
                // roomName is found by position, so room ids must run 1, 2, 3 in the order of
                // rooms; roomId 2 reads rooms[1], Bedroom.
                deviceId = id; this.name = name; this.roomId = roomId; houseId = 1; roomName = rooms[roomId - 1].second
            })
        }

        // A -Droom value that is not a number makes toInt throw NumberFormatException.
        val room = System.getProperty("room", "1").toInt()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("roomId", room).putExtra("smartType", 0)
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // Runs the work posted to the main thread during launch, so the list has its data before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_devices)
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 1080 by 1920 here; without this, childCount would stay 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        println("== ${activity.title} (room $room) ==")
        val empty = activity.findViewById<TextView>(R.id.empty_device)
        if (empty.visibility == View.VISIBLE) println(empty.text)
        // Each row is cast to TextView, so the root of item_smart_device must be the name TextView
        // itself.
        for (i in 0 until list.childCount) println("- " + (list.getChildAt(i) as TextView).text)
    }
}
