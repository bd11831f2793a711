// Stand-in for Play services' internal precondition check, which no registry serves: a(Object)
// throws NullPointerException on null and returns the reference otherwise.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class c {
    public static <T> T a(T reference) {
        return Objects.requireNonNull(reference);
    }
}
