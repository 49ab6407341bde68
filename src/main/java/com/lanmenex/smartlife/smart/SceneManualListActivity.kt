package com.lanmenex.smartlife.smart

import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The screen of route /scene/scene_manual_list; this module gives it no content. */
@Route(path = "/scene/scene_manual_list")
class SceneManualListActivity : AppCompatActivity()
