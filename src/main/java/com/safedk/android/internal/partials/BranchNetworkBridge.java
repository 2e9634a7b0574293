/*
 * Wraps network calls made by code keyed "io.branch". Each static method logs its own call
 * signature, and every one but webViewOnPageFinished then asks NetworkBridge.isNetworkEnabled for
 * that key. If allowed, it forwards to the real ConnectivityManager, NetworkInfo, URLConnection or
 * WebView call; if not, it returns null or false, does nothing, or throws an IOException reading
 * "Network access denied.", depending on what the replaced call can already return or throw.
 * Connect, stream and response-code calls are timed from just before the call and reported through
 * NetworkBridge.monitorRequest, and input and output streams pass through CreativeInfoManager.a.
 * urlConnectionGetInputStream registers a connection's stream in NetworkBridge.b, and
 * httpUrlConnectionDisconnect removes it.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class BranchNetworkBridge {


    public BranchNetworkBridge() {
    }

    /**
     * Returns null when the key is disabled, which is also what the platform call returns when
     * there is no active network, so a blocked key reads as offline.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            return targetInstance.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Same null fallback as the method above, applied to a lookup by network type.
     */
    public static NetworkInfo connectivityManagerGetNetworkInfo(ConnectivityManager targetInstance, int networkType) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->connectivityManagerGetNetworkInfo(Landroid/net/ConnectivityManager;I)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            return targetInstance.getNetworkInfo(networkType);
        } else {
            return null;
        }
    }

    /**
     * A disabled key reports not connected rather than throwing, so availability checks read as
     * offline.
     */
    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            return targetInstance.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Replacing URL.openConnection()
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        URLConnection urlConnection;
        // openConnection only builds the connection object and sends no request, so nothing is
        // timed or reported at this step.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            urlConnection = targetInstance.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
        return urlConnection;
    }

    /**
     * Replacing URLConnection.connect()
     */
    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            long startTime;
            // The time is taken before connect so that the reported duration covers connection
            // setup.
            startTime = System.currentTimeMillis();
            targetInstance.connect();
            // The URL is read only after connect returns, so a failed connect throws before
            // monitorRequest and nothing is reported.
            NetworkBridge.monitorRequest("io.branch", startTime, targetInstance.getURL().toString());
        }
        else{
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Replacing URLConnection.getInputStream()
     */
    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        InputStream inputStream;
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            long startTime;
            // startTime comes before the header read and the stream open, so the monitored
            // duration includes both.
            startTime = System.currentTimeMillis();
            String urlString = targetInstance.getURL().toString();
            Map<String, List<String>> headers = targetInstance.getHeaderFields();
            // The caller receives whatever CreativeInfoManager.a returns for the raw response
            // stream, URL and headers, which need not be the raw stream itself.
            inputStream = CreativeInfoManager.a("io.branch", urlString, targetInstance.getInputStream(), headers);
            NetworkBridge.monitorRequest("io.branch", startTime, urlString);
            // Only HTTP connections whose returned stream is an f are registered, so
            // httpUrlConnectionDisconnect can later find that stream by its connection.
            if (targetInstance instanceof HttpURLConnection && inputStream instanceof f) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);
                f safeDKStream = (f) inputStream;
                HttpURLConnection httpUrlConnection = (HttpURLConnection) targetInstance;
                // The entry keyed by this connection is removed again by
                // httpUrlConnectionDisconnect.
                NetworkBridge.b.put(httpUrlConnection, safeDKStream);
                safeDKStream.a(httpUrlConnection);
            }
        } else {
            throw new IOException("Network access denied.");
        }
        return inputStream;
    }

    /**
     * Replacing urlConnection.getOutputStream()
     */
    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        OutputStream sdkOutputStream;
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            long startTime;
            startTime = System.currentTimeMillis();
            boolean isConnected = (Boolean) g.a(urlConnection, "connected");
            OutputStream os = urlConnection.getOutputStream();
            String urlString = urlConnection.getURL().toString();
            // The returned output stream is what CreativeInfoManager.a gives back for the raw
            // stream and URL; unlike the input path, no headers are passed and nothing is stored
            // in NetworkBridge.b.
            sdkOutputStream = CreativeInfoManager.a("io.branch", urlString, os);
            NetworkBridge.monitorRequest("io.branch", startTime, urlString);
        } else {
            throw new IOException("Network access denied.");
        }
        return sdkOutputStream;
    }

    /**
     * Replacing HttpUrlConnection.getResponseCode()
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection urlConnection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        int res;
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            long startTime = System.currentTimeMillis();
            // getResponseCode runs before the URL is read, so a failing request throws without
            // reaching monitorRequest or CreativeInfoManager.a.
            res = urlConnection.getResponseCode();
            String urlString = urlConnection.getURL().toString();
            NetworkBridge.monitorRequest("io.branch", startTime, urlString);
            CreativeInfoManager.a("io.branch", urlString);
        } else {
            throw new IOException("Network access denied.");
        }
        return res;
    }

    /**
     * Replacing HttpUrlConnection.disconnect()
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection urlConnection) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        // With the key disabled nothing happens here, and the underlying disconnect is not called
        // either.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            try {
                // The registered stream is removed and its a method called before the connection
                // closes; any Throwable from this step is swallowed so that disconnect still runs.
                f stream = NetworkBridge.b.remove(urlConnection);
                if (stream != null) {
                    stream.a();
                }
            } catch (Throwable ignored) {

            }
            urlConnection.disconnect();
        }
    }

    public static void webviewLoadUrl(WebView webview, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // A disabled key makes loadUrl a silent no-op rather than an error, since the replaced
        // call returns nothing.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
            NetworkBridge.logWebviewLoadURLRequest(webview, url);
            webview.loadUrl(url);
        }
    }

    public static void webviewLoadDataWithBaseURL(WebView webview, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            // CreativeInfoManager.a receives the page data before the WebView loads it, identified
            // by the WebView's toString text.
            CreativeInfoManager.a(baseUrl, data, webview.toString(), "io.branch");
            webview.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static void webViewOnPageFinished(WebView self, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // No network switch is checked here, so every page-finished event is passed to
        // NetworkBridge.logWebviewPageFinished.
        NetworkBridge.logWebviewPageFinished(self, url, "io.branch");
    }

}
