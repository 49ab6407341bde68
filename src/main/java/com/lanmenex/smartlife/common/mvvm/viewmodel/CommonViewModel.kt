package com.lanmenex.smartlife.common.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of a screen that keeps no state of its own. */
open class CommonViewModel(application: Application) : AndroidViewModel(application)
