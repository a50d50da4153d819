/*
 * Binds the views of the fragment_test layout, a ScrollView holding three EditText inputs and many
 * Buttons, into one object with a final field per view. Callers either let inflate parse the
 * layout or pass an already inflated tree to bind. Both paths end in bind, which looks up each
 * child by its R.id, stops at the first one it cannot find, and otherwise hands every view to the
 * private constructor. Once built, neither the fields nor the root can be reassigned.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

public final class FragmentTestBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and returned by getRoot with its ScrollView type,
   * narrower than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addFriends;

  @NonNull
  public final Button anchorHomePage;

  @NonNull
  public final Button callPage;

  @NonNull
  public final Button comment;

  @NonNull
  public final Button connect;

  @NonNull
  public final Button conversationList;

  @NonNull
  public final Button count;

  @NonNull
  public final Button crash;

  @NonNull
  public final Button createChannel;

  @NonNull
  public final Button getHashCode;

  @NonNull
  public final Button getLocalUserinfo;

  @NonNull
  public final Button getUserBaseInfo;

  @NonNull
  public final Button getUserInfo;

  @NonNull
  public final Button gift;

  @NonNull
  public final Button googlePlay;

  /**
   * input, originalText and targetIdInput are the only EditText fields; every other public view
   * field here is a Button.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final Button launchBillingFlow;

  @NonNull
  public final EditText originalText;

  @NonNull
  public final Button ossPolicy;

  @NonNull
  public final Button progressBar;

  @NonNull
  public final Button queryPurchases;

  @NonNull
  public final Button querySkuDetails;

  @NonNull
  public final Button sendCustomMessage;

  @NonNull
  public final Button sendMessage;

  @NonNull
  public final Button subConversationList;

  @NonNull
  public final EditText targetIdInput;

  @NonNull
  public final Button translate;

  @NonNull
  public final Button userInfoCache;

  @NonNull
  public final Button vibrate;

  @NonNull
  public final Button videoChatActivity;

  /**
   * The constructor is private, so instances come only from bind. It stores the arguments as given
   * and does no lookups or checks of its own, relying on bind to have found every view.
   */
  private FragmentTestBinding(@NonNull ScrollView rootView, @NonNull Button addFriends,
      @NonNull Button anchorHomePage, @NonNull Button callPage, @NonNull Button comment,
      @NonNull Button connect, @NonNull Button conversationList, @NonNull Button count,
      @NonNull Button crash, @NonNull Button createChannel, @NonNull Button getHashCode,
      @NonNull Button getLocalUserinfo, @NonNull Button getUserBaseInfo, @NonNull Button getUserInfo,
      @NonNull Button gift, @NonNull Button googlePlay, @NonNull EditText input,
      @NonNull Button launchBillingFlow, @NonNull EditText originalText, @NonNull Button ossPolicy,
      @NonNull Button progressBar, @NonNull Button queryPurchases, @NonNull Button querySkuDetails,
      @NonNull Button sendCustomMessage, @NonNull Button sendMessage,
      @NonNull Button subConversationList, @NonNull EditText targetIdInput,
      @NonNull Button translate, @NonNull Button userInfoCache, @NonNull Button vibrate,
      @NonNull Button videoChatActivity) {
    this.rootView = rootView;
    this.addFriends = addFriends;
    this.anchorHomePage = anchorHomePage;
    this.callPage = callPage;
    this.comment = comment;
    this.connect = connect;
    this.conversationList = conversationList;
    this.count = count;
    this.crash = crash;
    this.createChannel = createChannel;
    this.getHashCode = getHashCode;
    this.getLocalUserinfo = getLocalUserinfo;
    this.getUserBaseInfo = getUserBaseInfo;
    this.getUserInfo = getUserInfo;
    this.gift = gift;
    this.googlePlay = googlePlay;
    this.input = input;
    this.launchBillingFlow = launchBillingFlow;
    this.originalText = originalText;
    this.ossPolicy = ossPolicy;
    this.progressBar = progressBar;
    this.queryPurchases = queryPurchases;
    this.querySkuDetails = querySkuDetails;
    this.sendCustomMessage = sendCustomMessage;
    this.sendMessage = sendMessage;
    this.subConversationList = subConversationList;
    this.targetIdInput = targetIdInput;
    this.translate = translate;
    this.userInfoCache = userInfoCache;
    this.vibrate = vibrate;
    this.videoChatActivity = videoChatActivity;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent is then used
    // only to build layout params for the root, and attaching is done explicitly below. This keeps
    // the returned View the layout root rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree shaped like fragment_test. Each child is found by id under rootView, and
   * rootView itself must be a ScrollView for the final cast.
   */
  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and each success falls through to the next. Only the return at
    // the end of the block leaves the method normally, so code after the block runs only after a
    // failed lookup.
    missingId: {
      // id is assigned before each lookup, so it always holds the id last tried. For example, if
      // add_friends is found but anchor_home_page is not, the break leaves id equal to
      // R.id.anchor_home_page, and later views such as call_page are never searched.
      id = R.id.add_friends;
      // The declared type of the local sets the cast applied to the generic result. A view with
      // this id that is not a Button therefore fails here with ClassCastException rather than
      // returning null.
      Button addFriends = ViewBindings.findChildViewById(rootView, id);
      if (addFriends == null) {
        break missingId;
      }

      id = R.id.anchor_home_page;
      Button anchorHomePage = ViewBindings.findChildViewById(rootView, id);
      if (anchorHomePage == null) {
        break missingId;
      }

      id = R.id.call_page;
      Button callPage = ViewBindings.findChildViewById(rootView, id);
      if (callPage == null) {
        break missingId;
      }

      id = R.id.comment;
      Button comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.conversation_list;
      Button conversationList = ViewBindings.findChildViewById(rootView, id);
      if (conversationList == null) {
        break missingId;
      }

      id = R.id.count;
      Button count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.crash;
      Button crash = ViewBindings.findChildViewById(rootView, id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.create_channel;
      Button createChannel = ViewBindings.findChildViewById(rootView, id);
      if (createChannel == null) {
        break missingId;
      }

      id = R.id.get_hash_code;
      Button getHashCode = ViewBindings.findChildViewById(rootView, id);
      if (getHashCode == null) {
        break missingId;
      }

      id = R.id.get_local_userinfo;
      Button getLocalUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (getLocalUserinfo == null) {
        break missingId;
      }

      id = R.id.get_user_base_info;
      Button getUserBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (getUserBaseInfo == null) {
        break missingId;
      }

      id = R.id.get_user_info;
      Button getUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (getUserInfo == null) {
        break missingId;
      }

      id = R.id.gift;
      Button gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.google_play;
      Button googlePlay = ViewBindings.findChildViewById(rootView, id);
      if (googlePlay == null) {
        break missingId;
      }

      // Declared as EditText, so the view under R.id.input must be an EditText or a subclass for
      // this assignment to succeed.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.launch_billing_flow;
      Button launchBillingFlow = ViewBindings.findChildViewById(rootView, id);
      if (launchBillingFlow == null) {
        break missingId;
      }

      id = R.id.original_text;
      EditText originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.oss_policy;
      Button ossPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ossPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      Button progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.query_purchases;
      Button queryPurchases = ViewBindings.findChildViewById(rootView, id);
      if (queryPurchases == null) {
        break missingId;
      }

      id = R.id.query_sku_details;
      Button querySkuDetails = ViewBindings.findChildViewById(rootView, id);
      if (querySkuDetails == null) {
        break missingId;
      }

      id = R.id.send_custom_message;
      Button sendCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendCustomMessage == null) {
        break missingId;
      }

      id = R.id.send_message;
      Button sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sub_conversation_list;
      Button subConversationList = ViewBindings.findChildViewById(rootView, id);
      if (subConversationList == null) {
        break missingId;
      }

      id = R.id.target_id_input;
      EditText targetIdInput = ViewBindings.findChildViewById(rootView, id);
      if (targetIdInput == null) {
        break missingId;
      }

      id = R.id.translate;
      Button translate = ViewBindings.findChildViewById(rootView, id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.user_info_cache;
      Button userInfoCache = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCache == null) {
        break missingId;
      }

      id = R.id.vibrate;
      Button vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      id = R.id.video_chat_activity;
      Button videoChatActivity = ViewBindings.findChildViewById(rootView, id);
      if (videoChatActivity == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast assumes the passed root is a
      // ScrollView; any other root type throws ClassCastException even though every child was
      // found.
      return new FragmentTestBinding((ScrollView) rootView, addFriends, anchorHomePage, callPage,
          comment, connect, conversationList, count, crash, createChannel, getHashCode,
          getLocalUserinfo, getUserBaseInfo, getUserInfo, gift, googlePlay, input,
          launchBillingFlow, originalText, ossPolicy, progressBar, queryPurchases, querySkuDetails,
          sendCustomMessage, sendMessage, subConversationList, targetIdInput, translate,
          userInfoCache, vibrate, videoChatActivity);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so the
    // message for the example above ends in id/anchor_home_page. NullPointerException is the
    // failure type used for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
