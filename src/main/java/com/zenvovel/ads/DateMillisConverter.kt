/*
 * Room type converters storing a Date as epoch milliseconds and back, passing null through
 * unchanged.
 */
package com.zenvovel.ads

import androidx.room.TypeConverter
import java.util.Date

class DateMillisConverter {

    @TypeConverter
    fun toMillis(date: Date?) = date?.time

    @TypeConverter
    fun fromMillis(dateLong: Long?) = dateLong?.let { Date(it) }

}
