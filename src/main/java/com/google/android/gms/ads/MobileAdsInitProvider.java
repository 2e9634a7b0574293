/*
 * A content provider that hands every lifecycle and data call to an inner zzya instance and wraps
 * each call in monitoring. Each public override logs its method descriptor and asks
 * DexBridge.isSDKEnabled whether the "com.google.ads" SDK may run. If it may, the override places
 * the matching safedk_ method between StartTimeStats.startMeasure and stopMeasure. When the SDK is
 * disabled, the override returns early with a fallback instead of delegating. The safedk_ methods
 * are plain pass-throughs with no checks.
 */
package com.google.android.gms.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.internal.ads.zzya;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MobileAdsInitProvider extends ContentProvider
{
    /**
     * Receives every delegated call; it is created once in the constructor and never replaced.
     */
    private zzya adsInitializer;

    /**
     * The platform needs a public no-argument constructor to create a provider declared in the
     * manifest; this one passes in the shared StartTimeStats instance.
     */
    public MobileAdsInitProvider()
    {
        this(StartTimeStats.getInstance());
    }

    private MobileAdsInitProvider(StartTimeStats startTimeStats)
    {
        // Logs the constructor descriptor before any timing begins.
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;-><init>()V");
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;-><init>()V");
        // Begins timing construction, but only when the SDK is enabled; stopMeasure below runs
        // either way.
        DexBridge.startMeasureIfSDKEnabled("com.google.ads|Lcom/google/android/gms/ads/MobileAdsInitProvider;-><init>()V");

        // The delegate is created even when the SDK is disabled, so the later pass-throughs always
        // have a target.
        adsInitializer = new zzya();

        startTimeStats.stopMeasure("Lcom/google/android/gms/ads/MobileAdsInitProvider;-><init>()V");
    }

    /**
     * The safedk_ methods call the delegate directly, with no enablement check or timing; the
     * overrides below are the guarded entry points.
     */
    public void safedk_MobileAdsInitProvider_attachInfo(Context context, ProviderInfo info)
    {
        this.adsInitializer.attachInfo(context, info);
    }

    public boolean safedk_MobileAdsInitProvider_onCreate()
    {
        return this.adsInitializer.onCreate();
    }

    public Cursor safedk_MobileAdsInitProvider_query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder)
    {
        return this.adsInitializer.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    public String safedk_MobileAdsInitProvider_getType(Uri uri)
    {
        return this.adsInitializer.getType(uri);
    }

    public Uri safedk_MobileAdsInitProvider_insert(Uri uri, ContentValues values)
    {
        return this.adsInitializer.insert(uri, values);
    }

    public int safedk_MobileAdsInitProvider_delete(Uri uri, String selection, String[] selectionArgs)
    {
        return this.adsInitializer.delete(uri, selection, selectionArgs);
    }

    public int safedk_MobileAdsInitProvider_update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs)
    {
        return this.adsInitializer.update(uri, values, selection, selectionArgs);
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V");

        // With the SDK disabled, the delegate never receives the provider info and the method
        // returns without doing anything else.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return;
        
        // Each override builds its own descriptor string, so its timings are recorded separately
        // from those of other methods.
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->attachInfo(Landroid/content/Context;Landroid/content/pm/ProviderInfo;)V";
        
        StartTimeStats instance = StartTimeStats.getInstance();
      
        // Timing is keyed by the SDK name and the method descriptor; stopMeasure takes only the
        // descriptor.
        instance.startMeasure("com.google.ads", adsClassAndMethod);
      
        safedk_MobileAdsInitProvider_attachInfo(context, info);
      
        // There is no try/finally, so if the delegate throws, stopMeasure is skipped and the
        // exception propagates.
        instance.stopMeasure(adsClassAndMethod);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");

        // A disabled SDK reports zero rows deleted.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return 0;
        
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I"; 
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // The result is held in a local so the measurement can stop before it is returned.
        int deleted = safedk_MobileAdsInitProvider_delete(uri, selection, selectionArgs);
        
        instance.stopMeasure(adsClassAndMethod);
        
        return deleted;
    }

    @Override
    public String getType(Uri uri)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");

        // The disabled fallback is whatever DexBridge.generateEmptyObject builds for the String
        // type descriptor.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;";
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // The type comes straight from the delegate; the Uri is not mapped here.
        String type = safedk_MobileAdsInitProvider_getType(uri);
        
        instance.stopMeasure(adsClassAndMethod);
            
        return type;
   }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");

        // Uses the same fallback pattern as getType, with the Uri type descriptor.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;";
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // The delegate's returned Uri passes back unchanged after timing stops.
        Uri insertedUri = safedk_MobileAdsInitProvider_insert(uri, values);
        
        instance.stopMeasure(adsClassAndMethod);
            
        return insertedUri;
    }

    @Override
    public boolean onCreate()
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->onCreate()Z");

        // Runs before the enablement check, so this hook fires on every onCreate, whether the SDK
        // is enabled or not.
        DexBridge.providerOnCreateBefore(this);
        
        // Returning false reports the provider as not started when the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return false;

        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->onCreate()Z";
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // Passes through the delegate's own success flag.
        boolean created = safedk_MobileAdsInitProvider_onCreate();
        
        instance.stopMeasure(adsClassAndMethod);
            
        return created;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");

        // The disabled fallback comes from generateEmptyObject for the Cursor type descriptor.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;";
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // All query arguments pass to the delegate unchanged.
        Cursor cursor = safedk_MobileAdsInitProvider_query(uri, projection, selection, selectionArgs, sortOrder);
        
        instance.stopMeasure(adsClassAndMethod);
            
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Execution> Lcom/google/android/gms/ads/MobileAdsInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");

        // A disabled SDK reports zero rows updated, matching delete.
        if (!DexBridge.isSDKEnabled("com.google.ads"))
            return 0; 
        
        String adsClassAndMethod = "Lcom/google/android/gms/ads/MobileAdsInitProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I";
        
        StartTimeStats instance = StartTimeStats.getInstance();
        
        instance.startMeasure("com.google.ads", adsClassAndMethod);
        
        // Returns the delegate's row count as it is.
        int updated = safedk_MobileAdsInitProvider_update(uri, values, selection, selectionArgs);
        
        // The stop key matches the descriptor given to startMeasure above.
        instance.stopMeasure(adsClassAndMethod);
            
        return updated;
    }

}
