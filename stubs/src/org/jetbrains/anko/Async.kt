// Stand-in for Anko's async helpers (org.jetbrains.anko doAsync / doAsyncResult / uiThread), which
// no registry here serves: the task runs on a background thread pool, and uiThread hands work back
// to the main thread while the receiver is still there.
package org.jetbrains.anko

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The receiver of doAsync, held weakly so a background task does not keep a closed screen alive.
 */
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val backgroundPool: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "anko-async").apply { isDaemon = true }
}

/**
 * Runs [task] on a background thread. A failure goes to [exceptionHandler] when one is given, and
 * is always rethrown by the Future's get().
 */
fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> = doAsyncResult(exceptionHandler, task)

fun <T, R> T.doAsyncResult(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: AnkoAsyncContext<T>.() -> R
): Future<R> {
    val context = AnkoAsyncContext(WeakReference(this))
    return backgroundPool.submit(Callable {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
            throw thr
        }
    })
}

/**
 * Runs [f] with the receiver on the main thread: at once when already there, else posted. Returns
 * false, and runs nothing, when the receiver is gone or is a finishing activity.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val receiver = weakRef.get() ?: return false
    if (receiver is Activity && receiver.isFinishing) return false
    val mainLooper = Looper.getMainLooper()
    if (Looper.myLooper() == mainLooper) f(receiver) else Handler(mainLooper).post { f(receiver) }
    return true
}
