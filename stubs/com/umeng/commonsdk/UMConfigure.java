// Stand-in for the Umeng SDK (served, but its classes fail bytecode verification under Robolectric, this host): whether the SDK was started.
package com.umeng.commonsdk;

public class UMConfigure {
    /** Set once the SDK is started; this app never starts it. */
    public static boolean isInit = false;
}
