/*
 * Has no fields, so an instance carries nothing but its own type as the signal.
 */
package com.dorrerix.konwrhythm.event

class RefreshHomeEvent
