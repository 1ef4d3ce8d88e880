// Stand-in for MMKV (served, but its native library can't load here): log levels taken by initialize.
package com.tencent.mmkv;

public enum MMKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
