package descriptors

/** The module that a package fragment belongs to. */
interface Module
