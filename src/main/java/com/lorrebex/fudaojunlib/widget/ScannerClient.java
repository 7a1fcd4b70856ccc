package com.lorrebex.fudaojunlib.widget;

/**
 * Placeholder so the utils package compiles on its own; the widget package's own ScannerClient
 * replaces this file.
 */
public class ScannerClient {

    public interface ScanListener {
        void onScanFinish();
    }
}
