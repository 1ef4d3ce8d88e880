/*
 * Declares a contract for something that exposes a Source and can be told to refresh.
 */
package app.action

import source.Source

interface ActionSource {
    fun getSource(): Source

    fun refresh()
}
