package com.lanmenex.smartlife.smart.create

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail

/** The scene being created: its smart type (0 a manual scene) and the devices it can use. */
class CreateSmartViewModel(application: Application) : AndroidViewModel(application) {
    private var smartType = 0

    fun getSmartType(): Int = smartType

    fun setSmartType(smartType: Int) {
        this.smartType = smartType
    }

    /** The room's devices, updated as the device table changes. */
    fun getDeviceListWithRoomId(roomId: Int): LiveData<List<DeviceDetail>> =
        AppDatabase.getInstance(getApplication()).deviceDao().loadDeviceListByRoomId(roomId)
}
