// Stand-in for com.vilyever.socketclient.helper.SocketResponsePacket (AndroidSocketClient library,
// not served): the body of one received frame.
package com.vilyever.socketclient.helper;

import java.nio.charset.Charset;

public class SocketResponsePacket {

    private final byte[] data;
    private final String charsetName;

    public SocketResponsePacket(byte[] data, String charsetName) {
        this.data = data;
        this.charsetName = charsetName;
    }

    public byte[] getData() {
        return data;
    }

    /** The body decoded with the client's charset. */
    public String getMessage() {
        return new String(data, Charset.forName(charsetName));
    }
}
