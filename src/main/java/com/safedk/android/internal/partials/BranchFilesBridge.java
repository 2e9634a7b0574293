/*
 * Stands in for the FileReader constructor for code keyed "io.branch", opening the file only when
 * FilesBridge.isFilesEnabled allows that key.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;

public class BranchFilesBridge {

    public BranchFilesBridge() {
    }

    /**
     * Replacing FileReader()
     */
    public static FileReader fileReaderCtor(File targetInstance) throws FileNotFoundException {
        Logger.d("BranchFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/BranchFilesBridge;->fileReaderCtor(Ljava/io/File;)Ljava/io/FileReader;");
        if (FilesBridge.isFilesEnabled("io.branch")) {
            return new FileReader(targetInstance);
        } else {
            // A disabled key surfaces as the same checked exception a missing file raises, so
            // callers need no extra handling.
            throw new FileNotFoundException();
        }
    }

}
