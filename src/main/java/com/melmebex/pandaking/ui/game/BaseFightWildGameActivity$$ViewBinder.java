/*
 * Binds the views of BaseFightWildGameActivity's layout into that activity's fields and click
 * handling through ButterKnife's ViewBinder contract. bind looks up each view by resource id
 * through the supplied Finder and casts it to the type of the matching field. It stores the result
 * on the target, and for 16 clickable views it also attaches a debouncing listener that forwards
 * the click to the target's single onClick(View). unbind clears the 74 fields that bind fills, so
 * it is meant to run after bind. The Finder decides how each id is searched in source, so the same
 * steps serve any source that Finder can search.
 */
package com.melmebex.pandaking.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

/**
 * Typed on T so any subclass of the activity is bound with the same steps. Each field is assigned
 * directly rather than through a setter, so every field written here must be visible to this class
 * from the same package.
 */
public class BaseFightWildGameActivity$$ViewBinder<T extends BaseFightWildGameActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups strictly in order. findRequiredView throws at the first id the source does
   * not contain, so every field after that point stays unassigned and no further listener is
   * attached. finder and target are final because the anonymous listeners below capture target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference serves every lookup. Each assignment replaces the previous view, so a
    // listener must be attached before the next lookup overwrites it.
    View view;
    // The last argument only describes the binding for the error raised when the id is missing. It
    // names the field, so the failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.iv_left_avatar1, "field 'ivLeftAvatar1'");
    // castView converts the found View to the declared type of ivLeftAvatar1. If the layout holds
    // a different widget class under that id, it raises an error carrying the same description.
    target.ivLeftAvatar1 = finder.castView(view, R.id.iv_left_avatar1, "field 'ivLeftAvatar1'");
    // The left side has four avatar/gold pairs numbered 1 to 4, each looked up avatar first, then
    // gold. A missing gold id therefore leaves its avatar field already set.
    view = finder.findRequiredView(source, R.id.txt_left_gold1, "field 'txtLeftGold1'");
    target.txtLeftGold1 = finder.castView(view, R.id.txt_left_gold1, "field 'txtLeftGold1'");
    view = finder.findRequiredView(source, R.id.iv_left_avatar2, "field 'ivLeftAvatar2'");
    target.ivLeftAvatar2 = finder.castView(view, R.id.iv_left_avatar2, "field 'ivLeftAvatar2'");
    view = finder.findRequiredView(source, R.id.txt_left_gold2, "field 'txtLeftGold2'");
    target.txtLeftGold2 = finder.castView(view, R.id.txt_left_gold2, "field 'txtLeftGold2'");
    view = finder.findRequiredView(source, R.id.iv_left_avatar3, "field 'ivLeftAvatar3'");
    target.ivLeftAvatar3 = finder.castView(view, R.id.iv_left_avatar3, "field 'ivLeftAvatar3'");
    view = finder.findRequiredView(source, R.id.txt_left_gold3, "field 'txtLeftGold3'");
    target.txtLeftGold3 = finder.castView(view, R.id.txt_left_gold3, "field 'txtLeftGold3'");
    view = finder.findRequiredView(source, R.id.iv_left_avatar4, "field 'ivLeftAvatar4'");
    target.ivLeftAvatar4 = finder.castView(view, R.id.iv_left_avatar4, "field 'ivLeftAvatar4'");
    view = finder.findRequiredView(source, R.id.txt_left_gold4, "field 'txtLeftGold4'");
    target.txtLeftGold4 = finder.castView(view, R.id.txt_left_gold4, "field 'txtLeftGold4'");
    // The right side repeats the left side's pattern with the same number suffixes 1 to 4 and the
    // same avatar-then-gold order.
    view = finder.findRequiredView(source, R.id.iv_right_avatar1, "field 'ivRightAvatar1'");
    target.ivRightAvatar1 = finder.castView(view, R.id.iv_right_avatar1, "field 'ivRightAvatar1'");
    view = finder.findRequiredView(source, R.id.txt_right_gold1, "field 'txtRightGold1'");
    target.txtRightGold1 = finder.castView(view, R.id.txt_right_gold1, "field 'txtRightGold1'");
    view = finder.findRequiredView(source, R.id.iv_right_avatar2, "field 'ivRightAvatar2'");
    target.ivRightAvatar2 = finder.castView(view, R.id.iv_right_avatar2, "field 'ivRightAvatar2'");
    view = finder.findRequiredView(source, R.id.txt_right_gold2, "field 'txtRightGold2'");
    target.txtRightGold2 = finder.castView(view, R.id.txt_right_gold2, "field 'txtRightGold2'");
    view = finder.findRequiredView(source, R.id.iv_right_avatar3, "field 'ivRightAvatar3'");
    target.ivRightAvatar3 = finder.castView(view, R.id.iv_right_avatar3, "field 'ivRightAvatar3'");
    view = finder.findRequiredView(source, R.id.txt_right_gold3, "field 'txtRightGold3'");
    target.txtRightGold3 = finder.castView(view, R.id.txt_right_gold3, "field 'txtRightGold3'");
    view = finder.findRequiredView(source, R.id.iv_right_avatar4, "field 'ivRightAvatar4'");
    target.ivRightAvatar4 = finder.castView(view, R.id.iv_right_avatar4, "field 'ivRightAvatar4'");
    view = finder.findRequiredView(source, R.id.txt_right_gold4, "field 'txtRightGold4'");
    target.txtRightGold4 = finder.castView(view, R.id.txt_right_gold4, "field 'txtRightGold4'");
    // Looked up in the order wild1, wild2, num1, num2, wild3, wild4. The order only affects which
    // missing id is reported first, not the resulting fields.
    view = finder.findRequiredView(source, R.id.iv_wild1, "field 'ivWild1'");
    target.ivWild1 = finder.castView(view, R.id.iv_wild1, "field 'ivWild1'");
    view = finder.findRequiredView(source, R.id.iv_wild2, "field 'ivWild2'");
    target.ivWild2 = finder.castView(view, R.id.iv_wild2, "field 'ivWild2'");
    view = finder.findRequiredView(source, R.id.iv_num1, "field 'ivNum1'");
    target.ivNum1 = finder.castView(view, R.id.iv_num1, "field 'ivNum1'");
    view = finder.findRequiredView(source, R.id.iv_num2, "field 'ivNum2'");
    target.ivNum2 = finder.castView(view, R.id.iv_num2, "field 'ivNum2'");
    view = finder.findRequiredView(source, R.id.iv_wild3, "field 'ivWild3'");
    target.ivWild3 = finder.castView(view, R.id.iv_wild3, "field 'ivWild3'");
    view = finder.findRequiredView(source, R.id.iv_wild4, "field 'ivWild4'");
    target.ivWild4 = finder.castView(view, R.id.iv_wild4, "field 'ivWild4'");
    // viewTuoersuo is declared as a plain View, so the found view is stored directly without
    // castView and no type check can fail here.
    view = finder.findRequiredView(source, R.id.view_tuoersuo, "field 'viewTuoersuo'");
    target.viewTuoersuo = view;
    view = finder.findRequiredView(source, R.id.txt_left_beif, "field 'txtLeftBeif'");
    target.txtLeftBeif = finder.castView(view, R.id.txt_left_beif, "field 'txtLeftBeif'");
    // The description names both the field and onClick because this one view serves both. A
    // missing id fails both bindings at once with a single error.
    view = finder.findRequiredView(source, R.id.rl_tuoersuo, "field 'rlTuoersuo' and method 'onClick'");
    target.rlTuoersuo = finder.castView(view, R.id.rl_tuoersuo, "field 'rlTuoersuo'");
    // Attached to the same view just stored in rlTuoersuo, before view is reassigned by the next
    // lookup.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // Hands the clicked view to the activity unchanged. target.onClick receives all 16 sources
        // through this one path and has to tell them apart from the view it is given, for example
        // by id.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Text field only, with no listener, placed between the two clickable layouts it sits beside
    // in the binding order.
    view = finder.findRequiredView(source, R.id.txt_middle_beif, "field 'txtMiddleBeif'");
    target.txtMiddleBeif = finder.castView(view, R.id.txt_middle_beif, "field 'txtMiddleBeif'");
    // Same field-plus-listener pattern as rlTuoersuo; clicks end in the same onClick.
    view = finder.findRequiredView(source, R.id.rl_pingshou, "field 'rlPingshou' and method 'onClick'");
    target.rlPingshou = finder.castView(view, R.id.rl_pingshou, "field 'rlPingshou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Plain View field like viewTuoersuo, assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_ertongjie, "field 'viewErtongjie'");
    target.viewErtongjie = view;
    view = finder.findRequiredView(source, R.id.txt_right_beif, "field 'txtRightBeif'");
    target.txtRightBeif = finder.castView(view, R.id.txt_right_beif, "field 'txtRightBeif'");
    // Third clickable layout in this group; its listener is attached before view moves on to the
    // text fields below.
    view = finder.findRequiredView(source, R.id.rl_ertongjie, "field 'rlErtongjie' and method 'onClick'");
    target.rlErtongjie = finder.castView(view, R.id.rl_ertongjie, "field 'rlErtongjie'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The four left *_bei text views are fetched in the order 1, 3, 2, 4, and the right ones below
    // follow the same order. Reordering them changes only which missing id is reported first.
    view = finder.findRequiredView(source, R.id.txt_left_input1_bei, "field 'txtLeftInput1Bei'");
    target.txtLeftInput1Bei = finder.castView(view, R.id.txt_left_input1_bei, "field 'txtLeftInput1Bei'");
    view = finder.findRequiredView(source, R.id.txt_left_input3_bei, "field 'txtLeftInput3Bei'");
    target.txtLeftInput3Bei = finder.castView(view, R.id.txt_left_input3_bei, "field 'txtLeftInput3Bei'");
    view = finder.findRequiredView(source, R.id.txt_left_input2_bei, "field 'txtLeftInput2Bei'");
    target.txtLeftInput2Bei = finder.castView(view, R.id.txt_left_input2_bei, "field 'txtLeftInput2Bei'");
    view = finder.findRequiredView(source, R.id.txt_left_input4_bei, "field 'txtLeftInput4Bei'");
    target.txtLeftInput4Bei = finder.castView(view, R.id.txt_left_input4_bei, "field 'txtLeftInput4Bei'");
    view = finder.findRequiredView(source, R.id.txt_right_input1_bei, "field 'txtRightInput1Bei'");
    target.txtRightInput1Bei = finder.castView(view, R.id.txt_right_input1_bei, "field 'txtRightInput1Bei'");
    view = finder.findRequiredView(source, R.id.txt_right_input3_bei, "field 'txtRightInput3Bei'");
    target.txtRightInput3Bei = finder.castView(view, R.id.txt_right_input3_bei, "field 'txtRightInput3Bei'");
    view = finder.findRequiredView(source, R.id.txt_right_input2_bei, "field 'txtRightInput2Bei'");
    target.txtRightInput2Bei = finder.castView(view, R.id.txt_right_input2_bei, "field 'txtRightInput2Bei'");
    view = finder.findRequiredView(source, R.id.txt_right_input4_bei, "field 'txtRightInput4Bei'");
    target.txtRightInput4Bei = finder.castView(view, R.id.txt_right_input4_bei, "field 'txtRightInput4Bei'");
    // Text and image fields from here to flInput get no listener; bind only stores them.
    view = finder.findRequiredView(source, R.id.txt_online_num, "field 'txtOnlineNum'");
    target.txtOnlineNum = finder.castView(view, R.id.txt_online_num, "field 'txtOnlineNum'");
    view = finder.findRequiredView(source, R.id.txt_room_num, "field 'txtRoomNum'");
    target.txtRoomNum = finder.castView(view, R.id.txt_room_num, "field 'txtRoomNum'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txt_gold, "field 'txtGold'");
    target.txtGold = finder.castView(view, R.id.txt_gold, "field 'txtGold'");
    // bind attaches no checked-change listener to rgInput, and none to rgInput2, cbSwitch, rb100
    // or rb50000 below. Any reaction to their state is outside this binder.
    view = finder.findRequiredView(source, R.id.rg_input, "field 'rgInput'");
    target.rgInput = finder.castView(view, R.id.rg_input, "field 'rgInput'");
    view = finder.findRequiredView(source, R.id.fl_gold, "field 'flGold'");
    target.flGold = finder.castView(view, R.id.fl_gold, "field 'flGold'");
    view = finder.findRequiredView(source, R.id.fl_input, "field 'flInput'");
    target.flInput = finder.castView(view, R.id.fl_input, "field 'flInput'");
    // This view and the three after it each get a field and a debounced listener in one step, all
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.rl_shuangsha, "field 'rlShuangsha' and method 'onClick'");
    target.rlShuangsha = finder.castView(view, R.id.rl_shuangsha, "field 'rlShuangsha'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_dalong, "field 'rlDalong' and method 'onClick'");
    target.rlDalong = finder.castView(view, R.id.rl_dalong, "field 'rlDalong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xiaolong, "field 'rlXiaolong' and method 'onClick'");
    target.rlXiaolong = finder.castView(view, R.id.rl_xiaolong, "field 'rlXiaolong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shuangkong, "field 'rlShuangkong' and method 'onClick'");
    target.rlShuangkong = finder.castView(view, R.id.rl_shuangkong, "field 'rlShuangkong'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The numbered rl_*zhi views are bound in the order 1, 3, 2, 4, the same order as the *_bei
    // text views above.
    view = finder.findRequiredView(source, R.id.rl_1zhi, "field 'rl1zhi' and method 'onClick'");
    target.rl1zhi = finder.castView(view, R.id.rl_1zhi, "field 'rl1zhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_3zhi, "field 'rl3zhi' and method 'onClick'");
    target.rl3zhi = finder.castView(view, R.id.rl_3zhi, "field 'rl3zhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_2zhi, "field 'rl2zhi' and method 'onClick'");
    target.rl2zhi = finder.castView(view, R.id.rl_2zhi, "field 'rl2zhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_4zhi, "field 'rl4zhi' and method 'onClick'");
    target.rl4zhi = finder.castView(view, R.id.rl_4zhi, "field 'rl4zhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Last stored-and-clickable view before the block of image and layout fields that follows.
    view = finder.findRequiredView(source, R.id.layout_chongzhi, "field 'layoutChongzhi' and method 'onClick'");
    target.layoutChongzhi = finder.castView(view, R.id.layout_chongzhi, "field 'layoutChongzhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Fields from here to ivTitle are images with no click handling; a wrong widget type under any
    // of these ids fails in castView.
    view = finder.findRequiredView(source, R.id.iv_guaishou_zj, "field 'ivGuaishouZj'");
    target.ivGuaishouZj = finder.castView(view, R.id.iv_guaishou_zj, "field 'ivGuaishouZj'");
    view = finder.findRequiredView(source, R.id.iv_beat, "field 'ivBeat'");
    target.ivBeat = finder.castView(view, R.id.iv_beat, "field 'ivBeat'");
    view = finder.findRequiredView(source, R.id.iv_left_hero, "field 'ivLeftHero'");
    target.ivLeftHero = finder.castView(view, R.id.iv_left_hero, "field 'ivLeftHero'");
    view = finder.findRequiredView(source, R.id.iv_right_hero, "field 'ivRightHero'");
    target.ivRightHero = finder.castView(view, R.id.iv_right_hero, "field 'ivRightHero'");
    view = finder.findRequiredView(source, R.id.iv_vs, "field 'ivVs'");
    target.ivVs = finder.castView(view, R.id.iv_vs, "field 'ivVs'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    // layoutStart is stored without a listener, unlike the clickable layouts above.
    view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart'");
    target.layoutStart = finder.castView(view, R.id.layout_start, "field 'layoutStart'");
    view = finder.findRequiredView(source, R.id.rg_input2, "field 'rgInput2'");
    target.rgInput2 = finder.castView(view, R.id.rg_input2, "field 'rgInput2'");
    // cbSwitch is cast to the field's declared type like the others; a layout that puts a
    // different widget under cb_switch fails here.
    view = finder.findRequiredView(source, R.id.cb_switch, "field 'cbSwitch'");
    target.cbSwitch = finder.castView(view, R.id.cb_switch, "field 'cbSwitch'");
    view = finder.findRequiredView(source, R.id.rb_100, "field 'rb100'");
    target.rb100 = finder.castView(view, R.id.rb_100, "field 'rb100'");
    view = finder.findRequiredView(source, R.id.rb_50000, "field 'rb50000'");
    target.rb50000 = finder.castView(view, R.id.rb_50000, "field 'rb50000'");
    // Only the image is stored here; the click for the big-avatar area is bound on its enclosing
    // layout below.
    view = finder.findRequiredView(source, R.id.iv_big_avatar, "field 'ivBigAvatar'");
    target.ivBigAvatar = finder.castView(view, R.id.iv_big_avatar, "field 'ivBigAvatar'");
    // layoutBigAvatar is a plain View field yet still clickable. It is the only uncast view that
    // also gets a listener.
    view = finder.findRequiredView(source, R.id.layout_big_avatar, "field 'layoutBigAvatar' and method 'onClick'");
    target.layoutBigAvatar = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The remaining image and text fields, through ivXiaolong, are plain lookups with casts and no
    // listeners.
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_tuoersuo, "field 'ivTuoersuo'");
    target.ivTuoersuo = finder.castView(view, R.id.iv_tuoersuo, "field 'ivTuoersuo'");
    view = finder.findRequiredView(source, R.id.iv_ertongjie, "field 'ivErtongjie'");
    target.ivErtongjie = finder.castView(view, R.id.iv_ertongjie, "field 'ivErtongjie'");
    view = finder.findRequiredView(source, R.id.iv_dalong, "field 'ivDalong'");
    target.ivDalong = finder.castView(view, R.id.iv_dalong, "field 'ivDalong'");
    view = finder.findRequiredView(source, R.id.iv_xiaolong, "field 'ivXiaolong'");
    target.ivXiaolong = finder.castView(view, R.id.iv_xiaolong, "field 'ivXiaolong'");
    // iv_back, iv_tj and iv_guize have no field, and the description names only the method. The
    // view is used just to attach a listener, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Same forwarding to onClick. The activity's only handle on this view is the argument passed
    // to onClick.
    view = finder.findRequiredView(source, R.id.iv_tj, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Last lookup. If bind reaches this point, every required id was found and all 16 listeners
    // are attached.
    view = finder.findRequiredView(source, R.id.iv_guize, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears each field that bind set, in the same order, so the activity no longer references those
   * views. The click listeners stay on the views themselves and still hold target.
   */
  @Override public void unbind(T target) {
    // Nulling does not depend on bind having finished; fields that were never set are simply
    // written null.
    target.ivLeftAvatar1 = null;
    target.txtLeftGold1 = null;
    target.ivLeftAvatar2 = null;
    target.txtLeftGold2 = null;
    target.ivLeftAvatar3 = null;
    target.txtLeftGold3 = null;
    target.ivLeftAvatar4 = null;
    target.txtLeftGold4 = null;
    target.ivRightAvatar1 = null;
    target.txtRightGold1 = null;
    target.ivRightAvatar2 = null;
    target.txtRightGold2 = null;
    target.ivRightAvatar3 = null;
    target.txtRightGold3 = null;
    target.ivRightAvatar4 = null;
    target.txtRightGold4 = null;
    target.ivWild1 = null;
    target.ivWild2 = null;
    target.ivNum1 = null;
    target.ivNum2 = null;
    target.ivWild3 = null;
    target.ivWild4 = null;
    target.viewTuoersuo = null;
    target.txtLeftBeif = null;
    target.rlTuoersuo = null;
    target.txtMiddleBeif = null;
    target.rlPingshou = null;
    target.viewErtongjie = null;
    target.txtRightBeif = null;
    target.rlErtongjie = null;
    target.txtLeftInput1Bei = null;
    target.txtLeftInput3Bei = null;
    target.txtLeftInput2Bei = null;
    target.txtLeftInput4Bei = null;
    target.txtRightInput1Bei = null;
    target.txtRightInput3Bei = null;
    target.txtRightInput2Bei = null;
    target.txtRightInput4Bei = null;
    target.txtOnlineNum = null;
    target.txtRoomNum = null;
    target.ivAvatar = null;
    target.txtName = null;
    target.txtGold = null;
    target.rgInput = null;
    target.flGold = null;
    target.flInput = null;
    target.rlShuangsha = null;
    target.rlDalong = null;
    target.rlXiaolong = null;
    target.rlShuangkong = null;
    target.rl1zhi = null;
    target.rl3zhi = null;
    target.rl2zhi = null;
    target.rl4zhi = null;
    target.layoutChongzhi = null;
    target.ivGuaishouZj = null;
    target.ivBeat = null;
    target.ivLeftHero = null;
    target.ivRightHero = null;
    target.ivVs = null;
    target.ivTitle = null;
    target.layoutStart = null;
    target.rgInput2 = null;
    target.cbSwitch = null;
    target.rb100 = null;
    target.rb50000 = null;
    target.ivBigAvatar = null;
    target.layoutBigAvatar = null;
    target.txtNickname = null;
    target.ivBg = null;
    target.ivTuoersuo = null;
    target.ivErtongjie = null;
    target.ivDalong = null;
    // Last field cleared; the three listener-only views have no field and therefore no entry here.
    target.ivXiaolong = null;
  }
}
