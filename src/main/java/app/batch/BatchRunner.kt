package app.batch

class BatchRunner(
    private val operations: Array<ClientInfo.Operation>,
    private val target: BatchTarget,
    private val collection: ItemList
) {

    suspend fun runSuspend(scope: BatchScope) {
        // Operations run in array order, each applied at its own array position in the collection.
        operations.forEachIndexed { index, operation ->
            when (operation) {
                // NO_OP leaves that position unchanged.
                ClientInfo.Operation.NO_OP -> {}
                ClientInfo.Operation.ADD -> BatchTarget.addAt(target, collection, index)
                ClientInfo.Operation.REMOVE -> BatchTarget.removeAt(target, collection, index)
            }
        }
    }

}
