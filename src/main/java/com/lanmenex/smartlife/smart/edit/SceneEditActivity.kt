package com.lanmenex.smartlife.smart.edit

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The screen of route /scene/scene_edit; this module gives it no content. */
@Route(path = "/scene/scene_edit")
class SceneEditActivity : AppCompatActivity()
