package com.lanmenex.smartlife.smart

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The screen of route /scene/scene_condition; this module gives it no content. */
@Route(path = "/scene/scene_condition")
class SceneConditionSettingActivity : AppCompatActivity()
