/*
 * A dialog that tells the user how many coins they were given. The title text is the
 * PresentedCoins title followed by the coin count, with the count colored. A close button
 * dismisses the dialog. The window is sized to most of the screen width and the background is
 * dimmed. The PresentedCoins is given at construction and read in onCreate, so it must be non-null
 * by the time the dialog is first shown.
 */
package com.example.myapplication.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.myapplication.databinding.DialogPresentCoinsBinding;
import com.example.myapplication.model.PresentedCoins;
import com.example.myapplication.utils.ScreenUtil;
import com.iberrygo.android.R;

public class PresentCoinsDialog extends Dialog {

    public DialogPresentCoinsBinding binding;
    public PresentedCoins presentedCoins;

    public PresentCoinsDialog(@NonNull Context context, PresentedCoins presentedCoins) {
        super(context, R.style.CommonDialog);
        this.presentedCoins = presentedCoins;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogPresentCoinsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String value = String.valueOf(presentedCoins.getCoins());
        // The count is appended directly after the title. For example, a title "You got " and 50
        // coins give "You got 50".
        String content = String.format("%1$s%2$s", presentedCoins.getTitle(), value);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan valueColorSpan = new ForegroundColorSpan(Color.parseColor("#FFDD5527"));
        // lastIndexOf finds the appended count even when the title holds the same digits.
        int start = content.lastIndexOf(value);
        // In the "You got 50" example, start is 8, so characters 8 to 10 are colored #FFDD5527, an
        // opaque color.
        spannableString.setSpan(valueColorSpan, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.title.setText(spannableString);


        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 85 percent of ScreenUtil.screenWidth; for example, 1080 gives 918.
            layoutParams.width = (int) (ScreenUtil.screenWidth * 0.85f);
            // Dims the content behind the dialog to 60 percent.
            getWindow().setDimAmount(0.6f);
        }
    }
}
