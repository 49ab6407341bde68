/*
 * Drives CreateSmartActivity under Robolectric. The activity is started with a room id, a smart
 * type and a function type, and lists that room's devices from the database. Tapping a row opens
 * SceneDeviceFeaturesActivity for a result, carrying an action or a condition built from the
 * device. The launch helper idles the main looper after setup so the query has delivered before
 * any assert. The tests cover the live list, both pick modes and the empty-room placeholder.
 */
package com.lanmenex.smartlife.smart

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneAction
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneCondtion
import com.lanmenex.smartlife.smart.constant.DeviceFuncType
import com.lanmenex.smartlife.smart.create.CreateSmartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateSmartActivityTest {

    /**
     * Sets every field the tapped row copies into the action. Product key and icon are derived
     * from the id so the asserts can tell devices apart.
     */
    private fun device(deviceId: String, name: String, roomId: Int) = DeviceDetail().apply {
        this.deviceId = deviceId
        this.name = name
        this.roomId = roomId
        roomName = "Hall"
        productKey = "pk-$deviceId"
        icon = "icon-$deviceId"
    }

    private fun launch(roomId: Int, smartType: Int, funcType: Int = DeviceFuncType.ACTION.value): CreateSmartActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateSmartActivity::class.java)
            .putExtra("roomId", roomId).putExtra("smartType", smartType).putExtra("funcType", funcType)
        val activity = Robolectric.buildActivity(CreateSmartActivity::class.java, intent).setup().get()
        // Idling lets the database result reach the adapter; without it the list could still be
        // empty when counted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun listsTheRoomsDevicesLiveAndTappingOneConfiguresAnAction() {
        val dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).deviceDao()
        dao.insertDevice(device("d1", "Lamp", 3))
        dao.insertDevice(device("d9", "Fan", 4))
        // Only d1 is in room 3, so the list starts with one row and the placeholder is hidden.
        val activity = launch(roomId = 3, smartType = 0)
        val list = activity.findViewById<RecyclerView>(R.id.rv_devices)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_device).visibility)

        dao.insertDevice(device("d2", "Heater", 3))
        // The newly inserted device reaches the list only after the looper runs again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list.adapter!!.itemCount)

        // Measuring and laying out gives the RecyclerView real children; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals("Lamp", row.text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SceneDeviceFeaturesActivity::class.java.name, started.intent.component!!.className)
        // Request code 104 is used when picking an action; the condition test below expects 103.
        assertEquals(104, started.requestCode)
        val action = started.intent.getSerializableExtra("action") as WCloudSceneAction
        // An action carries type 1 and the device's product key, name and id. Its display info
        // holds the icon, the name and the room name.
        assertEquals(listOf("pk-d1", 1, "Lamp", "d1"), listOf(action.product_key, action.type, action.name, action.device_id))
        assertEquals(listOf("icon-d1", "Lamp", "Hall"),
            listOf(action.device_info!!.device_icon, action.device_info!!.device_name, action.device_info!!.room_name))
        // No conditions have been picked yet, so the condition list is passed as the text [].
        assertEquals("[]", started.intent.getStringExtra("conditionList"))
        assertEquals(DeviceFuncType.ACTION.value, started.intent.getIntExtra("funcType", -1))
        assertEquals(0, started.intent.getIntExtra("smartType", -1))
        assertEquals(true, started.intent.getBooleanExtra("resultBack", false))
        assertEquals(true, started.intent.getBooleanExtra("addAction", false))
    }

    @Test
    fun anAutomationPicksAConditionDevice() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).deviceDao().insertDevice(device("d1", "Lamp", 3))
        val activity = launch(roomId = 3, smartType = 1, funcType = DeviceFuncType.CONDITION.value)
        val list = activity.findViewById<RecyclerView>(R.id.rv_devices)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(103, started.requestCode)
        val condition = started.intent.getSerializableExtra("condition") as WCloudSceneCondtion
        // A condition picked for an automation uses match rule == and type 1.
        assertEquals(listOf("==", "d1", 1), listOf(condition.match_rule, condition.device_id, condition.type))
        assertEquals(true, started.intent.getBooleanExtra("addCondition", false))
        assertEquals(1, started.intent.getIntExtra("smartType", -1))
    }

    @Test
    fun aRoomWithoutDevicesShowsThePlaceholder() {
        // Room 5 has no devices, so the list is hidden and the placeholder text shows.
        val activity = launch(roomId = 5, smartType = 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_device).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rv_devices).visibility)
        assertEquals("No devices in this room", activity.findViewById<TextView>(R.id.empty_device).text.toString())
    }
}
