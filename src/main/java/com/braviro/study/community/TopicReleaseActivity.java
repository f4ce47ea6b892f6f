/*
 * Reuses ReleaseActivity's posting flow for a topic. initData renames the title and hides the
 * subject row instead of loading subjects, and putTarget sends only hotId, so the post carries
 * neither type nor relativeId. On success the result code is RESULT_OK.
 */
package com.braviro.study.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.braviro.study.R;

import java.util.Map;

/**
 * 话题发帖：ReleaseActivity without the subject row, posting to the topic (community/save with hotId).
 * extra "hotId"；发布成功返回 RESULT_OK，extra 中带 hotId。
 */
public class TopicReleaseActivity extends ReleaseActivity {

    private int hotId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate has already run initData. hotId is first used only when
        // posting, and a missing extra gives 0.
        hotId = getIntent().getIntExtra("hotId", 0);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.topic_release_title);
        rvType.setVisibility(View.GONE);
    }

    @Override
    protected void putTarget(Map<String, Object> map) {
        map.put("hotId", hotId);
    }

    @Override
    protected void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("hotId", hotId);
        setResult(RESULT_OK, intent);
    }
}
