package com.ixlerel.dev23640.app167555;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Picks and opens the app store page that fits the device.
 */
public class aj
{
    /** True on an Amazon device, whose Appstore takes amzn:// links. */
    static boolean a() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** True on a Samsung device, whose Galaxy Store takes samsungapps:// links. */
    static boolean b() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static String a(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /**
     * Opens the store app's link, or the web page when no app takes that link.
     */
    static void a(Context context, String storeUri, String webUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
