/*
 * Shows a thread's replies in a list, one row per ReplyListModel.ItemsBean. Each row has the
 * poster's avatar, styled nickname, level, floor, date, vote count, text, first picture and up to
 * three nested replies. getView reuses rows through a GroupViewHolder kept in the view tag, then
 * rebinds every view and click handler for the current position. Taps go to three optional
 * callbacks set from outside, one each for expanding, replying and reporting. Vote taps go through
 * praiseBBS, which posts to the server and, on success, edits the shared list item in place.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.common.Constants;
import com.melmebex.pandaking.model.BaseModel;
import com.melmebex.pandaking.model.ReplyBean;
import com.melmebex.pandaking.model.ReplyListModel;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.utils.ToastUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.HashMap;
import java.util.List;

public class WildReplyExpandableAdapter extends BaseAdapter {


    /**
     * Receives the row position when its more-replies link is tapped. That link shows only when
     * the item has more than three replies.
     */
    public interface ExpandListener {
        void expand(int groupPosition);
    }

    /**
     * All three callbacks are optional. Every click handler checks its listener for null before
     * calling it.
     */
    private ExpandListener expandListener;

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Called with the row position, the item's getId value, then the post id and user name of what
     * was tapped. That is the item itself for its text or picture, or the tapped nested reply.
     */
    public interface ReplyPostListener {
        /**
         * 回复帖子
         */
        void reply(int groupPosition, String id, String service_id, String post_user_name);
    }

    private ReplyPostListener replyPostListener;

    public void setReplyPostListener(ReplyPostListener replyPostListener) {
        this.replyPostListener = replyPostListener;
    }

    /**
     * Receives the item's post id as a string, and true only when getMe() equals 1.
     */
    public interface ReportListener {
        void report(String id, boolean me);
    }

    private ReportListener reportListener;

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Kept by reference, not copied. praiseBBS writes vote state into these items, and a caller
     * that changes the list itself has to notify the adapter.
     */
    private List<ReplyListModel.ItemsBean> list;
    /**
     * Used for inflation, Glide loads and resources. praiseBBS casts it to Activity, so it has to
     * be one.
     */
    private Context context;

    public WildReplyExpandableAdapter(Context context, List<ReplyListModel.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReplyListModel.ItemsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a slot rather than a particular reply, and it
        // shifts when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A fresh row inflates the layout and builds its holder once. A recycled row gets the
        // holder back from its tag, which is why every view below is reset on each call instead of
        // only when needed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_wild_reply, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }


        final ReplyListModel.ItemsBean itemsBean = getItem(position);
        // Only the first three replies appear inline, so the more link shows from the fourth reply
        // on: four replies show it, three hide it. getReplys() must return a list here and below.
        if (itemsBean.getReplys().size() > 3) {
            holder.replyMoreTv.setVisibility(View.VISIBLE);
        } else {
            holder.replyMoreTv.setVisibility(View.GONE);
        }
        // The handler captures this call's final position, so rebinding a recycled row replaces
        // the previous row's handler.
        holder.replyMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (expandListener != null) {
                    expandListener.expand(position);
                }
            }
        });
        // The same drawable serves as placeholder while loading and as the fallback when the load
        // fails.
        Glide.with(context).load(StringUtils.getImgUrl(itemsBean.getPostUserHead())).asBitmap().error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(holder.avatarImage);
        SpannableString ss = null;
        String nick = itemsBean.getPostUserName();

        // With host 1 and a name of "Ann", nick becomes Ann plus the two-character label. Both
        // colour spans then run from 3 to 5, covering only the label.
        if (itemsBean.getHost() == 1) {
            nick = nick + "楼主";
            ss = new SpannableString(nick);
            ss.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.c26)), itemsBean.getPostUserName().length(), nick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), itemsBean.getPostUserName().length(), nick.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ss = new SpannableString(nick);
        }
        // Admin colouring covers only the name part, from 0 to its length, so a host label and
        // admin colour can both apply in one nickname.
        if (itemsBean.getAdmin() == 1) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c37)), 0, itemsBean.getPostUserName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.nicknameTv.setText(ss);
        holder.levelTv.setText("Lv." + itemsBean.getLevel());
        Drawable drawable = null;
        if (itemsBean.getGood() == 1) {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_wild_praised);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.icon_wild_un_praise);
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.praiseTv.setCompoundDrawables(drawable, null, null, null);
        }
        holder.praiseTv.setText("" + itemsBean.getPostGood());
        // The tag records which position this view currently shows. praiseBBS compares it when the
        // response arrives, so a recycled view is not given another row's count.
        holder.praiseTv.setTag(position);
        // Re-enabled on every bind because a recycled view may still be disabled from a vote
        // started on an earlier row.
        holder.praiseTv.setEnabled(true);
        final GroupViewHolder finalHolder = holder;
        holder.praiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stays disabled until praiseBBS's success or error handler enables it again, so
                // repeat taps are ignored while a request is pending.
                v.setEnabled(false);
                // The item's current flag picks the request: getGood() of 1 sends the undo, any
                // other value sends the vote.
                if (itemsBean.getGood() == 1) {
                    praiseBBS("" + itemsBean.getPostId(), "", finalHolder.praiseTv, position);
                } else {
                    praiseBBS("" + itemsBean.getPostId(), "zan", finalHolder.praiseTv, position);
                }
            }
        });
        holder.datetimeTv.setText(StringUtils.getStandardDate(itemsBean.getPostCreateTime()));
        holder.floorTv.setText("第" + itemsBean.getFloor() + "楼");
        holder.contentTv.setText(itemsBean.getPostContent());

        // Only the first picture is shown. With an empty list the view is hidden. getPictures()
        // must return a list.
        if (itemsBean.getPictures().size() > 0) {
            Glide.with(context).load(StringUtils.getBBSImgUrl(itemsBean.getPictures().get(0).getPictureRoute())).asBitmap().error(R.drawable.bg_gilde_index).placeholder(R.drawable.bg_gilde_index).into(holder.pictureImage);
            holder.pictureImage.setVisibility(View.VISIBLE);
        } else {
            holder.pictureImage.setVisibility(View.GONE);
        }
        // All three reply views are hidden first, so a recycled row never keeps replies from its
        // previous item. Then one view is shown per reply present, up to three.
        holder.reply1Tv.setVisibility(View.GONE);
        holder.reply2Tv.setVisibility(View.GONE);
        holder.reply3Tv.setVisibility(View.GONE);
        if (itemsBean.getReplys().size() >= 1) {
            holder.reply1Tv.setVisibility(View.VISIBLE);
            holder.reply1Tv.setText(getReplyText(context, itemsBean.getReplys().get(0)));
            holder.reply1Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (replyPostListener != null) {
                        replyPostListener.reply(position, itemsBean.getId() + "", itemsBean.getReplys().get(0).getPostId() + "", itemsBean.getReplys().get(0).getUserName());
                    }
                }
            });
        }
        if (itemsBean.getReplys().size() >= 2) {
            holder.reply2Tv.setVisibility(View.VISIBLE);
            holder.reply2Tv.setText(getReplyText(context, itemsBean.getReplys().get(1)));
            holder.reply2Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (replyPostListener != null) {
                        replyPostListener.reply(position, itemsBean.getId() + "", itemsBean.getReplys().get(1).getPostId() + "", itemsBean.getReplys().get(1).getUserName());
                    }
                }
            });
        }
        if (itemsBean.getReplys().size() >= 3) {
            holder.reply3Tv.setVisibility(View.VISIBLE);
            holder.reply3Tv.setText(getReplyText(context, itemsBean.getReplys().get(2)));
            holder.reply3Tv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (replyPostListener != null) {
                        replyPostListener.reply(position, itemsBean.getId() + "", itemsBean.getReplys().get(2).getPostId() + "", itemsBean.getReplys().get(2).getUserName());
                    }
                }
            });
        }
        // Text and picture taps reply to the item itself with its own post id and poster name.
        // Nested reply taps pass that reply's id and name instead.
        holder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (replyPostListener != null) {
                    replyPostListener.reply(position, itemsBean.getId() + "", itemsBean.getPostId() + "", itemsBean.getPostUserName());
                }
            }
        });
        holder.pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (replyPostListener != null) {
                    replyPostListener.reply(position, itemsBean.getId() + "", itemsBean.getPostId() + "", itemsBean.getPostUserName());
                }
            }
        });
        holder.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (reportListener != null) {
                    reportListener.report(itemsBean.getPostId() + "", itemsBean.getMe() == 1);
                }
            }
        });
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * Holds a detail text view and a divider view from the row it is built with. ButterKnife fills
     * both fields in the constructor.
     */
    static class ChildViewHolder {
        @Bind(R.id.detail_txt)
        TextView detailTxt;
        @Bind(R.id.line_view)
        View lineView;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds every view getView fills. The constructor binds them with ButterKnife, so the row
     * layout must contain each bound id or binding throws.
     */
    public static class GroupViewHolder {
        @Bind(R.id.avatar_image)
        CycleImageView avatarImage;
        @Bind(R.id.nickname_tv)
        TextView nicknameTv;
        @Bind(R.id.level_tv)
        TextView levelTv;
        @Bind(R.id.floor_tv)
        TextView floorTv;
        @Bind(R.id.datetime_tv)
        TextView datetimeTv;
        @Bind(R.id.praise_tv)
        TextView praiseTv;
        @Bind(R.id.more_image)
        ImageView moreImage;
        @Bind(R.id.content_tv)
        TextView contentTv;
        @Bind(R.id.picture_image)
        ImageView pictureImage;
        @Bind(R.id.reply1_tv)
        TextView reply1Tv;
        @Bind(R.id.reply2_tv)
        TextView reply2Tv;
        @Bind(R.id.reply3_tv)
        TextView reply3Tv;
        @Bind(R.id.reply_more_tv)
        TextView replyMoreTv;
        @Bind(R.id.line_view)
        View lineView;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The fields are package-private, so this public getter is the way to reach the picture
         * view from outside the package.
         */
        public ImageView getPictureImage() {
            return pictureImage;
        }
    }


    /**
     * Builds one nested-reply line by appending, in order: the name, two spaces, an optional host
     * label, a fixed reply word, the target name with a colon, the text, a space and the formatted
     * date. It records offsets while appending and colours by them. For a name of "Ann", index1 =
     * index2 = 5, and with the host flag the two-character label makes index2 7. Without the flag,
     * the label spans run from index1 to index1 and cover nothing.
     */
    public static SpannableString getReplyText(final Context context, final ReplyBean replyBean) {

        String str = replyBean.getUserName() + "  ";
        int index1 = str.length();
        int index2 = str.length();
        if (replyBean.getHost() == 1) {
            str += "楼主";
            index2 = str.length();
        }
        str += "回复 ";
        str += replyBean.getPostReplyUserName() + ":";
        str += replyBean.getPostContent() + " ";
        // index3 is where the date begins, so the c5 span colours only the date.
        int index3 = str.length();
        str += StringUtils.getStandardDate(replyBean.getPostCreateTime());
        SpannableString ss = new SpannableString(str);
        // The name and its two trailing spaces take c37 for admins and c26 otherwise.
        if (replyBean.getAdmin() != 1) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c26)), 0, index1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c37)), 0, index1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), index1, index2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.c26)), index1, index2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c5)), index3, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }


    /**
     * Sends the vote for postId. name is "zan" to praise and empty to undo. On success the item's
     * flag and count change locally by one, and the given TextView is redrawn only while it still
     * shows that position, with no list refresh.
     */
    private void praiseBBS(final String postId, final String name, final TextView textView, final int position) {

        String url = Constants.BASEPOStURL + "/bbs/upvote/good";
        HashMap<String, String> params = new HashMap<>();
        params.put("postId", postId);
        params.put("name", name);

        PandaApplication.getInstance().getNetworkManager().getPostResultClass(url, params, BaseModel.class, (Activity) context, new Response.Listener<BaseModel>() {

            @Override
            public void onResponse(BaseModel response) {

                // Success depends only on this callback firing; the response body is not read. For
                // example, postGood 5 with name "zan" leaves good 1 and count 6, and undoing from
                // 6 gives good 0 and count 5. list.get(position) reads the list when the response
                // arrives, so position must still refer to the same item.
                Drawable drawable = null;
                if (name.equals("zan")) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_wild_praised);
                    list.get(position).setGood(1);
                    list.get(position).setPostGood(list.get(position).getPostGood() + 1);
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_wild_un_praise);
                    list.get(position).setGood(0);
                    list.get(position).setPostGood(list.get(position).getPostGood() - 1);
                }

                // Integer.equals compares by value, so this matches the Integer that getView
                // stored in the tag. A view rebound to another row fails the check and keeps its
                // new content.
                if (drawable != null && Integer.valueOf(position).equals(textView.getTag())) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                }
                if (Integer.valueOf(position).equals(textView.getTag())) {
                    textView.setText("" + list.get(position).getPostGood());
                }
                // Enabled on success even when the view now shows another row, ending the disable
                // made on click.
                textView.setEnabled(true);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the flag and count stay as they were. The handler only re-enables the
                // view and shows the error message.
                textView.setEnabled(true);
                ToastUtils.showToast(error.getMessage());
            }
        });
    }

}
