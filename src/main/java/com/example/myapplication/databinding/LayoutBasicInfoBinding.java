/*
 * Binds the basic-info form: birthday, country and language rows with their texts and dividers,
 * plus the nickname and invitation-code inputs. inflate has no detached form; it attaches the
 * layout's content into a required parent and binds against that parent, so the parent becomes the
 * binding's root. bind then resolves all eleven children by id in field order and throws on the
 * first one that is missing, so it also works on any view that already contains these ids.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iberrygo.android.R;

import java.util.Objects;

public final class LayoutBasicInfoBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed to inflate or view was
   * passed to bind, not a fixed layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView country;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final View dividerCountry;

  @NonNull
  public final View dividerLanguage;

  @NonNull
  public final EditText editInvitationCode;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final LinearLayout invitationCodeLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout languageLayout;

  private LayoutBasicInfoBinding(@NonNull View rootView, @NonNull LinearLayout birthLayout,
      @NonNull TextView birthday, @NonNull TextView country, @NonNull LinearLayout countryLayout,
      @NonNull View dividerCountry, @NonNull View dividerLanguage,
      @NonNull EditText editInvitationCode, @NonNull EditText editNickname,
      @NonNull LinearLayout invitationCodeLayout, @NonNull TextView language,
      @NonNull LinearLayout languageLayout) {
    this.rootView = rootView;
    this.birthLayout = birthLayout;
    this.birthday = birthday;
    this.country = country;
    this.countryLayout = countryLayout;
    this.dividerCountry = dividerCountry;
    this.dividerLanguage = dividerLanguage;
    this.editInvitationCode = editInvitationCode;
    this.editNickname = editNickname;
    this.invitationCodeLayout = invitationCodeLayout;
    this.language = language;
    this.languageLayout = languageLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the one hard precondition: a null parent throws NullPointerException with the message
    // parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent at once; calling this again
    // on the same parent adds the content a second time.
    inflater.inflate(R.layout.layout_basic_info, parent);
    // Binds against parent rather than the inflated content, so getRoot returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static LayoutBasicInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Checks run in field order; with both country and language absent, the exception names
    // country because its lookup comes first.
    missingId: {
      id = R.id.birth_layout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      // Divider lookups are typed as plain View, so any view class with these ids satisfies them.
      id = R.id.divider_country;
      View dividerCountry = ViewBindings.findChildViewById(rootView, id);
      if (dividerCountry == null) {
        break missingId;
      }

      id = R.id.divider_language;
      View dividerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dividerLanguage == null) {
        break missingId;
      }

      id = R.id.edit_invitation_code;
      EditText editInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (editInvitationCode == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.invitation_code_layout;
      LinearLayout invitationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeLayout == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      // No root cast here, so any root type is accepted once every child is found.
      return new LayoutBasicInfoBinding(rootView, birthLayout, birthday, country, countryLayout,
          dividerCountry, dividerLanguage, editInvitationCode, editNickname, invitationCodeLayout,
          language, languageLayout);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
