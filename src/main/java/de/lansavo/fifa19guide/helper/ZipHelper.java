/*
 * Extracts a ZIP archive into a directory: unzipArchiv opens the file and hands each entry, in
 * archive order, to unzipEntry, which creates directories or copies file contents after
 * resolveEntryFile checks the target path. Failures are logged and come back as false instead of
 * reaching the caller as exceptions. Extraction stops at the first failed entry and leaves files
 * already written in place.
 */
package de.lansavo.fifa19guide.helper;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

public class ZipHelper {

    public static boolean unzipArchiv(String zipFile, File outputDir) {
        try {
            Log.d("FIFA19GUIDE", "ZipHelper.unzip() - File: " + zipFile);

            try (ZipFile zip = new ZipFile(zipFile)) {
                Enumeration<? extends ZipEntry> e = zip.entries();
                while (e.hasMoreElements()) {
                    ZipEntry entry = e.nextElement();
                    // Returning here still closes the ZipFile through try-with-resources.
                    if( unzipEntry(zip, entry, outputDir) == false )
                        return false;
                }
            }
        }
        catch( Exception ex ) {
            Log.d("FIFA19GUIDE", "ZipHelper.unzip() - Error extracting file " + zipFile + ": " + ex);
            return false;
        }

        return true;
    }

    public static boolean unzipEntry(ZipFile zipfile, ZipEntry entry, File outputDir) throws IOException {

        if (entry.isDirectory()) {
            createDirectory(resolveEntryFile(outputDir, entry.getName()));
        } else {
            File outputFile = resolveEntryFile(outputDir, entry.getName());
            // Parent directories are created on demand because an archive may list a file before
            // its directory entry, or without one.
            if (!outputFile.getParentFile().exists()) {
                createDirectory(outputFile.getParentFile());
            }

            Log.d("FIFA19GUIDE", "ZipHelper.unzipEntry() - Extracting: " + entry);
            try (BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
                 BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile))) {
                IOUtils.copy(inputStream, outputStream);
            } catch (Exception ex) {
                Log.d("FIFA19GUIDE", "ZipHelper.unzipEntry() - Error: " + ex);
                return false;
            }
        }

        return true;
    }

    private static File resolveEntryFile(File outputDir, String entryName) throws IOException {
        File target = new File(outputDir, entryName);
        // Canonical paths resolve '..' segments and symbolic links before comparing. Example: base
        // /data/out and entry '../out2/a' give /data/out2/a; the plain string starts with
        // /data/out, but the separator-suffixed prefix /data/out/ does not match, so the entry is
        // rejected.
        String basePath = outputDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            throw new IOException("Entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    private static void createDirectory(File dir) {
        Log.d("FIFA19GUIDE", "ZipHelper.createDir() - Creating directory: " + dir.getName());
        if(!dir.exists()) {
            if(!dir.mkdirs()) {
                // This exception is unchecked, and unzipArchiv's catch of Exception turns it into
                // a false result.
                throw new RuntimeException("Can't create directory " + dir);
            }
        } else {
            Log.d("FIFA19GUIDE", "ZipHelper.createDir() - Exists directory: " + dir.getName());
        }
    }
}
