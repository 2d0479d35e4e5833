/*
 * Builds a Volley request whose form parameters carry device, version, app type, game type, token
 * and an MD5 signature, and turns the server's JSON reply into an object parsed by Gson. When
 * Volley builds the body it calls getParams, which runs init and then getSecretStr over the shared
 * mParams map. parseNetworkResponse reads the body, unpacking gzip when the header says so, and
 * branches on its code field. A 401 code is passed to the main-thread handler, which opens the
 * login screen. deliverResponse hands a result on only while the owning activity is still alive.
 */
package com.melmebex.pandaking.net.http;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.ui.login.LoginActivity;
import com.melmebex.pandaking.utils.AndroidUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/**
 * Raw Request type: the delivered object is whatever Gson builds for mClass, or for mType when no
 * class was given.
 */
public class GsonRequest extends Request {

    private Gson mGson;
    private Type mType;
    /**
     * When non-null this wins over mType in parseNetworkResponse; the Type constructor leaves it
     * null.
     */
    private Class mClass;
    /**
     * The caller's own map when one was passed: init writes into it in place, so the caller's map
     * gains the added fields.
     */
    private Map<String, String> mParams;
    /**
     * Only the header constructor sets this; otherwise it stays null and getHeaders falls back to
     * Volley's defaults.
     */
    private Map<String, String> mHeaders;
    private Response.Listener mListener;
    /**
     * Used both to launch the login screen and to gate deliverResponse; when it is null, both are
     * skipped.
     */
    private Activity activity;
    // Opens the login screen and logs out when the server reports 401
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // In this class, 101 is sent only by the 401 branch of parseNetworkResponse.
            if (msg.what == 101) {
                if (activity != null) {
                    // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and
                    // finishes the activities above it.
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(loginIntent);
                    PandaApplication.getInstance().accountService().logout();
                }
            }
        }
    };

    /**
     * The tag lets all of these requests be cancelled together with the queue's cancelAll and the
     * same tag.
     */
    public GsonRequest(int method, String url, Map<String, String> params, Class object, Response.Listener listener, Response.ErrorListener errorListener, Activity activity) {
        super(method, url, errorListener);
        setTag("panda");
        mListener = listener;
        mParams = params;
        mClass = object;
        mGson = new Gson();
        this.activity = activity;
        // 30-second timeout, zero retries and a backoff multiplier of 1, so each request is sent
        // once.
        setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
    }

    /**
     * Use this for generic targets such as lists, which a Class cannot express; mClass stays null.
     */
    public GsonRequest(int method, String url, Map<String, String> params, Type type, Response.Listener listener, Response.ErrorListener errorListener, Activity activity) {
        super(method, url, errorListener);
        setTag("panda");
        mListener = listener;
        mParams = params;
        mType = type;
        mGson = new Gson();
        this.activity = activity;
        setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
    }

    public GsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Class object, Response.Listener listener, Response.ErrorListener errorListener, Activity activity) {
        super(method, url, errorListener);
        setTag("panda");
        mListener = listener;
        mParams = params;
        mClass = object;
        mGson = new Gson();
        mHeaders = headers;
        this.activity = activity;
        setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
    }

    /**
     * Runs on Volley's network thread. Every outcome, including a thrown exception, becomes a
     * success or error Response for the listeners.
     */
    @Override
    protected Response parseNetworkResponse(NetworkResponse response) throws MissingFormatArgumentException {

        try {
            // Decoded with the platform default charset; this text is only parsed when the body is
            // not gzip.
            String json = new String(response.data);
            JSONObject result;
            //压缩
            if (response.headers.get("Content-Encoding") != null && response.headers.get("Content-Encoding").contains("gzip")) {
                String gZipString = getGZipString(new ByteArrayInputStream(response.data));
                result = new JSONObject(gZipString);
                VolleyLog.d(gZipString);
            }
            //未加压缩
            else {
                result = new JSONObject(json);
                VolleyLog.d("%s", json);
            }
            // Example: {"code":200,"data":{...}} yields the parsed data object, while {"code":200}
            // with no data yields a null success.
            if (result.getInt("code") == 200) {
                if (result.has("data")) {
                    Object object = mGson.fromJson(result.getString("data"), mClass == null ? mType : mClass);
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                } else {
                    return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
                }
            } else if (result.getInt("code") == 401) {
                // The handler is used because this runs off the UI thread. The error carries an
                // empty message, so NetworkManager's default listener shows no toast for it.
                handler.sendEmptyMessage(101);
                return Response.error(new VolleyError("", new Throwable()));
            } else {
                // Any other code: the server's msg field becomes the error message.
                return Response.error(new VolleyError(result.getString("msg"), new Throwable()));
            }

        } catch (Exception e) {
            // Malformed JSON, a missing code field, Gson failures and wrapped gzip failures all
            // end here.
            return Response.error(new VolleyError(e));
        }
    }

    /**
     * Joins lines with no separator, so newlines are dropped. JSON accepts this because newlines
     * outside strings are only whitespace.
     */
    private String getGZipString(InputStream in) {
        InputStreamReader isr = null;
        BufferedReader br = null;
        GZIPInputStream gzin = null;
        String line;
        StringBuilder sb = new StringBuilder();
        try {
            gzin = new GZIPInputStream(in);
            isr = new InputStreamReader(gzin);
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            // Rethrown unchecked so the catch in parseNetworkResponse turns it into an error
            // Response.
            throw new RuntimeException(e);
        } finally {
            // Errors while closing are ignored; the text has already been collected.
            try {
                if (gzin != null)
                    gzin.close();
                if (isr != null)
                    isr.close();
                if (br != null)
                    br.close();

            } catch (Exception e) {
            }
        }
        return sb.toString();
    }

    /**
     * Rebuilt on each call: init writes the fixed fields and the signature into mParams again.
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {

        return init();
    }

    /**
     * An empty header map is treated the same as no map at all.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null && !mHeaders.isEmpty() ? mHeaders : super.getHeaders();
    }

    private Map<String, String> init() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        String device_id = PushServiceFactory.getCloudPushService().getDeviceId();
        String version = AndroidUtils.packageInfo(PandaApplication.getInstance()).versionName;
        String device = "android";
        String token = PandaApplication.getInstance().accountService().token();
        // These fields are written over any caller values with the same keys.
        mParams.put("deviceId", device_id);
        mParams.put("version", version);
        mParams.put("appType", device);
        mParams.put("gameType", PandaApplication.getInstance().gameSwitchService().gameType);
        if (!TextUtils.isEmpty(token))
            mParams.put("token", token);

        // The signature is computed before sign is put, so it covers every other field, including
        // those just added.
        String md5Str = getSecretStr();
        mParams.put("sign", md5Str);
        return mParams;
    }

    // MD5 of the sorted "key=value&" pairs followed by the sign key
    private String getSecretStr() {
        // Example: {b=2, a=1} joins to b=2&a=1, then splits and sorts whole pairs to a=1, b=2.
        // That gives a=1&b=2& followed by the sign key, which is then hashed with MD5. A null
        // value adds the text null.
        Iterator<Map.Entry<String, String>> itor = mParams.entrySet().iterator();
        String body = "";
        while (itor.hasNext()) {
            Map.Entry<String, String> entry = itor.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            if (TextUtils.isEmpty(body)) {
                body = key + "=" + value;
            } else {
                body = body + "&" + key + "=" + value;
            }
        }
        String[] ary = body.split("&");
        Arrays.sort(ary);
        StringBuilder stringBuilder = new StringBuilder();
        for (String string : ary) {
            stringBuilder.append(string).append("&");
        }
        stringBuilder.append(Constants.API_SIGN_KEY);
        return StringUtils.encodeByMD5(stringBuilder.toString());
    }

    /**
     * Runs on the main thread. Without an activity, or once it is finishing, the result is dropped
     * and the listener never runs.
     */
    @Override
    protected void deliverResponse(Object response) {
        if (mListener != null && activity != null && !activity.isFinishing())
            mListener.onResponse(response);

    }


}
