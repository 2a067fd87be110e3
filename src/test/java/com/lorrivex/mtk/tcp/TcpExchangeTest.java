/*
 * Tests the library's TcpServer and TcpClient against each other on the loopback interface. Before
 * each test, a free port is found by opening and closing a ServerSocket on port 0, and a TcpServer
 * with the EchoServer callback opens on it. That callback adds every received message to
 * serverGot, which the tests and TypedLines both read. One test drives a TcpClient object
 * directly; the others run TcpClient.main on its own thread with System.in replaced, then restore
 * stdin, the logger and the default log level.
 */
package com.lorrivex.mtk.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrivex.mtk.log.Logger;
import com.lorrivex.mtk.log.LoggerBase;
import com.lorrivex.mtk.log.LogLevel;
import com.lorrivex.mtk.util.Util;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TcpExchangeTest {

    private final BlockingQueue<String> serverGot = new LinkedBlockingQueue<String>();
    private final TcpServer server = new TcpServer();
    private int port;

    /** Records each message and answers it with "echo:" in front. */
    private class EchoServer implements TcpCallback {
        public boolean onOpen(TcpPeer chn) { return true; }
        public void onRecv(TcpPeer chn, byte[] buff) {
            String s = Util.utf8ToString(buff);
            serverGot.add(s);
            chn.send(Util.stringToUtf8("echo:" + s));
        }
        public void onClose(TcpPeer chn) { }
        public boolean onUnavailable(TcpPeer chn) { return true; }
    }

    @Before
    public void openServer() throws Exception {
        // Set before server.open so the server is opened with it, and cleared in closeServer so it
        // does not carry into other tests.
        System.setProperty("mtk.tcp.bind", "127.0.0.1");
        // Port 0 lets the system pick a free port; try-with-resources closes the probe before the
        // server opens the same port.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        assertTrue(server.open(port, new EchoServer()));
    }

    @After
    public void closeServer() {
        server.close();
        System.clearProperty("mtk.tcp.bind");
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, then checks once more, so a condition that never
     * holds fails the test instead of passing silently.
     */
    private static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++)
            Thread.sleep(10);
        assertTrue(cond.getAsBoolean());
    }

    @Test
    public void clientAndServerExchangeMessagesAndCloseBothEnds() throws Exception {
        final BlockingQueue<String> clientGot = new LinkedBlockingQueue<String>();
        final TcpClient client = new TcpClient();
        client.open("127.0.0.1", port, new TcpCallback() {
            public boolean onOpen(TcpPeer chn) { return true; }
            public void onRecv(TcpPeer chn, byte[] buff) { clientGot.add(Util.utf8ToString(buff)); }
            public void onClose(TcpPeer chn) { }
            public boolean onUnavailable(TcpPeer chn) { return true; }
        }, 1);
        try {
            // Sending is only reliable once the client reports connected and the server counts
            // exactly this one channel.
            waitFor(() -> client.connected() && server.numofChannels() == 1);
            // Non-ASCII text checks that UTF-8 survives both directions and the echo.
            assertTrue(client.send(7, Util.stringToUtf8("\u4f60\u597d")));
            assertEquals("\u4f60\u597d", serverGot.poll(5, TimeUnit.SECONDS));
            assertEquals("echo:\u4f60\u597d", clientGot.poll(5, TimeUnit.SECONDS));
        } finally {
            client.close();
        }
        // The server's channel count drops back to 0 only if client.close reaches the server end.
        waitFor(() -> server.numofChannels() == 0);
    }

    /** Hands the program one line per read, repeating "hello" until the server has it. */
    private class TypedLines extends InputStream {
        private int sent;

        @Override
        public int read() {
            // Single-byte reads throw, so the program passes only if it reads standard input in
            // blocks.
            throw new UnsupportedOperationException();
        }

        @Override
        public int read(byte[] b, int off, int len) {
            // sent is only incremented while serverGot is empty, because && stops early. This
            // gives at most 250 hellos; after that, or once the server has a message, every read
            // returns quit().
            String line = serverGot.isEmpty() && sent++ < 250 ? "hello\n" : "quit()\n";
            // The first hello goes out at once; each repeat first calls Util.sync_wait on this
            // stream with 20, spacing the repeats.
            if (line.startsWith("hello") && sent > 1)
                Util.sync_wait(this, 20);
            byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(bytes, 0, b, off, bytes.length);
            return bytes.length;
        }
    }

    /** Runs the TcpClient program on the given standard input; true when it has ended within 10 s. */
    private boolean clientProgramEnds(InputStream input) throws Exception {
        InputStream stdin = System.in;
        System.setIn(input);
        // The arguments are the port, the host and "1", the same values the direct test passes to
        // client.open.
        Thread program = new Thread(() -> TcpClient.main(new String[] { String.valueOf(port), "127.0.0.1", "1" }));
        try {
            program.start();
            // Waits at most 10 s; isAlive afterwards tells whether the program ended.
            program.join(10000);
        } finally {
            System.setIn(stdin);
            // Clears the logger the program set up, restores the INFO default and deletes the log
            // file it writes in the working directory, so later tests start clean.
            Logger.setLogger(null);
            Logger.close();
            LoggerBase.setDefaultLevel(LogLevel.INFO);
            new File("tcp_client.log").delete();
        }
        return !program.isAlive();
    }

    @Test
    public void clientProgramSendsTypedLines() throws Exception {
        assertTrue(clientProgramEnds(new TypedLines()));
        // No wait is needed: the program has ended, and every message it could have sent is a
        // hello.
        assertEquals("hello", serverGot.poll());
    }

    @Test
    public void clientProgramReadsAPipedScriptToItsEnd() throws Exception {
        // The stream ends right after quit(), so the program must stop at the script's end.
        assertTrue(clientProgramEnds(new java.io.ByteArrayInputStream("hello\nquit()\n".getBytes(StandardCharsets.UTF_8))));
    }
}
