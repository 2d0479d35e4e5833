/*
 * Builds a Volley POST whose multipart body is assembled in memory in getBody and whose reply is
 * decoded as UTF-8 text and handed to the listener. With params {a=1} and one file x.jpg under the
 * name file, the body is a boundary line, a part naming a with value 1, a boundary line, a part
 * naming file with filename x.jpg, Content-Type application/octet-stream and the raw bytes, then
 * the boundary followed by two dashes.
 */
package com.melmebex.pandaking.net.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data 上传：先写 params 中的表单字段，再按顺序写每个文件（字段名取 fileParamNames 中同位置的名字），
 * 返回响应正文字符串
 */
public class MultiRequest extends Request<String> {

    /**
     * Must match the value in getBodyContentType, and must not occur inside any field value or
     * file, or the server would split parts there.
     */
    private static final String BOUNDARY = "----PandaMultiRequestBoundary";

    private final Response.Listener<String> mListener;
    /**
     * Paired by index with mFiles: file i is sent under name i, so this list needs at least as
     * many entries as mFiles or get(i) throws.
     */
    private final List<String> mFileParamNames;
    private final List<File> mFiles;
    /**
     * May be null; getBody then writes no form fields.
     */
    private final HashMap<String, String> mParams;

    public MultiRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                        List<String> fileParamNames, List<File> files, HashMap<String, String> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        mFileParamNames = fileParamNames;
        mFiles = files;
        mParams = params;
        // 30 s timeout and zero retries, so a timed-out upload is not sent a second time.
        setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0f));
    }

    public MultiRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                        String fileParamName, File file, HashMap<String, String> params) {
        // Wraps the single name and file in one-element lists so the list constructor does all the
        // work.
        this(url, errorListener, listener, single(fileParamName), single(file), params);
    }

    private static <T> List<T> single(T item) {
        List<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The full body, file bytes included, sits in memory, so upload size is bounded by the
        // heap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            if (mParams != null) {
                // HashMap iteration order is unspecified, so field parts may come in any order.
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    write(out, "--" + BOUNDARY + "\r\n");
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    write(out, entry.getValue() + "\r\n");
                }
            }
            for (int i = 0; i < mFiles.size(); i++) {
                File file = mFiles.get(i);
                write(out, "--" + BOUNDARY + "\r\n");
                write(out, "Content-Disposition: form-data; name=\"" + mFileParamNames.get(i)
                        + "\"; filename=\"" + file.getName() + "\"\r\n");
                write(out, "Content-Type: application/octet-stream\r\n\r\n");
                InputStream in = new FileInputStream(file);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                // Ends the file's bytes with CRLF before the next boundary line.
                write(out, "\r\n");
            }
            // The closing delimiter: the boundary with two trailing dashes marks the end of the
            // body.
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            // AuthFailureError is the only checked exception getBody may throw, so a file read
            // failure is wrapped in it.
            throw new AuthFailureError("上传文件读取失败", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("utf-8"));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Fallback decode with the platform charset; reached only if UTF-8 were unsupported.
            body = new String(response.data);
        }
        // The cache entry is derived from the reply headers.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on its delivery thread, the main thread by default.
        mListener.onResponse(response);
    }
}
