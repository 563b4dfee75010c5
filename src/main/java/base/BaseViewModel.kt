/*
 * View model base whose launch runs a block in viewModelScope and routes any Exception it throws.
 * Cancellations go only to onCancel. An ApiException's message is toasted unless its code is -1001
 * or showError is false. Network and HTTP failures stay silent, and any other message is toasted
 * when showError is set. onFinally then receives every exception except a cancellation. onCleared
 * cancels the separate MainScope that backs coroutineContext.
 */
package base

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.velraro.watch.network.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.util.LogUtils
import kotlin.coroutines.CoroutineContext

@Suppress("MemberVisibilityCanBePrivate")
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope {
    private val scope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    val context: Context by lazy { getApplication<Application>() }

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onFinally: (suspend (e: Exception) -> Unit)? = null,
        onCancel: (suspend (e: Exception) -> Unit)? = null,
        showError: Boolean = true
    ) = viewModelScope.launch {
        // Only Exception is caught, so an Error propagates to viewModelScope. A
        // CancellationException returns before onFinally, which keeps cancellation out of the
        // error path.
        try {
            block()
        } catch (e: Exception) {
            LogUtils.d("launch-->e=$e")
            if (e is CancellationException) {
                onCancel?.invoke(e)
                return@launch
            }
            if (e is ApiException) {
                LogUtils.d("code=${e.code}")
                // Code -1001 skips the toast but still reaches onFinally. For example, an
                // ApiException with code 500 and showError true toasts its message.
                if (e.code != -1001) if (showError) toast(e.message)

            } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
                // network failures show no toast
            } else if (e is retrofit2.HttpException) {
                // HTTP failures show no toast
            } else
                if (showError) e.message?.let { toast(it) }
            onFinally?.invoke(e)
        }
    }

    open fun toast(@StringRes res: Int) {
        launch {
            Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
        }
    }

    open fun toast(msg: CharSequence?) {
        // A null message is dropped before any coroutine starts.
        if (msg == null) return
        launch {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    fun showToast(msg: String?) = toast(msg)

    fun showToastRes(@StringRes res: Int) = toast(res)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}

/**
 * The trailing-lambda form, `viewModel.launch { ... }`: the view model's launch with its default
 * error handling.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block, null, null, true)
