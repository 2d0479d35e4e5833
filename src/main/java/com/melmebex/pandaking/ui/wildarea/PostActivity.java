/*
 * Lets the user write a new forum post with a title, body text and optional photos, then submits
 * it. Photos chosen in the multi-image selector are kept in list and shown in a horizontal
 * RecyclerView through PhotoListAdapter. On publish, each photo is recompressed to a file under
 * Constants.FILEHOME, all of them are uploaded in one multipart request, and the image values the
 * server returns are passed to post. Without photos, publish calls post directly with an empty
 * list. A successful post clears the photos, broadcasts a refresh message on EventBus and closes
 * the activity.
 */
package com.melmebex.pandaking.ui.wildarea;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.adapter.PhotoListAdapter;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.PostPictureModel;
import com.melmebex.pandaking.net.http.MultiRequest;
import com.melmebex.pandaking.net.http.NetworkManager;
import com.melmebex.pandaking.utils.Collection2Utils;
import com.melmebex.pandaking.utils.ImageUtils;
import com.melmebex.pandaking.utils.TimeString;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 发帖页面
 */
public class PostActivity extends PandaActivity implements TextWatcher, PhotoListAdapter.PhotoListener {

    @Bind(R.id.title_et)
    EditText titleEt;
    @Bind(R.id.content_et)
    EditText contentEt;
    @Bind(R.id.photo_rv)
    RecyclerView photoRv;
    @Bind(R.id.count_tv)
    TextView countTv;

    /**
     * Paths of the selected images. The selector receives it as its default list and its result
     * replaces it. The adapter is told of each change through notifyDataSetChanged.
     */
    private ArrayList<String> list = new ArrayList<>();
    private static final int SELECT_IMAGE_CODE = 1;
    private PhotoListAdapter adapter;
    /**
     * Paths of the compressed copies written by compressPictures, in the same order as list.
     * uploadPicture builds its files from these, and they are deleted once the upload answers.
     */
    private List<String> compressList = new ArrayList<>();

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_post);
    }

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        //设置取消按钮
        actionBar.setLeftViewText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks run in order: an empty title stops first, then an empty body. Only when both are
        // filled does the photo count choose between compress-and-upload and posting with no
        // pictures. TextUtils.isEmpty treats whitespace-only text as filled.
        actionBar.addAction("发布", "post", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(titleEt.getText().toString())) {
                    ToastUtils.showToast("请输入标题");
                } else if (TextUtils.isEmpty(contentEt.getText().toString())) {
                    ToastUtils.showToast("请输入帖子内容");
                } else if (list.size() > 0) {
                    compressPictures();
                } else {
                    post(titleEt.getText().toString(), contentEt.getText().toString(), new ArrayList<String>());
                }

            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        // Registers this activity as the body's TextWatcher so that onTextChanged can refresh the
        // counter.
        contentEt.addTextChangedListener(this);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRv.setLayoutManager(linearLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself when items change.
        photoRv.setHasFixedSize(true);

        adapter = new PhotoListAdapter(this, list);
        photoRv.setAdapter(adapter);
        photoRv.setItemAnimator(new DefaultItemAnimator());
        adapter.setPhotoListener(this);
    }

    @OnClick(R.id.select_image)
    public void onClick() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // Passes the current selection to the picker as its default list. An ArrayList is
        // Serializable, so putExtra accepts it.
        intent.putExtra("default_list", list);
        startActivityForResult(intent, SELECT_IMAGE_CODE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the body length against 6000; for example, 12 characters displays "12/6000". This
        // code only displays the count and does not cut the text.
        countTv.setText(s.length() + "/" + 6000);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void deleteListener(int position) {
        adapter.removeData(position);
    }

    @Override
    public void previewListener(int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the selector is used, so a cancel keeps the previous photos. The
        // new selection replaces list rather than adding to it, and the strip scrolls back to the
        // first image.
        if (requestCode == SELECT_IMAGE_CODE && resultCode == RESULT_OK) {
            list.clear();
            list.addAll(data.getStringArrayListExtra("select_result"));
            adapter.notifyDataSetChanged();
            photoRv.scrollToPosition(0);
        }
    }


    private void compressPictures() {
        // Cleared so that a new publish attempt does not reuse paths from an earlier one.
        compressList.clear();
        for (String srcPath : list) {
            // Each copy is named from TimeString.getTimeString() plus ".png". Loading and saving
            // run synchronously, one image after another.
            String path = Constants.FILEHOME + TimeString.getTimeString() + ".png";
            Bitmap bitmap = ImageUtils.loadBitmap(srcPath);
            ImageUtils.saveBitmap(bitmap, path, 70);
            compressList.add(path);
        }
        // The upload starts only after every copy has been written, because uploadPicture reads
        // compressList.
        uploadPicture();
    }


    private void uploadPicture() {
        String url = Constants.BASEPOStURL + "/bbs/upload/uploadimg";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", PandaApplication.getInstance().accountService().token());

        final List<File> fileList = new ArrayList<>();
        for (String path : compressList) {
            fileList.add(new File(path));
        }

        // If any compressed file is missing, the upload is abandoned with a toast asking the user
        // to reselect, before the dialog is shown and before any request is made.
        for (File file : fileList) {
            if (!file.exists()) {
                ToastUtils.showToast("图片不存在,请重新选择");
                return;
            }
        }

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();

        // Sends the token parameter together with the compressed files in one MultiRequest, queued
        // on the application's shared Volley RequestQueue.
        MultiRequest request = new MultiRequest(url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showToast(error.getMessage());
                loadingDialog.dismiss();
                //删除文件
                for (File file : fileList) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                PostPictureModel model = gson.fromJson(response, PostPictureModel.class);
                // A code of 200 inside the JSON body decides whether the post goes ahead. Title
                // and body are read from the fields again at this point, so edits made during the
                // upload are included.
                if (model.getCode() == 200) {
                    post(titleEt.getText().toString(), contentEt.getText().toString(), model.getData().getImage());
                } else {
                    ToastUtils.showToast("图片上传失败，请重新上传");
                }
                //删除文件
                for (File file : fileList) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        }, compressList, fileList, params);
        PandaApplication.getInstance().getNetworkManager().getRequestQueue().add(request);
    }


    private void post(String postTitle, String postContent, List<String> pictures) {
        String url = Constants.BASEPOStURL + "/bbs/post/addPost";
        HashMap<String, String> params = new HashMap<>();
        params.put("postTitle", postTitle);
        params.put("postContent", postContent);
        // Picture values are joined into one comma-separated parameter.
        params.put("pictures", Collection2Utils.toStr(pictures, ","));
        NetworkManager.getInstance(this).getPostResultClass(url, params, Object.class, this, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                ToastUtils.showToast("发帖成功");
                // The selection is cleared before finishing. Any EventBus subscriber that handles
                // the refreshWildArea message can then reload.
                list.clear();
                adapter.notifyDataSetChanged();
                //发送广播通知外面界面更新
                BroadcastMessage message = BroadcastMessage.obtain();
                message.what = "refreshWildArea";
                EventBus.getDefault().post(message);
                finish();
            }
        }, null);
    }

}
