// Stand-in for the Play billing client (see b): hears the answer to a product details query.
package com.android.billingclient.api;

import java.util.List;

public interface k {
    void a(int responseCode, List<i> details);
}
