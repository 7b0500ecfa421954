/*
 * Runs aapt to regenerate R.java from the manifest and res folder into a temporary directory. The
 * test then requires each public field of every nested R class to appear in that file with the
 * same value.
 */
package com.telvatec.climbcarscraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptGivesEveryResourceItsId() throws Exception {
        Path out = Files.createTempDirectory("gen");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "AndroidManifest.xml", "-S", "res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", out.toString())
                .inheritIO().start();
        // A nonzero exit means aapt failed, so the test stops before reading R.java.
        assertEquals(0, aapt.waitFor());
        String generated = Files.readString(out.resolve("R.java"));
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // The value is padded to eight lowercase hex digits, so 1 becomes 0x00000001.
                String line = String.format("int %s=0x%08x;", field.getName(), field.getInt(null));
                assertTrue(line, generated.contains(line));
            }
        }
    }
}
