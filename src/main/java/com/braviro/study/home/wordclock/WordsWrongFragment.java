/*
 * Inflates fragment_words_wrong and binds it with ButterKnife; init and onDestroyView add no
 * behavior. onClick matches btn_back with no action, and nothing here registers the fragment as a
 * click listener.
 */
package com.braviro.study.home.wordclock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.braviro.study.R;

public class WordsWrongFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_words_wrong, container, false);
        // The returned binder is not stored, so the views stay bound after onDestroyView.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
