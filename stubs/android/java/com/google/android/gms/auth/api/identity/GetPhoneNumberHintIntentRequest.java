// Stand-in for com.google.android.gms:play-services-auth (served, but the phone-number hint is
// answered by the Google Play services runtime, which this host lacks): the request for a phone-number hint picker.
package com.google.android.gms.auth.api.identity;

public final class GetPhoneNumberHintIntentRequest {

    private GetPhoneNumberHintIntentRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Builder() {
        }

        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest();
        }
    }
}
