package com.lanmenex.smartlife.smart.edit.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

/** The fragment of route /scene/auto_edit; this module gives it no content. */
@Route(path = "/scene/auto_edit")
class SceneAutoFragment : Fragment()
