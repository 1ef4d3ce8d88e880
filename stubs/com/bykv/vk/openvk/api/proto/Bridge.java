// Stand-in for the CSJ mediation bridge API (com.bykv, not served): a caller that also carries values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge extends Caller {
    ValueSet values();
}
