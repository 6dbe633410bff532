/*
 * Covers the once-a-day paywall reached from the Prayers screen, buying remove_ads and what a paid
 * state changes. The paywall is found as the intent that Prayers starts on creation, and its
 * buttons are read by their position in the layout.
 */
package com.elrimex.sainte_rita_de_cascia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrimex.sainte_rita_de_cascia.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /** Opens Prayers and, when it starts the Paywall, opens that too. */
    private static Paywall openPrayers() {
        Prieres prayers = Robolectric.buildActivity(Prieres.class).setup().get();
        Intent started = shadowOf(prayers).getNextStartedActivity();
        // No intent means Prayers showed no paywall this time, which the tests use to check the
        // daily gate.
        if (started == null) {
            return null;
        }
        assertEquals(Paywall.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Paywall.class, started).setup().get();
    }

    private static View button(Paywall paywall, int index) {
        // These are the children of the first view under the content root; the tests use index 1
        // as the buy button and index 2 as the close button.
        ViewGroup page = (ViewGroup) ((ViewGroup) paywall.findViewById(android.R.id.content)).getChildAt(0);
        return page.getChildAt(index);
    }

    @Test
    public void buyWithNoStoreStaysUnpaidAndCloseFinishes() {
        Paywall paywall = openPrayers();
        // Tapping buy alone must leave isPayed false.
        button(paywall, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.isPayed(paywall));
        button(paywall, 2).performClick();
        assertTrue(paywall.isFinishing());
        // The paywall was already shown today, so a second Prayers screen starts none.
        assertNull(openPrayers());
    }

    @Test
    public void aPurchaseOfRemoveAdsHidesAdsAndThePaywall() throws Exception {
        Paywall paywall = openPrayers();
        // A remove_ads purchase built from its JSON is passed straight to Billing's listener with
        // an OK result, in place of a store reply.
        Purchase purchase = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature");
        paywall.billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        assertTrue(Utils.isPayed(paywall));

        Litany litany = Robolectric.buildActivity(Litany.class).setup().get();
        assertEquals(View.GONE, litany.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, litany.findViewById(R.id.ads_frame).getVisibility());
        // Clearing the recorded day makes isNextDay true again, yet a paid user still gets no
        // paywall, and opening Paywall directly only shows a toast.
        Constants.savePrefsByKey(paywall, "date_show_ads", "");
        assertNull(openPrayers());
        Robolectric.buildActivity(Paywall.class).setup();
        assertEquals("You have a purchase", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isNextDayUnlessTheRecordedDayIsToday() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(Utils.isNextDay(context));
        Utils.saveDateShowAds(context);
        assertFalse(Utils.isNextDay(context));
        Constants.savePrefsByKey(context, "date_show_ads", "01/01/2000");
        assertTrue(Utils.isNextDay(context));
    }
}
