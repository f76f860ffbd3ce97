// Stand-in for Google Play services' GoogleApiClient (the real one talks to the Google Play
// services app, which these machines lack): building and connecting do nothing, as the app
// attaches no callbacks and uses no result.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    private GoogleApiClient() {
    }

    /**
     * Does nothing: there is no service to connect to.
     */
    public void connect() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
