/*
 * Shows a forum page in a WebView. Without a memberId argument it loads the general home page;
 * with one it loads that member's jungle page, hides the avatar, message icon and post button, and
 * shows a back button instead. The URL is built from the current game type and the account token
 * and kept in url, which a refreshWildArea broadcast reloads and a game switch rebuilds. Links
 * tapped in the page open PostDetailActivity, and the page's script can open an image viewer
 * through the wildarea bridge. For the home variant, onResume asks the server for unread message
 * state and stores the reply as the tag of unreadImage, where the message click reads the counts.
 */
package com.melmebex.pandaking.ui.contact;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.MainActivity;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.MessageStateModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.service.impl.GameSwitchService;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;
import com.melmebex.pandaking.ui.wildarea.ImageShowActivity;
import com.melmebex.pandaking.ui.wildarea.PostActivity;
import com.melmebex.pandaking.ui.wildarea.PostDetailActivity;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;
import java.util.Map;

/*个人的荒野页*/

public class PersonWildFragment extends PandaFragment implements GameSwitchService.SwitchGameListener {

    /**
     * An empty memberId selects the home page; url stays empty until setupView builds it.
     */
    String url = "";
    String memberId = "";
    String title = "";

    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.iv_avatar)
    CycleImageView ivAvatar;

    @Bind(R.id.message_image)
    ImageView messageImage;

    @Bind(R.id.unread_image)
    ImageView unreadImage;

    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Bind(R.id.btn_post)
    View btnPost;

    @Bind(R.id.iv_back)
    View ivBack;

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personal_wild,container,false);
    }


    @Override
    public void handleArgs() {
        super.handleArgs();

        // setupView reads memberId and title to choose the page, so they must be set before it
        // runs.
        memberId = getStringParam("memberId");
        title = getStringParam("title");
    }

    @Override
    public void setupView() {
        super.setupView();

        // Settings such as JavaScript must be applied before the first loadUrl below.
        init();

        // For example, memberId "" gives home.html?gameType=…&token=…, while memberId "42" gives
        // jungle.html with &memberId=42 added.
        if ( TextUtils.isEmpty(memberId) ) {
            url = Constants.BASEPOStURL + "/bbs/post_bar/home.html?gameType=" + gameSwitchService().gameType + "&token=" + accountService().token();
        } else {
            url = Constants.BASEPOStURL + "/bbs/post_bar/jungle.html?gameType=" + gameSwitchService().gameType + "&memberId=" + memberId + "&token=" + accountService().token();

            // A member's page hides the current user's controls and shows only the title and back
            // button.
            messageImage.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);

            txtTitle.setText(title);
            btnPost.setVisibility(View.GONE);

            ivBack.setVisibility(View.VISIBLE);
        }

        // Registers so that onSwitchGame rebuilds the URL for the new game type.
        gameSwitchService().addListener(this);

        webview.setWebChromeClient(new WebChromeClient());

        // Page script reaches the WildArea instance under the name wildarea; only its
        // @JavascriptInterface methods are callable.
        webview.addJavascriptInterface(new WildArea(), "wildarea");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(getActivity(), PostDetailActivity.class);
                intent.putExtra("web_url", url);
                startActivity(intent);
                return true;
            }
        });

        // The avatar comes from the stored user model; onAvatarChanged reloads it later.
        Glide.with(getActivity()).load(accountService().userModel().avatar).into(ivAvatar);
        webview.loadUrl(url);

    }

    private void init() {
        //设置支持JavaScript
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//打开页面时， 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);//打开页面时， 自适应屏幕
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        // LOAD_NO_CACHE makes each reload fetch fresh page content instead of a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);

        // Remote debugging of page content is turned on only on KitKat or later and only when the
        // app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webview.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0){
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        if ("refreshWildArea".equals(message.what)) {
            // Reloads whatever URL setupView or the last game switch produced.
            webview.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The null check skips cleanup when it has already run. Setting webview to null also makes
        // onSwitchGame return early.
        if (webview != null) {
            webview.clearHistory();

            webview.clearCache(true);
            // The page is switched to a blank document before destroy so the old page stops
            // running first.
            webview.loadUrl("about:blank");
            webview.freeMemory();
            webview.destroy();
            webview = null;
        }

        // Unbinding nulls the other bound views, which the null checks in onAvatarChanged and the
        // unread callback rely on.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.message_image, R.id.btn_post})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

            case R.id.iv_avatar:

                // The cast requires the host activity to be MainActivity, which owns the drawer.
                if (getActivity() != null) {
                    ((MainActivity)getActivity()).toggleDrawerLayout();
                }
                break;

            case R.id.message_image:
                Intent intent = new Intent(getActivity(), MessageContainerActivity.class);
                // The tag is set only once an unread-state reply has arrived; before that the
                // message screen opens without counts.
                if (unreadImage.getTag() != null) {
                    MessageStateModel model = (MessageStateModel) unreadImage.getTag();
                    intent.putExtra("system", model.getPandaMsgCount());
                    intent.putExtra("social", model.getSocialMsgCount());
                    intent.putExtra("post", model.getPostMsgCount());
                }
                startActivity(intent);
                break;

            case R.id.btn_post:
                Intent i = new Intent(getActivity(), PostActivity.class);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSwitchGame() {
        // The listener is never removed, so it also runs after onDestroyView has dropped the page.
        if (webview == null) {
            return;
        }
        // A member's page stays that member's page (jungle.html) for the new game.
        url = TextUtils.isEmpty(memberId) ? Constants.BASEPOStURL + "/bbs/post_bar/home.html?gameType=" + gameSwitchService().gameType + "&token=" + accountService().token()
                : Constants.BASEPOStURL + "/bbs/post_bar/jungle.html?gameType=" + gameSwitchService().gameType + "&memberId=" + memberId + "&token=" + accountService().token();
        webview.loadUrl(url);
    }

    /**
     * Bridge object for page script: imgScroll passes its urls string and starting index unchanged
     * to ImageShowActivity.
     */
    public class WildArea {

        @JavascriptInterface
        public void imgScroll(String urls, int index){
            Intent intent = new Intent(getActivity(), ImageShowActivity.class);
            intent.putExtra("urls", urls);
            intent.putExtra("index", index);
            startActivity(intent);
        }
    }

    @Override
    public void onAvatarChanged(String avatar) {
        super.onAvatarChanged(avatar);
        // ivAvatar is null after the view is unbound, so a late avatar change is ignored.
        if (ivAvatar != null) {
            Glide.with(getActivity()).load(avatar).into(ivAvatar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unread state is fetched only for a logged-in user on the home variant, since a member's
        // page hides the message icon.
        if (PandaApplication.getInstance().accountService().isLogined() && TextUtils.isEmpty(memberId) ) {
            hasUnreadMessage();
        }
    }

    public void hasUnreadMessage() {
        // This local url shadows the page URL field and is used only for the unread-state request.
        String url = Constants.BASEURL + "/po/member/msgbox/msgsstate";
        Map<String, String> params = new HashMap<>();

        NetworkManager.getInstance(getActivity())
                .getPostResultClass(url, params, MessageStateModel.class, getActivity(), false, new Response.Listener<MessageStateModel>() {
                    @Override
                    public void onResponse(MessageStateModel response) {
                        // The reply can arrive after the view is unbound, when unreadImage is
                        // null.
                        if (unreadImage == null) {
                            return;
                        }
                        if (response.isHasUnReadMsg()) {
                            unreadImage.setVisibility(View.VISIBLE);
                        } else {
                            unreadImage.setVisibility(View.GONE);
                        }

                        // The whole reply is kept so onClick can pass its three message counts to
                        // the message screen.
                        unreadImage.setTag(response);
                    }
                }, null);
    }
}
