// Stand-in for the Play billing client (see b): what a purchase flow buys.
package com.android.billingclient.api;

public final class e {
    private e() {
    }

    public static Builder h() {
        return new Builder();
    }

    public static final class Builder {
        public Builder a(String productId) {
            return this;
        }

        public Builder b(String type) {
            return this;
        }

        public e a() {
            return new e();
        }
    }
}
