// Stand-in for OPPO/HeyTap push's message service for older ColorOS (com.heytap.msp, not on any
// registry): the same as DataMessageCallbackService, started with action
// com.coloros.mcs.action.RECEIVE_MCS_MESSAGE.
package com.heytap.msp.push.service;

public class CompatibleDataMessageCallbackService extends DataMessageCallbackService {
}
