// Stand-in for the CSJ mediation bridge API (com.bykv, not served): a call by numeric id.
package com.bykv.vk.openvk.api.proto;

public interface Caller {
    <T> T call(int id, ValueSet values, Class<T> type);
}
