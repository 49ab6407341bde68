/*
 * Checks that each scene route resolves to its screen. Activity routes are navigated from a
 * CreateSmartActivity host, and the class in the started intent is compared with the expected one.
 * Each started screen is then built with that same intent to confirm it sets up. Fragment routes
 * are built without a context and must return an instance of the expected fragment class.
 */
package com.lanmenex.smartlife.smart

import android.os.Looper
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lanmenex.smartlife.smart.create.CreateSmartActivity
import com.lanmenex.smartlife.smart.edit.SceneEditActivity
import com.lanmenex.smartlife.smart.edit.fragment.SceneAutoFragment
import com.lanmenex.smartlife.smart.edit.fragment.SceneManualFragment
import com.lanmenex.smartlife.smart.fragment.IntelligentFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneRoutesTest {

    @Test
    fun everySceneRouteOpensItsScreen() {
        val activities = mapOf(
            "/scene/main_create" to CreateSmartActivity::class.java,
            "/scene/scene_condition" to SceneConditionSettingActivity::class.java,
            "/scene/scene_edit" to SceneEditActivity::class.java,
            "/scene/scene_feature" to SceneDeviceFeaturesActivity::class.java,
            "/scene/scene_manual_list" to SceneManualListActivity::class.java,
            "/scene/scene_new_condition_setting" to SceneNewConditionSettingActivity::class.java,
            "/scene/scene_new_task_setting" to SceneNewTaskSettingActivity::class.java,
            "/scene/scene_recommend" to SceneRecommendPageActivity::class.java,
            "/scene/scene_task" to SceneTaskSettingActivity::class.java,
            "/scene/scene_timer" to SceneTimerActivity::class.java)
        val host = Robolectric.buildActivity(CreateSmartActivity::class.java).setup().get()
        for ((path, screen) in activities) {
            // Every route gets a sceneId extra, so screens that read it have a value when they are
            // set up below.
            ARouter.getInstance().build(path).withString("sceneId", "s1").navigation(host)
            // The start may be posted to the main thread, so the looper is idled before reading
            // the host's next started activity.
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(host).nextStartedActivity
            // The path serves as the failure message, naming the route that resolved to the wrong
            // class.
            assertEquals(path, screen.name, started.component!!.className)
            // Setting up the screen with the routed intent makes the test fail if its creation
            // throws with these extras.
            Robolectric.buildActivity(screen, started).setup()
        }

        val fragments = mapOf(
            "/scene/auto_edit" to SceneAutoFragment::class.java,
            "/scene/manual_edit" to SceneManualFragment::class.java,
            "/scene/main_fragment" to IntelligentFragment::class.java)
        for ((path, screen) in fragments) {
            // Fragment routes start nothing; navigation() returns the fragment itself, whose class
            // is compared.
            assertEquals(screen, (ARouter.getInstance().build(path).navigation() as Fragment).javaClass)
        }
    }
}
