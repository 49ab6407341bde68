package com.lanmenex.smartlife.smart.fragment

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

/** The fragment of route /scene/main_fragment; this module gives it no content. */
@Route(path = "/scene/main_fragment")
class IntelligentFragment : Fragment()
