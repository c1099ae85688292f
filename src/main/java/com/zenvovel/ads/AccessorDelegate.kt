package com.zenvovel.ads

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate backed by accessor lambdas; failures while reading yield null
 * and failures while writing are ignored.
 */
class AccessorDelegate<T, U>(
    private val getter: (T) -> () -> U,
    private val setter: (T) -> (U) -> Unit
) : ReadWriteProperty<T, U?> {

    override fun getValue(thisRef: T, property: KProperty<*>): U? {
        // A throwing getter also reads as null.
        return runCatching { getter(thisRef)() }.getOrNull()
    }

    override fun setValue(thisRef: T, property: KProperty<*>, value: U?) {
        // Assigning null skips the setter, leaving the stored value unchanged.
        runCatching { if (value != null) setter(thisRef)(value) }
    }

}
