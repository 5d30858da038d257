/*
 * Event class whose only payload is a downloaded PDF's file name.
 */
package com.dorrerix.konwrhythm.event

class DownloadPdfSuccess (val fileName : String)
