// Stand-in for the Play billing client (see b): a purchase.
package com.android.billingclient.api;

import java.util.List;

public final class g {
    g() {
    }

    /** The purchases owned, with the response code of the query. */
    public static final class a {
        private final int responseCode;
        private final List<g> purchases;

        a(int responseCode, List<g> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int a() {
            return responseCode;
        }

        public List<g> b() {
            return purchases;
        }
    }
}
