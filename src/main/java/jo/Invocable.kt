package jo

/** What a property's caller lambda creates. */
interface Invocable
