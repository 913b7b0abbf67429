/*
 * Runs a TCP server that readers dial into. Start binds the address and starts a daemon thread
 * that accepts sockets in a loop. Accept wraps each socket in a TcpConnect, starts its receive
 * thread and registers it under its remote ip:port. Close clears the flag and closes the server
 * socket, which makes the blocked accept throw and ends the loop.
 */
package com.melvanix.Connect;

import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.RFIDReader;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The SDK's TCP server: each reader that connects joins RFIDReader.HP_CONNECT under its
 * "ip:port", as a connection of type 3, and log is told that ID.
 */
public class Listener {

    /**
     * Whether the server runs.
     */
    public boolean isLisStartOrStop = false;
    private final String _IP;
    private final int _Port;
    private final IAsynchronousMessage _Log;
    private ServerSocket _Server;

    public Listener(String ip, String port, IAsynchronousMessage log) {
        _IP = ip;
        // A port that is not a number throws NumberFormatException here, before anything is bound.
        _Port = Integer.parseInt(port);
        _Log = log;
    }

    public void Start() throws IOException {
        _Server = new ServerSocket();
        // Address reuse lets Start bind a port still held by a recently closed server.
        _Server.setReuseAddress(true);
        _Server.bind(new InetSocketAddress(_IP, _Port));
        isLisStartOrStop = true;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isLisStartOrStop) {
                    try {
                        Accept(_Server.accept());
                    } catch (IOException ex) {
                        break;
                    }
                }
            }
        }, "Listener " + _Port);
        t.setDaemon(true);
        t.start();
    }

    private void Accept(Socket socket) {
        TcpConnect tc = new TcpConnect(socket);
        // myLog is set before OpenConnect starts the receive thread, so a reader that drops at
        // once is still reported.
        tc.myLog = _Log;
        if (!tc.OpenConnect()) {
            return;
        }
        String connID = tc.Name();
        synchronized (RFIDReader.HP_CONNECT) {
            // A reader reconnecting from the same ip:port replaces the earlier entry.
            RFIDReader.HP_CONNECT.put(connID, tc);
        }
        if (_Log != null) {
            _Log.PortConnecting(connID);
        }
    }

    public void Close() throws IOException {
        isLisStartOrStop = false;
        if (_Server != null) {
            _Server.close();
        }
    }
}
