/*
 * Filesystem helpers on java.io.File that report failed deletes and creates as IOException instead
 * of File's boolean results. deleteFileAndFolder removes a tree depth first. clearFolder uses it
 * to empty a directory while keeping the directory itself, and createNewFile leaves an empty file
 * at a path, replacing any old one.
 */
package com.quanotra.base.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static void clearFolder(@NonNull File folder) throws IOException {
        // A missing folder counts as already clear.
        if (!folder.exists())
            return;

        if (!folder.isDirectory()) {
            throw new IOException(folder.getAbsolutePath() +
                    " is not a folder");
        }

        final File[] files = folder.listFiles();
        // listFiles returns null on an I/O error, and that case ends quietly rather than throwing.
        if (files == null)
            return;

        for (File file: files)
            deleteFileAndFolder(file);
    }


    public static void createNewFile(@NonNull File file) throws IOException {
        final File folder = file.getParentFile();

        // If the file exists its parent does too, so only the delete is needed; for a new path
        // with no parent component the folder is null and the call throws.
        if (file.exists()) {
            // delete the old file to clear the old data
            if (!file.delete())
                throw new IOException(file.getAbsolutePath() + " delete fail");
        } else {
            if (folder == null)
                throw new IOException("folder == null");

            if (!folder.exists() && !folder.mkdirs())
                throw new IOException(folder.getAbsolutePath() + " mkdirs fail");
        }

        if (!file.createNewFile()) {
            throw new IOException(file.getAbsolutePath() + " createNewFile fail");
        }
    }


    public static void deleteFileAndFolder(@NonNull File fileOrFolder) throws IOException {
        if (!fileOrFolder.exists())
            return;

        if (fileOrFolder.isDirectory()) {
            final File[] files = fileOrFolder.listFiles();
            if (files != null) {
                // Children go first because File.delete fails on a non-empty directory; the first
                // failure throws and leaves the remaining entries in place.
                for (File file : files)
                    deleteFileAndFolder(file);
            }
        }

        if (!fileOrFolder.delete())
            throw new IOException(fileOrFolder.getAbsolutePath() + " delete fail");
    }
}
