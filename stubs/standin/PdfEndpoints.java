// Stand-in server (see ApiServer): the PDF score viewer's remote switch, the "debug_pdf"
// configuration ticket that lists the users who get the native PDF page (updateDebugMode).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PdfEndpoints {
    private PdfEndpoints() {
    }

    /** The user ids that the debug_pdf ticket lists. */
    @SuppressWarnings("unchecked")
    public static List<String> nativePdfUsers(ApiServer server) {
        return (List<String>) server.state.computeIfAbsent("nativePdfUsers", k -> new CopyOnWriteArrayList<String>());
    }

    static void register(ApiServer server) {
        server.on("GET", "/configuration", request -> {
            String ticket = request.required("ticket");
            if (!ticket.equals("debug_pdf")) throw new ApiServer.ApiError(404, 404, "no configuration " + ticket);
            return new JSONObject().put("userIds", new JSONArray(nativePdfUsers(server)));
        });
    }
}
