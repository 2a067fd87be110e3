/*
 * Writes messages at several levels through the static Logger into a SimpleLogger file in a
 * temporary folder. The global level is INFO and the tag "QUIET" has its own ERROR level. The test
 * then reads the file, checks each kept message and its header format, and checks that no message
 * containing "hidden" was written. The finally block resets the static logger and the default
 * level so that later tests do not inherit them.
 */
package com.lorrivex.mtk.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoggerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesLeveledLinesAndDropsLowerLevels() throws Exception {
        File file = new File(tmp.getRoot(), "health.txt");
        try {
            Logger.setLogger(new SimpleLogger(file.getPath(), 5L * 1024 * 1024));
            Logger.setLogLevel(LogLevel.INFO);
            // This per-tag level overrides the global INFO for "QUIET" only, so its WARN message
            // is dropped while INFO lines from "T" are kept.
            Logger.setLogLevel("QUIET", LogLevel.ERROR);

            Logger.beginDebug("T").p("hidden debug").end();
            Logger.beginInfo("T").p("shown ").append(42).end();
            Logger.beginError("T").p("broken").end();
            Logger.beginWarn("QUIET").p("hidden warn").end();
            Logger.beginError("QUIET").p("quiet error").end();
            Logger.info("T", "plain info");
            Logger.close();
        } finally {
            Logger.setLogger(null);
            Logger.close();
            LoggerBase.setDefaultLevel(LogLevel.INFO);
        }

        String log = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Headers name the tag and the level with a number in parentheses: INFO is 4 and ERROR is
        // 6. Error messages also carry the "<<< ERROR(6) >>>" marker before their text.
        assertTrue(log, log.contains("[T][INFO(4)]") && log.contains(" shown 42"));
        assertTrue(log, log.contains("<<< ERROR(6) >>> broken") && log.contains("plain info"));
        assertTrue(log, log.contains("[QUIET][ERROR(6)]") && log.contains("quiet error"));
        // Both the DEBUG message under INFO and the WARN message under QUIET's ERROR level must be
        // missing.
        assertFalse(log, log.contains("hidden"));
    }
}
