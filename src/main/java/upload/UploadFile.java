/*
 * Describes one file to upload. The file, a numeric type code and a biz string are fixed at
 * construction. A name, MIME type, encryption key, group and uuid also travel with it, as form
 * fields or query parameters. Each subclass fixes its type code (image 0, archive 2, text 3,
 * binary 4), and ImageFile adds pixel dimensions. Builder wraps one instance, sets the optional
 * fields, and build() fills defaults for those left empty.
 */
package upload;

import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

public abstract class UploadFile {
    public final String biz;
    public final File file;
    public final int type;
    public String encryptionKey;
    public String fileName;
    public String group;
    public String mimeType;
    /**
     * A random value per instance, which keys this file in the uploaders' maps and in the
     * dispatcher's listener registry. Two files given the same uuid through setUuid would share
     * one listener slot.
     */
    public String uuid = UUID.randomUUID().toString();

    public UploadFile(File file, int type, String biz) {
        this.file = file;
        this.type = type;
        this.biz = biz;
    }

    public String getGroup() {
        return this.group;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static final class Builder {
        public UploadFile file;

        public Builder(UploadFile uploadFile) {
            file = uploadFile;
        }

        public Builder setFileName(String fileName) {
            try {
                // URL-encodes the name, so "my file (1).txt" becomes "my+file+%281%29.txt".
                file.fileName = URLEncoder.encode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setGroup(String group) {
            file.setGroup(group);
            return this;
        }

        public Builder setMimeType(String mimeType) {
            file.mimeType = mimeType;
            return this;
        }

        public Builder setUuid(String uuid) {
            file.setUuid(uuid);
            return this;
        }

        public static final Builder archiveFile(File file, String biz) {
            return new Builder(new ArchiveFile(file, biz));
        }

        public static final Builder binaryFile(File file, String biz) {
            return new Builder(new BinaryFile(file, biz));
        }

        public static final Builder imageFile(File file, String biz, int width, int height) {
            return new Builder(new ImageFile(file, biz, width, height));
        }

        public static final Builder textFile(File file, String biz) {
            return new Builder(new TextFile(file, biz));
        }

        public UploadFile build() {
            // Falls back to the on-disk name, which is not URL-encoded the way a name given to
            // setFileName is.
            if (TextUtils.isEmpty(this.file.fileName)) {
                UploadFile uploadFile = this.file;
                uploadFile.fileName = uploadFile.file.getName();
            }
            if (TextUtils.isEmpty(this.file.mimeType)) {
                UploadFile uploadFile = this.file;
                // Guesses the type from the path's extension, falling back to
                // application/octet-stream.
                uploadFile.mimeType = MimeTypes.getMimeType(uploadFile.file.getPath());
            }
            if (this.file.encryptionKey == null) {
                UploadFile uploadFile = this.file;
                // Ensures the key is never null, so it can always be sent as a form part.
                uploadFile.encryptionKey = "";
            }
            return this.file;
        }
    }

    public static class ArchiveFile extends UploadFile {
        public ArchiveFile(File file, String biz) {
            super(file, 2, biz);
        }
    }

    public static class BinaryFile extends UploadFile {
        public BinaryFile(File file, String biz) {
            super(file, 4, biz);
        }
    }

    public static class ImageFile extends UploadFile {
        public final int height;
        public final int width;

        public ImageFile(File file, String biz, int width, int height) {
            super(file, 0, biz);
            this.width = width;
            this.height = height;
        }
    }

    public static class TextFile extends UploadFile {
        public TextFile(File file, String biz) {
            super(file, 3, biz);
        }
    }
}
