/*
 * Maps a path to a MIME type by its extension. For example, "docs/report.pdf" gives
 * "application/pdf", while a path with a missing or unknown extension gives
 * "application/octet-stream".
 */
package upload;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public abstract class MimeTypes {
   public static String getMimeType(String path) {
      String result = MimeTypeMap.getFileExtensionFromUrl(path);
      MimeTypeMap map = MimeTypeMap.getSingleton();
      result = map.getMimeTypeFromExtension(result);
      path = result;
      if (TextUtils.isEmpty(result)) {
         path = "application/octet-stream";
      }

      return path;
   }
}
