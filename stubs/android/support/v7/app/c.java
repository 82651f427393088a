/*
 * Stand-in for appcompat's AlertDialog (android.support.v7.app.c) and its Builder (c.a), under the
 * shrunk names that the Pdf_<id> classes call; it hands on to the framework's AlertDialog.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c
{
    public static class a
    {
        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Carries no value from the project's code: changes nothing. */
        public a a() {
            return this;
        }

        /** Carries no value from the project's code: changes nothing. */
        public a b() {
            return this;
        }

        public a a(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public a b(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        public AlertDialog c() {
            return builder.create();
        }
    }
}
