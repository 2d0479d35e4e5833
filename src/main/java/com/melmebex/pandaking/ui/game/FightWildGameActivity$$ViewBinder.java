/*
 * Wires the views of a game screen's layout into fields of a FightWildGameActivity and sends taps
 * on selected views to the activity's single onClick method. bind looks up each view by resource
 * id through the ButterKnife Finder on the given source, casts it where the field needs a narrower
 * type, and stores it on the target. Clickable views also get a DebouncingOnClickListener that
 * calls back into the target. unbind later nulls the same fields, so it belongs after bind, once
 * the activity no longer reads its views.
 */
package com.melmebex.pandaking.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;

/**
 * Because T is bounded by FightWildGameActivity rather than fixed to it, the same binder can fill
 * the fields of a subclass, as long as the fields and onClick stay reachable from this package.
 */
public class FightWildGameActivity$$ViewBinder<T extends FightWildGameActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched, whether as an activity's window or as a view. Each
   * lookup is independent, so the order of steps only matters when one fails: findRequiredView
   * throws as soon as an id is missing, and every field bound before that point stays set while
   * the rest stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field uses two steps. findRequiredView fails with the quoted description if the id is
    // absent from the layout, then castView fails with the same description if the view's class
    // does not fit the field's declared type. Renaming an id in the layout without changing it
    // here therefore breaks bind at runtime.
    view = finder.findRequiredView(source, R.id.iv_left_avatar1, "field 'ivLeftAvatar1'");
    target.ivLeftAvatar1 = finder.castView(view, R.id.iv_left_avatar1, "field 'ivLeftAvatar1'");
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
    // The right-hand avatar and gold views repeat the left-hand pattern one for one. Ids 1 to 4 on
    // each side map to fields with the same suffix.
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
    // The wild and num views are bound in layout-agnostic order. ivNum1 and ivNum2 sit between
    // ivWild2 and ivWild3 here, but since each id is found separately, that placement does not tie
    // them to any wild view.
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
    // The view is stored as found, without castView, so no type check runs for this field. The
    // same holds for viewErtongjie and layoutBigAvatar.
    view = finder.findRequiredView(source, R.id.view_tuoersuo, "field 'viewTuoersuo'");
    target.viewTuoersuo = view;
    view = finder.findRequiredView(source, R.id.txt_left_beif, "field 'txtLeftBeif'");
    target.txtLeftBeif = finder.castView(view, R.id.txt_left_beif, "field 'txtLeftBeif'");
    // The description mentions both the field and onClick, so a missing id reports both uses. The
    // single view found here gets cast into the field and also receives the click listener.
    view = finder.findRequiredView(source, R.id.rl_tuoersuo, "field 'rlTuoersuo' and method 'onClick'");
    target.rlTuoersuo = finder.castView(view, R.id.rl_tuoersuo, "field 'rlTuoersuo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // doClick passes the tapped view straight to target.onClick. Every clickable view in this
      // binder shares that one handler, so onClick has to tell the sources apart by the view it
      // receives, typically by its id.
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_middle_beif, "field 'txtMiddleBeif'");
    target.txtMiddleBeif = finder.castView(view, R.id.txt_middle_beif, "field 'txtMiddleBeif'");
    // The pingshou view follows the same field-plus-click pattern as rl_tuoersuo. A tap on it
    // reaches the same onClick.
    view = finder.findRequiredView(source, R.id.rl_pingshou, "field 'rlPingshou' and method 'onClick'");
    target.rlPingshou = finder.castView(view, R.id.rl_pingshou, "field 'rlPingshou'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_ertongjie, "field 'viewErtongjie'");
    target.viewErtongjie = view;
    view = finder.findRequiredView(source, R.id.txt_right_beif, "field 'txtRightBeif'");
    target.txtRightBeif = finder.castView(view, R.id.txt_right_beif, "field 'txtRightBeif'");
    // The ertongjie view follows the same pattern. Its text field txtRightBeif and its marker view
    // viewErtongjie are bound as separate fields around it.
    view = finder.findRequiredView(source, R.id.rl_ertongjie, "field 'rlErtongjie' and method 'onClick'");
    target.rlErtongjie = finder.castView(view, R.id.rl_ertongjie, "field 'rlErtongjie'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The input fields are bound in the order 1, 3, 2, 4 on both sides. Because each lookup uses
    // its own id, this order has no effect on which view lands in which field.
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
    // These header and player-info views are plain fields with no listeners. They are filled once
    // per bind and only read or updated by the activity afterwards.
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
    // rgInput, flGold and flInput are bound only as fields, with no listener attached. Any
    // interaction with them must be wired by the activity itself.
    view = finder.findRequiredView(source, R.id.rg_input, "field 'rgInput'");
    target.rgInput = finder.castView(view, R.id.rg_input, "field 'rgInput'");
    view = finder.findRequiredView(source, R.id.fl_gold, "field 'flGold'");
    target.flGold = finder.castView(view, R.id.fl_gold, "field 'flGold'");
    view = finder.findRequiredView(source, R.id.fl_input, "field 'flInput'");
    target.flInput = finder.castView(view, R.id.fl_input, "field 'flInput'");
    // The shuangsha, dalong, xiaolong and shuangkong views each get both a field and a click
    // listener. All four taps arrive at the same onClick as the other clickable views.
    view = finder.findRequiredView(source, R.id.rl_shuangsha, "field 'rlShuangsha' and method 'onClick'");
    target.rlShuangsha = finder.castView(view, R.id.rl_shuangsha, "field 'rlShuangsha'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dalong, "field 'rlDalong' and method 'onClick'");
    target.rlDalong = finder.castView(view, R.id.rl_dalong, "field 'rlDalong'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaolong, "field 'rlXiaolong' and method 'onClick'");
    target.rlXiaolong = finder.castView(view, R.id.rl_xiaolong, "field 'rlXiaolong'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shuangkong, "field 'rlShuangkong' and method 'onClick'");
    target.rlShuangkong = finder.castView(view, R.id.rl_shuangkong, "field 'rlShuangkong'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The 1zhi to 4zhi views are bound in the order 1, 3, 2, 4, like the input text fields. Each
    // one still maps to its own id and field, and each routes taps to onClick.
    view = finder.findRequiredView(source, R.id.rl_1zhi, "field 'rl1zhi' and method 'onClick'");
    target.rl1zhi = finder.castView(view, R.id.rl_1zhi, "field 'rl1zhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3zhi, "field 'rl3zhi' and method 'onClick'");
    target.rl3zhi = finder.castView(view, R.id.rl_3zhi, "field 'rl3zhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_2zhi, "field 'rl2zhi' and method 'onClick'");
    target.rl2zhi = finder.castView(view, R.id.rl_2zhi, "field 'rl2zhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4zhi, "field 'rl4zhi' and method 'onClick'");
    target.rl4zhi = finder.castView(view, R.id.rl_4zhi, "field 'rl4zhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // layoutChongzhi is both a field and a click source. Its taps reach the same onClick as the
    // game controls, so onClick must handle its id as well.
    view = finder.findRequiredView(source, R.id.layout_chongzhi, "field 'layoutChongzhi' and method 'onClick'");
    target.layoutChongzhi = finder.castView(view, R.id.layout_chongzhi, "field 'layoutChongzhi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining image, layout and compound-button views are stored without listeners.
    // cbSwitch, rb100 and rb50000 go through castView, so their fields must match the widget
    // classes in the layout.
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
    view = finder.findRequiredView(source, R.id.layout_start, "field 'layoutStart'");
    target.layoutStart = finder.castView(view, R.id.layout_start, "field 'layoutStart'");
    view = finder.findRequiredView(source, R.id.rg_input2, "field 'rgInput2'");
    target.rgInput2 = finder.castView(view, R.id.rg_input2, "field 'rgInput2'");
    view = finder.findRequiredView(source, R.id.cb_switch, "field 'cbSwitch'");
    target.cbSwitch = finder.castView(view, R.id.cb_switch, "field 'cbSwitch'");
    view = finder.findRequiredView(source, R.id.rb_100, "field 'rb100'");
    target.rb100 = finder.castView(view, R.id.rb_100, "field 'rb100'");
    view = finder.findRequiredView(source, R.id.rb_50000, "field 'rb50000'");
    target.rb50000 = finder.castView(view, R.id.rb_50000, "field 'rb50000'");
    view = finder.findRequiredView(source, R.id.iv_big_avatar, "field 'ivBigAvatar'");
    target.ivBigAvatar = finder.castView(view, R.id.iv_big_avatar, "field 'ivBigAvatar'");
    // layoutBigAvatar is stored uncast, like viewTuoersuo, and also receives a click listener. The
    // field can therefore hold any View type the layout puts under this id.
    view = finder.findRequiredView(source, R.id.layout_big_avatar, "field 'layoutBigAvatar' and method 'onClick'");
    target.layoutBigAvatar = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_nickname, "field 'txtNickname'");
    target.txtNickname = finder.castView(view, R.id.txt_nickname, "field 'txtNickname'");
    // iv_back is looked up only to attach a listener, so it has no field and nothing for unbind to
    // clear. If the id is missing, bind still fails, with a message naming just the method.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // iv_tj is bound the same way as iv_back: listener only, no field. This is the last step of
    // bind, so a missing iv_tj throws after every other field has already been set.
    view = finder.findRequiredView(source, R.id.iv_tj, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls each field that bind assigned, in the same order, so the activity must not touch
   * these views after it runs. unbind does not remove the click listeners, which keep a reference
   * to target for as long as the views themselves are kept.
   */
  @Override public void unbind(T target) {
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
    // The uncast View fields are cleared in the same way as the cast ones.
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
    // No entries exist here for iv_back or iv_tj, because bind gave them no fields to clear.
    target.txtNickname = null;
  }
}
