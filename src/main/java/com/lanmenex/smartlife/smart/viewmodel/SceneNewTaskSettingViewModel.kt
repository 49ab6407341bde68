package com.lanmenex.smartlife.smart.viewmodel

import androidx.lifecycle.ViewModel
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneCondtion

/** The scene being set up: the conditions chosen so far. */
class SceneNewTaskSettingViewModel : ViewModel() {
    private val sceneConditions = ArrayList<WCloudSceneCondtion>()

    fun getSceneConditions(): List<WCloudSceneCondtion> = sceneConditions
}
