/*
 * Tests ZipHelper.unzipArchiv on archives built on the fly in a temporary folder. A normal archive
 * must unpack, with its subfolders, into a folder that does not exist yet. An archive whose entry
 * leads out of the target folder must fail and write nothing there. Both tests also check, through
 * the process's open file descriptors, that the archive is closed afterwards.
 */
package de.lansavo.fifa19guide.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZipHelperTest {

    @Rule
    public TemporaryFolder _folder = new TemporaryFolder();

    /**
     * Arguments alternate entry name and UTF-8 text, so an odd count runs off the end of the
     * array.
     */
    private File zip(String... namesAndTexts) throws Exception {
        File zipFile = _folder.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return zipFile;
    }

    private static boolean isOpen(File file) throws Exception {
        // Each entry in /proc/self/fd links to a file this process has open; resolving both it and
        // the archive to canonical paths makes them comparable.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (fd.getCanonicalPath().equals(file.getCanonicalPath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void unpacksEntriesIntoNewFoldersAndClosesTheArchive() throws Exception {
        // Left uncreated, matching MainActivity, which unpacks only when the videos folder is
        // missing.
        File outputDir = new File(_folder.getRoot(), "videos");
        File zipFile = zip("a.mp4", "first", "sub/b.mp4", "second");

        assertTrue(ZipHelper.unzipArchiv(zipFile.getPath(), outputDir));
        assertFalse(isOpen(zipFile));
        assertEquals("first", new String(Files.readAllBytes(new File(outputDir, "a.mp4").toPath()), StandardCharsets.UTF_8));
        assertEquals("second", new String(Files.readAllBytes(new File(outputDir, "sub/b.mp4").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void refusesEntriesOutsideTheFolderAndClosesTheArchive() throws Exception {
        File outputDir = _folder.newFolder("out");
        // ../out2 resolves to a sibling of out inside the temporary folder.
        File zipFile = zip("../out2/evil.txt", "x");

        assertFalse(ZipHelper.unzipArchiv(zipFile.getPath(), outputDir));
        assertFalse(isOpen(zipFile));
        assertFalse(new File(_folder.getRoot(), "out2/evil.txt").exists());
    }
}
