// Stand-in for Google Play services (common) so the app runs under Robolectric; not the real library.
package com.google.android.gms.common.api;

/**
 * Names an API a client can be built with, such as LocationServices.API.
 */
public final class Api {
}
