/*
 * Shows the user's conversation list on a screen of its own with a back arrow. onCreate binds the
 * views, makes the status bar white with dark icons, then places a new TUIConversationFragment in
 * the fl_message container.
 */
package com.braviro.study.my.setup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.jaeger.library.StatusBarUtil;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

/**
 * 通知中心: the user's messages, the same conversation list the home tab shows, on a page of its
 * own.
 */
public class UserInfoListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_list);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        StatusBarUtil.setLightMode(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replace leaves a single fragment in the container. commitAllowingStateLoss lets the
        // commit go through even if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_message, new TUIConversationFragment())
                .commitAllowingStateLoss();
    }
}
