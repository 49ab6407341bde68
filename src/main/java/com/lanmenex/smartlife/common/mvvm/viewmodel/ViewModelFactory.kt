/*
 * One AndroidViewModelFactory serves the whole process. The Application passed to the first
 * getInstance call builds it, and later calls get the same object and ignore their argument.
 */
package com.lanmenex.smartlife.common.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider

/** Makes the app's view models, those that need it with the Application. */
class ViewModelFactory private constructor(application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    companion object {
        @Volatile
        private var instance: ViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): ViewModelFactory =
            instance ?: synchronized(this) {
                instance ?: ViewModelFactory(application).also { instance = it }
            }
    }
}
