// Stand-in for the CSJ ad SDK (not served): builds a ValueSet from id/value pairs.
package com.bytedance.sdk.openadsdk.mediation.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class MediationValueSetBuilder {
    private final Map<Integer, Object> values = new HashMap<>();

    public static MediationValueSetBuilder create() {
        return new MediationValueSetBuilder();
    }

    public MediationValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        Map<Integer, Object> map = new HashMap<>(values);
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object v = map.get(key);
                return type.isInstance(v) ? type.cast(v) : null;
            }

            @Override
            public int intValue(int key) {
                Object v = map.get(key);
                return v instanceof Number ? ((Number) v).intValue() : 0;
            }
        };
    }
}
