// Stand-in for com.google.android.gms:play-services-auth (served, but the phone-number hint is
// answered by the Google Play services runtime, which this host lacks): the sign-in client. With no hint
// service the picker intent cannot be made (the task fails with API_NOT_CONNECTED), and a picker
// result is read from the intent extra the picker would set.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignInClient {

    /** The extra in which the picker's result carries the chosen number. */
    static final String EXTRA_PHONE_NUMBER_HINT_RESULT = "phone_number_hint_result";

    SignInClient() {
    }

    public Task<PendingIntent> getPhoneNumberHintIntent(GetPhoneNumberHintIntentRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "API: Auth.Api.Identity.SignIn.API is not available on this device.")));
    }

    public String getPhoneNumberFromIntent(Intent data) throws ApiException {
        if (data == null) throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        String phoneNumber = data.getStringExtra(EXTRA_PHONE_NUMBER_HINT_RESULT);
        if (phoneNumber == null) throw new ApiException(Status.RESULT_INTERNAL_ERROR);
        return phoneNumber;
    }
}
