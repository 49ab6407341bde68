package com.lanmenex.smartlife.smart

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The screen of route /scene/scene_timer; this module gives it no content. */
@Route(path = "/scene/scene_timer")
class SceneTimerActivity : AppCompatActivity()
