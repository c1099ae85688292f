package xn

/** The caller that reads or writes a property. */
interface Caller
