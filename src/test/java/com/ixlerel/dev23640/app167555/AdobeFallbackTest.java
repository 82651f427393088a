/*
 * Runs MainActivity under Robolectric with no PDF viewer registered and checks each fallback step.
 * The first test relies on Robolectric recording started intents without resolving them. The
 * others switch on activity checking so that unresolved starts throw, which reaches the Adobe
 * Reader dialog. They then register one fake app per link scheme to see which store link the Yes
 * button opens.
 */
package com.ixlerel.dev23640.app167555;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * With no PDF viewer, the documents go to Adobe Reader, and without it to its store page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdobeFallbackTest
{
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Cleared before each launch so that FileProvider rebuilds its roots from this test's
        // files folder.
        MainActivityTest.forgetFileProviderRoots();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void withNoViewerTheDocumentGoesToAdobeReader() {
        activity.findViewById(R.id.Pdf_1622230431_b44eaa5232).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The intent is pinned to Adobe Reader's package rather than left for any PDF viewer.
        assertEquals("com.adobe.reader", started.getPackage());
        assertEquals(Uri.parse("content://com.ixlerel.dev23640.app167555/files/"
                + "Pdf_1622230431_b44eaa5232/Pdf_1622230431_b44eaa5232.pdf"), started.getData());
    }

    @Test
    public void withoutAdobeReaderTheStoreDialogShows() {
        AlertDialog dialog = tapWithNothingInstalled();

        assertTrue(dialog.isShowing());
        assertEquals("Adobe Reader", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void yesOpensTheStoreAppLink() {
        assertEquals("market://details?id=com.adobe.reader", answerYes("market"));
    }

    @Test
    public void yesWithoutAStoreAppOpensThePlayWebPage() {
        // Only an https handler exists, so the market link throws and open falls back to the Play
        // web page.
        assertEquals("https://play.google.com/store/apps/details?id=com.adobe.reader", answerYes("https"));
    }

    @Test
    public void yesOnAnAmazonDeviceOpensTheAppstoreLink() {
        ShadowBuild.setManufacturer("Amazon");
        assertEquals("amzn://apps/android?p=com.adobe.reader", answerYes("amzn"));
    }

    @Test
    public void yesOnASamsungDeviceOpensTheGalaxyStoreLink() {
        ShadowBuild.setManufacturer("samsung");
        assertEquals("samsungapps://ProductDetail/com.adobe.reader", answerYes("samsungapps"));
    }

    @Test
    public void noStartsNothingAndClosesTheDialog() {
        AlertDialog dialog = tapWithNothingInstalled();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work the click queued, such as closing the dialog,
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    private AlertDialog tapWithNothingInstalled() {
        // With checking on, Robolectric throws ActivityNotFoundException for any intent no
        // registered activity matches, so the Adobe Reader start fails as it would on a device
        // without the app.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.Pdf_1617816033_abf72e1555).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Installs an app for the scheme's links, answers Yes and gives the link that was opened. */
    private String answerYes(String scheme) {
        AlertDialog dialog = tapWithNothingInstalled();
        // A fake app package named after the scheme; the names only need to be distinct.
        ComponentName app = new ComponentName("com.example." + scheme, "com.example." + scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only links of this one scheme resolve, so the returned link shows which of the store or
        // web links was opened.
        filter.addDataScheme(scheme);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }
}
