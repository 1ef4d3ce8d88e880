package app.splash

/** Marks the cold-start launcher: a splash requested while it is in front is the cold one, shown in place. */
interface SplashLaunchHost
