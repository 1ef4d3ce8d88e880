// Stand-in for the CSJ mediation bridge API (com.bykv, not served): values keyed by numeric id.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);
}
