package hera.utils

import android.os.SystemClock

/**
 * The time condition for showing an ad: the first ad waits [firstTimeUMs] from the moment the
 * config arrived, each later one [intervalMs] from the last dismissal ([reset]).
 */
class TimeCheck(
    private val firstTimeUMs: Long,
    private val intervalMs: Long
) {
    private var startMs = SystemClock.elapsedRealtime()
    private var waitMs = firstTimeUMs

    fun isIntervalPassed(): Boolean = SystemClock.elapsedRealtime() - startMs >= waitMs

    fun reset() {
        startMs = SystemClock.elapsedRealtime()
        waitMs = intervalMs
    }
}
