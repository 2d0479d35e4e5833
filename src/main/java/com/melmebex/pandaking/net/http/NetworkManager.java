/*
 * Process-wide entry point that builds signed GET and POST GsonRequests, puts them on one Volley
 * RequestQueue, and lays a loading view over the calling activity while they run. Each request
 * method adds the request to the queue and to requestLsit, then calls showDialog. The queue's
 * finished listener removes the request from the list and calls dismissDialog once the list is
 * empty. GET parameters are signed here by init and getSecretStr and URL-encoded into the query
 * string; GsonRequest signs POST parameters itself. The loading view, its container and its
 * activity are shared state that showDialog moves between activities.
 */
package com.melmebex.pandaking.net.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.utils.AndroidUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NetworkManager {

    /**
     * Created by the first getInstance call; the context given to later calls is ignored.
     */
    private static NetworkManager mManager;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    /**
     * The one loading overlay; showDialog inflates it again when the activity changes.
     */
    private View loadingView;
    /**
     * Requests added by this class that have not finished yet; when its size reaches zero, the
     * overlay is removed.
     */
    private List<GsonRequest> requestLsit;
    /**
     * The content frame that holds loadingView; dismissDialog sets it back to null.
     */
    private FrameLayout frameLayout;
    /**
     * The activity whose content frame currently holds the overlay.
     */
    private Activity mActivity;

    /**
     * Used when the caller gives none. It shows the error message as a toast only when the message
     * is non-empty.
     */
    private Response.ErrorListener mDefaultErrorListener;

    private NetworkManager(Context context) {

        mRequestQueue = Volley.newRequestQueue(context);
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
        requestLsit = new ArrayList<>();
        mDefaultErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Silent for empty messages, such as the one GsonRequest sends for a 401.
                if (error != null && !TextUtils.isEmpty(error.getMessage()))
                    ToastUtils.showToast(error.getMessage());
            }
        };

        // Hide the loading view once no tracked request is pending
        mRequestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<GsonRequest>() {
            // Fires for any request that finishes on this queue. Removing a request that is not in
            // the list does nothing.
            @Override
            public void onRequestFinished(Request<GsonRequest> request) {
                requestLsit.remove(request);
                // Any pending tracked request keeps the overlay up, even one started with
                // isShowDialog false.
                if (getRequestNum() <= 0) {
                    dismissDialog();
                }
            }
        });
    }

    /**
     * Lazy singleton; the context is used only when the instance is first created.
     */
    public static NetworkManager getInstance(Context context) {
        if (mManager == null) {
            mManager = new NetworkManager(context);
        }
        return mManager;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public int getRequestNum() {
        return requestLsit == null ? 0 : requestLsit.size();
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Shorthand overloads: missing params become null, which init replaces with a new map. A
     * missing error listener becomes the default toaster, and a missing isShowDialog means true.
     */
    public void getResultClass(String url, Class object, Activity activity, Response.Listener listener) {
        getResultClass(url, null, object, activity, listener, mDefaultErrorListener);
    }

    public void getResultClass(String url, Class object, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        getResultClass(url, null, object, activity, listener, errorListener);
    }

    public void getResultClass(String url, Map<String, String> params, Class object, Activity activity, Response.Listener listener) {
        getResultClass(url, params, object, activity, listener, mDefaultErrorListener);
    }

    public void getResultClass(String url, Class object, Activity activity, boolean isShowDialog, Response.Listener listener) {
        getResultClass(url, null, object, activity, isShowDialog, listener, mDefaultErrorListener);
    }

    public void getResultClass(String url, Class object, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {
        getResultClass(url, null, object, activity, isShowDialog, listener, errorListener);
    }

    public void getResultClass(String url, Map<String, String> params, Class object, Activity activity, boolean isShowDialog, Response.Listener listener) {
        getResultClass(url, params, object, activity, isShowDialog, listener, mDefaultErrorListener);
    }

    /**
     * Type variant for generic targets. Unlike the POST methods, a null errorListener is passed on
     * as is.
     */
    public void getResultClass(String url, Map<String, String> params, Type type, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {

        // Parameters go into the URL and GsonRequest gets null params. Volley builds no body for
        // GET, so the request's own signing is not used. Example:
        // path?appType=android&...&sign=<md5>.
        GsonRequest request = new GsonRequest(Request.Method.GET, url + "?" + addParams(params), null, type, listener, errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, isShowDialog);
    }

    public void getResultClass(String url, Map<String, String> params, Type type, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.GET, url + "?" + addParams(params), null, type, listener, errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, true);
    }

    public void getResultClass(String url, Map<String, String> params, Class object, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {

        GsonRequest request = new GsonRequest(Request.Method.GET, url + "?" + addParams(params), null, object, listener, errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, isShowDialog);

    }

    public void getResultClass(String url, Map<String, String> params, Class object, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {

        GsonRequest request = new GsonRequest(Request.Method.GET, url + "?" + addParams(params), null, object, listener, errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, true);
    }

    /**
     * POST: params go into GsonRequest, which signs them when Volley asks for the body. A null
     * errorListener is replaced by the default.
     */
    public void getPostResultClass(String url, Map<String, String> params, Class object, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, object, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, true);
    }

    /**
     * Same as the POST above, but with headers that replace Volley's defaults when the map is
     * non-empty.
     */
    public void getPostResultClassWithHeader(String url, Map<String, String> params, Map<String, String> headers, Class object, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, headers, object, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, true);
    }

    public void getPostResultClass(String url, Map<String, String> params, Class object, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, object, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, isShowDialog);
    }

    public void getPostResultClass(String url, Map<String, String> params, Type type, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, type, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, isShowDialog);
    }

    public void getPostResultClass(String url, Map<String, String> params, Type type, Activity activity, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, type, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, true);
    }

    public void getPostResultClassWithHeader(String url, Map<String, String> params, Map<String, String> headers, Class object, Activity activity, boolean isShowDialog, Response.Listener listener, Response.ErrorListener errorListener) {
        GsonRequest request = new GsonRequest(Request.Method.POST, url, params, headers, object, listener, errorListener == null ? mDefaultErrorListener : errorListener, activity);
        mRequestQueue.add(request);
        requestLsit.add(request);
        showDialog(activity, isShowDialog);

    }

    /**
     * Does nothing when isShowDialog is false or activity is null. Otherwise it makes sure exactly
     * one overlay sits on this activity's content frame.
     */
    private void showDialog(Activity activity, boolean isShowDialog) {
        if (isShowDialog && activity != null) {
            // On first use, the current activity is adopted as the owner.
            if (mActivity == null) {
                mActivity = activity;
            }
            // On a switch to another activity, the overlay is taken off the old content frame and
            // dropped, so a new one is inflated with the new activity's context.
            if (!mActivity.equals(activity)) {
                if (frameLayout != null) {
                    frameLayout.removeView(loadingView);
                }
                loadingView = null;
            }
            if (loadingView == null) {
                // Inflated with no parent; FrameLayout's default layout params when it is added
                // make it fill the content area.
                loadingView = LayoutInflater.from(activity).inflate(R.layout.view_loading, null);
            }
            frameLayout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Several requests in a row reuse the attached view; adding a view that already has a
            // parent would throw.
            if (frameLayout.indexOfChild(loadingView) < 0) {
                frameLayout.addView(loadingView);
            }
            mActivity = activity;
        }
    }

    /**
     * Returns whether the overlay was attached. It resets the view, the frame and the activity, so
     * the next showDialog starts fresh.
     */
    public boolean dismissDialog() {
        if (frameLayout == null) {
            return false;
        }
        // Checked before removal, because removeView gives no result.
        boolean remove = frameLayout.indexOfChild(loadingView) >= 0;
        frameLayout.removeView(loadingView);
        frameLayout = null;
        loadingView = null;
        mActivity = null;
        return remove;
    }

    /**
     * Signs the map through init, then joins key=value pairs with & in the map's iteration order.
     * Only values are URL-encoded, and the signature was computed over the raw values.
     */
    private static String addParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Map<String, String> map = init(params);
        if (map != null) {
            for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
                if (TextUtils.isEmpty(sb.toString())) {
                    // The first pair gets no leading &; with an empty map the result is an empty
                    // query after ?.
                    sb.append(stringStringEntry.getKey()).append("=").append(encodeValue(stringStringEntry.getValue()));
                } else {
                    sb.append("&").append(stringStringEntry.getKey()).append("=").append(encodeValue(stringStringEntry.getValue()));
                }

            }
        }
        // Logs key names only, not values.
        Log.i("params", map == null ? "" : map.keySet().toString());
        return sb.toString();
    }

    /**
     * String.valueOf turns null into the text null. UTF-8 is always supported, so the catch is
     * only a formal fallback.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Static counterpart of GsonRequest.init for GET. It creates a map when given null, writes
     * into the caller's map otherwise, and returns that map.
     */
    private static Map<String, String> init(Map<String, String> mParams) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        String device_id = PushServiceFactory.getCloudPushService().getDeviceId();
        String version = AndroidUtils.packageInfo(PandaApplication.getInstance()).versionName;
        String device = "android";
        String token = PandaApplication.getInstance().accountService().token();
        mParams.put("deviceId", device_id);
        mParams.put("version", version);
        mParams.put("appType", device);
        mParams.put("gameType", PandaApplication.getInstance().gameSwitchService().gameType);
        if (!TextUtils.isEmpty(token))
            mParams.put("token", token);

        // Signed before sign is put, so the signature covers all other fields.
        String md5Str = getSecretStr(mParams);
        mParams.put("sign", md5Str);
        return mParams;
    }


    // MD5 of the sorted "key=value&" pairs followed by the sign key
    private static String getSecretStr(Map<String, String> mParams) {
        // Same steps as GsonRequest.getSecretStr. Example: {token=t, appType=android} becomes
        // appType=android&token=t& followed by the sign key, then MD5.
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
