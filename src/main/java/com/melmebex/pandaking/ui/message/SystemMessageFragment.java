/*
 * Shows system messages as a paged list with pull-to-refresh, load-more, swipe-to-delete and
 * tap-to-open. Refresh and load-more both go through getSystemMessage. It replaces or extends the
 * list the adapter reads and keeps the empty view in step with the list's size. A swipe-menu tap
 * sends a delete request, and on success deleteItem collapses and removes the row. Tapping a row
 * marks it read on the server and opens the screen chosen from the response type, then updates the
 * host MessageContainerActivity's count, so the fragment must be hosted by that activity.
 */
package com.melmebex.pandaking.ui.message;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.melmebex.pandaking.adapter.SystemMessageAdapter;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.LolSummonerModel;
import com.melmebex.pandaking.model.ReadMsgModel;
import com.melmebex.pandaking.model.SystemMessageModel;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.ui.bindsummon.BindSummonActivity;
import com.melmebex.pandaking.ui.guess.GameGuessDetailActivity;
import com.melmebex.pandaking.ui.indiana.IndianaDetailActivity;
import com.melmebex.pandaking.ui.selfinfo.MyWalletActivity;
import com.melmebex.pandaking.ui.selfinfo.RoleInfoActivity;
import com.melmebex.pandaking.ui.selfinfo.guess.MyGuessActivity;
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

public class SystemMessageFragment extends PandaFragment implements OnLoadMoreListener, OnRefreshListener, AdapterView.OnItemClickListener {
	@Bind(R.id.swipe_target)
	SwipeMenuListView swipeTarget;
	@Bind(R.id.icon_image)
	ImageView iconImage;
	@Bind(R.id.alert_txt)
	TextView alertTxt;
	@Bind(R.id.empty_view)
	LinearLayout emptyView;
	/**
	 * Has no binding annotation: onSetView assigns it, and setupView attaches this fragment's
	 * refresh and load-more listeners to it.
	 */
	SwipeToLoadLayout swipeToLoadLayout;


	private SystemMessageAdapter adapter;
	/**
	 * The adapter is built over this same list instance, so every clear, add or remove here
	 * followed by notifyDataSetChanged is what the rows show.
	 */
	private List<SystemMessageModel.ItemsBean> list = new ArrayList<>();
	/**
	 * Holds the last successful page response; onLoadMore asks for its page number plus one, so
	 * once page 2 has arrived the next load-more asks for page 3.
	 */
	private SystemMessageModel messageModel = new SystemMessageModel();

	@Override
	public View onSetView(LayoutInflater inflater, ViewGroup container) {
		// Inflates without attaching to container and looks up every view by id here, including
		// swipeToLoadLayout.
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
		// Listeners, adapter and swipe menu are all in place before refreshing is switched on at
		// the end, so the first page load and its response handler find them ready.
		swipeToLoadLayout.setOnLoadMoreListener(this);
		swipeToLoadLayout.setOnRefreshListener(this);
		adapter = new SystemMessageAdapter(getActivity(), list);
		swipeTarget.setAdapter(adapter);
		swipeTarget.setOnItemClickListener(this);
		initSwipeListView();
		// Puts the layout into its refreshing state; the response or error handler for page 1
		// turns it off again.
		swipeToLoadLayout.setRefreshing(true);
	}


	@Override
	public void onLoadMore() {
		// messageModel only changes on success, so a failed load-more asks for the same page again
		// next time.
		getSystemMessage(messageModel.getPageNum() + 1);

	}

	@Override
	public void onRefresh() {
		getSystemMessage(1);
	}

	/**
	 * Requests one page. Page 1 replaces the contents of list and any other page appends to it.
	 * Each outcome stops only the indicator belonging to that kind of request.
	 */
	private void getSystemMessage(final int pageNum) {
		String url = Constants.BASEURL + "/po/member/msgbox/pandamsgs";
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("pageNum", pageNum + "");
		PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap,
				SystemMessageModel.class, getActivity(), false, new Response.Listener<SystemMessageModel>() {
					@Override
					public void onResponse(SystemMessageModel response) {
						// Example: a refresh drops the old rows before adding page 1, while a
						// response for page 3 keeps the rows of pages 1 and 2 and adds its items
						// after them.
						if (pageNum == 1) {
							list.clear();
							swipeToLoadLayout.setRefreshing(false);
						} else {
							swipeToLoadLayout.setLoadingMore(false);
						}
						list.addAll(response.getItems());
						messageModel = response;
						adapter.notifyDataSetChanged();
						// The empty view is shown only when the merged list has no rows at all,
						// not when a single later page comes back empty.
						if (list.size() == 0) {
							emptyView.setVisibility(View.VISIBLE);
						} else {
							emptyView.setVisibility(View.GONE);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the list is left untouched; only the indicator stops, and the
						// empty view matches whatever rows are already shown.
						if (pageNum == 1) {
							swipeToLoadLayout.setRefreshing(false);
						} else {
							swipeToLoadLayout.setLoadingMore(false);
						}
						if (list.size() == 0) {
							emptyView.setVisibility(View.VISIBLE);
						} else {
							emptyView.setVisibility(View.GONE);
						}

					}
				});
	}


	/**
	 * Sets up the swipe-to-delete menu on the message list.
	 */
	private void initSwipeListView() {
		// Every row gets one menu item, 55 dp wide converted to pixels for the screen density, and
		// tapping it leads to deleteSystemMessage.
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem itemfail = new SwipeMenuItem(getActivity());
				itemfail.setBackground(R.drawable.shape_grey_corner);
				itemfail.setWidth(DisplayUtils.dip2px(getActivity(), 55));
				itemfail.setTitle("删除");
				itemfail.setTitleSize(16);
				itemfail.setTitleColor(Color.WHITE);
				menu.addMenuItem(itemfail);
			}
		};
		// set creator
		swipeTarget.setMenuCreator(creator);
		// set swipe direction
		swipeTarget.setSwipeDirection(1);
		// set OnMenuItemClickListener
		swipeTarget.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				// position is the row's index in list at the moment of the tap, and the id read
				// here identifies the message to the server.
				deleteSystemMessage(position, list.get(position).getId());
				return false;
			}
		});

	}

	/**
	 * Keeps a reference to the item itself instead of trusting position later, because a refresh
	 * or another delete can change list before the response returns.
	 */
	private void deleteSystemMessage(final int position, final String msgId) {
		String url = Constants.BASEURL + "/po/member/msgbox/pandamsg/delete";
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", msgId);
		final SystemMessageModel.ItemsBean item = list.get(position);
		PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, getActivity(), new Response.Listener<BaseModel>() {
			@Override
			public void onResponse(BaseModel response) {
				ToastUtils.showToast("删除成功");
				// Finds the item again. If it has left the list meanwhile, indexOf gives -1 and
				// nothing is removed. Example: swiped at index 5, an earlier row removed
				// meanwhile, so the item is now removed at 4.
				int current = list.indexOf(item);
				if (current >= 0) {
					deleteItem(current);
				}
			}
		}, null);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		readMessage(position, list.get(position).getId(), list.get(position).getActionEntityId());
	}

	/**
	 * Marks the message read on the server, then opens the screen its type maps to. The item is
	 * captured up front so the local read flag lands on the tapped message, whatever the list
	 * holds by the time the response arrives.
	 */
	private void readMessage(final int position, String msgId, final String actionEntityId) {
		final SystemMessageModel.ItemsBean item = list.get(position);
		String url = Constants.BASEURL + "/po/member/msgbox/pandamsg/read";
		HashMap<String, String> hashMap = new HashMap<>();
		hashMap.put("id", msgId);
		PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, ReadMsgModel.class, getActivity(), new Response.Listener<ReadMsgModel>() {
			@Override
			public void onResponse(ReadMsgModel response) {
				Intent intent = null;
				// Types that forward an id take it from the response, not from the row. Types with
				// no case, and the cases that only break, leave intent null.
				switch (response.getType()) {
					case "treasure":
						intent = new Intent(getActivity(), IndianaDetailActivity.class);
						intent.putExtra("id", response.getActionEntityId());
						break;
					case "drawMatchGuess":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "winMatchGuess":
						intent = new Intent(getActivity(), MyGuessActivity.class);
						break;
					case "matchGuessStakeOff":
						intent = new Intent(getActivity(), GameGuessDetailActivity.class);
						intent.putExtra("id", response.getActionEntityId());
						break;
					case "winLOLChampionGuess":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "drawLOLChampionGuess":
						intent = new Intent(getActivity(), MyGuessActivity.class);
						break;
					case "winDota2ChampionGuess":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "drawDota2ChampionGuess":
						intent = new Intent(getActivity(), MyGuessActivity.class);
						break;
					case "winKingChampionGuess":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "drawKingChampionGuess":
						intent = new Intent(getActivity(), MyGuessActivity.class);
						break;
					case "drawLOLJungleGuess":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "winAnchorGuess":
						intent = new Intent(getActivity(), MyGuessActivity.class);
						// Only this case passes the which extra to MyGuessActivity.
						intent.putExtra("which", 2);
						break;
					case "lock":
						intent = new Intent(getActivity(), GameGuessDetailActivity.class);
						intent.putExtra("id", response.getActionEntityId());
						break;
					case "unlock":
						intent = new Intent(getActivity(), GameGuessDetailActivity.class);
						intent.putExtra("id", response.getActionEntityId());
						break;
					case "bind":
						intent = new Intent(getActivity(), RoleInfoActivity.class);
						intent.putExtra("lolGameUserId", response.getActionEntityId());
						break;
					case "otherBind":
						intent = new Intent(getActivity(), BindSummonActivity.class);
						break;
					// The target screen depends on a second request, so this returns early.
					// getSummonerInfo refreshes the adapter and the count itself.
					case "gameUserActivate":
						item.setRead(true);
						getSummonerInfo();
						return;
					case "invitedAward":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "settle":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "firstLogin":
						intent = new Intent(getActivity(), MyWalletActivity.class);
						break;
					case "publicNotice":
						break;
					case "cancelMatchGuess":
						break;
					case "cancelAnchorGuess":
						break;
					case "anchorGuessCandidate":
						break;
					case "anchorGuessFinal":
						break;
					case "sendDoneCommodityOrder":
						break;
					case "notice":
						break;
				}
				// Fallback for every type without its own screen: MessageActivity gets the
				// message's title, text and time from the response. Example: "publicNotice" breaks
				// with intent null and ends up here.
				if (intent == null) {
					intent = new Intent(getActivity(), MessageActivity.class);
					intent.putExtra("title", response.getMsg().getTitle());
					intent.putExtra("content", response.getMsg().getTextContent());
					intent.putExtra("msgTime", response.getMsgTime());
				}
				startActivity(intent);
				// The row is marked read only after its screen has been started; the adapter
				// refresh then shows the flag.
				item.setRead(true);
				adapter.notifyDataSetChanged();
				((MessageContainerActivity) getActivity()).setCount1();
			}
		}, null);
	}

	/**
	 * Decides where an activation message leads. An empty or null gameUserId opens the bind
	 * screen, otherwise the role screen gets that id. A failed request also opens the bind screen.
	 */
	public void getSummonerInfo() {
		String url = Constants.BASEURL + "/po/member/lol/membergameuser";
		NetworkManager.getInstance(getActivity()).getPostResultClass(url, null, LolSummonerModel.class, getActivity(), false, new Response.Listener<LolSummonerModel>() {
			@Override
			public void onResponse(LolSummonerModel response) {
				if (TextUtils.isEmpty(response.getMemberLOLGameUser().getLolGameUser().gameUserId)) {
					Intent intent = new Intent(getActivity(), BindSummonActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getActivity(), RoleInfoActivity.class);
					intent.putExtra("lolGameUserId", response.getMemberLOLGameUser().getLolGameUser().gameUserId);
					startActivity(intent);
				}
				// Runs on both outcomes, so the read flag the caller set shows whichever screen is
				// opened.
				adapter.notifyDataSetChanged();
				((MessageContainerActivity)getActivity()).setCount1();

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Intent intent = new Intent(getActivity(), BindSummonActivity.class);
				startActivity(intent);
				adapter.notifyDataSetChanged();
				((MessageContainerActivity)getActivity()).setCount1();

			}
		});
	}

	/**
	 * The position is the row's current index when the server confirmed the delete.
	 */
	private void deleteItem(final int position) {
		// Captures the item so that, when the animation ends, that object is removed, not whatever
		// sits at position by then.
		final SystemMessageModel.ItemsBean item = list.get(position);
		Animation.AnimationListener al = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				list.remove(item);
				adapter.notifyDataSetChanged();
				// Same empty-view rule as after a page load.
				emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		};
		// ListView children cover only visible rows, so the child index is position minus the
		// first visible position. For example, first visible 4 and position 6 gives child 2. An
		// off-screen row yields null and is removed at once without animation.
		View view = swipeTarget.getChildAt(position - swipeTarget.getFirstVisiblePosition());
		if (view != null) {
			AnimationUtils.collapse(view, al);
		} else {
			list.remove(position);
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
		}
	}


}
