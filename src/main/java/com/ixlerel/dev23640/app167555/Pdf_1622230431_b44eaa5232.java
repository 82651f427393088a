/*
 * Copies one PDF bundled in the app's assets into internal storage and shows it in a PDF viewer
 * through a FileProvider content URI. The asset name comes from a string resource. runIntent
 * performs the steps in order: read the name, ensure a folder, copy the asset, and build a URI
 * under a fixed authority. It then asks the package manager whether any PDF view handler exists.
 * With none, it goes straight to a pinned reader package. Otherwise it starts the generic viewer,
 * which falls back to that package if nothing resolves. A missing pinned package leads to a yes/no
 * dialog offering a store link chosen by AppStore's device checks.
 */
package com.ixlerel.dev23640.app167555;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Pdf_1622230431_b44eaa5232
{
    /**
     * True when the folder under the files directory exists already or mkdirs creates it. False
     * only if it is absent and creation fails.
     */
    private boolean createPdfFolder(Context context) {
        File folder = new File(context.getFilesDir() + File.separator + "Pdf_1622230431_b44eaa5232" );
        if (!folder.exists()) {
            if (folder.mkdirs()) {
                return true;
            }
            else {
                return false;
            }
        }

        return true;
    }

    /**
     * Null returns early so the finally block may pass a stream whose open failed. An IOException
     * from close is printed, not rethrown.
     */
    private void close(Closeable it) {
        if (it == null) {
            return;
        }

        try {
            it.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the named asset into outputFile in 1024-byte chunks. Returns true only if the loop
     * ends without IOException. An existing file is removed first so the result holds only this
     * copy. For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
     */
    private boolean createProviderFile(Context context, String fileName, File outputFile) {
        if (outputFile.exists()) {
            outputFile.delete();
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            byte[] buf = new byte[1024];
            is = context.getAssets().open(fileName);
            os = new FileOutputStream(outputFile);
            int len;
            // The loop ends when read returns -1 at end of stream, or on a zero-length read.
            while ((len = is.read(buf)) > 0) {
                os.write(buf, 0, len);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether the copy succeeded or threw; either stream may be null if its open
            // failed.
            close(is);
            close(os);
        }

        return false;
    }

    /**
     * Shared by the handler query and the pinned-package attempt; it has no URI permission flag.
     */
    private Intent getBasePDFIntent(Uri pdfUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    private Intent getDataAndTypePDFIntent(Uri pdfUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(pdfUri, "application/pdf");
        // Gives the chosen viewer read access to the FileProvider content URI; without it the
        // viewer could not open the file.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Returns true when at least one activity handles the PDF view intent. A null context gives
     * false.
     */
    boolean isPDFReaderInstalled(Context context, Uri pdfUri) {
        if (context != null) {
            Intent baseIntent = getBasePDFIntent(pdfUri);
            final PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY returns only activities accepting CATEGORY_DEFAULT, matching what
            // an implicit startActivity would consider.
            List<ResolveInfo> list = packageManager.queryIntentActivities(baseIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Pins the view intent to a single package with setPackage. If no activity there matches,
     * startActivity throws ActivityNotFoundException and a dialog is built in its place.
     */
    void openUsingAdobe(final Context context, Uri pdfUri) {
        if (context != null || pdfUri != null) {
            final Intent intent = getBasePDFIntent(pdfUri);
            intent.setPackage("com.adobe.reader");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    // The catch below applies to building and showing the dialog only; button
                    // handlers run after this returns.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Adobe Reader")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String pName = "com.adobe.reader";
                                    String pUrl = "https://play.google.com/store/apps/details?id=" + pName;

                                    // Each branch gives AppStore.open a store-specific link and a
                                    // web URL. The final branch keeps the web URL from above and
                                    // changes only the link to the market scheme.
                                    if (AppStore.isAmazonDevice()) {
                                        pName = "amzn://apps/android?p=" + pName;
                                        pUrl = "http://www.amazon.com/gp/mas/dl/android?p=com.adobe.reader";
                                        AppStore.open(context, pName, pUrl);
                                    } else if (AppStore.isSamsungDevice()) {
                                        pName = AppStore.samsungAppsLink(pName);
                                        pUrl = "http://www.samsungapps.com/topApps/search.as?q=PDF";
                                        AppStore.open(context, pName, pUrl);

                                    } else {
                                        pName = "market://details?id=" + pName;
                                        AppStore.open(context, pName, pUrl);
                                    }
                                }
                            }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The negative choice dismisses the dialog with no other
                                    // effect.
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, R.string.market_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The system picks the viewer, with read access granted for the URI. When nothing resolves, it
     * hands the same URI to openUsingAdobe.
     */
    void openUsingGenericViewer(Context context, Uri pdfUri) {
        if (context != null || pdfUri != null) {
            Intent dataAndTypeIntent = getDataAndTypePDFIntent(pdfUri);
            try {
                context.startActivity(dataAndTypeIntent);
            } catch (ActivityNotFoundException e) {
                openUsingAdobe(context, pdfUri);
            }
        }
    }

    /**
     * Every step depends on the last, so an empty name, a folder that cannot be made or a failed
     * copy ends the call quietly.
     */
    public void runIntent(Context context) {
        String fileName = context.getApplicationContext().getResources().getString(R.string.Pdf_1622230431_b44eaa5232_pdf);
        if (!"".equals(fileName)) {
            if (createPdfFolder(context)) {
                // The file lives directly in the files directory and keeps the asset's name.
                File pdfFile = new File(context.getFilesDir(), fileName);
                if (createProviderFile(context, fileName, pdfFile)) {

                    // getUriForFile throws IllegalArgumentException if the provider's configured
                    // paths for this authority do not include this file.
                    final Uri pdfUri = FileProvider.getUriForFile(context, "com.ixlerel.dev23640.app167555", pdfFile);
                    if (!isPDFReaderInstalled(context, pdfUri)) { // force Adobe PDF Reader only if generic viewer isn't currently available
                        openUsingAdobe(context, pdfUri);
                    } else {
                        openUsingGenericViewer(context, pdfUri);
                    }
                }
            }
        }
    }
}
