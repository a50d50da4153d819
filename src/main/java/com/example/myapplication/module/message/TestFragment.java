package com.example.myapplication.module.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.myapplication.databinding.FragmentTestBinding;

/**
 * Debug screen: the count button formats the number typed in input, the user-info button fetches
 * from the server and shows the answer in the text field.
 */
public class TestFragment extends Fragment {
    public FragmentTestBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.count.setOnClickListener(new TestFragmentClickListener(this, 0));
        binding.getUserInfo.setOnClickListener(new TestFragmentClickListener(this, 1));
    }

    public void showResult(String result) {
        if (binding != null) {
            binding.originalText.setText(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
