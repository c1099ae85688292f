/*
 * Loads mediation adapters by class name and initializes them, with network names doubling as
 * adapter class names. loadAdapter reads a class's static INSTANCE field and caches it in
 * adapters. initialize reuses that cache, logs versions, and runs the adapter's own setup under a
 * ten-second timeout.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import java.util.concurrent.ConcurrentHashMap

object MediationManager {

    // initializeNetworks runs initialize for several networks at once on the IO dispatcher, so
    // both collections take concurrent writes.
    private val initializedNetworks: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val adapters: MutableMap<String, MediationAdapter> = ConcurrentHashMap()

    suspend fun initialize(context: Context, network: NetworkConfig): Boolean {
        // A name is recorded only after success, so failed networks are retried on the next call.
        if (network.name in initializedNetworks) return true
        val adapter = loadAdapter(network.name) ?: return false
        // The tag is the text after the last dot, e.g. a.b.FooAdapter gives FooAdapter.
        val logger = Logger(network.name.substringAfterLast('.'))
        return runCatching {
            logger.i(buildString {
                append("Initializing adapter (")
                // A throwing networkVersion getter logs null instead of failing initialization.
                append("version = ${adapter.version}, networkVersion = ${runCatching { adapter.networkVersion }.getOrNull()}")
                append(")")
            })

            // A timeout throws inside runCatching, so a hang counts as failure.
            withTimeout(10000L) {
                adapter.initialize(context, network.extras ?: emptyExtras())
            }
        }.onFailure {
            logger.e("Adapter failed to initialize", it)
        }.onSuccess {
            initializedNetworks.add(network.name)
            logger.i("Adapter initialized")
        }.isSuccess
    }

    suspend fun initializeNetworks(context: Context, networks: List<NetworkConfig>) =
        networks.mapAsync(Dispatchers.IO) { initialize(context, it) }

    fun loadAdapters(context: Context) {
        val adaptersConfig = AdaptersConfig.getInstance(context)
        adaptersConfig.adapterNames?.forEach { loadAdapter(it) }
    }

    private fun loadAdapter(className: String): MediationAdapter? {
        // A reflection or cast failure returns null and caches nothing.
        return adapters[className] ?: runCatching {
            Class.forName(className).getField("INSTANCE").get(null) as MediationAdapter
        }.onFailure {
            ZenvovelLog.w("Adapter not found: $className")
        }.getOrNull()?.also {
            adapters[className] = it
        }
    }

}
