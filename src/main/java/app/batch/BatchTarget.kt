/*
 * ItemList wraps a mutable list, and BatchTarget supplies the item for an index. addAt inserts
 * that item and shifts later items right; removeAt drops the item at index without consulting the
 * target.
 */
package app.batch

/** Holds the operations that a BatchRunner applies. */
class Batch {
    enum class Operation { NO_OP, ADD, REMOVE }
}

/** The items that a batch works on. */
class ItemList(@JvmField val items: MutableList<Any?>)

/** The scope that a batch runs in. */
interface BatchScope

/** Gives the item that an ADD puts at a position; addAt and removeAt apply one operation to an ItemList. */
fun interface BatchTarget {
    fun itemFor(index: Int): Any?

    companion object {
        fun addAt(target: BatchTarget, collection: ItemList, index: Int) {
            // index may range from 0 to the list size; anything outside that range throws
            // IndexOutOfBoundsException.
            collection.items.add(index, target.itemFor(index))
        }

        fun removeAt(target: BatchTarget, collection: ItemList, index: Int) {
            collection.items.removeAt(index)
        }
    }
}
