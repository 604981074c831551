// Stand-in for the Play billing client (see b): a product's details.
package com.android.billingclient.api;

public interface i {
    /** The product id. */
    String a();

    /** The price, formatted for the store's country. */
    String b();
}
