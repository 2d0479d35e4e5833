/*
 * Keeps one TCP connection to a server and drives it from SendSocketMessage events posted on
 * EventBus. A start event stores the serialized login message, resolves the host on a background
 * thread and builds a SocketClient. That client frames packets with a 4-byte big-endian length and
 * sends the login message each time it connects. Unexpected disconnects reconnect unless
 * userDisconnect is set or the client was replaced. Incoming JSON replies with code 200 and a
 * data.type are mapped to BroadcastMessage names and posted back on EventBus, and code 401 logs
 * the user out and opens the login screen.
 */
package com.melmebex.pandaking.service.impl;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.SendSocketMessage;
import com.melmebex.pandaking.model.SocketMessage;
import com.melmebex.pandaking.utils.Log;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketService extends Service {

    private MyBinder myBinder = new MyBinder();
    public SocketClient socketClient;
    /**
     * Set true by disconnect() just before closing and reset to false by initSocket;
     * onDisconnected reads it to tell a requested close from a dropped connection.
     */
    private boolean userDisconnect;
    /**
     * Incremented once for each automatic reconnect started in onDisconnected.
     */
    int connectCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets EventBus deliver SendSocketMessage events to onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An ongoing, non-clearable notification with id 1 keeps the service in the foreground;
        // START_REDELIVER_INTENT asks the system to restart it with the last intent if it is
        // killed.
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(1, notification);
        return START_REDELIVER_INTENT;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        com.melmebex.pandaking.utils.Log.i("SocketService", "onDestroy");
        // disconnect() sets userDisconnect before closing, so the delegate does not reconnect a
        // client that is being torn down.
        disconnect();
        stopForeground(true);
    }

    /**
     * Runs on the resolver thread started by getInetAddress. loginMessage must already be set by a
     * start event, because onConnected sends it.
     */
    private void initSocket(String ip) {
        userDisconnect = false;
        socketClient = new SocketClient();
        socketClient.getAddress().setRemoteIP(ip);
        socketClient.getAddress().setRemotePort(PandaApplication.getInstance().accountService().socketPort());
        socketClient.getAddress().setConnectionTimeout(30 * 1000);

        socketClient.setCharsetName("UTF-8");

        // With AutoReadByLength the library first reads the 4 header bytes, passes them to the
        // convertor below, then reads that many payload bytes as one packet.
        socketClient.getSocketPacketHelper().setReadStrategy(SocketPacketHelper.ReadStrategy.AutoReadByLength);
        socketClient.getSocketPacketHelper().setReceivePacketLengthDataLength(4);
        socketClient.getSocketPacketHelper().setSendTimeout(30 * 1000);
        socketClient.getSocketPacketHelper().setSendTimeoutEnabled(true);
        // packet length is a 4-byte big-endian integer
        socketClient.getSocketPacketHelper().setReceivePacketDataLengthConvertor(new SocketPacketHelper.ReceivePacketDataLengthConvertor() {
            @Override
            public int obtainReceivePacketDataLength(SocketPacketHelper helper, byte[] packetLengthData) {
                // The first byte is the most significant, matching the big-endian ByteBuffer used
                // in encodeData. Example: header 00 00 01 2C gives 0x2C + (0x01 << 8) = 44 + 256 =
                // 300 payload bytes.
                int byte3 = packetLengthData[3] & 0xff;
                int byte2 = packetLengthData[2] & 0xff;
                int byte1 = packetLengthData[1] & 0xff;
                int byte0 = packetLengthData[0] & 0xff;
                return byte3 + (byte2 << 8) + (byte1 << 16) + (byte0 << 24);
            }
        });

        socketClient.registerSocketClientDelegate(new SocketClientDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                com.melmebex.pandaking.utils.Log.i("SocketService", "onConnected " + loginMessage);
                // Sent on every successful connect, including automatic reconnects, so the server
                // sees the login again after each drop.
                client.sendData(loginMessage);
            }

            @Override
            public void onDisconnected(SocketClient client) {
                com.melmebex.pandaking.utils.Log.i("SocketService", "onDisconnected " + client.getState());
                // The reconnect runs on a fresh thread instead of inside the callback. The client
                // == socketClient check stops a client that disconnect() has already dropped
                // (socketClient now null) or replaced from reconnecting.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (!userDisconnect && client == socketClient) {
                            com.melmebex.pandaking.utils.Log.i("SocketService", " socketClient.connect ");
                            client.connect();
                            connectCount++;
                        }
                    }
                }.start();
            }

            @Override
            public void onResponse(SocketClient client, @NonNull SocketResponsePacket responsePacket) {
                com.melmebex.pandaking.utils.Log.i("SocketService", "onResponse " + responsePacket.getMessage());
                // getMessage() is the packet text decoded with the UTF-8 charset set above.
                responseEncode(responsePacket.getMessage());
            }
        });
        // connect() only starts the attempt; the outcome arrives through the delegate's
        // onConnected or onDisconnected.
        socketClient.connect();
        com.melmebex.pandaking.utils.Log.i("SocketService", " socketClient.connect ");
    }


    public void sendMessage(byte[] message) {
        com.melmebex.pandaking.utils.Log.i("SocketService", "sendMessage  " + message);
        // When the client is not connected the message is discarded without any retry or queueing.
        if (socketClient.isConnected()) {
            socketClient.sendData(message);
        }
    }

    private void disconnect() {
        // Any existing client, connected or still connecting, is closed after userDisconnect is
        // set, and socketClient is dropped.
        if (socketClient != null) {
            userDisconnect = true;
            socketClient.disconnect();
            socketClient = null;
        }
    }

    /**
     * EventBus calls this for each posted SendSocketMessage; with the plain onEvent name it runs
     * on the posting thread.
     */
    public void onEvent(SendSocketMessage message) {
        switch (message.method) {
            case start:
                String m = new Gson().toJson(message.socketMessage, SocketMessage.class);
                // The login bytes are replaced even when already connected, so the next reconnect
                // sends the newest login.
                loginMessage = encodeData(m);
                // A new connection is built only when there is no client or it is not connected.
                // disconnect() first closes any half-open client, and initSocket later resets
                // userDisconnect to false.
                if (socketClient == null || !socketClient.isConnected()) {
                    disconnect();
                    getInetAddress();
                }
                break;

            case stop:
                disconnect();
                break;

            case sendMessage:
                if (socketClient != null && socketClient.isConnected()) {
                    com.melmebex.pandaking.utils.Log.i("SocketService", "send " + new Gson().toJson(message.socketMessage, SocketMessage.class));
                    // Same encoding as the login: Gson JSON, UTF-8 bytes, then the 4-byte length
                    // prefix.
                    sendMessage(encodeData(new Gson().toJson(message.socketMessage, SocketMessage.class)));
                }
                break;

            default:

                break;
        }
    }


    private byte[] encodeData(String msg) {
        byte[] bytes = null;
        try {
            bytes = msg.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytesToSend = encodeData(bytes);
        return bytesToSend;
    }

    // prefixes the payload with its length as a 4-byte big-endian integer
    private byte[] encodeData(byte[] bytes) {
        // Example: "abc" becomes 7 bytes, 00 00 00 03 61 62 63. putInt writes big-endian because
        // that is ByteBuffer's default order.
        byte[] bytesToSend = new byte[bytes.length + 4];
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytesToSend);
        byteBuffer.putInt(bytes.length);
        byteBuffer.put(bytes);
        return bytesToSend;
    }

    public class MyBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }


    }

    /**
     * Framed login payload, written on each start event and sent from onConnected.
     */
    public byte[] loginMessage;

    private void getInetAddress() {
        // The DNS lookup runs off the main thread because Android forbids network access there.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String IPAddress = "";
                try {
                    IPAddress = InetAddress.getByName(PandaApplication.getInstance().accountService().socketAddress()).getHostAddress();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
                // If resolution fails, IPAddress stays empty, no socket is created and nothing
                // retries until the next start event.
                if (!TextUtils.isEmpty(IPAddress)) {
                    initSocket(IPAddress);
                }
            }
        }.start();

    }

    private void responseEncode(String data) {
        try {
            JSONObject resultObject = new JSONObject(data);
            // getInt throws JSONException when "code" is missing, and the catch below drops the
            // packet. Only 200 replies whose data object has a "type" are forwarded, with the
            // whole data object passed on as a JSON string.
            if (resultObject.getInt("code") == 200) {
                if (resultObject.has("data")) {
                    JSONObject dataObj = resultObject.getJSONObject("data");
                    if (dataObj.has("type")) {
                        responseEvent(dataObj.getInt("type"), resultObject.getString("data"));
                    }
                }
            } else if (resultObject.getInt("code") == 401) {
                PandaApplication.getInstance().accountService().logout();
                // The login screen is opened by an action string; FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from a Service context.
                Intent i = new Intent("com.melmebex.pandaking.ui.login.NLoginActivity");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a server type code into the BroadcastMessage.what name that subscribers switch on,
     * with value carrying the data JSON. Several codes can share a name; for example 805, 825 and
     * 845 all give "heroguessinput". Any unmatched type falls through to "socketevent".
     */
    private void responseEvent(int type, String result) {
        BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
        broadcastMessage.value = result;

        if (type == 780) {
            broadcastMessage.what = "bindready";
        } else if (type == 781) {
            broadcastMessage.what = "bindsucceed";
        } else if (type == 800) {
            broadcastMessage.what = "indiana";
        } else if (type == 801) {
            broadcastMessage.what = "indianasucceed";
        } else if (type == 805 || type == 825 || type == 845) {
            broadcastMessage.what = "heroguessinput";
        } else if (type == 806 || type == 826 || type == 846) {
            broadcastMessage.what = "heroguessnew";
        } else if (type == 807 || type == 827 || type == 847) {
            broadcastMessage.what = "heroguessopen";
        } else if (type == 900) {
            broadcastMessage.what = "anchorchange";
        } else if (type == 901) {
            broadcastMessage.what = "anchorinput";
        } else if (type == 910) {
            broadcastMessage.what = "entertainnotice";
        } else if (type == 950) {
            broadcastMessage.what = "matchguessdetail";
        } else if (type == 970 || type == 980 || type == 990) {
            broadcastMessage.what = "fightwildmembernumchange";
        } else if (type == 971 || type == 981 || type == 991) {
            broadcastMessage.what = "fightwildstart";
        } else if (type == 972 || type == 982 || type == 992) {
            broadcastMessage.what = "fightwildjoin";
        } else if (type == 974 || type == 984 || type == 994) {
            broadcastMessage.what = "fightwildexit";
        } else if (type == 975 || type == 985 || type == 995) {
            broadcastMessage.what = "fightwildmyinput";
        } else if (type == 976 || type == 986 || type == 996) {
            broadcastMessage.what = "fightwildmemberinput";
        } else if (type == 977 || type == 987 || type == 997) {
            broadcastMessage.what = "fightwildmaxstakechange";
        } else if (type == 978 || type == 988 || type == 998) {
            broadcastMessage.what = "fightwildquit";
        } else if (type == 979 || type == 989 || type == 999) {
            broadcastMessage.what = "fightwildopen";
        } else if (type == 1000) {
            broadcastMessage.what = "fightgameonliencount";
        } else if (type == 1010) {
            broadcastMessage.what = "fightgamematching";
        } else if (type == 1020) {
            broadcastMessage.what = "fightgamekickout";
        } else if (type == 1030) {
            broadcastMessage.what = "fightgamedraw";
        } else if (type == 1040) {
            broadcastMessage.what = "fightgameopponentready";
        } else if (type == 1050) {
            broadcastMessage.what = "fightgameopponentescape";
        } else if (type == 1060) {
            broadcastMessage.what = "fightgameopponentquit";
        } else if (type == 1070) {
            broadcastMessage.what = "fightgamenewgame";
        } else if (type == 1080) {
            broadcastMessage.what = "fightgameopponentcontinue";
        } else if (type == 1100 || type == 1101 || type == 1102 || type == 1103 || type == 1104 || type == 1105) {
            broadcastMessage.what = "yuezhan";
        } else if (type == 1110) {
            broadcastMessage.what = "pubgyuezhanjoin";
        } else if (type == 1111) {
            broadcastMessage.what = "pubgyuezhancreatroom";
        } else if (type == 1112) {
            broadcastMessage.what = "pubgyuezhanstart";
        } else if (type == 1113) {
            broadcastMessage.what = "pubgyuezhansettled";
        } else {
            broadcastMessage.what = "socketevent";
        }
        com.melmebex.pandaking.utils.Log.i("result", "---------------->" + result);
        // Delivered to every BroadcastMessage subscriber. WindowService also subscribes but reacts
        // only to "open" and "close".
        EventBus.getDefault().post(broadcastMessage);
    }


}
