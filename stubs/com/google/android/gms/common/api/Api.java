// Stand-in for Google Play services' Api (the real one talks to the Google Play services app,
// which these machines lack): the type GoogleApiClient.Builder.addApi takes.
package com.google.android.gms.common.api;

public final class Api {
}
