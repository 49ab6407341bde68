/*
 * Shows a bottom dialog with two trigger choices, manual and automatic, and reports the one picked
 * as 1 or 2 to a callback before it closes. Callers use show, which builds the dialog and displays
 * it on the given activity with the BottomDialog style. onViewCreated sets the labels from a
 * string array and attaches the click handlers, and onStart lets a tap outside or the back key
 * cancel the dialog without a callback.
 */
package com.lanmenex.smartlife.smart.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanmenex.smartlife.common.widget.dialog.internal.AbsBaseDialog
import com.lanmenex.smartlife.smart.R

/**
 * The private constructor leaves show as the only way to create the dialog, so a callback is
 * always supplied.
 */
class SceneAddDialog private constructor(var mContext: Context, var dialogCallback: DialogCallback) :
    AbsBaseDialog<SceneAddDialog>() {
    override fun getLayoutRes(): Int {
        return R.layout.smart_trigger_mode_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The array needs at least two entries, the manual label at index 0 and the automatic
        // label at 1; a shorter array throws when the labels are set.
        val triggerModes: Array<out String> = mContext.resources.getStringArray(R.array.array_scene_trigger_mode)
        val tvManual = view.findViewById<TextView>(R.id.tv_manual)
        val tvAuto = view.findViewById<TextView>(R.id.tv_auto)

        val clManual = view.findViewById<ConstraintLayout>(R.id.cl_manual)
        val clAuto = view.findViewById<ConstraintLayout>(R.id.cl_auto)

        tvManual.text = triggerModes[0]
        tvAuto.text = triggerModes[1]

        clManual.setOnClickListener {
            if (dialogCallback != null) {
                dialogCallback.onDialogCallback(1)
            }
            dismiss()
        }
        clAuto.setOnClickListener {
            if (dialogCallback != null) {
                dialogCallback.onDialogCallback(2)
            }
            dismiss()
        }


    }


    override fun onStart(dialog: Dialog?) {
        super.onStart(dialog)
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
    }

    override fun getWindowAnimations(): Int {
        return R.style.bottomMenuAnim
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }


    interface DialogCallback {
        fun onDialogCallback(result: Int)
    }

    companion object {
        //显示底部对话框
        fun show(
            mActivity: AppCompatActivity,
            mContext: Context,
            dialogCallback: DialogCallback
        ): SceneAddDialog {
            val dialog = SceneAddDialog(mContext, dialogCallback)
            dialog.doShow(mActivity, R.style.BottomDialog)

            return dialog
        }
    }
}
