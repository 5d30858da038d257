/*
 * Event class with no payload, visible only inside this module.
 */
package com.dorrerix.konwrhythm.event

internal class InstrumentSettingEvent
