/*
 * Concrete task that passes two files and a string straight to BaseFileTask.
 */
package unnamed;

import java.io.File;

public final class FileTransferTask extends BaseFileTask {
    public FileTransferTask(File file, File file2, String str) {
        super(file, file2, str);
    }
}
