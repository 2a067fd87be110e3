/*
 * Runs the Zample and StringTest programs with System.out captured as UTF-8, restoring the old
 * stream in finally. It then expects exactly five " = success" results, no "failure", and output
 * ending in test/add.html.
 */
package com.lorrivex.mtk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrivex.mtk.xml.Zample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ProgramsTest {

    @Test
    public void xmlZampleAndStringTestRunToTheirEnd() throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Zample.main(new String[0]);
            StringTest.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        String text = out.toString("UTF-8");
        // The limit -1 keeps trailing empty parts, so the count of pieces minus one is the count
        // of matches: "a = success b = success" splits into 3 pieces, giving 2.
        assertEquals(5, text.split(" = success", -1).length - 1);
        assertFalse(text, text.contains("failure"));
        assertTrue(text, text.trim().endsWith("test/add.html"));
    }
}
