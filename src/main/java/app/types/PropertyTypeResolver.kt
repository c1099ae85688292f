package app.types

import jo.Invocable
import functions.Thunk
import lm.Lambda
import uo.Property
import xn.Caller

/**
 * Creates the resolver result for [property] with the factory of the container
 * of [types], passing the owner, [caller] and the property's return type.
 */
class PropertyTypeResolver(
    private val types: PropertyTypes,
    private val caller: Caller,
    private val property: Property
): Lambda(0), Thunk<Invocable?> {

    override fun invoke(): Invocable? {
        // Throws NullPointerException if the descriptor resolves to no type, so a null result can
        // only come from createResolver, not from the owner lookup.
        val ownerType = resolveType(types, types.containerOf().descriptor)!!
        val factory = types.containerOf().mapper.factory
        val returnType = property.returnType
        return factory.createResolver(ownerType, caller, returnType)
    }

} // PropertyTypeResolver
