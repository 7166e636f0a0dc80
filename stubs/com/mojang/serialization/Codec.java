// Stand-in for Mojang DataFixerUpper's interface com.mojang.serialization.Codec: encodes and decodes a type.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(Dynamic<T> input);
}
