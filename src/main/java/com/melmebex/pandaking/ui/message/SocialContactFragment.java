/*
 * Shows social messages in a pull-to-refresh list. Swiping a row reveals a delete button, and
 * tapping a row marks it read and opens a related screen. Refresh and load-more both go through
 * getSocialMessage, which clears or extends one shared list, redraws the adapter and toggles the
 * empty view. Delete and read requests capture the row's item object before posting and act on
 * that object when the reply arrives. setupView depends on the views that onSetView looks up, so
 * onSetView must run first.
 */
package com.melmebex.pandaking.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.SocialContactAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.ContactMessageModel;
import com.melmebex.pandaking.model.ReadMsgModel;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.selfinfo.mybackpack.MyBackpackActivity;
import com.melmebex.pandaking.utils.AnimationUtils;
import com.melmebex.pandaking.utils.DisplayUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenu;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuCreator;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuItem;
import com.melmebex.pandaking.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialContactFragment extends PandaFragment implements OnLoadMoreListener, OnRefreshListener ,AdapterView.OnItemClickListener{

    /**
     * Carries no binding annotation, so only onSetView assigns it; setupView and every network
     * callback rely on it being set.
     */
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    SwipeMenuListView swipeTarget;
    @Bind(R.id.icon_image)
    ImageView iconImage;
    @Bind(R.id.alert_txt)
    TextView alertTxt;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * Holds the most recent page reply; onLoadMore adds one to its page number, so after page 2
     * arrives the next load-more asks for page 3.
     */
    private ContactMessageModel messageModel = new ContactMessageModel();
    private SocialContactAdapter adapter;

    /**
     * The same instance is handed to the adapter, so each clear, addAll or remove must be followed
     * by notifyDataSetChanged to keep the list view in step.
     */
    private List<ContactMessageModel.ItemsBean> list = new ArrayList<>();

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        // Views are looked up directly here so the fields are already set when setupView wires
        // listeners and the adapter.
        View view = inflater.inflate(R.layout.fragment_system_message, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = (SwipeMenuListView) view.findViewById(R.id.swipe_target);
        iconImage = (ImageView) view.findViewById(R.id.icon_image);
        alertTxt = (TextView) view.findViewById(R.id.alert_txt);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.setTitle("我的消息");
    }

    @Override
    public void setupView() {
        super.setupView();
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        adapter=new SocialContactAdapter(getActivity(),list);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setOnItemClickListener(this);
        initSwipeListView();
        // Starts in the refreshing state; only a reply or an error for page 1 clears this
        // indicator.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one received rather than counting rows locally.
        getSocialMessage(messageModel.getPageNum() + 1);
    }

    @Override
    public void onRefresh() {
        getSocialMessage(1);
    }

    /**
     * Page 1 means a refresh: the refresh indicator is stopped and the list is replaced. Any other
     * number stops the load-more indicator and appends. A failed request leaves the list untouched
     * and only updates the indicators and the empty view.
     */
    private void getSocialMessage(final int pageNum){
        String url = Constants.BASEURL + "/po/member/msgbox/socialMsgs";
        HashMap<String, String> hashMap = new HashMap<>();
        // The parameter map holds strings, so the page number is sent in decimal text form.
        hashMap.put("pageNum", "" + pageNum);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, ContactMessageModel.class, getActivity(), false, new Response.Listener<ContactMessageModel>() {
            @Override
            public void onResponse(ContactMessageModel returnModel) {
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (pageNum == 1) {
                    list.clear();
                }
                // A refresh that returns zero items leaves the list empty, which then shows the
                // empty view below.
                list.addAll(returnModel.getItems());
                // Stored after merging so the next onLoadMore counts from this reply's page
                // number.
                messageModel = returnModel;
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pageNum == 1) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // The list keeps its earlier rows on failure, so the empty view shows only if
                // nothing had been loaded before.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initSwipeListView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets a single delete button whose 55 dp width is converted to pixels
                // for the screen density.
                SwipeMenuItem itemfail = new SwipeMenuItem(getActivity());
                itemfail.setBackground(R.drawable.shape_grey_corner);
                itemfail.setWidth(DisplayUtils.dip2px(getActivity(), 55));
                itemfail.setTitle("删除");
                itemfail.setTitleSize(16);
                itemfail.setTitleColor(Color.WHITE);
                menu.addMenuItem(itemfail);
            }
        };

        swipeTarget.setMenuCreator(creator);
        swipeTarget.setSwipeDirection(1);
        swipeTarget.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The message id and row are read now; the row is looked up again when the
                // delete reply arrives.
                deleteSocialMessage(position, list.get(position).getId());
                return false;
            }
        });
    }


    /**
     * If the captured item is no longer in the list when the reply arrives, indexOf returns -1 and
     * nothing is removed. No error listener is passed, so a failed delete leaves the row in place
     * without a message.
     */
    private void deleteSocialMessage(final int position, String msgId) {
        final ContactMessageModel.ItemsBean item = list.get(position);
        String url = Constants.BASEURL + "/po/member/msgbox/socialmsg/delete";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("msgId", msgId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, getActivity(), new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel returnModel) {
                ToastUtils.showToast("删除成功");
                // Finding the row again here means rows added or removed while the request was
                // pending do not shift which row is deleted.
                int index = list.indexOf(item);
                if (index >= 0) {
                    deleteItem(index);
                }
            }
        }, null);

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The read request is posted first, but the screen below opens at once without waiting for
        // its reply.
        readMessage(position, list.get(position).getId());
        // Messages of type "cer" open the backpack screen. All others open the profile of the
        // sending member, whose id is passed as the memberId extra.
        if (list.get(position).getActionType().equals("cer")){
            Intent intent = new Intent(getActivity(), MyBackpackActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), OtherInfoDetailActivity.class);
            intent.putExtra("memberId", list.get(position).getSourceMember().getId());
            startActivity(intent);
        }

    }

    /**
     * The reply updates the captured item rather than the row at position, so the right message is
     * flagged even if the list changed meanwhile. It then redraws the rows and asks the host to
     * update its count, which requires the host activity to be a MessageContainerActivity for the
     * cast.
     */
    private void readMessage(final int position, String msgId){
        final ContactMessageModel.ItemsBean item = list.get(position);
        String url= Constants.BASEURL+"/po/member/msgbox/socialmsg/read";
        HashMap<String,String>hashMap=new HashMap<>();
        hashMap.put("msgId", msgId);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, ReadMsgModel.class, getActivity(), new Response.Listener<ReadMsgModel>() {
            @Override
            public void onResponse(ReadMsgModel returnModel) {
                item.setRead(true);
                adapter.notifyDataSetChanged();
                ((MessageContainerActivity)getActivity()).setCount2();
            }
        },null);
    }


    /**
     * Removes the row at position, animating it closed when it is on screen. The item is captured
     * first and removed by reference when the animation ends, since positions may shift before
     * then.
     */
    private void deleteItem(final int position) {
        final ContactMessageModel.ItemsBean item = list.get(position);
        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Removing by object rather than index keeps this correct if the list was reloaded
                // during the animation.
                list.remove(item);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        };
        /**
         * 第一个可见的位置，假设从0开始计数
         */
        int firstVisiblePosition = swipeTarget.getFirstVisiblePosition();
        // Child views exist only for visible rows, so the index is made relative to the first
        // visible one; for example, position 12 with first visible row 10 is child 2.
        View view = swipeTarget.getChildAt(position - firstVisiblePosition);
        if (view != null) {
            AnimationUtils.collapse(view, al);
        } else {
            // An off-screen row has no child view, so it is removed at once with no animation.
            list.remove(position);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
