/*
 * A two-button confirm dialog that reports the user's choice through a callback. Callers set
 * titleText, messageText and resultListener on the instance before it is first shown, because
 * onCreate reads them once when it builds the view from the binding. An empty or null title or
 * message hides its view. Either button dismisses the dialog and then calls the listener, with
 * true for confirm and false for cancel.
 */
package com.example.myapplication.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.myapplication.databinding.DialogConfirmBinding;
import com.example.myapplication.utils.ScreenUtil;
import com.iberrygo.android.R;

import java.util.Locale;

/**
 * @Description:    通用对话框
 */
public class ConfirmDialog extends Dialog {

    public DialogConfirmBinding binding;
    public String titleText;
    public String messageText;
    /**
     * May be null. The buttons then only dismiss the dialog.
     */
    public OnResultListener resultListener;

    public interface OnResultListener{
        void onResult(boolean confirm);
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!TextUtils.isEmpty(titleText)) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(titleText);
        } else {
            binding.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(messageText)) {
            binding.message.setVisibility(View.VISIBLE);
            binding.message.setText(messageText);
        } else {
            binding.message.setVisibility(View.GONE);
        }

        // Button labels are lowercased with Locale.ROOT, so the result does not vary with the
        // device locale's casing rules.
        binding.cancel.setText(getContext().getResources().getString(R.string.cancel).toLowerCase(Locale.ROOT));
        binding.confirm.setText(getContext().getResources().getString(R.string.confirm).toLowerCase(Locale.ROOT));

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (resultListener != null) {
                    resultListener.onResult(false);
                }
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (resultListener != null) {
                    resultListener.onResult(true);
                }
            }
        });

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Three quarters of ScreenUtil.screenWidth; for example, 1080 gives 810.
            layoutParams.width = (int) (ScreenUtil.screenWidth * 0.75f);
        }
    }

    /**
     * Holds a context, a title and a result listener, each set by the constructor or by direct
     * field access.
     */
    public static class Builder {
        public Context context;
        public String title;
        public OnResultListener resultListener;

        public Builder(Context context) {
            this.context = context;
        }


    }
}
