/*
 * Inflates fragment_friend_circle and turns taps on its three rows into activity starts. A single
 * onClick switches on the tapped view's id and launches the message centre, the friend finder or
 * the fans list.
 */
package com.melmebex.pandaking.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaFragment;
import com.melmebex.pandaking.ui.contact.FansActivity;
import com.melmebex.pandaking.ui.contact.FindFriendActivity;
import com.melmebex.pandaking.ui.message.MessageContainerActivity;

/**
 * 好友 tab: entries to the message centre, finding friends (search and nearby players) and the
 * fans / follows lists.
 */
public class FriendCircleFragment extends PandaFragment {

    @Override
    public View onSetView(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the view is only returned here, not added to container.
        return inflater.inflate(R.layout.fragment_friend_circle, container, false);
    }

    @OnClick({R.id.layout_message, R.id.layout_find_friend, R.id.layout_fans})
    public void onClick(View view) {
        // Any id other than the three bound rows falls through the switch with no action.
        switch (view.getId()) {
            case R.id.layout_message:
                startActivity(new Intent(getActivity(), MessageContainerActivity.class));
                break;
            case R.id.layout_find_friend:
                startActivity(new Intent(getActivity(), FindFriendActivity.class));
                break;
            case R.id.layout_fans:
                startActivity(new Intent(getActivity(), FansActivity.class));
                break;
        }
    }
}
