/*
 * Chooses between store links by the device maker and opens a store link with a web fallback. The
 * manufacturer checks let callers pick an Amazon or Samsung link, and open tries that link first
 * and turns to the web page only when starting it throws.
 */
package com.ixlerel.dev23640.app167555;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Picks and opens the app store page that fits the device.
 */
public class AppStore
{
    /** True on an Amazon device, whose Appstore takes amzn:// links. */
    static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** True on a Samsung device, whose Galaxy Store takes samsungapps:// links. */
    static boolean isSamsungDevice() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static String samsungAppsLink(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /**
     * Opens the store app's link, or the web page when no app takes that link.
     */
    static void open(Context context, String storeLink, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
