// Stand-in for Mojang DataFixerUpper's interface com.mojang.serialization.DynamicOps: one data format.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createInt(int i);

    T createString(String s);

    T createMap(Map<String, T> map);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<T> get(T map, String key);
}
