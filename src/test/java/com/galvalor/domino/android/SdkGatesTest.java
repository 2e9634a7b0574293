/*
 * Checks SDK classes that consult SafeDK's DexBridge switch, which is keyed by package prefix.
 * While its SDK is enabled, the Branch Unity activity opens a session on a new intent, the ads
 * init provider logs its start, and Glide's HttpException keeps its status. When the SDK is
 * disabled, each class still constructs but skips that work. The After method turns all three
 * prefixes back on, so a disabled SDK does not carry into the next test.
 */
package com.galvalor.domino.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.load.HttpException;
import com.google.android.gms.ads.MobileAdsInitProvider;
import com.safedk.android.internal.DexBridge;

import io.branch.referral.PrefHelper;
import io.branch.unity.BranchUnityActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The SDK classes that SafeDK gates: each works while its SDK is enabled and steps aside when not.
 */
public class SdkGatesTest extends AppTestBase {

    @After
    public void enableSdks() {
        for (String sdk : new String[] {"io.branch", "com.google.ads", "com.bumptech.glide"}) {
            DexBridge.setSDKEnabled(sdk, true);
        }
    }

    @Test
    public void branchUnityActivityRestartsTheSessionOnANewIntent() {
        // setup takes the activity to resumed, and with Branch enabled it must not finish itself.
        ActivityController<BranchUnityActivity> controller = Robolectric.buildActivity(BranchUnityActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://domino.app.link/join-table"));
        controller.newIntent(link);

        // The new intent becomes the activity's intent, and its link is stored as Branch's
        // external intent URI.
        assertSame(link, controller.get().getIntent());
        assertEquals(link.getDataString(), PrefHelper.getInstance(app()).getExternalIntentUri());
        assertTrue(log("BranchUnityWrapper").contains("branch_key"));
    }

    @Test
    public void disabledBranchLeavesBranchUnityActivityRunningWithoutASession() {
        DexBridge.setSDKEnabled("io.branch", false);
        ActivityController<BranchUnityActivity> controller = Robolectric.buildActivity(BranchUnityActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://domino.app.link/join-table"));
        controller.newIntent(link);
        assertSame(link, controller.get().getIntent());
        assertFalse(controller.get().isFinishing());
        // With Branch off, the wrapper logs nothing at all, so log returns the empty string.
        assertEquals("", log("BranchUnityWrapper"));
    }

    @Test
    public void adsProviderDelegatesOnlyWhileEnabled() {
        // The log is cleared before each provider is set up, so an earlier start cannot satisfy
        // the checks.
        ShadowLog.clear();
        MobileAdsInitProvider provider = Robolectric.setupContentProvider(MobileAdsInitProvider.class);
        assertTrue(log("Ads").contains("Ads initialized for com.galvalor.domino.android"));

        ShadowLog.clear();
        DexBridge.setSDKEnabled("com.google.ads", false);
        provider = Robolectric.setupContentProvider(MobileAdsInitProvider.class);
        // With ads disabled, the provider's onCreate returns false, meaning it did not load, and
        // nothing is logged.
        assertFalse(provider.onCreate());
        assertEquals("", log("Ads"));
    }

    @Test
    public void httpExceptionCarriesTheStatusUnlessGlideIsDisabled() {
        HttpException notFound = new HttpException(404);
        assertEquals("Http request failed with status code: 404", notFound.getMessage());
        assertEquals(404, notFound.getStatusCode());

        DexBridge.setSDKEnabled("com.bumptech.glide", false);
        HttpException disabled = new HttpException(404);
        assertEquals("SafeDK: SDK com.bumptech.glide has been disabled", disabled.getMessage());
        // When disabled, the message is SafeDK's notice and the status code is 0 instead of the
        // 404 given.
        assertEquals(0, disabled.getStatusCode());
    }
}
