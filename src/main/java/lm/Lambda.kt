package lm

/** Base of the compiled lambdas here: it keeps the number of parameters. */
abstract class Lambda(val arity: Int)
