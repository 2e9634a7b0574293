/*
 * Wraps file-system calls made by code keyed "com.bumptech.glide". Each static method logs its
 * call signature and asks FilesBridge.isFilesEnabled for that key before forwarding to the real
 * File, stream, RandomAccessFile or FileChannel operation. When the key is disabled, query methods
 * return a neutral value (false, 0 or an empty array), while methods that open or write throw
 * FileNotFoundException or IOException. The one-argument FileOutputStream wrapper passes its
 * result through CreativeInfoManager.a; the rest return the platform object directly.
 */
package com.safedk.android.internal.partials;

import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class GlideFilesBridge {

    public GlideFilesBridge() {
    }

    /**
     * Replacing File.canWrite()
     */
    public static boolean fileCanWrite(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileCanWrite(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.canWrite();
        } else {
            // false matches what canWrite returns for a file the process cannot write, so a
            // blocked check looks like an ordinary permission result.
            return false;
        }
    }

    /**
     * Replacing File.delete()
     */
    public static boolean fileDelete(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileDelete(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.delete();
        } else {
            // false is also what delete returns when the file is absent, so a blocked delete looks
            // like a failed one.
            return false;
        }
    }

    /**
     * Replacing File.exists()
     */
    public static boolean fileExists(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileExists(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.exists();
        } else {
            // A disabled key makes every file look as if it does not exist.
            return false;
        }
    }

    /**
     * Replacing File.length()
     */
    public static long fileLength(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileLength(Ljava/io/File;)J");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.length();
        } else {
            // 0 matches File.length for a missing file, consistent with fileExists returning
            // false.
            return 0;
        }
    }

    /**
     * Replacing File.list()
     */
    public static String[] fileList(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileList(Ljava/io/File;)[Ljava/lang/String;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.list();
        } else {
            // When enabled, File.list can return null for a path that is not a directory; when
            // disabled, callers get a non-null empty array, so a null check alone does not reveal
            // a block.
            return new String[0];
        }
    }

    /**
     * Replacing File.listFiles()
     */
    public static File[] fileListFiles(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.listFiles();
        } else {
            // Same contrast as in fileList: an empty array here, but possibly null from listFiles
            // when enabled.
            return new File[0];
        }
    }

    /**
     * Replacing File.listFiles(FilenameFilter filter)
     */
    public static File[] fileListFiles(File targetInstance, FilenameFilter filter) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileListFiles(Ljava/io/File;Ljava/io/FilenameFilter;)[Ljava/io/File;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // The filter runs only in this branch; when the key is disabled it is never invoked.
            return targetInstance.listFiles(filter);
        } else {
            return new File[0];
        }
    }

    /**
     * Replacing File.mkdirs()
     */
    public static boolean fileMkdirs(File targetInstance) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // false matches the platform result when the directories were not created.
            return targetInstance.mkdirs();
        } else {
            return false;
        }
    }

    /**
     * Replacing File.renameTo()
     */
    public static boolean fileRenameTo(File targetInstance, File targetDir) {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileRenameTo(Ljava/io/File;Ljava/io/File;)Z");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // A blocked rename returns false, the value renameTo gives on failure, and leaves the
            // source file in place.
            return targetInstance.renameTo(targetDir);
        } else {
            return false;
        }
    }

    /**
     * Replacing FileOutputStream()
     */
    public static FileOutputStream fileOutputStreamCtor(File targetInstance) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // The file is opened before wrapping, so an open failure throws FileNotFoundException
            // before CreativeInfoManager.a sees the path; the caller gets whatever that call
            // returns for the path and raw stream.
            FileOutputStream fileOutputStream = new FileOutputStream(targetInstance);
            return CreativeInfoManager.a("com.bumptech.glide", targetInstance.getPath(), fileOutputStream);

        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Replacing FileOutputStream()
     */
    public static FileOutputStream fileOutputStreamCtor(File file, boolean append) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // The append overload returns the platform stream directly, without the
            // CreativeInfoManager.a step used by the one-argument overload.
            return new FileOutputStream(file, append);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Replacing FileInputStream()
     */
    public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // Throwing FileNotFoundException when disabled keeps the real constructor's declared
            // exception, so a blocked read looks like a missing file.
            return new FileInputStream(file);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Replacing RandomAccessFile()
     */
    public static RandomAccessFile randomAccessFileCtor(File file, String mode) throws FileNotFoundException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->randomAccessFileCtor(Ljava/io/File;Ljava/lang/String;)Ljava/io/RandomAccessFile;");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            // mode is checked only by the real constructor, so an invalid mode raises
            // IllegalArgumentException when enabled but is ignored when disabled.
            return new RandomAccessFile(file, mode);
        } else {
            throw new FileNotFoundException();
        }
    }

    /**
     * Replacing FileChannel.write()
     */
    @RequiresApi(api = 26)
    public static int fileChannelWrite(FileChannel targetInstance, ByteBuffer buf) throws IOException {
        Logger.d("GlideFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GlideFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");
        if (FilesBridge.isFilesEnabled("com.bumptech.glide")) {
            return targetInstance.write(buf);
        } else {
            // A blocked write throws an IOException with no message and consumes none of buf, so
            // its position is unchanged.
            throw new IOException();
        }

    }


}
