/*
 * Draws a profile header from each User the profile's LiveData emits. It fills the header's text,
 * the avatar, the count fields and the follow button, rebuilds the row of social link icons and
 * shows or hides the level chip with its shimmer. Resource booleans switch the wallet button, the
 * clips count and the level off. It ends by handing the user back to the fragment, and a null user
 * changes nothing.
 */
package app.ui.handlers;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import karaoke.app.core.util.CountFormatter;
import karaoke.app.core.util.TextFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import id.karaoke.singing.utils.AppHelpers;
import id.karaoke.singing.R;
import id.karaoke.singing.data.models.User;
import id.karaoke.singing.fragments.ProfileFragment;

import java.util.List;

public final class ProfileUserObserver implements Observer {
  public final ProfileFragment fragment;
  public final View header;
  public final SimpleDraweeView avatar;
  public final View actions;
  public final MaterialButton followButton;

  public ProfileUserObserver(
      ProfileFragment fragment, View header, SimpleDraweeView avatar,
      View actions,
      MaterialButton followButton) {
    this.fragment = fragment;
    this.header = header;
    this.avatar = avatar;
    this.actions = actions;
    this.followButton = followButton;
  }

  @Override
  public final void onChanged(Object obj) {
    User user = (User) obj;
    if (user != null) {
      ImageButton extraButton = header.findViewById(R.id.header_extra);
      // The wallet button appears only on the user's own profile and only when gifts are enabled;
      // otherwise the header_extra button is hidden.
      if (user.me && fragment.getResources().getBoolean(R.bool.gifts_enabled)) {
        extraButton.setImageResource(R.drawable.ic_baseline_account_balance_wallet_24);
        extraButton.setOnClickListener(new WalletClickListener(fragment));
        extraButton.setVisibility(View.VISIBLE);
      } else {
        extraButton.setVisibility(View.GONE);
      }
      // An empty or null photo falls back to the placeholder drawable instead of loading a URI.
      if (TextUtils.isEmpty(user.photo)) {
        avatar.setActualImageResource(R.drawable.photo_placeholder);
      } else {
        avatar.setImageURI(user.photo);
      }
      ((TextView) header.findViewById(R.id.name)).setText(user.name);
      ((TextView) header.findViewById(R.id.username)).setText("@" + user.username);
      header.findViewById(R.id.verified).setVisibility(user.verified ? View.VISIBLE : View.GONE);
      TextView bio = header.findViewById(R.id.bio);
      TextFormatter.format(bio, user.bio, fragment);
      // The bio is hidden when empty, although the formatter still runs on it first.
      bio.setVisibility(TextUtils.isEmpty(user.bio) ? View.GONE : View.VISIBLE);
      // When the clips count is switched off, the whole clips_count view is hidden and the clips
      // text is left unset.
      if (fragment.getResources().getBoolean(R.bool.profile_clips_count_enabled)) {
        ((TextView) header.findViewById(R.id.clips)).setText(CountFormatter.formatCount(user.clipsCount));
        header.findViewById(R.id.clips_count).setVisibility(View.VISIBLE);
      } else {
        header.findViewById(R.id.clips_count).setVisibility(View.GONE);
      }
      ((TextView) header.findViewById(R.id.views)).setText(CountFormatter.formatCount(user.viewsCount));
      ((TextView) header.findViewById(R.id.likes)).setText(CountFormatter.formatCount(user.likesCount));
      ((TextView) header.findViewById(R.id.followers)).setText(CountFormatter.formatCount(user.followersCount));
      ((TextView) header.findViewById(R.id.followed)).setText(CountFormatter.formatCount(user.followedCount));
      // Follow and other actions are hidden on the user's own profile.
      actions.setVisibility(user.me ? View.GONE : View.VISIBLE);
      // The icon and label show the action a click will take: a followed user shows unfollow.
      followButton.setIconResource(user.followed ? R.drawable.ic_unfollow : R.drawable.ic_follow);
      followButton.setText(user.followed ? R.string.unfollow_label : R.string.follow_label);
      LinearLayout linksLayout = header.findViewById(R.id.links);
      List<User.UserLink> links = user.links;
      // Links are rebuilt only for a non-empty list. For a null or empty list the layout is just
      // hidden and any old icons stay inside it.
      if (links != null && !links.isEmpty()) {
        // Clearing first stops icons from piling up when the observer fires again for the same
        // header.
        linksLayout.removeAllViews();
        for (User.UserLink link : user.links) {
          // A new icon is made for every link, including unknown types, and each one still gets a
          // click listener.
          ImageView icon = new ImageView(fragment.d1());
          // Unknown link types get no icon and no description.
          int label = 0;
          // The type is matched exactly with TextUtils.equals, so "Facebook" with a capital letter
          // matches no branch.
          if (TextUtils.equals(link.type, "facebook")) {
            icon.setImageResource(R.drawable.ic_facebook);
            label = R.string.facebook_label;
          } else if (TextUtils.equals(link.type, "instagram")) {
            icon.setImageResource(R.drawable.ic_instagram);
            label = R.string.instagram_label;
          } else if (TextUtils.equals(link.type, "linkedin")) {
            icon.setImageResource(R.drawable.ic_linkedin);
            label = R.string.linkedin_label;
          } else if (TextUtils.equals(link.type, "snapchat")) {
            icon.setImageResource(R.drawable.ic_snapchat);
            label = R.string.snapchat_label;
          } else if (TextUtils.equals(link.type, "tiktok")) {
            icon.setImageResource(R.drawable.ic_tiktok);
            label = R.string.tiktok_label;
          } else if (TextUtils.equals(link.type, "twitter")) {
            icon.setImageResource(R.drawable.ic_twitter);
            label = R.string.twitter_label;
          } else if (TextUtils.equals(link.type, "youtube")) {
            icon.setImageResource(R.drawable.ic_youtube);
            label = R.string.youtube_label;
          }
          if (label != 0) {
            icon.setContentDescription(fragment.getString(label));
          }
          // The listener gets the whole link, so what a click opens is decided there and not by
          // the type matched here.
          icon.setOnClickListener(new UserLinkClickListener(fragment, link));
          // Each icon is a 25 dp square with 5 dp on each side, so neighbours sit 10 dp apart;
          // dpToPx turns these into pixels for the screen density.
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
              AppHelpers.dpToPx(fragment.getResources(), 25),
              AppHelpers.dpToPx(fragment.getResources(), 25));
          params.setMarginStart(AppHelpers.dpToPx(fragment.getResources(), 5));
          params.setMarginEnd(AppHelpers.dpToPx(fragment.getResources(), 5));
          linksLayout.addView(icon, params);
        }
        linksLayout.setVisibility(View.VISIBLE);
      } else {
        linksLayout.setVisibility(View.GONE);
      }
      ShimmerFrameLayout shimmer = header.findViewById(R.id.shimmer);
      // The chip appears only when levels are enabled and the user has a level, and either
      // condition failing hides the shimmer.
      if (fragment.getResources().getBoolean(R.bool.profile_user_level_enabled) && user.level != null) {
        Chip chip = header.findViewById(R.id.level);
        // The level color is stored without '#', so "FF8800" becomes "#FF8800". A value that
        // Color.parseColor cannot read throws here.
        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#" + user.level.color)));
        chip.setText(user.level.name);
        // The shimmer is given a configuration built with 0.9 and 1.0 before it is shown.
        shimmer.a(new com.facebook.shimmer.b.a().d(0.9F)
            .f(1.0F).a());
        shimmer.setVisibility(View.VISIBLE);
        // Start the shimmer animation only when it is attached and not already running.
        com.facebook.shimmer.c_2 drawable = shimmer.b;
        ValueAnimator animator = drawable.e;
        if (animator != null && !animator.isStarted() && drawable.getCallback() != null) {
          drawable.e.start();
        }
      } else {
        shimmer.b();
        shimmer.setVisibility(View.GONE);
      }
      // Called last, after the header has been drawn for this user.
      fragment.onUserChanged(user);
    }
  }
}
