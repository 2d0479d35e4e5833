/*
 * Wires the views of a FightingActivity layout into the activity's fields and sends clicks on four
 * of them to the activity's onClick. bind does the wiring. For each field it looks up the view by
 * its R.id through the ButterKnife Finder, casts it to the field's declared type and stores it on
 * the target; for the clickable ones it also attaches a debouncing listener. unbind sets each of
 * those same fields back to null. The binder keeps no state of its own, so bind must run once the
 * views exist in source and before any field is read, and unbind after the last use.
 */
package com.melmebex.pandaking.ui.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melmebex.pandaking.R;
import com.melmebex.pandaking.widget.CycleImageView;
import com.melmebex.pandaking.widget.StrokeTextView;
import com.melmebex.pandaking.widget.flake.FlakeView;

/**
 * Typed on T extends FightingActivity so one binder also serves subclasses. It writes the target's
 * fields directly, so those fields must not be private; because the binder sits in the same
 * package, package-private access is enough.
 */
public class FightingActivity$$ViewBinder<T extends FightingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the activity or a root view, and finder hides
   * how the lookup is done for that kind of source. target is final because the anonymous click
   * listeners below capture it. The single view local is reused for every lookup, so at any point
   * it holds only the view just found, which the listener lines rely on.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is not found
    // in source. A layout missing any of these ids therefore stops bind at that lookup: fields
    // assigned before it stay set, and later ones keep whatever they held. The quoted text only
    // feeds that message.
    view = finder.findRequiredView(source, R.id.fighting_other_avatar, "field 'fightingOtherAvatar'");
    // castView casts to the field's type, inferred from this assignment. It also fails with the
    // description when the view is of an unrelated class, so a type mismatch surfaces here rather
    // than at first use.
    target.fightingOtherAvatar = finder.castView(view, R.id.fighting_other_avatar, "field 'fightingOtherAvatar'");
    view = finder.findRequiredView(source, R.id.fighting_other_nickname, "field 'fightingOtherNickname'");
    target.fightingOtherNickname = finder.castView(view, R.id.fighting_other_nickname, "field 'fightingOtherNickname'");
    view = finder.findRequiredView(source, R.id.other_gold_count, "field 'otherGoldCount'");
    target.otherGoldCount = finder.castView(view, R.id.other_gold_count, "field 'otherGoldCount'");
    view = finder.findRequiredView(source, R.id.other_info_layout, "field 'otherInfoLayout'");
    target.otherInfoLayout = finder.castView(view, R.id.other_info_layout, "field 'otherInfoLayout'");
    view = finder.findRequiredView(source, R.id.card1_image, "field 'card1Image'");
    target.card1Image = finder.castView(view, R.id.card1_image, "field 'card1Image'");
    view = finder.findRequiredView(source, R.id.card1_tv, "field 'card1Tv'");
    target.card1Tv = finder.castView(view, R.id.card1_tv, "field 'card1Tv'");
    view = finder.findRequiredView(source, R.id.card2_image, "field 'card2Image'");
    target.card2Image = finder.castView(view, R.id.card2_image, "field 'card2Image'");
    view = finder.findRequiredView(source, R.id.card2_tv, "field 'card2Tv'");
    target.card2Tv = finder.castView(view, R.id.card2_tv, "field 'card2Tv'");
    view = finder.findRequiredView(source, R.id.card3_image, "field 'card3Image'");
    target.card3Image = finder.castView(view, R.id.card3_image, "field 'card3Image'");
    view = finder.findRequiredView(source, R.id.card3_tv, "field 'card3Tv'");
    target.card3Tv = finder.castView(view, R.id.card3_tv, "field 'card3Tv'");
    view = finder.findRequiredView(source, R.id.card4_image, "field 'card4Image'");
    target.card4Image = finder.castView(view, R.id.card4_image, "field 'card4Image'");
    view = finder.findRequiredView(source, R.id.card4_tv, "field 'card4Tv'");
    target.card4Tv = finder.castView(view, R.id.card4_tv, "field 'card4Tv'");
    view = finder.findRequiredView(source, R.id.fighting_my_avatar, "field 'fightingMyAvatar'");
    target.fightingMyAvatar = finder.castView(view, R.id.fighting_my_avatar, "field 'fightingMyAvatar'");
    view = finder.findRequiredView(source, R.id.fight_my_nickname_tv, "field 'fightMyNicknameTv'");
    target.fightMyNicknameTv = finder.castView(view, R.id.fight_my_nickname_tv, "field 'fightMyNicknameTv'");
    view = finder.findRequiredView(source, R.id.gold_count_txt, "field 'goldCountTxt'");
    target.goldCountTxt = finder.castView(view, R.id.gold_count_txt, "field 'goldCountTxt'");
    // This description also names onClick, so a missing view is reported against both the field
    // and the handler that depends on it.
    view = finder.findRequiredView(source, R.id.add_image, "field 'addImage' and method 'onClick'");
    target.addImage = finder.castView(view, R.id.add_image, "field 'addImage'");
    // The listener goes on the found view itself. The library's debouncing listener drops a click
    // that arrives before its re-enable step, posted after the previous click, has run. That
    // enabled flag is shared by every such listener, so a quick second tap on any of the four
    // clickable views is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the clicked view, the same object found above. All four listeners call the single
      // onClick, so the activity must tell addImage, leaveImage, playingImage and quitLayout apart
      // from p0, for example by its id.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as addImage: field first, then listener. The order between the two lines does
    // not matter, since both use the same view object.
    view = finder.findRequiredView(source, R.id.leave_image, "field 'leaveImage' and method 'onClick'");
    target.leaveImage = finder.castView(view, R.id.leave_image, "field 'leaveImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third clickable view; its clicks also reach the shared onClick and fall under the same
    // debounce window.
    view = finder.findRequiredView(source, R.id.playing_image, "field 'playingImage' and method 'onClick'");
    target.playingImage = finder.castView(view, R.id.playing_image, "field 'playingImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on every lookup is field-only except quitLayout; none of these views gets a
    // listener from this binder.
    view = finder.findRequiredView(source, R.id.my_info_layout, "field 'myInfoLayout'");
    target.myInfoLayout = finder.castView(view, R.id.my_info_layout, "field 'myInfoLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.other_card1_tv, "field 'otherCard1Tv'");
    target.otherCard1Tv = finder.castView(view, R.id.other_card1_tv, "field 'otherCard1Tv'");
    view = finder.findRequiredView(source, R.id.other_card11_image, "field 'otherCard11Image'");
    target.otherCard11Image = finder.castView(view, R.id.other_card11_image, "field 'otherCard11Image'");
    view = finder.findRequiredView(source, R.id.other_card12_image, "field 'otherCard12Image'");
    target.otherCard12Image = finder.castView(view, R.id.other_card12_image, "field 'otherCard12Image'");
    view = finder.findRequiredView(source, R.id.other_card1_layout, "field 'otherCard1Layout'");
    target.otherCard1Layout = finder.castView(view, R.id.other_card1_layout, "field 'otherCard1Layout'");
    view = finder.findRequiredView(source, R.id.other_card2_tv, "field 'otherCard2Tv'");
    target.otherCard2Tv = finder.castView(view, R.id.other_card2_tv, "field 'otherCard2Tv'");
    view = finder.findRequiredView(source, R.id.other_card21_image, "field 'otherCard21Image'");
    target.otherCard21Image = finder.castView(view, R.id.other_card21_image, "field 'otherCard21Image'");
    view = finder.findRequiredView(source, R.id.other_card22_image, "field 'otherCard22Image'");
    target.otherCard22Image = finder.castView(view, R.id.other_card22_image, "field 'otherCard22Image'");
    view = finder.findRequiredView(source, R.id.other_card2_layout, "field 'otherCard2Layout'");
    target.otherCard2Layout = finder.castView(view, R.id.other_card2_layout, "field 'otherCard2Layout'");
    view = finder.findRequiredView(source, R.id.other_card3_tv, "field 'otherCard3Tv'");
    target.otherCard3Tv = finder.castView(view, R.id.other_card3_tv, "field 'otherCard3Tv'");
    view = finder.findRequiredView(source, R.id.other_card31_image, "field 'otherCard31Image'");
    target.otherCard31Image = finder.castView(view, R.id.other_card31_image, "field 'otherCard31Image'");
    view = finder.findRequiredView(source, R.id.other_card32_image, "field 'otherCard32Image'");
    target.otherCard32Image = finder.castView(view, R.id.other_card32_image, "field 'otherCard32Image'");
    view = finder.findRequiredView(source, R.id.other_card3_layout, "field 'otherCard3Layout'");
    target.otherCard3Layout = finder.castView(view, R.id.other_card3_layout, "field 'otherCard3Layout'");
    // Containers and the views inside them are each looked up by their own id directly in source,
    // not within their parent. Each id therefore needs to be unique in the searched hierarchy for
    // the intended view to be returned.
    view = finder.findRequiredView(source, R.id.other_card_layout, "field 'otherCardLayout'");
    target.otherCardLayout = finder.castView(view, R.id.other_card_layout, "field 'otherCardLayout'");
    view = finder.findRequiredView(source, R.id.count_down_image1, "field 'countDownImage1'");
    target.countDownImage1 = finder.castView(view, R.id.count_down_image1, "field 'countDownImage1'");
    view = finder.findRequiredView(source, R.id.count_down_image2, "field 'countDownImage2'");
    target.countDownImage2 = finder.castView(view, R.id.count_down_image2, "field 'countDownImage2'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.my_card11_image, "field 'myCard11Image'");
    target.myCard11Image = finder.castView(view, R.id.my_card11_image, "field 'myCard11Image'");
    view = finder.findRequiredView(source, R.id.my_card12_image, "field 'myCard12Image'");
    target.myCard12Image = finder.castView(view, R.id.my_card12_image, "field 'myCard12Image'");
    view = finder.findRequiredView(source, R.id.my_card1_layout, "field 'myCard1Layout'");
    target.myCard1Layout = finder.castView(view, R.id.my_card1_layout, "field 'myCard1Layout'");
    view = finder.findRequiredView(source, R.id.my_card1_tv, "field 'myCard1Tv'");
    target.myCard1Tv = finder.castView(view, R.id.my_card1_tv, "field 'myCard1Tv'");
    view = finder.findRequiredView(source, R.id.my_card21_image, "field 'myCard21Image'");
    target.myCard21Image = finder.castView(view, R.id.my_card21_image, "field 'myCard21Image'");
    view = finder.findRequiredView(source, R.id.my_card22_image, "field 'myCard22Image'");
    target.myCard22Image = finder.castView(view, R.id.my_card22_image, "field 'myCard22Image'");
    view = finder.findRequiredView(source, R.id.my_card2_layout, "field 'myCard2Layout'");
    target.myCard2Layout = finder.castView(view, R.id.my_card2_layout, "field 'myCard2Layout'");
    view = finder.findRequiredView(source, R.id.my_card2_tv, "field 'myCard2Tv'");
    target.myCard2Tv = finder.castView(view, R.id.my_card2_tv, "field 'myCard2Tv'");
    view = finder.findRequiredView(source, R.id.my_card31_image, "field 'myCard31Image'");
    target.myCard31Image = finder.castView(view, R.id.my_card31_image, "field 'myCard31Image'");
    view = finder.findRequiredView(source, R.id.my_card32_image, "field 'myCard32Image'");
    target.myCard32Image = finder.castView(view, R.id.my_card32_image, "field 'myCard32Image'");
    view = finder.findRequiredView(source, R.id.my_card3_layout, "field 'myCard3Layout'");
    target.myCard3Layout = finder.castView(view, R.id.my_card3_layout, "field 'myCard3Layout'");
    view = finder.findRequiredView(source, R.id.my_card3_tv, "field 'myCard3Tv'");
    target.myCard3Tv = finder.castView(view, R.id.my_card3_tv, "field 'myCard3Tv'");
    view = finder.findRequiredView(source, R.id.my_card_layout, "field 'myCardLayout'");
    target.myCardLayout = finder.castView(view, R.id.my_card_layout, "field 'myCardLayout'");
    view = finder.findRequiredView(source, R.id.alert_tv, "field 'alertTv'");
    target.alertTv = finder.castView(view, R.id.alert_tv, "field 'alertTv'");
    view = finder.findRequiredView(source, R.id.alert_layout, "field 'alertLayout'");
    target.alertLayout = finder.castView(view, R.id.alert_layout, "field 'alertLayout'");
    // If the layout declares a class for this id that is not assignable to the field's type,
    // castView throws here, and the fields after it stay unassigned.
    view = finder.findRequiredView(source, R.id.flake_view, "field 'flakeView'");
    target.flakeView = finder.castView(view, R.id.flake_view, "field 'flakeView'");
    view = finder.findRequiredView(source, R.id.translate_image, "field 'translateImage'");
    target.translateImage = finder.castView(view, R.id.translate_image, "field 'translateImage'");
    view = finder.findRequiredView(source, R.id.victory_tv, "field 'victoryTv'");
    target.victoryTv = finder.castView(view, R.id.victory_tv, "field 'victoryTv'");
    view = finder.findRequiredView(source, R.id.other_avatar_bg, "field 'otherAvatarBg'");
    target.otherAvatarBg = finder.castView(view, R.id.other_avatar_bg, "field 'otherAvatarBg'");
    view = finder.findRequiredView(source, R.id.other_avatar, "field 'otherAvatar'");
    target.otherAvatar = finder.castView(view, R.id.other_avatar, "field 'otherAvatar'");
    view = finder.findRequiredView(source, R.id.other_nickname_tv, "field 'otherNicknameTv'");
    target.otherNicknameTv = finder.castView(view, R.id.other_nickname_tv, "field 'otherNicknameTv'");
    view = finder.findRequiredView(source, R.id.matching_top_layout, "field 'matchingTopLayout'");
    target.matchingTopLayout = finder.castView(view, R.id.matching_top_layout, "field 'matchingTopLayout'");
    view = finder.findRequiredView(source, R.id.my_avatar_bg, "field 'myAvatarBg'");
    target.myAvatarBg = finder.castView(view, R.id.my_avatar_bg, "field 'myAvatarBg'");
    view = finder.findRequiredView(source, R.id.my_avatar, "field 'myAvatar'");
    target.myAvatar = finder.castView(view, R.id.my_avatar, "field 'myAvatar'");
    view = finder.findRequiredView(source, R.id.my_nickname_tv, "field 'myNicknameTv'");
    target.myNicknameTv = finder.castView(view, R.id.my_nickname_tv, "field 'myNicknameTv'");
    // Fourth and last clickable view. Being a layout, it receives taps on its area that none of
    // its children consume, and they go to the same onClick as the other three.
    view = finder.findRequiredView(source, R.id.quit_layout, "field 'quitLayout' and method 'onClick'");
    target.quitLayout = finder.castView(view, R.id.quit_layout, "field 'quitLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.matching_bottom_layout, "field 'matchingBottomLayout'");
    target.matchingBottomLayout = finder.castView(view, R.id.matching_bottom_layout, "field 'matchingBottomLayout'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.matching_center_layout, "field 'matchingCenterLayout'");
    target.matchingCenterLayout = finder.castView(view, R.id.matching_center_layout, "field 'matchingCenterLayout'");
    view = finder.findRequiredView(source, R.id.matching_online_count_tv, "field 'matchingOnlineCountTv'");
    target.matchingOnlineCountTv = finder.castView(view, R.id.matching_online_count_tv, "field 'matchingOnlineCountTv'");
    view = finder.findRequiredView(source, R.id.matching_type_tv, "field 'matchingTypeTv'");
    target.matchingTypeTv = finder.castView(view, R.id.matching_type_tv, "field 'matchingTypeTv'");
    // Final lookup. bind returns normally only after all 68 fields are assigned; there is no
    // optional lookup, so any missing id ends bind with an exception instead.
    view = finder.findRequiredView(source, R.id.fighting_layout, "field 'fightingLayout'");
    target.fightingLayout = finder.castView(view, R.id.fighting_layout, "field 'fightingLayout'");
  }

  /**
   * Clears only the fields. The four click listeners are not removed: they stay on their views and
   * keep a reference to target through the captured variable. After this call every one of these
   * fields reads null, so code that may still run afterwards, such as pending callbacks or
   * animations, has to check for null before touching a view.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind set them; the order has no effect, since each
    // assignment is independent of the others.
    target.fightingOtherAvatar = null;
    target.fightingOtherNickname = null;
    target.otherGoldCount = null;
    target.otherInfoLayout = null;
    target.card1Image = null;
    target.card1Tv = null;
    target.card2Image = null;
    target.card2Tv = null;
    target.card3Image = null;
    target.card3Tv = null;
    target.card4Image = null;
    target.card4Tv = null;
    target.fightingMyAvatar = null;
    target.fightMyNicknameTv = null;
    target.goldCountTxt = null;
    target.addImage = null;
    target.leaveImage = null;
    target.playingImage = null;
    target.myInfoLayout = null;
    target.bottomLayout = null;
    target.otherCard1Tv = null;
    target.otherCard11Image = null;
    target.otherCard12Image = null;
    target.otherCard1Layout = null;
    target.otherCard2Tv = null;
    target.otherCard21Image = null;
    target.otherCard22Image = null;
    target.otherCard2Layout = null;
    target.otherCard3Tv = null;
    target.otherCard31Image = null;
    target.otherCard32Image = null;
    target.otherCard3Layout = null;
    target.otherCardLayout = null;
    target.countDownImage1 = null;
    target.countDownImage2 = null;
    target.imageLayout = null;
    target.myCard11Image = null;
    target.myCard12Image = null;
    target.myCard1Layout = null;
    target.myCard1Tv = null;
    target.myCard21Image = null;
    target.myCard22Image = null;
    target.myCard2Layout = null;
    target.myCard2Tv = null;
    target.myCard31Image = null;
    target.myCard32Image = null;
    target.myCard3Layout = null;
    target.myCard3Tv = null;
    target.myCardLayout = null;
    target.alertTv = null;
    target.alertLayout = null;
    target.flakeView = null;
    target.translateImage = null;
    target.victoryTv = null;
    target.otherAvatarBg = null;
    target.otherAvatar = null;
    target.otherNicknameTv = null;
    target.matchingTopLayout = null;
    target.myAvatarBg = null;
    target.myAvatar = null;
    target.myNicknameTv = null;
    target.quitLayout = null;
    target.matchingBottomLayout = null;
    target.timeTv = null;
    target.matchingCenterLayout = null;
    target.matchingOnlineCountTv = null;
    target.matchingTypeTv = null;
    // Last field bind assigns. A field added to bind needs a matching line here, or it keeps its
    // view after unbind.
    target.fightingLayout = null;
  }
}
