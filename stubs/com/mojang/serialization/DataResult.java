// Stand-in for Mojang DataFixerUpper's class com.mojang.serialization.DataResult: a value or an error.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class DataResult<R> {
    private final R result;
    private final Supplier<String> error;

    private DataResult(R result, Supplier<String> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    /**
     * An error carries no partial result in this stub, unlike DataFixerUpper, where map and
     * resultOrPartial keep one.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return Optional.ofNullable(result); }

    /** The value; an error is passed to the consumer first. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error.get());
        return result();
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return error != null ? error(error) : success(f.apply(result)); }

    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> f) { return error != null ? error(error) : f.apply(result); }
}
