/*
 * Profile-editing screen that loads the member's info from the server and shows each value as a
 * subtitle on the bound rows. Nickname, QQ, WeChat and signature are edited in EditInfoActivity
 * and come back as EventBus messages handled by `onEvent`. Gender, age, location and avatar are
 * edited through pop-ups that are created on first use and then kept in fields. Gender, age and
 * address changes are posted to server endpoints, and on success the row is updated and a
 * BroadcastMessage is posted. For the avatar, a camera or gallery image is optionally cropped by
 * the system, resized to 600 and uploaded as multipart. The `imageFileName` field carries the
 * output path from launching the camera or crop to `onActivityResult`.
 */
package com.melmebex.pandaking.ui.selfinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.actionbar.ActionBar;
import com.melmebex.pandaking.base.PandaActivity;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.BroadcastMessage;
import com.melmebex.pandaking.model.UserModel;
import com.melmebex.pandaking.net.http.MultiRequest;
import com.melmebex.pandaking.utils.ImageUtils;
import com.melmebex.pandaking.utils.PictureUtil;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.AddressPop;
import com.melmebex.pandaking.widget.BasicItem;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.ImageChoosePop;
import com.melmebex.pandaking.widget.SinglePickerPop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * Both ImageChoosePop instances report back to this one listener, and the callbacks tell them
 * apart by reference identity.
 */
public class MyInfoActivity extends PandaActivity implements ImageChoosePop.ChooseListener {

    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.person_image)
    CycleImageView personImage;
    @Bind(R.id.s_more)
    ImageView sMore;
    @Bind(R.id.nickname)
    BasicItem nickname;
    @Bind(R.id.qq)
    BasicItem qq;
    @Bind(R.id.weixin)
    BasicItem weixin;
    @Bind(R.id.person_image_layout)
    RelativeLayout personImageLayout;
    @Bind(R.id.gender)
    BasicItem gender;
    @Bind(R.id.age)
    BasicItem age;
    @Bind(R.id.location)
    BasicItem location;
    @Bind(R.id.sign)
    BasicItem sign;
    /**
     * Pop-ups start as null, are built on their first click and are reused afterwards, so their
     * setup runs only once per activity instance.
     */
    AddressPop addressPop;
    SinglePickerPop singlePickerPop;

    ImageChoosePop choosePop;
    ImageChoosePop genderChoosePop;

    @Override
    public void onCreateActionBar(ActionBar actionBar) {
        super.onCreateActionBar(actionBar);
        setTitle(getString(R.string.edit_info));
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.activity_my_info);
    }

    @Override
    public void setupView() {
        super.setupView();
        // Rows stay empty until the `getInfo` response arrives. The fetch runs again each time
        // `setupView` runs.
        getInfo();
    }

    @Override
    public void onEvent(BroadcastMessage message) {
        super.onEvent(message);
        switch (message.what) {
            case "avatar":
                Glide.with(this)
                        .load(accountService().userModel().avatar)
                        .asBitmap()
                        .placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index)
                        .into(personImage);
                break;
            case "nickname":
                nickname.setSubTitle(accountService().userModel().nickname);
                break;
            case "qq":
                qq.setSubTitle(accountService().userModel().qq);
                break;
            case "weChat":
                weixin.setSubTitle(accountService().userModel().weChat);
                break;
            case "signature":
                sign.setSubTitle(accountService().userModel().signature);
                break;
        }
    }

    /**
     * The four text items start EditInfoActivity with a numeric "tag" (1 nickname, 2 qq, 3 weixin,
     * 4 sign) and the current value under "tag_info". They use `startActivity`, so their results
     * arrive through `onEvent`, not `onActivityResult`.
     */
    @OnClick({R.id.qq, R.id.weixin, R.id.person_image_layout, R.id.nickname, R.id.gender, R.id.age, R.id.location, R.id.sign})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qq:
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("tag_info", accountService().userModel().qq);
                startActivity(intent);

                break;
            case R.id.weixin:
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("tag", 3);
                intent.putExtra("tag_info", accountService().userModel().weChat);
                startActivity(intent);
                break;
            case R.id.person_image_layout:
                // The left option of this pop-up leads to the camera and the right option to the
                // album, as routed in `onLeftListener` and `onRightListener`.
                if (choosePop == null) {
                    choosePop = new ImageChoosePop(this);
                    choosePop.setPopInfo("自定义头像", R.drawable.bg_take_picture, "拍照上传", R.drawable.bg_select_picture, "相册选取");
                    choosePop.setChooseListener(this);
                }

                choosePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                break;

            case R.id.nickname:
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("tag_info", accountService().userModel().nickname);
                startActivity(intent);
                break;
            case R.id.gender:
                // For this pop-up, the left option calls `updateGender(true)` and the right option
                // calls `updateGender(false)`.
                if (genderChoosePop == null) {
                    genderChoosePop = new ImageChoosePop(this);
                    genderChoosePop.setPopInfo("你是什么样的司机", R.drawable.bg_male, "男司机", R.drawable.bg_female, "女司机");
                    genderChoosePop.setChooseListener(this);
                }
                genderChoosePop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.age:
                // The age list is filled only when the picker is first created.
                if (singlePickerPop == null) {
                    singlePickerPop = new SinglePickerPop(this);
                    singlePickerPop.setAgeList();
                }
                singlePickerPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.location:
                if (addressPop == null) {
                    addressPop = new AddressPop(this);
                }
                addressPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER | Gravity.CENTER, 0, 0);
                break;
            case R.id.sign:
                intent = new Intent(this, EditInfoActivity.class);
                intent.putExtra("tag", 4);
                intent.putExtra("tag_info", accountService().userModel().signature);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends "MALE" when `gender` is true and "FEMALE" otherwise. Only the success path is handled
     * here: it broadcasts "gender" and then relabels the row. The error listener is null.
     */
    public void updateGender(final boolean gender) {
        String url = Constants.BASEURL + "/po/member/gender";
        HashMap<String, String> hashMap = new HashMap<>();
        if (gender) {
            hashMap.put("gender", "MALE");
        } else {
            hashMap.put("gender", "FEMALE");
        }
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "gender";
                EventBus.getDefault().post(broadcastMessage);
                if (gender) {
                    MyInfoActivity.this.gender.setSubTitle("男");
                } else {
                    MyInfoActivity.this.gender.setSubTitle("女");
                }
            }
        }, null);
    }

    /**
     * The age is sent as its decimal string, so 25 becomes "25". The row shows the same text once
     * the server accepts it.
     */
    public void updateAge(final int age) {
        String url = Constants.BASEURL + "/po/member/age";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("age", "" + age);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                MyInfoActivity.this.age.setSubTitle(age + "");
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "age";
                EventBus.getDefault().post(broadcastMessage);
            }
        }, null);
    }

    /**
     * Sends both the codes and the display names. On success the row shows the names joined by
     * dashes, so "A", "B", "C" becomes "A-B-C".
     */
    public void updateAddress(String province, final String provinceName, String city, final String cityName, String district, final String districtName) {
        String url = Constants.BASEURL + "/po/member/address";
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("province", province);
        hashMap.put("provinceName", provinceName);
        hashMap.put("city", city);
        hashMap.put("cityName", cityName);
        hashMap.put("district", district);
        hashMap.put("districtName", districtName);
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, hashMap, BaseModel.class, this, false, new Response.Listener<BaseModel>() {
            @Override
            public void onResponse(BaseModel response) {
                BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                broadcastMessage.what = "address";
                EventBus.getDefault().post(broadcastMessage);
                MyInfoActivity.this.location.setSubTitle(provinceName + "-" + cityName + "-" + districtName);
            }
        }, null);
    }

    /**
     * Posts with no parameters and parses the reply as a UserModel. It also pushes the avatar into
     * the account service, so code reading `userModel()` sees the server's value.
     */
    private void getInfo() {
        String url = Constants.BASEURL + "/po/member/memberinfo";
        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, null, UserModel.class, this, false, new Response.Listener<UserModel>() {
            @Override
            public void onResponse(final UserModel response) {

                Glide.with(MyInfoActivity.this)
                        .load(response.avatar)
                        .asBitmap()
                        .placeholder(R.drawable.bg_gilde_index)
                        .error(R.drawable.bg_gilde_index)
                        .into(personImage);

                accountService().updataAvatar(response.avatar);
                MyInfoActivity.this.nickname.setSubTitle(response.nickname);
                // Any gender other than "MALE", including null, gets the second label.
                if ("MALE".equals(response.gender)) {
                    MyInfoActivity.this.gender.setSubTitle("男");
                } else {

                    MyInfoActivity.this.gender.setSubTitle("女");
                }
                MyInfoActivity.this.age.setSubTitle(response.age + "");
                UserModel.AddressBean addressBean = response.getAddress();
                // The location row is set only when the address and all three of its parts are
                // non-null. Otherwise it keeps its previous subtitle.
                if (addressBean != null) {
                    if (addressBean.province != null && addressBean.city != null && addressBean.district != null) {
                        MyInfoActivity.this.location.setSubTitle(addressBean.province.name + " " + addressBean.city.name + "-" + addressBean.district.name);
                    }
                }
                MyInfoActivity.this.qq.setSubTitle(response.qq);
                MyInfoActivity.this.weixin.setSubTitle(response.weChat);
                MyInfoActivity.this.sign.setSubTitle(response.signature);
            }
        }, null);
    }


    /**
     * Request codes for `startActivityForResult`, matched in `onActivityResult`. They only need to
     * differ from one another.
     */
    public static final int ALBUM_BACK = 5104;
    public static final int ALBUM_PIC = 5101;
    public static final int ALBUM_MAX = 5102;
    public static final int HEAD_CAMERA = 5103;


    @Override
    public void onLeftListener(ImageChoosePop imageChoosePop) {
        if (imageChoosePop == genderChoosePop) {
            updateGender(true);
        } else if (imageChoosePop == choosePop) {
            toCrameView(HEAD_CAMERA);
        }
    }

    @Override
    public void onRightListener(ImageChoosePop imageChoosePop) {
        if (imageChoosePop == genderChoosePop) {
            updateGender(false);
        } else if (imageChoosePop == choosePop) {
            getHeadFromAlbum();
        }
    }

    /**
     * Runs only when external storage is mounted. It builds a path under the ".salon" folder named
     * after the current time in milliseconds plus ".jpg", and stores it in `imageFileName` before
     * launching the camera, which writes there through EXTRA_OUTPUT. `car_index` is passed on as
     * the request code.
     */
    private void toCrameView(int car_index) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = null;
            try {
                File mPath = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/.salon");
                String filename = new Date().getTime() + ".jpg";
                imageFileName = mPath + "/" + filename;
                // The camera app needs the folder to exist before it can write the output file.
                if (!mPath.exists()) {
                    mPath.mkdirs();
                }
                File f = new File(mPath, filename);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri u = Uri.fromFile(f);
                intent.putExtra("orientation", 0);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
                startActivityForResult(intent, car_index);

            } catch (ActivityNotFoundException ex) {
                ToastUtils.showToast("没有找到储存目录..");
            }
        } else {
            ToastUtils.showToast("没有储存卡..");
        }
    }


    /**
     * Set before launching the camera or crop and read back in the HEAD_CAMERA and ALBUM_BACK
     * branches of `onActivityResult`.
     */
    String imageFileName;

    /**
     * 调用系统裁剪图片
     *
     * @param uri 要裁剪的uri
     * @param out 裁剪之后的uri
     */
    private void toCatPhoto(Uri uri, Uri out, int size, int BACK) {
        // The crop result comes back through `onActivityResult` under the `BACK` request code.
        Intent intent = startPhotoZoomIntent(uri, out, size);
        startActivityForResult(intent, BACK);
    }

    private void getHeadFromAlbum() {
        Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
        innerIntent.setType("image/*");
        // On API 19 and above, the picker is launched directly under ALBUM_MAX, whose result may
        // be a document Uri. Older versions wrap it in a chooser under ALBUM_PIC, and that path
        // always goes through the crop step.
        if (Build.VERSION.SDK_INT >= 19) {
            startActivityForResult(innerIntent, ALBUM_MAX);
        } else {
            Intent wrapperIntent = Intent.createChooser(innerIntent, null);
            startActivityForResult(wrapperIntent, ALBUM_PIC);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case ALBUM_PIC:
                    // Creates a new time-named file under `Constants.FILEHOME`, records it in
                    // `imageFileName` and sends the picked image to crop at 600×600. The cropped
                    // image then returns as ALBUM_BACK.
                    String imgPath_pic = Constants.FILEHOME
                            + new Date().getTime() + ".jpg";
                    imageFileName = imgPath_pic;
                    File file_pic = new File(imgPath_pic);
                    Uri uriCat2 = Uri.fromFile(file_pic);
                    toCatPhoto(data.getData(), uriCat2, 600, ALBUM_BACK);
                    break;
                case ALBUM_MAX:
                    Uri uri_add = data.getData();
                    String path_add = "";
                    boolean is_add = false;
                    // Tries to resolve a document Uri to a file path. If the Uri is not a document
                    // Uri, or the path comes back empty, it falls back to the crop route used by
                    // ALBUM_PIC.
                    if (Build.VERSION.SDK_INT >= 19)
                        is_add = DocumentsContract.isDocumentUri(this,
                                uri_add);
                    if (is_add) {
                        path_add = PictureUtil.getPath(this, uri_add);
                    }

                    if (TextUtils.isEmpty(path_add)) {
                        String imgPath_add = Constants.FILEHOME
                                + new Date().getTime() + ".jpg";
                        imageFileName = imgPath_add;
                        File file_add = new File(imgPath_add);
                        Uri uriCat1 = Uri.fromFile(file_add);
                        toCatPhoto(data.getData(), uriCat1, 600, ALBUM_BACK);
                        // This `break` leaves the switch, so the direct resize below is skipped.
                        break;
                    }
                    // A resolved path skips cropping: it is resized at 600 into a new time-named
                    // file, and the path that comes back is uploaded.
                    String _picturePath = ImageUtils.transformBitmap(path_add, 600, Constants.FILEHOME
                            + new Date().getTime() + ".jpg");
                    requestUploadImage(_picturePath);

                    break;

                case HEAD_CAMERA:
                    // The camera wrote the photo to `imageFileName`. An exception during resizing
                    // or upload is printed, and no upload happens.
                    try {
                        String _picturePath1 = ImageUtils.transformBitmap(imageFileName, 600, Constants.FILEHOME
                                + new Date().getTime() + ".jpg");
                        requestUploadImage(_picturePath1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case ALBUM_BACK:
                    // The crop step wrote its output to `imageFileName`, which the ALBUM_PIC or
                    // ALBUM_MAX branch set.
                    File file1 = new File(imageFileName);
                    Uri u = Uri.fromFile(file1);
                    if (u != null) {
                        final String _picturePath2 = ImageUtils.transformBitmap(imageFileName, 600, Constants.FILEHOME
                                + new Date().getTime() + ".jpg");
                        requestUploadImage(_picturePath2);
                    }
                    break;
            }
        }
    }

    /**
     * 裁剪
     *
     * @param uri
     */
    public static Intent startPhotoZoomIntent(Uri uri, Uri out, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("scale", true);

        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        return intent;
    }

    /**
     * Uploads the file as a multipart request carrying the account token, added to the shared
     * Volley queue. If the file does not exist, it shows a toast with the path and sends nothing.
     */
    private void requestUploadImage(final String path) {
        String url = Constants.BASEURL + "/po/member/avatar";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", PandaApplication.getInstance()
                .accountService().token());
        // 新建multipart http请求
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showToast("图片不存在" + path);
        } else {
            MultiRequest multiRequest = new MultiRequest(url,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.showToast(error.getMessage());
                        }
                    }, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // On success it shows a toast, refetches the member info with `getInfo` and
                    // posts "avatar" so listeners reload the image from the account model.
                    ToastUtils.showToast("头像上传成功");
                    getInfo();
                    BroadcastMessage broadcastMessage = BroadcastMessage.obtain();
                    broadcastMessage.what = "avatar";
                    EventBus.getDefault().post(broadcastMessage);
                }
            }, path, file, params);
            PandaApplication.getInstance().getNetworkManager()
                    .getRequestQueue().add(multiRequest);
        }
    }
}
