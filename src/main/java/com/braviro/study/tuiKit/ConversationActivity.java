/*
 * Shows the conversation list screen. onCreate inflates the layout and binds the title bar and
 * container views. It then places a TUIConversationFragment into the container and sets up the
 * title bar. Binding must come before initView, because both helpers read the bound fields.
 */
package com.braviro.study.tuiKit;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braviro.study.MainActivity;
import com.braviro.study.R;
import com.braviro.study.tuiKit.utils.DemoLog;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.activities.BaseLightActivity;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

/**
 * 显示会话列表
 */
public class ConversationActivity extends BaseLightActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.main_title_bar)
    TitleBarLayout mainTitleBar;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DemoLog.i(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the commit go through after state has been saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, new TUIConversationFragment()).commitAllowingStateLoss();
        setConversationTitleBar();
    }

    private void setConversationTitleBar() {
        // The title is centered. The left group is made visible and its click finishes only this
        // activity.
        mainTitleBar.setTitle("小英聊天室", ITitleBarLayout.Position.MIDDLE);
        mainTitleBar.getLeftGroup().setVisibility(View.VISIBLE);
        mainTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
