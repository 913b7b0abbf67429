/*
 * Wraps a TCP socket to a reader. The ip and port constructor leaves the type at 0, and
 * OpenConnect then dials with a 3 s timeout. The socket constructor takes a socket that Listener
 * has already accepted, so OpenConnect only sets it up and starts receiving.
 */
package com.melvanix.Connect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * A TCP connection to a reader, made by the SDK or accepted by Listener.
 */
public class TcpConnect extends BaseConnect {

    private final static int CONNECT_TIMEOUT = 3000;
    private final String _IP;
    private final int _Port;
    private Socket _Socket;

    public TcpConnect(String ip, int port) {
        _IP = ip;
        _Port = port;
    }

    /**
     * A connection that a reader made to the server.
     */
    public TcpConnect(Socket socket) {
        // The remote address and port become the name, which is the ip:port key that Listener
        // registers and reports.
        this(socket.getInetAddress().getHostAddress(), socket.getPort());
        _Socket = socket;
        _ConnectType = 3;
    }

    @Override
    public boolean OpenConnect() {
        try {
            // Skipped for accepted sockets, which are already connected.
            if (_Socket == null) {
                _Socket = new Socket();
                _Socket.connect(new InetSocketAddress(_IP, _Port), CONNECT_TIMEOUT);
            }
            // Turns off Nagle's algorithm so that short command frames go out at once instead of
            // waiting for more data.
            _Socket.setTcpNoDelay(true);
            StartReceive(_Socket.getInputStream());
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    @Override
    public void CloseConnect() {
        _Closed = true;
        try {
            _Socket.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void Write(byte[] data) throws IOException {
        _Socket.getOutputStream().write(data);
        _Socket.getOutputStream().flush();
    }

    @Override
    protected String Name() {
        return _IP + ":" + _Port;
    }
}
