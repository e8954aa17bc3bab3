package com.torvenix.downframework.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drasalia.basecommonlib.forum.event.NotifyExceptionEvent
import com.drasalia.basecommonlib.forum.event.NotifyProgressEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 监听下载进度的懒加载 Fragment 基类：第一次可见时 lazyInit，进度交给 updateProgress，出错交给 handleExcption
 */
abstract class BaseObserverLazyFragment<B : ViewDataBinding> : Fragment() {

    var baseBinding: B? = null
        private set

    private var isLoaded = false

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        baseBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        baseBinding?.lifecycleOwner = viewLifecycleOwner
        return baseBinding?.root ?: inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            lazyInit()
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        isLoaded = false
        super.onDestroyView()
    }

    /**
     * 第一次可见时调用
     */
    abstract fun lazyInit()

    /**
     * @param obj 下载记录（AppInfo）
     */
    abstract fun updateProgress(obj: Any?): Int

    open fun handleExcption(obj: Any?) {
    }

    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this).get(modelClass)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgressEvent(event: NotifyProgressEvent?) {
        event?.appInfo?.let { updateProgress(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExceptionEvent(event: NotifyExceptionEvent?) {
        event?.appInfo?.let { handleExcption(it) }
    }
}
