// Stand-in for com.vilyever.socketclient.SocketClient (AndroidSocketClient library, not served): a
// TCP client. connect() opens the socket on a background thread; each received frame is a length
// field (read through the packet helper's convertor) followed by that many body bytes; sendData
// writes the given bytes as they are. Delegates are called on the main thread.
package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientAddress;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * No heartbeat is sent and no idle timeout is checked, though the library's SocketClient can do
 * both through its heartbeat helper.
 */
public class SocketClient {

    public enum State {
        Disconnected, Connecting, Connected
    }

    private final SocketClientAddress address = new SocketClientAddress();
    private final SocketPacketHelper socketPacketHelper = new SocketPacketHelper();
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Writes run one after another, off the caller's thread. */
    private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SocketClient send");
            thread.setDaemon(true);
            return thread;
        }
    });
    private String charsetName = "UTF-8";
    private volatile State state = State.Disconnected;
    private Socket socket;

    public SocketClientAddress getAddress() {
        return address;
    }

    public SocketPacketHelper getSocketPacketHelper() {
        return socketPacketHelper;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    public State getState() {
        return state;
    }

    public boolean isConnected() {
        return state == State.Connected;
    }

    /** Does nothing unless disconnected. A failed attempt reports onDisconnected. */
    public void connect() {
        synchronized (this) {
            if (state != State.Disconnected) {
                return;
            }
            state = State.Connecting;
        }
        Thread thread = new Thread("SocketClient connect") {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(address.getRemoteIP(), Integer.parseInt(address.getRemotePort())),
                            address.getConnectionTimeout());
                } catch (IOException | RuntimeException e) {
                    close(s);
                    synchronized (SocketClient.this) {
                        if (state != SocketClient.State.Connecting) {
                            return;
                        }
                        state = SocketClient.State.Disconnected;
                    }
                    notifyDisconnected();
                    return;
                }
                synchronized (SocketClient.this) {
                    if (state != SocketClient.State.Connecting) {
                        close(s);
                        return;
                    }
                    socket = s;
                    state = SocketClient.State.Connected;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (SocketClientDelegate delegate : delegates) {
                            delegate.onConnected(SocketClient.this);
                        }
                    }
                });
                receive(s);
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    public void disconnect() {
        Socket s;
        synchronized (this) {
            if (state == State.Disconnected) {
                return;
            }
            s = socket;
            socket = null;
            state = State.Disconnected;
        }
        close(s);
        notifyDisconnected();
    }

    /** Writes data on the socket as given; nothing happens when not connected. */
    public void sendData(final byte[] data) {
        final Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    lost(s);
                }
            }
        });
    }

    private void receive(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                // Every frame is read by its length field alone. Header bytes, trailer bytes and
                // any read strategy set on the library's packet helper are not handled here.
                byte[] lengthData = new byte[socketPacketHelper.getReceivePacketLengthDataLength()];
                in.readFully(lengthData);
                byte[] body = new byte[socketPacketHelper.getReceivePacketDataLengthConvertor()
                        .obtainReceivePacketDataLength(socketPacketHelper, lengthData)];
                in.readFully(body);
                final SocketResponsePacket packet = new SocketResponsePacket(body, charsetName);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (SocketClientDelegate delegate : delegates) {
                            delegate.onResponse(SocketClient.this, packet);
                        }
                    }
                });
            }
        } catch (IOException | RuntimeException e) {
            lost(s);
        }
    }

    /** The connection broke (read or write failed); reported once, unless disconnect() came first. */
    private void lost(Socket s) {
        synchronized (this) {
            if (socket != s) {
                return;
            }
            socket = null;
            state = State.Disconnected;
        }
        close(s);
        notifyDisconnected();
    }

    private void notifyDisconnected() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SocketClientDelegate delegate : delegates) {
                    delegate.onDisconnected(SocketClient.this);
                }
            }
        });
    }

    private static void close(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
