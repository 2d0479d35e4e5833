/*
 * Reads a game name from the input and rejects a blank one with a toast. Otherwise it posts the
 * name to the PUBG bindgameuser endpoint. The name is sent back to JueDiYueZhanActivity, and the
 * screen is closed, only from the success listener.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PubgModel;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.ToastUtils;

import java.util.HashMap;

/**
 * Binds the member's PUBG game id (the in-game nickname) for PUBG combats. On success the name
 * goes back to JueDiYueZhanActivity as StackBack "bindsucceed" (value = the name).
 */
public class JueDIYueZhanBindHero extends PandaActivity {

    @Bind(R.id.et_game_name)
    EditText etGameName;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_jue_di_bind_hero);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("绑定游戏ID");
    }

    @OnClick(R.id.btn_bind)
    public void onClick() {
        // Trimming first makes input of only spaces count as empty, and leading or trailing spaces
        // are never sent.
        String name = etGameName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入游戏ID");
        } else {
            bind(name);
        }
    }

    /**
     * name is final because the anonymous success listener reads it after the request returns, to
     * pass back exactly the submitted text.
     */
    private void bind(final String name) {
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/bindgameuser";
        HashMap<String, String> params = new HashMap<>();
        params.put("gameUserName", name);
        NetworkManager.getInstance(this).getPostResultClass(url, params, PubgModel.class, this, new Response.Listener<PubgModel>() {
            @Override
            public void onResponse(PubgModel response) {
                ToastUtils.showToast("绑定成功");
                StackBackMessage message = StackBackMessage.obtain();
                message.what = "bindsucceed";
                // The name travels in value, not obj, so the receiver must read that field for
                // "bindsucceed".
                message.value = name;
                backTo(JueDiYueZhanActivity.class, message);
                finish();
            }
        }, null);
    }
}
