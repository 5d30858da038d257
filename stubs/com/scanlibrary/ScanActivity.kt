// Stand-in for com.scanlibrary.ScanActivity (ScanLibrary, the AndroidScannerDemo module, not served): without its
// crop-and-scan screen the image handed in as "filePath" comes back unchanged as the "scannedResult" path.
package com.scanlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ScanActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("filePath")
        if (path == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra("scannedResult", path))
        }
        finish()
    }
}
