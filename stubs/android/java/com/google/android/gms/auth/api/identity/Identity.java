// Stand-in for com.google.android.gms:play-services-auth (served, but the phone-number hint is
// answered by the Google Play services runtime, which this host lacks): the entry point to the identity clients.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        if (context == null) throw new NullPointerException("context must not be null");
        return new SignInClient();
    }
}
