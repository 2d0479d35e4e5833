/*
 * Sends form parameters signed the same way as the other requests here, and delivers the data
 * field of the server's JSON reply as a string. getParams runs init, which adds device id,
 * version, device type and token. It then removes any earlier sign and puts a new MD5 signature
 * from getSecretStr. parseNetworkResponse succeeds only for code 200.
 */
package com.melmebex.pandaking.net.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.utils.AndroidUtils;
import com.melmebex.pandaking.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class StringParamsRequest extends StringRequest {
    private Map<String, String> mParams;

    public StringParamsRequest(int method, String url, Map<String, String> params, Response.Listener listener,
                               Response.ErrorListener errorListener) {
        // StringRequest delivers the parsed String to this listener.
        super(method, url, listener, errorListener);
        mParams = params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        // Platform default charset; no gzip handling is done here.
        parsed = new String(response.data);
        Log.i("sss", parsed);
        try {
            VolleyLog.d(parsed);
            JSONObject result = new JSONObject(parsed);
            if (result.getInt("code")==200){
                // data must be present, or getString throws and the catch turns this into an
                // error.
                return Response.success(result.getString("data"), HttpHeaderParser.parseCacheHeaders(response));
            }else {
                // For codes other than 200, the data field, not msg, becomes the error message.
                return Response.error(new VolleyError(result.getString("data"),new Throwable()));
            }
        } catch (Exception e) {
            return Response.error(new VolleyError(e));
        }
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return init();
    }

    private Map<String, String> init() {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // The device id comes from AndroidUtils rather than the push service, and the key here is
        // deviceType, with no gameType.
        String device_id = AndroidUtils.getDeviceId(PandaApplication.getInstance());
        String version = AndroidUtils.packageInfo(PandaApplication.getInstance()).versionName;
        String device = "android";
        String token = PandaApplication.getInstance().accountService().token();
        mParams.put("deviceId", device_id);
        mParams.put("version", version);
        mParams.put("deviceType", device);
        if (!TextUtils.isEmpty(token))
            mParams.put("token", token);

        // Dropping a sign left by an earlier call keeps it out of the signed text when getParams
        // runs again.
        mParams.remove("sign");
        String md5Str = getSecretStr();
        mParams.put("sign", md5Str);
        return mParams;
    }

    // MD5 of the sorted "key=value&" pairs followed by the sign key
    private String getSecretStr() {
        // Example: {version=2, deviceType=android} sorts to deviceType=android&version=2&, then
        // the sign key is appended and the whole string is hashed with MD5.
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
}
