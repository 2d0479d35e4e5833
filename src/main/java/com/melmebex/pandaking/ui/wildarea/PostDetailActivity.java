/*
 * Shows one forum post as a web page and offers share, delete and report actions for it. The page
 * address arrives in the intent's web_url extra. handIntentArgs parses its query string into
 * mapRequest, and the postid, token and me entries from it feed the later server calls and the
 * share menu. The more button fetches share data, then opens a share popup whose delete option
 * confirms before deleting and whose report option first fetches the list of reasons. Share
 * results come back through UMShareAPI in onActivityResult to umShareListener, and a successful
 * share is reported to the server. Page scripts can call the wildarea object to open an image
 * viewer.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.DeletePostReasonModel;
import com.melmebex.pandaking.model.ShareModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.DialogPop;
import com.melmebex.pandaking.widget.PopJuBao;
import com.melmebex.pandaking.widget.PopReasonInput;
import com.melmebex.pandaking.widget.SharePop;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PostDetailActivity extends PandaActivity {

    @Bind(R.id.webview)
    com.tencent.smtt.sdk.WebView webview;


    //umeng分享相关功能初始化
    private UMShareAPI mShareAPI = null;
    /**
     * Query parameters of url, with keys lowercased and values left raw. Filled once in
     * handIntentArgs.
     */
    Map<String, String> mapRequest;

    public static final String WEBURL = "web_url";

    String url;
    /**
     * Kept in a field so that the item-click handler, which is created before this is assigned,
     * can still dismiss it.
     */
    PopJuBao popJuBao;

    @Override
    public boolean handIntentArgs() {
        // Parsed once here; every later request reads postid, token or me from mapRequest.
        url = getStringParam(WEBURL, "");

        mapRequest = URLRequest(url);


        return super.handIntentArgs();
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_post_detail);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(R.drawable.icon_actionbar_more, "more", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShareInfo();
            }
        });
        // The back button in the bar behaves like the hardware back key, stepping back through web
        // history before it closes the page.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        init();

        webview.setWebChromeClient(new WebChromeClient());

        // Page scripts reach WildArea as the wildarea object and call imgScroll on it to open
        // images.
        webview.addJavascriptInterface(new WildArea(), "wildarea");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
        // Must be set before any share result comes back, because onActivityResult forwards to it.
        mShareAPI = UMShareAPI.get(this);
    }


    private void init() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);//设置支持javascript脚本
        // A wide viewport combined with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//设置允许访问文件数据。
        settings.setSupportZoom(true);//设置能够缩放
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用缓存
        settings.setDomStorageEnabled(true);//打开本地缓存提供JS调用

    }

    //获取举报原因
    public void getJubaoReason() {
        final String url = Constants.BASEPOStURL + "/bbs/report/listReportReason";
        HashMap<String, String> params = new HashMap<>();
        // Asks for the reasons with no parameters; the popup is built only after they arrive.
        NetworkManager.getInstance(this).getPostResultClass(url, params, DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(final DeletePostReasonModel response) {
                popJuBao = new PopJuBao(PostDetailActivity.this, response.getItems(), new AdapterView.OnItemClickListener() {
                    @Instrumented
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        popJuBao.dismiss();
                        // A reason whose text contains "其他" (other) opens a free-text input and
                        // reports whatever the user types. Any other reason is reported with its
                        // own text.
                        if (response.getItems().get(position).reportReason.contains("其他")) {
                            PopReasonInput popReasonInput = new PopReasonInput(PostDetailActivity.this, new PopReasonInput.ClickListener() {
                                @Override
                                public void onClick(String reason) {
                                    jubao(reason);
                                }
                            });
                            // Each popup is centred on the window's decor view.
                            View rootView = PostDetailActivity.this.getWindow().getDecorView();
                            popReasonInput.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        } else {
                            jubao(response.getItems().get(position).reportReason);
                        }

                    }
                });
                View rootView = PostDetailActivity.this.getWindow().getDecorView();
                popJuBao.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }, null);
    }


    public void getShareInfo() {
        String url = Constants.BASEPOStURL + "/bbs/post/sharePost";
        HashMap<String, String> param = new HashMap<>();
        param.put("postId", mapRequest.get("postid"));
        NetworkManager.getInstance(this).getPostResultClass(url, param, ShareModel.class, this, false, new Response.Listener<ShareModel>() {
            @Override
            public void onResponse(ShareModel response) {
                // The share link is this page's URL with its "&token=value" segment removed. For
                // example, "p.html?postid=5&token=abc&me=1" becomes "p.html?postid=5&me=1".
                response.url = PostDetailActivity.this.url.replace("&token=" + mapRequest.get("token"), "");
                SharePop sharePop = new SharePop(PostDetailActivity.this, response, umShareListener)
                        .showOther(Integer.parseInt(mapRequest.get("me")) == 1, Integer.parseInt(mapRequest.get("me")) == 0, new SharePop.OtherClickListener() {
                    @Override
                    public void onDeleteClickListener() {
                        final DialogPop dialogPop = new DialogPop(PostDetailActivity.this);
                        // Cancel only closes the dialog; confirm closes it and then deletes the
                        // post.
                        dialogPop.show("提示", "确定删除该帖子？", "取消", "确定", new View.OnClickListener() {
                            @Instrumented
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);
                            }
                        }, new View.OnClickListener() {
                            @Instrumented
                            @Override
                            public void onClick(View v) {
                                dialogPop.dismiss(true);
                                deletePOst();
                            }
                        });
                    }

                    @Override
                    public void onJUbaoClickListener() {
                        getJubaoReason();
                    }
                });

                View rootView = PostDetailActivity.this.getWindow().getDecorView();
                sharePop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }
        }, null);

    }


    public void shareSucceed() {
        // Reports a finished share to a task endpoint on BASEURL, not BASEPOStURL, with no
        // parameters; the reply is not used.
        String url = Constants.BASEURL + "/po/member/task/sharepost";
        HashMap<String, String> param = new HashMap<>();
        NetworkManager.getInstance(this).getPostResultClass(url, param, ShareModel.class, this, false, new Response.Listener<ShareModel>() {
            @Override
            public void onResponse(ShareModel response) {

            }
        }, null);

    }


    // umeng分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        // Called after a successful share: shows a toast, then reports the share through
        // shareSucceed.
        @Override
        public void onResult(SHARE_MEDIA arg0) {
            ToastUtils.showToast("分享成功");
            shareSucceed();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("分享取消");
        }
    };


    /**
     * jubaoId carries the reason text chosen or typed in getJubaoReason, and it is sent as
     * reportReason along with the post id.
     */
    public void jubao(String jubaoId) {
        String url = Constants.BASEPOStURL + "/bbs/report/addReportReason";
        HashMap<String, String> param = new HashMap<>();
        param.put("postId", mapRequest.get("postid"));
        param.put("reportReason", jubaoId);
        NetworkManager.getInstance(this).getPostResultClass(url, param, BaseModel.class, this, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                ToastUtils.showToast("举报成功");
            }
        }, null);
    }


    public void deletePOst() {
        String url = Constants.BASEPOStURL + "/bbs/post/deletePost";
        HashMap<String, String> param = new HashMap<>();
        param.put("postId", mapRequest.get("postid"));
        NetworkManager.getInstance(this).getPostResultClass(url, param, DeletePostReasonModel.class, this, false, new Response.Listener<DeletePostReasonModel>() {
            @Override
            public void onResponse(DeletePostReasonModel response) {
                // Broadcasts the same refreshWildArea message that PostActivity sends, then closes
                // this page; the response body is not read.
                BroadcastMessage message = BroadcastMessage.obtain();
                message.what = "refreshWildArea";
                EventBus.getDefault().post(message);
                finish();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so its callbacks reach umShareListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear history and cache, load a blank page, detach the view from its
        // parent, then destroy it. webview is nulled afterwards, so nothing may use it after
        // onDestroy.
        if (webview != null) {
            webview.clearHistory();
            webview.clearCache(true);
            webview.loadUrl("about:blank");
            webview.freeMemory();
            if (webview.getParent() instanceof ViewGroup) {
                ((ViewGroup) webview.getParent()).removeView(webview);
            }
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }


    /**
     * Splits on every '?' and returns the piece after the first one, or null when there is no '?',
     * nothing follows it, or the trimmed URL has at most one character. For example, "a.html?x=1"
     * gives "x=1".
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * Splits the query on '&', then each pair on '='. Keys are lowercased and values are kept
     * undecoded. A key with no '=' or an empty value maps to "", empty segments are skipped, a
     * later duplicate key overwrites an earlier one, and a value containing '=' keeps only its
     * first part. For example, "p?PostId=7&Me=1&flag" gives {postid=7, me=1, flag=""}.
     */
    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0].toLowerCase(), "");
                }
            }
        }
        return mapRequest;
    }


    /**
     * imgScroll runs when a page script calls wildarea.imgScroll. It opens ImageShowActivity with
     * the image string rs and the starting index.
     */
    public class WildArea {
        @JavascriptInterface
        public void imgScroll(String rs, int position) {
            Intent i = new Intent(PostDetailActivity.this, ImageShowActivity.class);
            i.putExtra("urls", rs);
            i.putExtra("index", position);
            startActivity(i);
        }
    }
}
