/*
 * A single static helper built on NIO Files.copy: an existing destination is overwritten, and a
 * missing source throws an IOException.
 */
package io.nn.lpop;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** File helpers. */
public final class FileUtils {
    /** Copies source over destination. */
    public static void copyFile(File source, File destination) throws IOException {
        Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
