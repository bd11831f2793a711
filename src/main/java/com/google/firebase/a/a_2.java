package com.google.firebase.a;

import android.content.Context;

import com.google.android.gms.b.cr;

public final class a_2 {

    public static class c {

    }

    public static class b {

    }

    public static class a_3 {

    }


    private final cr a;

    public a_2(cr analytics) {
        // The constructor rejects the analytics handle through this check before storing it, so
        // the field is set only after the check passes.
        com.google.android.gms.common.internal.c.a(analytics);
        this.a = analytics;
    }

    public static a_2 a(Context context) {
        return cr.a(context).n();
    }
}
