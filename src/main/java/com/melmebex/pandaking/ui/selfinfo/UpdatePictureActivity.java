/*
 * Avatar picker. When the view is set up it requests every selectable avatar and appends them to
 * the list shown in the grid, and the action bar's confirm action submits the selected one. A
 * successful update stores the chosen image on the cached user, posts an "avatar" message and
 * closes the screen.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;

import com.android.volley.Response;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.PictureAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.PictureModel;
import com.melmebex.pandaking.model.PictureUrlModel;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdatePictureActivity extends PandaActivity {

    @Bind(R.id.picture_gird_view)
    GridView pictureGirdView;
    /**
     * Shared with pictureAdapter: responses append to it, and both the confirm action and the
     * update callback index it by the adapter's selection.
     */
    private List<PictureModel> list = new ArrayList<PictureModel>();

    private PictureAdapter pictureAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_update_picture);
    }

    @Override
    public void setupView() {
        super.setupView();

        getAllPictures();
    }

    @Override
    protected void findView() {
        super.findView();

        // The grid is looked up here again and the adapter attached, separately from the
        // ButterKnife binding of the same field.
        pictureGirdView = (GridView) findViewById(R.id.picture_gird_view);
        pictureAdapter = new PictureAdapter(this, list);
        pictureGirdView.setAdapter(pictureAdapter);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        actionBar.addAction(getString(R.string.confirm), "confirm", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Nothing is sent until at least one avatar has loaded.
                if (list.size() >= 1) {
                    // The selected index is used twice: it is passed on as the position that the
                    // callback later uses to read the image, and it picks the picture whose id is
                    // sent as the new value.
                    updateUserPicture(pictureAdapter.getSelectId(), list.get(pictureAdapter.getSelectId()).getId()+"");
                }
            }
        });
    }

    /**
     * 获取 所有可选的用户头像
     */
    private void getAllPictures() {
        String url = Constants.BASEURL + "/api/center/get-avatar";
        // No parameters are sent.
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, PictureUrlModel.class, this, false, new Response.Listener<PictureUrlModel>() {

            @Override
            public void onResponse(PictureUrlModel model) {
                // Items are appended rather than replaced; setupView is the only caller here.
                list.addAll(model.getList());
                pictureAdapter.notifyDataSetChanged();
            }
        }, null);
    }

    /**
     * 更新用户头像
     */
    private void updateUserPicture(final int position, String value) {
        String url = Constants.BASEURL + "/api/center/modify-info";
        HashMap<String, String> map = new HashMap<>();

        //头像的键是avatar
        map.put("key", "avatar");
        //值是id
        map.put("value", value);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, map, BaseModel.class, this, false, new Response.Listener<BaseModel>() {

            @Override
            public void onResponse(BaseModel response) {
                ToastUtils.showToast("修改头像成功");
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "avatar";
                UserModel userModel = PandaApplication.getInstance().accountService().userModel();
                // The cached user's avatar is set before the message is posted, so subscribers
                // that read userModel when it arrives see the new image. position is the index
                // captured when confirm was tapped.
                userModel.avatar = list.get(position).getImg();
                EventBus.getDefault().post(broadcastMessage);
                finish();
            }
        }, null);


    }

}
