// Stand-in for com.vilyever.socketclient.helper.SocketPacketHelper (AndroidSocketClient library,
// not served): how received frames are cut (a length field of receivePacketLengthDataLength bytes,
// turned into the body length by the convertor). The send timeout is kept but not applied: a
// plain socket write has no timeout.
package com.vilyever.socketclient.helper;

public class SocketPacketHelper {

    public enum ReadStrategy {
        AutoReadByLength
    }

    public interface ReceivePacketDataLengthConvertor {
        int obtainReceivePacketDataLength(SocketPacketHelper helper, byte[] packetLengthData);
    }

    private int receivePacketLengthDataLength;
    private ReceivePacketDataLengthConvertor receivePacketDataLengthConvertor;
    private long sendTimeout;
    private boolean sendTimeoutEnabled;

    /** AutoReadByLength is the only strategy: every frame is read by its length field. */
    public void setReadStrategy(ReadStrategy readStrategy) {
    }

    public int getReceivePacketLengthDataLength() {
        return receivePacketLengthDataLength;
    }

    public void setReceivePacketLengthDataLength(int length) {
        receivePacketLengthDataLength = length;
    }

    public ReceivePacketDataLengthConvertor getReceivePacketDataLengthConvertor() {
        return receivePacketDataLengthConvertor;
    }

    public void setReceivePacketDataLengthConvertor(ReceivePacketDataLengthConvertor convertor) {
        receivePacketDataLengthConvertor = convertor;
    }

    public void setSendTimeout(long sendTimeout) {
        this.sendTimeout = sendTimeout;
    }

    public void setSendTimeoutEnabled(boolean enabled) {
        sendTimeoutEnabled = enabled;
    }
}
