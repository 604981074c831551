// Stand-in for the Play billing client, which no registry serves (see README): it answers as a
// device without a store. It connects, owns nothing, knows no product details, and its purchase
// flow answers BILLING_UNAVAILABLE. Only a test's own call to a ...ForTest method changes that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
    private static final int BILLING_UNAVAILABLE = 3;
    private static final List<g> owned = new ArrayList<>();
    private static int purchaseAnswer = BILLING_UNAVAILABLE;

    private final h purchasesListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private b(h purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Test hook: the store owns a purchase, which a connected client finds. */
    public static void ownPurchaseForTest() {
        owned.add(new g());
    }

    /** Test hook: the purchase flow answers with this response code (0 completes a purchase). */
    public static void answerPurchaseForTest(int responseCode) {
        purchaseAnswer = responseCode;
    }

    /** Test hook: back to a device without a store. */
    public static void resetForTest() {
        owned.clear();
        purchaseAnswer = BILLING_UNAVAILABLE;
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    /** Starts the connection; like the real client it answers later, on the main thread. */
    public void a(final d listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.a(0);
            }
        });
    }

    /** The purchases already owned, of the given type. */
    public g.a a(String type) {
        return new g.a(0, new ArrayList<>(owned));
    }

    /** Asks for product details: no store, so none are known. */
    public void a(j params, final k listener) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.a(0, Collections.<i>emptyList());
            }
        });
    }

    /** Starts the purchase flow; its outcome reaches the purchases listener. */
    public void a(Activity activity, e params) {
        final int responseCode = purchaseAnswer;
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.a(responseCode, responseCode == 0 ? Collections.singletonList(new g()) : null);
            }
        });
    }

    /** Ends the connection. */
    public void a() {
    }

    public static final class Builder {
        private h purchasesListener;

        public Builder a(h purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public b a() {
            return new b(purchasesListener);
        }
    }
}
