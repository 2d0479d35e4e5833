/*
 * Shows one list row per player of a match, built from GamersEntity records, with stat lines, a
 * rank badge, an avatar, a champion image and seven item icons. getView inflates or recycles a
 * row, reaches its views through a ViewHolder stored as the row's tag, and refills every view from
 * the entry at that position. Each entry's isOpen flag decides whether its detail block shows, and
 * the previous entry's flag decides the ivClose marker. Tapping the avatar opens another member's
 * profile or the invite screen, depending on whether the player is a user other than the signed-in
 * member.
 */
package com.melmebex.pandaking.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.BeatDetailModel;
import com.melmebex.pandaking.ui.contact.OtherInfoDetailActivity;
import com.melmebex.pandaking.ui.selfinfo.invitefriend.InvitedFriendActivity;
import com.melmebex.pandaking.utils.StringUtils;
import com.melmebex.pandaking.widget.CycleImageView;

import java.util.List;

public class BeatDetailAdapter extends BaseAdapter{

    /**
     * Backing rows, kept as the caller's reference rather than a copy. It may be null, in which
     * case getCount reports zero.
     */
    List<BeatDetailModel.TeamEntity.GamersEntity> list;
    /**
     * Used to inflate rows, read colours, scope Glide requests and start the activities opened
     * from the avatar.
     */
    Activity activity;

    public BeatDetailAdapter(List<BeatDetailModel.TeamEntity.GamersEntity> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view asks for no positions.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so callers must pass positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final BeatDetailModel.TeamEntity.GamersEntity gamersEntity = (BeatDetailModel.TeamEntity.GamersEntity) getItem(position);
        // A null convertView means there is no row to recycle. A new row is inflated against
        // parent without being attached, and its holder is bound once so that later reuse only
        // reads the tag.
        if (convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_beat_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //判断是否是自己
        if (PandaApplication.getInstance().accountService().memberId().equals(gamersEntity.getMemberId())){
            // The signed-in member's own name is coloured c26 and every other name c2. Both
            // branches set a colour, so a recycled row never keeps the previous player's colour.
            viewHolder.txtSummonName.setTextColor(activity.getResources().getColor(R.color.c26));
        }else {
            viewHolder.txtSummonName.setTextColor(activity.getResources().getColor(R.color.c2));
        }
        // An open row shows the ivOpen marker and the detail block. A closed row hides the marker
        // but keeps its space (INVISIBLE), while its detail block is removed from the layout
        // (GONE).
        if (gamersEntity.isOpen()){
            viewHolder.ivOpen.setVisibility(View.VISIBLE);
            viewHolder.layoutDetail.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivOpen.setVisibility(View.INVISIBLE);
            viewHolder.layoutDetail.setVisibility(View.GONE);
        }
        // ivClose shows only when a row above exists and that row is closed. For rows 0 open, 1
        // closed and 2 closed: row 0 hides it as the first row, row 1 hides it because row 0 is
        // open, and row 2 shows it because row 1 is closed.
        if (position != 0 && !list.get(position - 1).isOpen()){
            viewHolder.ivClose.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivClose.setVisibility(View.INVISIBLE);
        }
        // The avatar falls back to icon_avatar_default when loading fails. The champion image
        // below has no fallback.
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getAvatar()))
                .asBitmap()
                .error(R.drawable.icon_avatar_default)
                .into(viewHolder.ivUserAvatter);
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getGamerRecord().getChampion().getAvatar()))
                .asBitmap()
                .into(viewHolder.ivHero);
        viewHolder.txtSummonName.setText(gamersEntity.getGamerRecord().getName());
        // Kills, deaths and assists are joined with slashes, so 5, 2 and 7 give 5/2/7.
        viewHolder.tvKillDeath.setText(gamersEntity.getGamerRecord().getChampionsKilled() + "/"
                + gamersEntity.getGamerRecord().getNumDeaths() + "/"
                + gamersEntity.getGamerRecord().getAssists());
        // Each stat line is a fixed label, a space and the raw value. All of them are rewritten on
        // every call, so a recycled row shows only this player's numbers.
        viewHolder.tvGold.setText("金钱 " + gamersEntity.getGamerRecord().getGoldEarned());
        viewHolder.tvBb.setText("补兵 " + gamersEntity.getGamerRecord().getMinionsKilled());
        viewHolder.tvTuita.setText("推塔 " + gamersEntity.getGamerRecord().getTurretsKilled());
        viewHolder.tvBy.setText("兵营 " + gamersEntity.getGamerRecord().getBarracksKilled());
        viewHolder.tvZdls.setText("最大连杀 " + gamersEntity.getGamerRecord().getLargestKillingSpree());
        viewHolder.tvZdds.setText("最大多杀 " + gamersEntity.getGamerRecord().getLargestMultiKill());
        viewHolder.tvTreat.setText("总治疗 " + gamersEntity.getGamerRecord().getTotalHealth());
        viewHolder.tvScsh.setText("输出伤害 " + gamersEntity.getGamerRecord().getTotalDamageDealt());
        viewHolder.tvCssh.setText("承受伤害 " + gamersEntity.getGamerRecord().getTotalDamageTaken());
        viewHolder.tvTotalSh.setText("给对方英雄造成总伤害 " + gamersEntity.getGamerRecord().getTotalDamageDealtToChampions());
        viewHolder.tvTotalWlsh.setText("给对方英雄造成物理总伤害 " + gamersEntity.getGamerRecord().getPhysicalDamageDealtToChampions());
        viewHolder.tvTotalMfsh.setText("给对方英雄造成魔法总伤害 " + gamersEntity.getGamerRecord().getMagicDamageDealtToChampions());
        viewHolder.tvKda.setText("KDA" + "·" + gamersEntity.getKda());
        // Equipment entries 0 to 6 go to ivSmallHero1 through ivSmallHero7 in turn, each falling
        // back to icon_equment_default. All seven indexes are read, so each entry's equipment list
        // needs at least seven items.
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(0)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero1);
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(1)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero2);        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(2)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero3);
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(3)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero4);        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(4)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero5);
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(5)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero6);
        Glide.with(activity).load(StringUtils.getImgUrl(gamersEntity.getEquipments().get(6)))
                .asBitmap()
                .error(R.drawable.icon_equment_default)
                .into(viewHolder.ivSmallHero7);
        // The rank badge and label come from the tier value, and setGrade holds the mapping.
        setGrade(gamersEntity.getGamerRecord().getTier(), viewHolder.tvSummonLevel, viewHolder.ivSummonLevel);
        // A new listener replaces the old one on each call and captures this position's
        // gamersEntity, so a recycled row acts for the player it now shows.
        viewHolder.ivUserAvatter.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A user who is not the signed-in member opens that member's profile, keyed by
                // memberId. Tapping one's own avatar starts nothing.
                if (gamersEntity.getIsUser() && !PandaApplication.getInstance().accountService().memberId().equals(gamersEntity.getMemberId())){
                    Intent intent = new Intent(activity, OtherInfoDetailActivity.class);
                    intent.putExtra("memberId", gamersEntity.getMemberId());
                    activity.startActivity(intent);
                }
                // A player who is not a user leads to the invite screen. The two checks exclude
                // each other, so at most one activity starts per tap.
                if (!gamersEntity.getIsUser()){
                    Intent intent = new Intent(activity,InvitedFriendActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Sets the rank image and label for a tier code. -1 and 255 share the no-rank case, and only
     * that case also changes the label colour, to c6. A tier not listed in the switch leaves both
     * views as they were.
     */
    private void setGrade(int tier, TextView rankTxt, ImageView rankImage) {
        switch (tier) {
            case -1:
            case 255:
                rankImage.setImageResource(R.drawable.rank_index);
                rankTxt.setText("无段位");
                rankTxt.setTextColor(ContextCompat.getColor(activity, R.color.c6));
                break;
            case 0:
                rankImage.setImageResource(R.drawable.rank_king);
                rankTxt.setText("最强王者");
                break;
            case 3:
                rankImage.setImageResource(R.drawable.rank_gold);
                rankTxt.setText("荣耀黄金");
                break;
            case 1:
                rankImage.setImageResource(R.drawable.rank_diamond);
                rankTxt.setText("璀璨钻石");
                break;
            case 2:
                rankImage.setImageResource(R.drawable.rank_platinum);
                rankTxt.setText("华贵铂金");
                break;
            case 6:
                rankImage.setImageResource(R.drawable.rank_master);
                rankTxt.setText("超凡大师");
                break;
            case 5:
                rankImage.setImageResource(R.drawable.rank_brass);
                rankTxt.setText("英勇黄铜");
                break;
            case 4:
                rankImage.setImageResource(R.drawable.rank_silver);
                rankTxt.setText("不屈白银");
                break;
        }

    }

    /**
     * Per-row holder of the views in item_beat_detail. ButterKnife fills it once when the row is
     * inflated, and it is kept as the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.iv_close)
        ImageView ivClose;
        @Bind(R.id.iv_hero)
        ImageView ivHero;
        @Bind(R.id.txt_summon_name)
        TextView txtSummonName;
        @Bind(R.id.iv_summon_level)
        ImageView ivSummonLevel;
        @Bind(R.id.tv_summon_level)
        TextView tvSummonLevel;
        @Bind(R.id.tv_kill_death)
        TextView tvKillDeath;
        @Bind(R.id.iv_small_hero1)
        ImageView ivSmallHero1;
        @Bind(R.id.iv_small_hero4)
        ImageView ivSmallHero4;
        @Bind(R.id.iv_small_hero2)
        ImageView ivSmallHero2;
        @Bind(R.id.iv_small_hero5)
        ImageView ivSmallHero5;
        @Bind(R.id.iv_small_hero3)
        ImageView ivSmallHero3;
        @Bind(R.id.iv_small_hero6)
        ImageView ivSmallHero6;
        @Bind(R.id.iv_small_hero7)
        ImageView ivSmallHero7;
        @Bind(R.id.iv_user_avatter)
        CycleImageView ivUserAvatter;
        @Bind(R.id.iv_open)
        ImageView ivOpen;
        @Bind(R.id.tv_gold)
        TextView tvGold;
        @Bind(R.id.tv_by)
        TextView tvBy;
        @Bind(R.id.tv_treat)
        TextView tvTreat;
        @Bind(R.id.tv_bb)
        TextView tvBb;
        @Bind(R.id.tv_zdls)
        TextView tvZdls;
        @Bind(R.id.tv_scsh)
        TextView tvScsh;
        @Bind(R.id.tv_tuita)
        TextView tvTuita;
        @Bind(R.id.tv_zdds)
        TextView tvZdds;
        @Bind(R.id.tv_cssh)
        TextView tvCssh;
        @Bind(R.id.tv_total_sh)
        TextView tvTotalSh;
        @Bind(R.id.tv_total_wlsh)
        TextView tvTotalWlsh;
        @Bind(R.id.tv_total_mfsh)
        TextView tvTotalMfsh;
        @Bind(R.id.tv_kda)
        TextView tvKda;
        @Bind(R.id.layout_detail)
        LinearLayout layoutDetail;

        /**
         * Binding happens here, so every field is set before getView reads it.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
