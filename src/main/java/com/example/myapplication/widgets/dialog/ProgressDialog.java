/*
 * A loading dialog in the CommonDialog style that inflates its own layout when first created.
 */
package com.example.myapplication.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.example.myapplication.databinding.DialogProgressBinding;
import com.iberrygo.android.R;

/**
 * @Description:    加载中对话框
 */
public class ProgressDialog extends Dialog {

    public DialogProgressBinding binding;

    public ProgressDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding stays null until onCreate, which Dialog runs the first time it is shown.
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Taps outside do not close it, though it stays cancelable by back.
        setCanceledOnTouchOutside(false);
    }
}
