// Stand-in for the Play billing client (see b): hears the outcome of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface h {
    void a(int responseCode, List<g> purchases);
}
