/*
 * Checks MainActivity's buttons with a fake PDF viewer registered before each test. Each tap
 * should start one view intent whose content URI reads back the same bytes as the button's bundled
 * asset, and a failed copy should start nothing. The static helpers are shared with
 * AdobeFallbackTest, which needs the same cache reset but no viewer.
 */
package com.ixlerel.dev23640.app167555;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before
    public void launchWithPdfViewer() throws Exception {
        forgetFileProviderRoots();
        activity = Robolectric.setupActivity(MainActivity.class);
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.ViewActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The viewer matches by MIME type alone, so any application/pdf view intent resolves to
        // it.
        filter.addDataType("application/pdf");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void eachButtonOpensItsOwnDocumentInTheViewer() throws Exception {
        int[] buttons = {R.id.Pdf_1617810422_b4e06db839, R.id.Pdf_1617816033_abf72e1555,
                R.id.Pdf_1622230431_b44eaa5232, R.id.Pdf_1623830730_1dee6323db};
        for (int button : buttons) {
            // The id's entry name doubles as the asset folder and file name, as in
            // Pdf_1617810422_b4e06db839/Pdf_1617810422_b4e06db839.pdf.
            String name = activity.getResources().getResourceEntryName(button);
            String path = name + "/" + name + ".pdf";
            activity.findViewById(button).performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("application/pdf", started.getType());
            // Comparing the whole flag set means read permission is the only flag granted.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags());
            assertNull(started.getPackage());
            assertEquals(Uri.parse("content://com.ixlerel.dev23640.app167555/files/" + path), started.getData());
            // Reading the content URI through the resolver proves the provider serves the copied
            // file and that its bytes match the asset.
            assertArrayEquals(read(activity.getAssets().open(path)),
                    read(activity.getContentResolver().openInputStream(started.getData())));
        }
    }

    @Test
    public void aFailedStepStopsSilently() throws Exception {
        // a plain file where the document's folder goes makes the copy fail
        new File(activity.getFilesDir(), "Pdf_1617810422_b4e06db839").createNewFile();
        activity.findViewById(R.id.Pdf_1617810422_b4e06db839).performClick();

        // Nothing started and no exception reached performClick, so the failure was swallowed.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test's files
     * folder here, as one process on a phone never sees.
     */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // The field is private, so it is looked up by name through reflection and made accessible
        // before its map is cleared.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static byte[] read(InputStream in) throws IOException {
        // Try-with-resources closes the caller's stream even when the read fails.
        try (InputStream it = in) {
            return it.readAllBytes();
        }
    }
}
