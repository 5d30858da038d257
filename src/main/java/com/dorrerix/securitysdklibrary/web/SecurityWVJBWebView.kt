/*
 * Runs the native side of a JavaScript bridge. injectJavascriptFile() installs the page-side
 * script. registerHandler() fills a name-to-handler map. flushMessageQueue() pulls the page's
 * queued messages, dispatches each one and sends answers back through _handleMessageFromObjC. The
 * script must be injected before a flush can find a queue.
 */
package com.dorrerix.securitysdklibrary.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The captcha page's WebView, speaking the WebViewJavascriptBridge protocol. The page asks for the
 * bridge by loading wvjbscheme://__BRIDGE_LOADED__, which the activity answers with
 * injectJavascriptFile(); the page queues its messages and loads
 * wvjbscheme://__WVJB_QUEUE_MESSAGE__, which the activity answers with flushMessageQueue(). Each
 * message goes to the handler registered under its name, and a handler's answer goes back to the
 * page's callback for that message.
 */
class SecurityWVJBWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface WVJBResponseCallback {
        fun callback(data: Any?)
    }

    fun interface WVJBHandler {
        fun request(data: Any?, callback: WVJBResponseCallback)
    }

    /**
     * A second registration under the same name replaces the first handler.
     */
    private val messageHandlers = HashMap<String, WVJBHandler>()

    fun registerHandler(handlerName: String, handler: WVJBHandler) {
        messageHandlers[handlerName] = handler
    }

    fun injectJavascriptFile() {
        // The script returns early if window.WebViewJavascriptBridge exists, so re-injecting keeps
        // the first bridge and its queue.
        evaluateJavascript(BRIDGE_JS, null)
    }

    fun flushMessageQueue() {
        evaluateJavascript("WebViewJavascriptBridge._fetchQueue();") { result ->
            // The page's answer comes back as a JSON string literal holding the queue's JSON array.
            val queue = JSONTokener(result ?: "").nextValue() as? String ?: return@evaluateJavascript
            // If the bridge is missing, the script call throws and the result is "null", which
            // tokenizes to JSONObject.NULL, not a String, so the flush ends above.
            val messages = JSONArray(queue)
            for (i in 0 until messages.length()) {
                val message = messages.getJSONObject(i)
                // A message naming no registered handler is skipped, so the page's callback for it
                // never fires.
                val handler = messageHandlers[message.optString("handlerName")] ?: continue
                // optString gives an empty string when the page sent no callbackId, and the
                // callback below treats that as no answer expected.
                val callbackId = message.optString("callbackId")
                handler.request(message.opt("data"), object : WVJBResponseCallback {
                    override fun callback(data: Any?) {
                        // A message sent without a callback expects no answer.
                        if (callbackId.isEmpty()) return
                        // JSONObject.put drops the key when data is null.
                        val response = JSONObject().put("responseId", callbackId).put("responseData", data)
                        // The response is serialized, then quoted as a JS string literal, because
                        // _handleMessageFromObjC JSON-parses its argument; the responseId makes
                        // the page run the stored callback and then delete it.
                        evaluateJavascript(
                            "WebViewJavascriptBridge._handleMessageFromObjC(${JSONObject.quote(response.toString())});",
                            null
                        )
                    }
                })
            }
        }
    }

    private companion object {
        /**
         * A callbackId is 'cb_' plus a counter plus the time in milliseconds. Pointing the hidden
         * iframe at the queue URL signals the native side to flush. _fetchQueue empties the queue
         * as it returns it, so each message is fetched once.
         */
        const val BRIDGE_JS = """;(function() {
  if (window.WebViewJavascriptBridge) { return; }
  var sendMessageQueue = [];
  var messageHandlers = {};
  var responseCallbacks = {};
  var uniqueId = 1;
  var messagingIframe = document.createElement('iframe');
  messagingIframe.style.display = 'none';
  document.documentElement.appendChild(messagingIframe);
  function doSend(message, responseCallback) {
    if (responseCallback) {
      var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
      responseCallbacks[callbackId] = responseCallback;
      message.callbackId = callbackId;
    }
    sendMessageQueue.push(message);
    messagingIframe.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
  }
  window.WebViewJavascriptBridge = {
    registerHandler: function(handlerName, handler) { messageHandlers[handlerName] = handler; },
    callHandler: function(handlerName, data, responseCallback) {
      if (arguments.length == 2 && typeof data == 'function') { responseCallback = data; data = null; }
      doSend({ handlerName: handlerName, data: data }, responseCallback);
    },
    _fetchQueue: function() {
      var messageQueueString = JSON.stringify(sendMessageQueue);
      sendMessageQueue = [];
      return messageQueueString;
    },
    _handleMessageFromObjC: function(messageJSON) {
      var message = JSON.parse(messageJSON);
      if (message.responseId) {
        var responseCallback = responseCallbacks[message.responseId];
        if (responseCallback) {
          delete responseCallbacks[message.responseId];
          responseCallback(message.responseData);
        }
        return;
      }
      var respond;
      if (message.callbackId) {
        var callbackResponseId = message.callbackId;
        respond = function(responseData) { doSend({ responseId: callbackResponseId, responseData: responseData }); };
      }
      var handler = messageHandlers[message.handlerName];
      if (handler) { handler(message.data, respond); }
    }
  };
  var callbacks = window.WVJBCallbacks;
  delete window.WVJBCallbacks;
  if (callbacks) {
    for (var i = 0; i < callbacks.length; i++) { callbacks[i](window.WebViewJavascriptBridge); }
  }
})();"""
    }
}
