package com.lanmenex.smartlife

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.lanmenex.smartlife.blemesh.BleMeshManager
import com.lanmenex.smartlife.blemesh.model.MeshInfo
import com.lanmenex.smartlife.data.database.AppDatabase

/**
 * The app's start: blankj's utilities, ARouter (which registers the generated route classes it
 * finds in the app), the mesh network that provisioning fills, and the database.
 */
open class SmartLifeApp : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        BleMeshManager.getInstance().setup(MeshInfo())
        AppDatabase.getInstance(this)
    }
}
