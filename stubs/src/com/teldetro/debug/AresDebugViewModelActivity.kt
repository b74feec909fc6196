// Stand-in for the maker's debug-enabled activity base (com.teldetro.debug), which no registry here
// serves: an AresViewModelActivity that watches the accelerometer while it is in front and calls
// onDeviceShake on each shake.
package com.teldetro.debug

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.databinding.ViewDataBinding
import com.teldetro.ares.base.AresViewModel
import com.teldetro.ares.base.BaseNavigator
import com.teldetro.ares.base.extensions.AresViewModelActivity
import kotlin.math.sqrt

abstract class AresDebugViewModelActivity<T : ViewDataBinding, N : BaseNavigator, V : AresViewModel<N>> :
    AresViewModelActivity<T, N, V>() {

    private var shakeCount = 0
    private var lastShakeTime = 0L

    private val shakeListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val (x, y, z) = event.values
            // Acceleration in units of gravity: about 1 at rest.
            if (sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH < SHAKE_FORCE) return
            val now = SystemClock.elapsedRealtime()
            // Readings close together belong to the same shake.
            if (now - lastShakeTime < SAME_SHAKE_MS) return
            shakeCount = if (now - lastShakeTime > SHAKES_IN_A_ROW_MS) 1 else shakeCount + 1
            lastShakeTime = now
            onDeviceShake(shakeCount)
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /**
     * Called on each shake; [shakeCount] counts the shakes in a row (each within 3 s of the last),
     * from 1.
     */
    abstract fun onDeviceShake(shakeCount: Int)

    /** Whether the host app is a debug build. */
    abstract fun isDebugApp(): Boolean

    override fun onResume() {
        super.onResume()
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(shakeListener, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(shakeListener)
        super.onPause()
    }

    companion object {
        private const val SHAKE_FORCE = 2.7f
        private const val SAME_SHAKE_MS = 500L
        private const val SHAKES_IN_A_ROW_MS = 3000L
    }
}
