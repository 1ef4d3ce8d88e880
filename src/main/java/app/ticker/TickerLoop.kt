/*
 * Runs a ticker producer chosen by mode, passing the delay and period through to the matching
 * sender on the scope's channel.
 */
package app.ticker

import enums.EnumOrdinals
import kotlinx.coroutines.channels.ProducerScope
import tickers.sendAtFixedRate
import tickers.sendPeriodically

class TickerLoop(
    private val mode: Int,
    private val delayMillis: Long,
    private val periodMillis: Long
) : suspend (ProducerScope<Unit>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Unit>) {
        // mode is stored as an unboxed enum value; branch on its ordinal
        when (EnumOrdinals.ordinal(mode)) {
            0 -> sendPeriodically(delayMillis, periodMillis, scope.channel)
            // Ordinal 1 uses the fixed-rate sender; any ordinal other than 0 or 1 returns without
            // sending anything.
            1 -> sendAtFixedRate(delayMillis, periodMillis, scope.channel)
        }
    }
}
