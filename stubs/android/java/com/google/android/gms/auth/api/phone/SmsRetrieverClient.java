// Stand-in for com.google.android.gms:play-services-auth-api-phone (served, but SMS retrieval is
// done by the Google Play services runtime, which this host lacks): the client that starts listening for the
// verification SMS. Starting succeeds; no SMS ever arrives on this host.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
