/*
 * Event class with no payload; an instance is the whole message.
 */
package com.dorrerix.konwrhythm.event

class GoLibraryTextbookTabEvent
