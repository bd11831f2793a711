/*
 * Holds a cr instance passed to the constructor in a final field. getInstance does not call that
 * constructor; it returns whatever cr.a(context).n() yields. The three nested classes are empty.
 */
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.b.cr;

public final class FirebaseAnalytics {

    public static class c {

    }

    public static class b {

    }

    public static class a_3 {

    }


    private final cr a;

    public FirebaseAnalytics(cr analytics) {
        com.google.android.gms.common.internal.c.a(analytics);
        this.a = analytics;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return cr.a(context).n();
    }
}
