/*
 * Base for the app's dialogs. A subclass supplies its layout and may override the gravity and
 * window animation. doShow sets a title-less style and shows the dialog through the activity's
 * fragment manager, and onStart then sizes and places the window.
 */
package com.lanmenex.smartlife.common.widget.dialog.internal

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * A dialog shown as a DialogFragment: its content is getLayoutRes(), its window full width with
 * getGravity() and getWindowAnimations().
 */
abstract class AbsBaseDialog<T : AbsBaseDialog<T>> : DialogFragment() {

    abstract fun getLayoutRes(): Int

    open fun getWindowAnimations(): Int = 0

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onStart() {
        // Runs after super.onStart, so the dialog and its window exist when onStart(dialog) lays
        // them out. A null dialog, which a DialogFragment has when showsDialog is off, is skipped
        // there.
        super.onStart()
        onStart(dialog)
    }

    /** Lays out the window once the dialog is showing. */
    open fun onStart(dialog: Dialog?) {
        dialog?.window?.let { window ->
            window.setGravity(getGravity())
            window.setWindowAnimations(getWindowAnimations())
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun doShow(activity: AppCompatActivity, styleRes: Int) {
        // setStyle has to come before show, because the style is applied when the dialog is
        // created. The simple class name becomes the fragment tag.
        setStyle(STYLE_NO_TITLE, styleRes)
        show(activity.supportFragmentManager, javaClass.simpleName)
    }
}
