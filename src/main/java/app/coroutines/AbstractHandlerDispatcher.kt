/*
 * Abstract base combining BaseDispatcher with DispatcherMarker, adding no members of its own.
 */
package app.coroutines

abstract class AbstractHandlerDispatcher : BaseDispatcher(), DispatcherMarker
