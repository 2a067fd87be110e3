// Stand-in peer for the library's TcpClient program (an example; the sources hold no server for
// it): opens the library's own TcpServer on a port of this machine and echoes each message back.
package stubs.mtk;

import com.lorrivex.mtk.tcp.TcpCallback;
import com.lorrivex.mtk.tcp.TcpPeer;
import com.lorrivex.mtk.tcp.TcpServer;

import java.nio.charset.StandardCharsets;

/** Run main with a port (default 12345, TcpClient's); stop it with Ctrl-C. */
public class TcpEchoPeer implements TcpCallback {
    public boolean onOpen(TcpPeer chn) { return true; }
    public void onRecv(TcpPeer chn, byte[] buff) {
        System.out.println("echo --- " + new String(buff, StandardCharsets.UTF_8));
        chn.send(buff);
    }
    public void onClose(TcpPeer chn) { }
    public boolean onUnavailable(TcpPeer chn) { return true; }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 12345;
        if (!new TcpServer().open(port, new TcpEchoPeer()))
            throw new IllegalStateException("can't open port " + port);
        System.out.println("TcpClient's stand-in peer on port " + port);
    }
}
