package source;

import java.io.File;

/**
 * Stand-in for the PDF view's document source: a file on the device.
 */
public final class FileSource {
    public final File file;
    public final int mode;

    public FileSource(File file, int mode) {
        this.file = file;
        this.mode = mode;
    }
}
