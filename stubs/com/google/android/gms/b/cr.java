// Stand-in for Play services' internal analytics service, which no registry serves: the app's one
// service, and the FirebaseAnalytics handle built on it.
package com.google.android.gms.b;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class cr {
    private static cr service;
    private FirebaseAnalytics analytics;

    public static cr a(Context context) {
        if (service == null) service = new cr();
        return service;
    }

    public FirebaseAnalytics n() {
        if (analytics == null) analytics = new FirebaseAnalytics(this);
        return analytics;
    }
}
