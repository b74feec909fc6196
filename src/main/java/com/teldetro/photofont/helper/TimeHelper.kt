package com.teldetro.photofont.helper

import java.util.Date
import java.util.concurrent.TimeUnit

class TimeHelper {


    /**
     * @param dateOne ilk tarih
     * @param dateTwo ikinci tarih
     * @return tarihler arasındaki farkı String cinsinden dönüyor.
     */
    fun getTimeDiff(dateOne: Date, dateTwo: Date): String {
        // The difference is absolute, so argument order does not matter.
        val diff = Math.abs(dateOne.getTime() - dateTwo.getTime())

        // Minutes are the remainder after whole hours, and seconds are dropped. For example,
        // 8,100,000 ms gives "2 hour(s) 15 min(s)".
        return String.format(
            "%d hour(s) %d min(s)",
            TimeUnit.MILLISECONDS.toHours(diff),
            TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(
                    diff
                )
            )
        )
    }

}
