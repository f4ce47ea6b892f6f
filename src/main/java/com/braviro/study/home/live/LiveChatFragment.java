/*
 * Shows the live-session chat tab as a scrolling message list inside LivePlayActivity. onAttach
 * keeps the host, and onCreateView binds views, marks the fragment prepared and wires the adapter
 * and input dialog. Text the user sends and group messages from the Tencent IM callback go into
 * one shared list. That list is trimmed and handed to the adapter, but only while the tab is
 * visible and its view exists. onDestroyView releases the bindings, which sets the view fields to
 * null.
 */
package com.braviro.study.home.live;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braviro.study.R;
import com.braviro.study.adapter.MessageAdapter;
import com.braviro.study.home.live.common.TCInputTextMsgDialog;
import com.braviro.study.javaBean.LiveMsgBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天TAB
 */
public class LiveChatFragment extends Fragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.mInputTextMsgDialog)
    TCInputTextMsgDialog mInputTextMsgDialog;
    private LivePlayActivity mContext;

    private boolean prepared;       //判断是否初始化
    private boolean loaded;         //判断是否加载过数据
    private boolean isShow;         //判断是否显示该fragment

    private Unbinder unbinder;
    private MessageAdapter messageAdapter;
    /**
     * Backing list for both message paths; the adapter receives this same list on every update.
     */
    private List<LiveMsgBean> liveMsgBeans = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LivePlayActivity, otherwise this cast throws ClassCastException.
        mContext = (LivePlayActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        prepared = true;
        initView();
        return view;
    }

    private void initView() {
        messageAdapter = new MessageAdapter(mContext);
        recyclerView.setAdapter(messageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Text entered in the dialog goes to the host activity, not straight to onTextSend.
        mInputTextMsgDialog.setmOnTextSendListener(mContext);   //回调dialog
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
    }

    public void lazyLoad() {
        if (!loaded && isShow && prepared) {
            loaded = true;
        }
    }

    /**
     * 用户自身的消息监听
     */
    public void onTextSend(String msg) {
        // Messages that arrive while the tab is hidden or before its view exists are dropped, not
        // queued.
        if (isShow && prepared){
            LiveMsgBean liveMsgBean = new LiveMsgBean("我", msg);
            liveMsgBeans.add(liveMsgBean);
            // Trims in one batch: when a message makes 1001 entries, the oldest 101 are removed,
            // leaving 900, so removal runs about once per hundred messages.
            if (liveMsgBeans.size() > 1000) {
                while (liveMsgBeans.size() > 900) {
                    liveMsgBeans.remove(0);
                }
            }
            messageAdapter.setDatas(liveMsgBeans);
            recyclerView.smoothScrollToPosition(messageAdapter.getData().size());
        }
    }

    /**
     * 腾讯直播sdk回调的消息
     */
    public void onRecvGroupTextMessage(String groupID, String msgID, V2TIMGroupMemberInfo sender, String text){
        // isAdded() also rejects callbacks that arrive after the fragment has left its activity.
        if (isShow && prepared & isAdded()) {
            liveMsgBeans.add(new LiveMsgBean(sender.getNickName(), text));
            if (liveMsgBeans.size() > 1000) {
                while (liveMsgBeans.size() > 900) {
                    liveMsgBeans.remove(0);
                }
            }
            messageAdapter.setDatas(liveMsgBeans);
            // After onDestroyView the binding has set recyclerView to null, so the scroll is
            // skipped then.
            if (recyclerView != null){
                recyclerView.smoothScrollToPosition(messageAdapter.getData().size());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
