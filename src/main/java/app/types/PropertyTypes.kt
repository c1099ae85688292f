/*
 * Wraps one Container, which pairs a descriptor with a Mapper whose Factory offers two methods
 * that may each return null. resolveType returns the descriptor itself, so it gives null only for
 * a null descriptor.
 */
package app.types

import jo.Invocable
import xn.Caller

/** The container of a property: its descriptor and the mapper whose factory makes invocables. */
class PropertyTypes(private val container: Container) {
    fun containerOf(): Container = container

    class Container(val descriptor: Any?, val mapper: Mapper)

    class Mapper(val factory: Factory)

    interface Factory {
        fun createInvoker(owner: Any, caller: Caller, returnType: Any?): Invocable?

        fun createResolver(owner: Any, caller: Caller, returnType: Any?): Invocable?
    }
}

/** The owner type that [descriptor] stands for, or null when it names none. */
fun resolveType(types: PropertyTypes, descriptor: Any?): Any? = descriptor
