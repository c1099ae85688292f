package descriptors

/** A class's descriptor. */
interface ClassInfo
