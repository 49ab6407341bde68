/*
 * Checks SceneAddDialog on a CreateSmartActivity host. The dialog opens at the bottom with the
 * bottom-menu animation and shows two rows. Tapping either row reports its mode to the callback
 * and dismisses the dialog, while a touch outside only dismisses it. show() idles the looper and
 * asserts the dialog is showing; closed() idles again and treats a fragment that is no longer
 * added as dismissed.
 */
package com.lanmenex.smartlife.smart

import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.widget.TextView
import com.lanmenex.smartlife.smart.create.CreateSmartActivity
import com.lanmenex.smartlife.smart.dialog.SceneAddDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneAddDialogTest {
    private val results = ArrayList<Int>()
    /**
     * JUnit makes a new instance per test method, so each test gets a fresh host activity and an
     * empty result list.
     */
    private val activity = Robolectric.buildActivity(CreateSmartActivity::class.java).setup().get()

    private fun show(): SceneAddDialog {
        val dialog = SceneAddDialog.show(activity, activity, object : SceneAddDialog.DialogCallback {
            override fun onDialogCallback(result: Int) {
                results.add(result)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.dialog!!.isShowing)
        return dialog
    }

    private fun closed(dialog: SceneAddDialog): Boolean {
        // Dismissal may still be pending on the main looper, so the looper is run before isAdded
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        return !dialog.isAdded
    }

    @Test
    fun opensAtTheBottomWithBothTriggerModes() {
        val dialog = show()
        val window = dialog.dialog!!.window!!
        assertEquals(Gravity.BOTTOM, window.attributes.gravity)
        assertEquals(R.style.bottomMenuAnim, window.attributes.windowAnimations)
        val view = dialog.requireView()
        assertEquals("Run manually", view.findViewById<TextView>(R.id.tv_manual).text.toString())
        assertEquals("Run automatically", view.findViewById<TextView>(R.id.tv_auto).text.toString())
    }

    @Test
    fun eachRowReportsItsModeAndClosesAndTappingOutsideOnlyCloses() {
        val manual = show()
        manual.requireView().findViewById<android.view.View>(R.id.cl_manual).performClick()
        assertTrue(closed(manual))
        val auto = show()
        auto.requireView().findViewById<android.view.View>(R.id.cl_auto).performClick()
        assertTrue(closed(auto))
        // The manual row reports 1 and the automatic row reports 2, recorded in tap order.
        assertEquals(listOf(1, 2), results)

        val outside = show()
        assertFalse(closed(outside))
        // An ACTION_OUTSIDE touch closes the dialog without calling back, so the results list
        // stays at two entries.
        outside.dialog!!.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertTrue(closed(outside))
        assertEquals(listOf(1, 2), results)
    }
}
