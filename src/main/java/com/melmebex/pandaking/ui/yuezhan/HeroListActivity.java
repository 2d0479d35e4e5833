/*
 * Lists the member's game accounts fetched from the combat-game gameusers endpoint and acts on a
 * tapped one according to the intent extras read in handIntentArgs. The fetched accounts live in
 * list, which HeroAdapter reads directly, so every refresh clears and refills it and then notifies
 * the adapter. setupView installs the adapter and click handling before the first fetch, and
 * onStackBack fetches again after an account is added. A join request posts the stored server,
 * type, ground and password together with the account id, and on success hands the returned room
 * to YueZhanDetailActivity.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.StackBackMessage;
import com.melmebex.pandaking.model.YZHeroListModel;
import com.melmebex.pandaking.model.YueZhanRoomDetailModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The member's game accounts (summoners) for combats. A tap on one:
 * - "fromyuezhancreate": hands it back to YueZhanCreateActivity (StackBack obj = the account);
 * - "serverId" with "combatGameType"/"groundId" (a ground's server) or "password" (a private
 *   room): joins a combat with it and opens the room;
 * - no extras: nothing, the list is only shown.
 * With a serverId only that server's accounts are listed. The "添加" action opens BindSummonActivity
 * in add-hero mode, which comes back with "add_success".
 */
public class HeroListActivity extends PandaActivity {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * These four are read with an empty-string default in handIntentArgs. An empty serverId turns
     * off joining in the click handler.
     */
    String serverId;
    String combatGameType;
    String groundId;
    String password;
    boolean fromYueZhanCreate;
    /**
     * Backing list shared with HeroAdapter. ListView positions index straight into it.
     */
    List<YZHeroListModel.GameUsersEntity> list = new ArrayList<>();
    HeroAdapter adapter;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_hero_list);
    }

    @Override
    public boolean handIntentArgs() {
        serverId = getStringParam("serverId", "");
        combatGameType = getStringParam("combatGameType", "");
        groundId = getStringParam("groundId", "");
        password = getStringParam("password", "");
        fromYueZhanCreate = getBooleanParam("fromyuezhancreate");
        return super.handIntentArgs();
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle("我的召唤师");
        actionBar.addAction("添加", "add", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HeroListActivity.this, BindSummonActivity.class);
                intent.putExtra("isaddhero", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        adapter = new HeroAdapter();
        listview.setAdapter(adapter);
        // While the list is empty, the ListView shows txtEmpty in its place.
        listview.setEmptyView(txtEmpty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly because no header rows are added to the ListView.
                YZHeroListModel.GameUsersEntity hero = list.get(position);
                // fromYueZhanCreate is checked first: when it and serverId are both set, the
                // account is handed back and no join happens.
                if (fromYueZhanCreate) {
                    StackBackMessage message = StackBackMessage.obtain();
                    message.what = "hero";
                    message.obj = hero;
                    backTo(YueZhanCreateActivity.class, message);
                    // finish after backTo closes this picker once the choice is delivered.
                    finish();
                } else if (!TextUtils.isEmpty(serverId)) {
                    joinCombat(hero.getId());
                }
            }
        });
        // The first fetch runs after the adapter is attached, so the notifyDataSetChanged in the
        // response has an adapter to update.
        getHeroList();
    }

    @Override
    public void onStackBack(StackBackMessage message) {
        super.onStackBack(message);
        if ("add_success".equals(message.what)) {
            getHeroList();
        }
    }

    private void getHeroList() {
        String url = Constants.BASEURL + "/po/member/combatgame/gameusers";
        HashMap<String, String> params = new HashMap<>();
        // gameServerId is sent even when empty, as an empty string.
        params.put("gameServerId", serverId);
        NetworkManager.getInstance(this).getPostResultClass(url, params, YZHeroListModel.class, this, new Response.Listener<YZHeroListModel>() {
            @Override
            public void onResponse(YZHeroListModel response) {
                // Clearing before addAll makes a refetch after adding an account replace the
                // entries rather than duplicate them.
                list.clear();
                list.addAll(response.getGameUsers());
                adapter.notifyDataSetChanged();
            }
        }, null);
    }

    /**
     * Joins a combat on serverId with the chosen account; a password joins that private room.
     */
    private void joinCombat(String gameUserId) {
        String url = Constants.BASEURL + "/po/member/combatgame/joincombat";
        HashMap<String, String> params = new HashMap<>();
        params.put("gameUserId", gameUserId);
        params.put("gameServerId", serverId);
        params.put("combatGameType", combatGameType);
        params.put("groundId", groundId);
        // All five params go out on every join. Extras that were not passed are sent as empty
        // strings.
        params.put("password", password);
        NetworkManager.getInstance(this).getPostResultClass(url, params, YueZhanRoomDetailModel.class, this, new Response.Listener<YueZhanRoomDetailModel>() {
            @Override
            public void onResponse(YueZhanRoomDetailModel response) {
                Intent intent = new Intent(HeroListActivity.this, YueZhanDetailActivity.class);
                // The room model is put into the intent as an extra, so YueZhanRoomDetailModel
                // must be Parcelable or Serializable.
                intent.putExtra("yueZhanRoomDetailModel", response);
                startActivity(intent);
                // This screen closes once the room opens, so Back from the room does not return to
                // the account list.
                finish();
            }
        }, null);
    }

    /**
     * Adapter over the activity's list field. It keeps no data of its own.
     */
    class HeroAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public YZHeroListModel.GameUsersEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; no per-entry id is used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a reused convertView is rebound below. Name, server and avatar
            // are set on every call, so no values from an earlier row remain.
            if (convertView == null) {
                convertView = LayoutInflater.from(HeroListActivity.this).inflate(R.layout.item_hero_list, parent, false);
            }
            YZHeroListModel.GameUsersEntity hero = getItem(position);
            ((TextView) convertView.findViewById(R.id.txt_hero_name)).setText(hero.getName());
            ((TextView) convertView.findViewById(R.id.txt_server_name)).setText(hero.getGameServerName());
            // StringUtils.getImgUrl expands relative avatar paths. The placeholder shows until the
            // image loads.
            Glide.with(HeroListActivity.this).load(StringUtils.getImgUrl(hero.getAvatar()))
                    .placeholder(R.drawable.bg_gilde_index)
                    .into((CycleImageView) convertView.findViewById(R.id.iv_avatar));
            return convertView;
        }
    }
}
