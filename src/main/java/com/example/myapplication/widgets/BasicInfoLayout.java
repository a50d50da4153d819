/*
 * Builds a vertical form for nickname, birthday, country, language and invitation code; XML
 * attributes can hide the country, language and invitation rows. Tapping the birthday, country or
 * language row opens a date picker, a country dialog or a single-column list picker. The first two
 * report through a BasicInfoListener that is given this layout, while the list picker writes the
 * chosen language itself. setLanguageList must supply the languages before their picker can open.
 * Getters return trimmed text and setters ignore empty values, so a caller can prefill the form
 * without clearing anything.
 */
package com.example.myapplication.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.hendraanggrian.appcompat.countrypicker.CountryPickerDialog;
import com.iberrygo.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BasicInfoLayout extends LinearLayout implements View.OnClickListener {
    public EditText nicknameInput;
    public TextView birthdayView;
    public TextView countryView;
    public TextView languageView;
    public EditText invitationCodeInput;

    public boolean countryVisible = true;
    public boolean languageVisible = true;
    public boolean invitationVisible = true;

    /**
     * Reads the shown birthday back as yyyy-MM-dd so the picker can reopen on it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final List<String> languages = new ArrayList<>();

    /**
     * Bounds of the birthday picker. endDate is the moment the layout was built, and the end of
     * the constructor moves startDate back 100 years; neither is changed afterwards.
     */
    public final Calendar startDate = Calendar.getInstance();
    public final Calendar endDate = Calendar.getInstance();

    public BasicInfoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (null != attrs) {
            // Reads the three visibility flags; the TypedArray must be recycled once read.
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BasicInfoLayout);
            // Missing attributes default to visible.
            countryVisible = array.getBoolean(R.styleable.BasicInfoLayout_countryVisible, true);
            languageVisible = array.getBoolean(R.styleable.BasicInfoLayout_languageVisible, true);
            invitationVisible = array.getBoolean(R.styleable.BasicInfoLayout_invitationVisible, true);
            array.recycle();
        }

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.white_trans_10_radius_def);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_basic_info, this, true);

        LinearLayout birthLayout = findViewById(R.id.birth_layout);
        LinearLayout countryLayout = findViewById(R.id.country_layout);
        View countryDivider = findViewById(R.id.divider_country);
        LinearLayout languageLayout = findViewById(R.id.language_layout);
        View languageDivider = findViewById(R.id.divider_language);
        LinearLayout invitationLayout = findViewById(R.id.invitation_code_layout);

        nicknameInput = findViewById(R.id.edit_nickname);
        birthdayView = findViewById(R.id.birthday);
        countryView = findViewById(R.id.country);
        languageView = findViewById(R.id.language);
        invitationCodeInput = findViewById(R.id.edit_invitation_code);

        countryLayout.setVisibility(countryVisible ? VISIBLE : GONE);
        countryDivider.setVisibility(countryVisible ? VISIBLE : GONE);
        languageLayout.setVisibility((languageVisible ? VISIBLE : GONE));
        // Shown only when both the language and invitation rows are visible, so a visible language
        // row with the invitation row hidden leaves it gone.
        languageDivider.setVisibility((languageVisible && invitationVisible) ? VISIBLE : GONE);
        invitationLayout.setVisibility((invitationVisible ? VISIBLE : GONE));

        // Only these three rows get click handling, and onClick tells them apart by id.
        birthLayout.setOnClickListener(this);
        countryLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);

        // Same date and time, 100 years back: a layout built in year Y offers this day in year
        // Y-100 as the earliest birthday.
        startDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.birth_layout) {
            // Initial picker date: the shown birthday if it parses. If the text is empty or does
            // not parse, today's month and day 30 years back are used instead.
            String oldBirthday = birthdayView.getText().toString().trim();
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(oldBirthday)) {
                Date oldDate = null;
                try {
                    oldDate = dateFormat.parse(oldBirthday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (null != oldDate) {
                    calendar.setTime(oldDate);
                } else {
                    calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 30);
                }
            } else {
                calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 30);
            }

            // A parsed date later than now keeps its month and day but takes the current year.
            if (calendar.compareTo(Calendar.getInstance()) > 0) {
                calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            }

            // The same BasicInfoListener class also serves the country dialog below, and both
            // instances receive this layout.
            TimePickerBuilder timePickerBuilder =
                    new TimePickerBuilder(getContext(), new BasicInfoListener(this));
            // 取消、确认按钮文字
            timePickerBuilder.setCancelText(getContext().getString(R.string.cancel));
            timePickerBuilder.setSubmitText(getContext().getString(R.string.confirm));
            String title = getContext().getString(R.string.date_of_birth);
            timePickerBuilder.setTitleText(title);
            // 当前选中日期与可选范围
            timePickerBuilder.setDate(calendar);
            // Limits scrolling to the range from startDate to endDate.
            timePickerBuilder.setRangDate(startDate, endDate);
            // 各列单位文字置空
            timePickerBuilder.setLabel("", "", "", "", "", "");
            TimePickerView pickerView = timePickerBuilder.build();
            pickerView.show();
        } else if (v.getId() == R.id.country_layout) {
            Context context = getContext();
            CountryPickerDialog.Builder builder = new CountryPickerDialog.Builder(context);
            builder.setOnSelectedListener(new BasicInfoListener(this));
            CountryPickerDialog dialog = builder.build();
            dialog.show();
        } else if (v.getId() == R.id.language_layout) {
            // With no language list yet (setLanguageList not called, or given an empty list),
            // shows a wait message instead of an empty picker.
            if (languages.isEmpty()) {
                ToastUtils.showLong(getContext().getString(R.string.wait_for_a_moment));
                return;
            }
            OptionsPickerBuilder optionsPickerBuilder =
                    new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // Only one column is supplied, so options1 indexes languages directly.
                            String language = languages.get(options1);
                            languageView.setText(language);
                        }
                    });
            OptionsPickerView<String> pickerView = optionsPickerBuilder.build();
            pickerView.setPicker(languages);
            pickerView.show();
        }
    }

    /**
     * Returns the trimmed birthday text, or an empty string if none has been picked or set.
     */
    public String getBirthday() {
        return birthdayView.getText().toString().trim();
    }

    public String getCountry() {
        return countryView.getText().toString().trim();
    }

    public EditText getEditInvitationCode() {
        return invitationCodeInput;
    }

    public EditText getEditNickname() {
        return nicknameInput;
    }

    public String getInvitationCode() {
        return invitationCodeInput.getText().toString().trim();
    }

    public String getLanguage() {
        return languageView.getText().toString().trim();
    }

    public String getNickname() {
        return nicknameInput.getText().toString().trim();
    }

    /**
     * Null or empty input is ignored, so these setters never clear a field.
     */
    public void setBirthday(String birthday) {
        if (!TextUtils.isEmpty(birthday)) {
            birthdayView.setText(birthday);
        }
    }

    public void setCountry(String country) {
        if (!TextUtils.isEmpty(country)) {
            this.countryView.setText(country);
        }
    }

    public void setLanguage(String language) {
        if (!TextUtils.isEmpty(language)) {
            this.languageView.setText(language);
        }
    }

    /**
     * Copies the items into the final list that the language picker reads; a null argument throws
     * from addAll.
     */
    public void setLanguageList(List<String> languageList) {
        languages.clear();
        languages.addAll(languageList);
    }

    public void setNickname(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            nicknameInput.setText(nickname);
            // Moves the cursor after the last character of the new text.
            nicknameInput.setSelection(nicknameInput.getText().toString().length());
        }
    }
}
