package com.lanmenex.smartlife

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.lanmenex.smartlife.data.database.AppDatabase
import org.robolectric.shadows.ShadowProcess

/**
 * The Application of the tests and the example: the program's own, with the parts of the Android
 * host that Robolectric lacks. On a device ARouter.init finds the generated route classes by
 * scanning the app's dex files; there are none here, so this hands ARouter the classes that scan
 * would find, through the cache ARouter keeps of it. The process gets its real id, which blankj's
 * utilities read from /proc. Each run also gets a database of its own, and Room's LiveData queries
 * run at once on the calling thread.
 */
class HarnessApp : SmartLifeApp() {

    override fun onCreate() {
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_CLASSES)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        super.onCreate()
    }

    companion object {
        private const val ROUTES = "com.alibaba.android.arouter.routes.ARouter$$"
        private val ROUTE_CLASSES = setOf(
            "${ROUTES}Root$\$smart", "${ROUTES}Providers$\$smart", "${ROUTES}Group$\$scene", "${ROUTES}Group$\$service",
            "${ROUTES}Root$\$arouterapi", "${ROUTES}Providers$\$arouterapi", "${ROUTES}Group$\$arouter"
        )
    }
}
