/*
 * Pairs a SocketMethod action with an optional SocketMessage; obtain() returns a new instance with
 * both fields null.
 */
package com.melmebex.pandaking.model;

public class SendSocketMessage {

    public static SendSocketMessage obtain(){
        return new SendSocketMessage();
    }

    public SocketMethod method;
    public SocketMessage socketMessage;

    public enum SocketMethod{
        start,
        stop,
        sendMessage
    }

}
