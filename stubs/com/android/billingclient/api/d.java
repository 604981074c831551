// Stand-in for the Play billing client (see b): the connection listener.
package com.android.billingclient.api;

public interface d {
    /** The connection was lost. */
    void a();

    /** The connection is set up, with its response code. */
    void a(int responseCode);
}
