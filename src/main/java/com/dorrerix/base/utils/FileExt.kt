package com.dorrerix.base.utils

import java.io.File

/** True for a file named *.pdf, in any case. */
fun File.isPdf(): Boolean = extension.equals("pdf", ignoreCase = true)
