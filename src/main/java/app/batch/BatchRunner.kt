package app.batch

class BatchRunner(
    private val operations: Array<Batch.Operation>,
    private val target: BatchTarget,
    private val collection: ItemList
) {

    /**
     * Applies every operation in array order, passing each one's own array position as the index,
     * so operation 2 acts at index 2 whatever came before.
     */
    suspend fun runSuspend(scope: BatchScope) {
        operations.forEachIndexed { index, operation ->
            when (operation) {
                // NO_OP skips its position; later operations still use their original indexes.
                Batch.Operation.NO_OP -> {}
                Batch.Operation.ADD -> BatchTarget.addAt(target, collection, index)
                Batch.Operation.REMOVE -> BatchTarget.removeAt(target, collection, index)
            }
        }
    }

}
