// Stand-in for the Easemob IM SDK 2.x (com.easemob, not served by any registry; IM is a host service not rebuilt here): the body of a picture message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final File file;

    public ImageMessageBody(File file) {
        this.file = file;
    }

    public String getLocalUrl() {
        return file.getAbsolutePath();
    }
}
