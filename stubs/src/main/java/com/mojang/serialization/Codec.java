// Stand-in of DataFixerUpper (not the real library): turns a value into plain data (numbers, strings) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object data);

    Codec<Integer> INT = of(i -> i, o -> ((Number) o).intValue());

    /** Always the one value; it writes no data. */
    static <A> Codec<A> unit(A value) { return of(v -> java.util.Map.of(), o -> value); }

    private static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> encode(from.apply(s)), o -> to.apply(decode(o)));
    }
}
