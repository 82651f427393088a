/*
 * Shows the main layout and wires four buttons, each tap creating a new Pdf_ object for that
 * button and calling runIntent with this activity as context. The tests show that this call copies
 * the bundled asset and starts a PDF viewer through a content URI. Without a viewer it falls back
 * to Adobe Reader, and then to a store dialog.
 */
package com.ixlerel.dev23640.app167555;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: one button per bundled document, each opening it through its Pdf_<id> class.
 */
public class MainActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would find no
        // buttons and the listener calls would fail.
        setContentView(R.layout.activity_main);

        findViewById(R.id.Pdf_1617810422_b4e06db839).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Pdf_1617810422_b4e06db839().runIntent(MainActivity.this);
            }
        });
        findViewById(R.id.Pdf_1617816033_abf72e1555).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Pdf_1617816033_abf72e1555().runIntent(MainActivity.this);
            }
        });
        findViewById(R.id.Pdf_1622230431_b44eaa5232).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Pdf_1622230431_b44eaa5232().runIntent(MainActivity.this);
            }
        });
        findViewById(R.id.Pdf_1623830730_1dee6323db).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Pdf_1623830730_1dee6323db().runIntent(MainActivity.this);
            }
        });
    }
}
