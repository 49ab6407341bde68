package com.lanmenex.smartlife.common.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen fragment: inflates getContentLayoutId(), binds it to its DB binding class, then runs
 * initView, initListener, initViewObservable and initData in that order.
 */
abstract class BaseMvvmFragment<VM : ViewModel, DB : ViewBinding> : Fragment() {
    protected lateinit var mDataBinding: DB

    abstract fun getContentLayoutId(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initViewObservable()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getContentLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<DB>
        @Suppress("UNCHECKED_CAST")
        mDataBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as DB
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initViewObservable()
        initData()
    }

    /** The host activity's view model, shared with the activity's other fragments. */
    fun <T : ViewModel> getRootViewModel(factory: ViewModelProvider.Factory, modelClass: Class<T>): T =
        ViewModelProvider(requireActivity(), factory).get(modelClass)
}
