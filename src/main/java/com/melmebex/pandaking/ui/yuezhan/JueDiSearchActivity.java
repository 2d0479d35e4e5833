/*
 * Looks up game records by player name and keeps a search history. A typed name or a history row
 * opens WebActivity on the record page, with the account token and the escaped name in the query.
 * The history is loaded in setupView from a comma-joined preference string, kept in list in search
 * order, shown newest first by HistoryAdapter, and saved back the same way in onDestroy. The
 * my-record button first asks the server whether a game account is bound, then opens that record
 * or the binding screen.
 */
package com.melmebex.pandaking.ui.yuezhan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.WebActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.PubgModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.Collection2Utils;
import com.melmebex.pandaking.utils.PreferencesUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.ExpandListView;

import java.util.HashMap;
import java.util.List;

public class JueDiSearchActivity extends PandaActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.txt_myzj)
    TextView txtMyzj;
    @Bind(R.id.listview)
    ExpandListView listview;

    /**
     * Names in the order searched, oldest at index 0; rows read it back to front, and onDestroy
     * saves it joined with commas.
     */
    List<String> list;
    HistoryAdapter historyAdapter;

    @Override
    protected void onSetContentView() {

        setContentView(R.layout.activity_jue_di_search);
    }


    @Override
    public void setupView() {
        super.setupView();

        // Rebuilds the history from the comma-separated string that onDestroy saved.
        list= Collection2Utils.toArrayList(PreferencesUtils.getString(this, "searchHistory", ""), ",");

        historyAdapter = new HistoryAdapter();

        listview.setAdapter(historyAdapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent(JueDiSearchActivity.this, WebActivity.class);

                intent.putExtra("web_title", "战绩查询");
                // Rows count from the newest entry, so the index is reversed: with three names
                // saved, row 0 is list index 2.
                intent.putExtra("web_url", Constants.BASEURL + "/po/pd_web/record.html?token=" + accountService().token() + "&playerName=" + encodeName(list.get(list.size() - 1 - position)));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_commit, R.id.txt_myzj, R.id.layout_clear})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_commit:

                // An empty name shows a prompt and stops here, so nothing is added and no page
                // opens.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast("请输入查询昵称");
                    break;
                } else {
                    // The name is appended even if it is already in the history, so a repeated
                    // search appears twice.
                    list.add(etName.getText().toString());
                }


                Intent intent = new Intent(JueDiSearchActivity.this, WebActivity.class);

                intent.putExtra("web_title", "战绩查询");
                intent.putExtra("web_url", Constants.BASEURL + "/po/pd_web/record.html?token=" + accountService().token() + "&playerName=" + encodeName(etName.getText().toString()));
                startActivity(intent);

                // The new name shows as the top row, since rows are reversed.
                historyAdapter.notifyDataSetChanged();

                break;
            case R.id.txt_myzj:

                openMyRecord();

                break;
            case R.id.layout_clear:
                // Empties the in-memory history; this empty list is what onDestroy saves.
                list.clear();

                historyAdapter.notifyDataSetChanged();

                break;
        }
    }


    //查看是否绑定予战账号
    public void openMyRecord() {
        // Posts with an empty parameter map; getHas on the response says whether an account is
        // bound. If it is, the record page opens with the server-supplied game user name, which
        // does not go through encodeName; otherwise JueDIYueZhanBindHero opens.
        String url = Constants.BASEURL + "/po/member/pubgcombatgame/gameuser";
        HashMap map = new HashMap();
        NetworkManager.getInstance(JueDiSearchActivity.this).getPostResultClass(url, map, PubgModel.class, JueDiSearchActivity.this, true, new Response.Listener<PubgModel>() {
            @Override
            public void onResponse(PubgModel response) {

                if (response.getHas()) {


                    Intent intent = new Intent(JueDiSearchActivity.this, WebActivity.class);
                    intent.putExtra("web_title", "我的战绩");
                    intent.putExtra("web_url", Constants.BASEURL + "/po/pd_web/record.html?token=" + accountService().token() + "&playerName=" + response.getGameUserName());
                    startActivity(intent);

                } else {
                    startActivity(new Intent(JueDiSearchActivity.this, JueDIYueZhanBindHero.class));
                }
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History reaches preferences only here, when the activity is destroyed.
        PreferencesUtils.putString(this,"searchHistory", Collection2Utils.toStr(list,","));
    }

    /**
     * Reads the outer list directly without a copy, so every change to list needs
     * notifyDataSetChanged to show.
     */
    class HistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Inflates only when there is no view to recycle; a recycled row already carries its
            // ViewHolder as its tag.
            if (convertView == null) {

                convertView = LayoutInflater.from(JueDiSearchActivity.this).inflate(R.layout.item_search_history, parent, false);

                viewHolder = new ViewHolder(convertView);

                convertView.setTag(viewHolder);
            }

            viewHolder = (ViewHolder) convertView.getTag();

            // rows are shown newest first, so the list index is reversed
            viewHolder.txtSearchName.setText(list.get(list.size() - 1 - position));

            // A new listener is set on each bind and captures this row's position, so a recycled
            // view deletes the entry it now shows; e.g. with four names, row 1 removes list index
            // 2.
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    list.remove(list.size() - 1 - position);
                    historyAdapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }


        /**
         * Holds a row's name and delete views, filled in by ButterKnife.bind from the row.
         */
        class ViewHolder {
            @Bind(R.id.txt_search_name)
            TextView txtSearchName;
            @Bind(R.id.iv_delete)
            ImageView ivDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Escapes the characters that would end or change the query value; other text, Chinese
     * included, stays as typed.
     */
    private static String encodeName(String name) {
        // "%" is replaced first so the percent signs added by the later replacements are not
        // escaped again; e.g. "a b&c" becomes "a%20b%26c".
        return name.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
    }
}
