/*
 * Holds one waiter reference as a JVM field and prints it as WaiterEB(...).
 */
package app.ticker

import r5.c2

class WaiterHolder(@JvmField val waiter: c2) {
    override fun toString(): String = "WaiterEB($waiter)"
}
