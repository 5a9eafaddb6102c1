/*
 * Plain JUnit tests, run without Robolectric, for two small helpers: the mapping from a Locale to
 * a unit code, and the interstitial wrapper passing a close on to its listener.
 */
package com.ab.drinkwaterapp.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class SmallPiecesTest {

    @Test
    public void unitLocaleIsImperialOnlyForUsLiberiaAndMyanmar() {
        assertEquals(2, UnitLocale.INSTANCE.getFrom(Locale.US));
        assertEquals(2, UnitLocale.INSTANCE.getFrom(new Locale("en", "LR")));
        assertEquals(2, UnitLocale.INSTANCE.getFrom(new Locale("my", "MM")));
        assertEquals(1, UnitLocale.INSTANCE.getFrom(Locale.UK));
        // A locale with a language and no country gets 1, like every country other than the three
        // above.
        assertEquals(1, UnitLocale.INSTANCE.getFrom(new Locale("en")));
    }

    @Test
    public void customEventInterstitialForwardsCloseToItsListener() {
        // A one-element array lets the lambda change the count.
        int[] closed = {0};
        new SampleCustomEventInterstitial(() -> closed[0]++).onAdClosed();
        // A null listener must not throw on close, and only the first wrapper's lambda counts, so
        // the total stays 1.
        new SampleCustomEventInterstitial(null).onAdClosed();
        assertEquals(1, closed[0]);
    }
}
