package com.ironsource

/**
 * Class responsible for dispatching and handling listeners of type Listener
 */
internal interface ListenerCallback<T> {
    /**
     * Setter function which allows the caller to set the listener to be used by the class
     * @param listener [T] the listener to set in the class
     */
    fun setListener(listener: T?)

    /**
     * Concrete [ListenerCallback] implementation for dispatching and handling listeners
     */
    open class ListenerHolder<ListenerType : Any> : ListenerCallback<ListenerType> {

        // Starts as null, so getListener returns null until a listener is set.
        private var listener: ListenerType? = null

        fun getListener(): ListenerType? = listener

        /**
         * Setter function which allows the caller to set the listener to be used by the class
         * @param it [ListenerType] the listener to set in the class
         */
        override fun setListener(it: ListenerType?) {
            listener = it
        }

        /**
         * Execute block of code on the UI thread only if the condition as parameter is met
         */
        fun executeOnUIThreadIfConditionMet(
            unit: Runnable,
            conditionAsParam: Boolean = true
        ) {
            // When the condition is false nothing is posted, and the unit never runs.
            if (conditionAsParam) {
                IronSourceThreadManager.postOnUiThreadTask(UiRunnable(unit))
            }
        }

        /**
         * Helper method to log listener callback each time a listener is invoked
         * @param instanceId [String] the instanceId of the demand source
         * @param message [String] the message which was received
         */
        fun logCallback(instanceId: String, message: String) {
            // The message comes first and the id is appended. For example, "loaded" and "7" log
            // "loaded instanceId=7".
            IronLog.CALLBACK.info("$message instanceId=${instanceId}")
        }

        /**
         * A method which allows setting the listener, to be used when the setter is being inaccessible or inapplicable
         * @param it [ListenerType] the listener to set in the class
         */
        fun setListenerDirect(it: ListenerType?) {
            // Writes the field directly, so a subclass override of setListener is bypassed here.
            listener = it
        }
    }
}
