/*
 * Shows one of three guess-record lists, keyed 0, 1 and 2, in the container and lets the user
 * switch between them from a drop-down popup on the title row. The intent's "which" value picks
 * the first list and seeds two pieces of shared state: currentBean, the entry on show, and list,
 * the entries offered in the popup. Picking an entry swaps its fragment in and then trades that
 * entry with currentBean. Separately, each time the window attaches, a statistics request fills
 * the count, win and profit views.
 */
package com.melmebex.pandaking.ui.selfinfo.guess;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBarType;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.MyGuessTitleModel;
import com.melmebex.pandaking.model.SelfGuessBean;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.SwitchSelectPop;

import java.util.ArrayList;
import java.util.List;

public class MyGuessActivity extends PandaActivity {

    @Bind(R.id.back_image)
    ImageView backImage;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.expand_image)
    ImageView expandImage;
    @Bind(R.id.game_count_txt)
    TextView gameCountTxt;
    @Bind(R.id.rate_txt)
    TextView rateTxt;
    @Bind(R.id.profit_txt)
    TextView profitTxt;
    @Bind(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * Key and label of the list on show; it is null if "which" was not 0, 1 or 2.
     */
    private SelfGuessBean currentBean;//当前顶部的填充类型

    /**
     * Popup entries, edited in place on every pick, so popup positions change after each switch.
     */
    private List<SelfGuessBean> list=new ArrayList<>();
    private SwitchSelectPop switchSelectPop =null;

    /**
     * Created once in setupView and reused on every switch, so each replace puts back the same
     * instance.
     */
    GameGuessFragment gameGuessFragment;
    HeroGuessFragment heroGuessFragment;
    AnchorGuessFragment anchorGuessFragment;

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_guess);
    }

    @Override
    public ActionBarType actionBarType() {
        return ActionBarType.NONE;
    }

    @Override
    public void setupView() {
        super.setupView();
        switchSelectPop = new SwitchSelectPop(this);
        // Any value other than 0, 1 or 2 matches no case: list stays empty, currentBean stays null
        // and no fragment is added.
        int which=getIntParam("which");
        switch (which)
        {
            case 0:
                titleTxt.setText("赛事猜");
                // Starting from key 0 or 1, only keys 0 and 1 ever enter the popup; key 2 is
                // offered only when the screen starts at 2.
                list.add(new SelfGuessBean(1, "英雄猜"));
                currentBean = new SelfGuessBean(0, "赛事猜");
                break;
            case 1:
                titleTxt.setText("英雄猜");
                list.add(new SelfGuessBean(0, "赛事猜"));
                currentBean = new SelfGuessBean(1, "英雄猜");
                break;
            case 2:
                titleTxt.setText("主播猜");
                list.add(new SelfGuessBean(0, "赛事猜"));
                list.add(new SelfGuessBean(1, "英雄猜"));
                currentBean = new SelfGuessBean(2, "主播猜");
                break;
        }
        switchSelectPop.setList(list);
        switchSelectPop.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchSelectPop.dismiss();
                expandImage.setImageResource(R.drawable.icon_expand);
                // The entry's key, not its position, picks the fragment, because positions shift
                // as entries are swapped.
                switch (list.get(position).getKey())
                {
                    case 0:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, gameGuessFragment).commit();

                        titleTxt.setText("赛事猜");
                        break;
                    case 1:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container,heroGuessFragment).commit();
                        titleTxt.setText("英雄猜");
                        break;
                    case 2:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container,anchorGuessFragment).commit();
                        titleTxt.setText("主播猜");
                        break;
                    default:
                        break;
                }
                // Trades the chosen entry for the one that was showing. Example: which=2 gives
                // list [0,1] and current 2; picking position 1 shows key 1, leaving list [0,2] and
                // current 1.
                SelfGuessBean tempBean= list.remove(position);
                list.add(currentBean);
                currentBean=tempBean;
                switchSelectPop.notifyDataSetChanged();

            }
        });
        // Building the fragments after the listener is registered works because the listener reads
        // these fields only when an item is clicked.
        gameGuessFragment=new GameGuessFragment();
        heroGuessFragment=new HeroGuessFragment();
        Bundle bundle=new Bundle();
        // Only the key-1 fragment receives the intent's "type" string as its "type" argument.
        bundle.putString("type",getStringParam("type"));
        heroGuessFragment.setArguments(bundle);
        anchorGuessFragment =new AnchorGuessFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (which)
        {
            case 0:
                ft.replace(R.id.container, gameGuessFragment);
                break;
            case 1:
                ft.replace(R.id.container, heroGuessFragment);
                break;
            case 2:
                ft.replace(R.id.container, anchorGuessFragment);
                break;
        }
        ft.commit();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the statistics are requested again each time.
        getTitleInfo();
    }

    /**
     * 获取竞猜信息
     */
    public void getTitleInfo() {
        // Posts with no parameters and a null error listener, so only a successful response
        // updates the three views.
        String url = Constants.BASEURL + "/po/member/guessrecord/guessstatistic";
        NetworkManager.getInstance(this).getPostResultClass(url, null, MyGuessTitleModel.class, this, new Response.Listener<MyGuessTitleModel>() {
            @Override
            public void onResponse(MyGuessTitleModel response) {
                gameCountTxt.setText(response.getTimes() + "");
                rateTxt.setText(response.getWinTimes() + "");
                profitTxt.setText(StringUtils.getLNFormat(response.getProfit()) + "");
            }
        }, null);
    }



    @OnClick({R.id.back_image, R.id.title_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.title_layout:
                // Drops the popup under the title row, shifted 15dp left and 15dp down, and swaps
                // in the shrink icon; the item handler swaps back the expand icon.
                switchSelectPop.showAsDropDown(titleLayout,-DisplayUtils.dip2px(this,15),DisplayUtils.dip2px(this, 15));
                expandImage.setImageResource(R.drawable.icon_shrink);
                break;
        }
    }
}
