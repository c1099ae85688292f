package app.types

import jo.Invocable
import functions.Thunk
import lm.Lambda
import uo.Property
import xn.Caller

/**
 * Creates the invocable for [property] with the factory of the container
 * of [types], passing the owner, [caller] and the property's return type.
 */
class PropertyTypeInvoker(
    private val types: PropertyTypes,
    private val caller: Caller,
    private val property: Property
): Lambda(0), Thunk<Invocable?> {

    override fun invoke(): Invocable? {
        // Throws NullPointerException when the container's descriptor resolves to no type, so a
        // missing owner fails here instead of yielding a null invocable.
        val ownerType = resolveType(types, types.containerOf().descriptor)!!
        val factory = types.containerOf().mapper.factory
        val returnType = property.returnType
        return factory.createInvoker(ownerType, caller, returnType)
    }

} // PropertyTypeInvoker
