/*
 * Shows a full-screen popup for one of two modes picked by the type string: "tj" shows the stats
 * panel and its radio button, "gz" shows the rule text and its radio button. Callers push data in
 * afterwards. setTjData fills the stat counters with labels that depend on the current game type.
 * setRecordData replaces the list that the inner adapter renders, and the adapter turns each
 * draw's winning items into two text columns. show attaches the pop at the bottom of the decor
 * view only once the activity window has a token.
 */
package com.melmebex.pandaking.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melmebex.pandaking.R;
import com.melmebex.pandaking.base.PandaApplication;
import com.melmebex.pandaking.model.FightWildRecordModel;
import com.melmebex.pandaking.model.FightwildTjModel;

import java.util.ArrayList;
import java.util.List;

public class FightWildTjPop extends PopupWindow {
    View rootView;
    Activity mActivity;
    TextView txtTuoersuo,txtPingju,txtErtongjie,txtShuangsha,txtXiaolong,txt1zhi,txt2zhi,txt3zhi,txt4zhi,tvDalong,tvShuangkong;
    TextView txtRule;
    ExpandListView listview;
    View ivClose;
    View layoutTj;
    RadioButton rb1,rb2;


    FightWildRecordAdapter fightWildRecordAdapter;
    /**
     * The inner adapter reads this outer field directly, so setRecordData fills it in place.
     */
    List<FightWildRecordModel.DrawListEntity> list;
    String type;


    /**
     * type must not be null, because switching on a null String throws NullPointerException in
     * initView.
     */
    public FightWildTjPop(Activity context,String type) {
        super(context);
        mActivity = context;
        this.type=type;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(mActivity)
                .inflate(R.layout.pop_fightwild, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(true);

        txtTuoersuo= (TextView) rootView.findViewById(R.id.txt_tuoersuo);
        txtPingju= (TextView) rootView.findViewById(R.id.txt_pingju);
        txtErtongjie=(TextView) rootView.findViewById(R.id.txt_ertongjie);
        txtShuangsha= (TextView) rootView.findViewById(R.id.txt_shuangsha);
        txtXiaolong= (TextView) rootView.findViewById(R.id.txt_xiaolong);
        txt1zhi= (TextView) rootView.findViewById(R.id.txt_1zhi);
        txt2zhi= (TextView) rootView.findViewById(R.id.txt_2zhi);
        txt3zhi= (TextView) rootView.findViewById(R.id.txt_3zhi);
        txt4zhi= (TextView) rootView.findViewById(R.id.txt_4zhi);
        tvDalong= (TextView) rootView.findViewById(R.id.tv_dalong);
        tvShuangkong= (TextView) rootView.findViewById(R.id.tv_shuangkong);
        listview= (ExpandListView) rootView.findViewById(R.id.listview);
        txtRule= (TextView) rootView.findViewById(R.id.txt_rule);
        layoutTj=rootView.findViewById(R.id.layout_tj);
        ivClose=rootView.findViewById(R.id.iv_close);
        rb1= (RadioButton) rootView.findViewById(R.id.rb_tj);
        rb2= (RadioButton) rootView.findViewById(R.id.rb_gz);


        fightWildRecordAdapter=new FightWildRecordAdapter();
        list=new ArrayList<>();
        listview.setAdapter(fightWildRecordAdapter);
        // Any type other than "tj" or "gz" leaves the panel, rule text and radio buttons as the
        // layout defines them.
        switch (type){
            case "tj":
                layoutTj.setVisibility(View.VISIBLE);
                txtRule.setVisibility(View.GONE);
                rb1.setVisibility(View.VISIBLE);
                rb2.setVisibility(View.GONE);
                break;
            case "gz":
                txtRule.setVisibility(View.VISIBLE);
                layoutTj.setVisibility(View.GONE);
                rb1.setVisibility(View.GONE);
                rb2.setVisibility(View.VISIBLE);
                break;

        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                FightWildTjPop.this.dismiss();
            }
        });

        // Give the first stat text the initial focus
        txtTuoersuo.setFocusable(true);
        // requestFocus fails in touch mode unless the view is focusable in touch mode, so both
        // flags are set first.
        txtTuoersuo.setFocusableInTouchMode(true);
        txtTuoersuo.requestFocus();

    }

    /**
     * Skips showing while the activity window has no token, the same as the other pops. The
     * VdsAgent branch is the one taken.
     */
    public void show() {
        if (null != mActivity && mActivity.getWindow() != null
                && mActivity.getWindow().getDecorView() != null
                && mActivity.getWindow().getDecorView().getWindowToken() != null) {

            View rootView = mActivity.getWindow().getDecorView();
            if (!(this instanceof PopupWindow)) {
                this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            } else {
                VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * A null entity leaves the previous texts in place. Labels for the two objectives and the two
     * sides depend on gameType. Any other game type (pubg opens the LOL-only screen) gets the LOL
     * labels, and a null gameType throws in the switch.
     */
    public void setTjData(FightwildTjModel.ResultToCountEntity entity){
        if (entity!=null){

            txtPingju.setText("平局: " +entity.getTie());
            txtShuangsha.setText("双杀: " +entity.getAnyoneDoubleKill());
            tvShuangkong.setText("双空: " +entity.getAnyoneDoubleNull());
            txt1zhi.setText("1只: " +entity.getOverallOne());
            txt2zhi.setText("2只: " +entity.getOverallTwo());
            txt3zhi.setText("3只: " +entity.getOverallThree());
            txt4zhi.setText("4只: " +entity.getOverallFour());

            switch (PandaApplication.getInstance().gameSwitchService().gameType){
                case "lol":
                default:
                    tvDalong.setText("大龙: " +entity.getAnyoneDragon());
                    txtXiaolong.setText("小龙: " +entity.getAnyoneDragonet());

                    txtTuoersuo.setText("托儿索胜: "+entity.getPointAWin());
                    txtErtongjie.setText("儿童劫胜: "+entity.getPointBWin());

                    break;
                case "dota2":
                    tvDalong.setText("肉山: " +entity.getAnyoneMeatMountain());
                    txtXiaolong.setText("黑龙: " +entity.getAnyoneBlackDragon());


                    txtTuoersuo.setText("狼人胜: "+entity.getPointAWin());
                    txtErtongjie.setText("末日胜: "+entity.getPointBWin());
                    break;
                case "king":
                    tvDalong.setText("主宰: " +entity.getAnyoneMaster());
                    txtXiaolong.setText("暴君: " +entity.getAnyoneTyrant());

                    txtTuoersuo.setText("夏侯惇胜: "+entity.getPointAWin());
                    txtErtongjie.setText("程咬金胜: "+entity.getPointBWin());
                    break;
            }

        }
    }

    /**
     * records must not be null, since ArrayList.addAll throws NullPointerException on a null
     * collection. The old rows are removed first, so the list shows only the new batch.
     */
    public void setRecordData( List<FightWildRecordModel.DrawListEntity> records){
        list.clear();
        list.addAll(records);
        fightWildRecordAdapter.notifyDataSetChanged();
    }






    /**
     * A non-static inner class, so it reads the outer list and mActivity. Every method depends on
     * setRecordData having filled that list.
     */
    class FightWildRecordAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public FightWildRecordModel.DrawListEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FightWildRecordModel.DrawListEntity entity=getItem(position);
            // Only new rows are inflated and given a holder, stored in the tag. A recycled row
            // reuses the holder already in its tag.
            if (convertView==null){
                convertView= LayoutInflater.from(mActivity)
                        .inflate(R.layout.item_fightwild_record,parent,false);
                ViewHolder holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            ViewHolder holder= (ViewHolder) convertView.getTag();
            holder.txtNum.setText(entity.getNum()+"期");
            holder.txtWin.setText(""+entity.getWinItemName());
            // The integer test i/2==0 is true only for i equal to 0 or 1. The first two items are
            // each followed by three spaces and every later item by a newline: items A, B, C, D
            // give "A   B   C\nD\n".
            String strt="";
            for(int i=0;i<entity.getWinningAnyoneGuessItems().size();i++){
                strt=strt+entity.getWinningAnyoneGuessItems().get(i);
                if(i/2==0){
                    strt=strt+"   ";
                }
                else {
                    strt=strt+"\n";
                }
            }
            String stre="";
            // Overall items are joined by the same separator rule into a second string.
            for (int i=0;i<entity.getWinningOverallGuessItems().size();i++){
                stre=stre+entity.getWinningOverallGuessItems().get(i);
                if(i/2==0){
                    stre=stre+"   ";
                }
                else {
                    stre=stre+"\n";
                }
            }
            // Anyone-guess items fill the txtTuoersuo column and overall-guess items fill the
            // txtErtongjie column.
            holder.txtTuoersuo.setText(strt);
            holder.txtErtongjie.setText(stre);

            return convertView;
        }

        /**
         * The four fields are filled when the constructor calls ButterKnife.bind on the inflated
         * row.
         */
        class ViewHolder{
            @Bind(R.id.txt_num)
            TextView txtNum;
            @Bind(R.id.txt_win)
            TextView txtWin;
            @Bind(R.id.txt_tuoersuo)
            TextView txtTuoersuo;
            @Bind(R.id.txt_ertongjie)
            TextView txtErtongjie;


            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

}
