// Stand-in for the Play billing client (see b): what a product details query asks for.
package com.android.billingclient.api;

import java.util.List;

public final class j {
    private j() {
    }

    public static a c() {
        return new a();
    }

    public static final class a {
        public a a(List<String> productIds) {
            return this;
        }

        public a a(String type) {
            return this;
        }

        public j a() {
            return new j();
        }
    }
}
