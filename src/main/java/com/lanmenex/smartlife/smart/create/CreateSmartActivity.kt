package com.lanmenex.smartlife.smart.create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanmenex.smartlife.common.mvvm.viewmodel.ViewModelFactory
import com.lanmenex.smartlife.smart.constant.DeviceFuncType
import com.lanmenex.smartlife.smart.create.fragment.SmartWithDeviceFragment

/**
 * Creates a scene: shows the devices of the room in extra "roomId" to pick from, for the smart type
 * in extra "smartType" and the use in extra "funcType" (an action unless given).
 */
@Route(path = "/scene/main_create")
class CreateSmartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val roomId = intent.getIntExtra("roomId", -1)
        val smartType = intent.getIntExtra("smartType", 0)
        val funcType = intent.getIntExtra("funcType", DeviceFuncType.ACTION.value)
        ViewModelProvider(this, ViewModelFactory.getInstance(application))
            .get(CreateSmartViewModel::class.java).setSmartType(smartType)
        if (savedInstanceState == null) {
            val fragment = SmartWithDeviceFragment().start(roomId, funcType, smartType, true)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
