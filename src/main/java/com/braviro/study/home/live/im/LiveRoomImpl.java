/*
 * Connects a live-room screen to group instant messaging. It wraps IMMessageMgr to join and quit a
 * group and to send text and custom messages, and it relays incoming IM events to an
 * IMLVBLiveRoomListener. Callers construct the object, call init, then setListener, then
 * enterRoom. enterRoom stores mCurrRoomID, which exitRoom, onGroupDestroyed and
 * getGroupOnlineMemberCount read later. Incoming IM events call mListener directly, so a listener
 * must be set before they arrive. Member enter and exit batches are throttled and capped before
 * they are reported.
 */
package com.braviro.study.home.live.im;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.braviro.study.home.live.common.AudienceInfo;
import com.braviro.study.home.live.common.LoginInfo;
import com.braviro.study.tuiKit.DemoApplication;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.basic.log.TXCLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveRoomImpl implements IMMessageMgr.IMMessageListener {
	private static final String			TAG = "LiveRoomImpl";

	private IMMessageMgr				mIMMessageMgr;
	private String						mCurrRoomID;
	protected IMLVBLiveRoomListener		mListener;
	private long						mLastEnterAudienceTimeMS;
	private long						mLastExitAudienceTimeMS;
	private LinkedHashMap<String, AudienceInfo> mAudiences;
	private LoginInfo					mSelfAccountInfo;

	/**
	 * An enter or exit batch is handled only if more than this many milliseconds have passed since
	 * the last handled batch of the same kind. For example, batches at 10000 ms and 11500 ms: the
	 * second is dropped whole, because 1500 is not greater than 2000.
	 */
	private static final int REFRESH_AUDIENCE_INTERVAL_MS = 2000;
	private static final int MAX_MEMBER_SIZE = 20;		//每次回调最多处理的用户数

	public interface StandardCallback {
		/**
		 * 错误回调
		 *
		 * @param errCode 错误码
		 * @param errInfo 错误描述
		 */
		void onError(int errCode, String errInfo);


		/**
		 * 调用成功回调
		 */
		void onSuccess();
	}

	public interface LiveCallback {
		/**
		 * 错误回调
		 *
		 * @param errCode 错误码
		 * @param errInfo 错误描述
		 */
		void onError(int errCode, String errInfo);


		/**
		 * 调用成功回调
		 */
		void onSuccess();

		/**
		 * 进群成功后在主线程回调
		 */
		void play();
	}

	/**
	 * Gson fills these fields from the JSON keys of a group custom message. Any key that is absent
	 * leaves its field null.
	 */
	protected class CustomMessage {
		public String cmd;
		public String msg;
		public String userName;
		public String userAvatar;
	}

	public LiveRoomImpl() {
		mListener = null;

		mSelfAccountInfo = new LoginInfo();

		// This one manager is created here, and init, enterRoom, exitRoom and every send method
		// reuse it.
		mIMMessageMgr = new IMMessageMgr(DemoApplication.instance());

		mLastEnterAudienceTimeMS = 0;
		mLastExitAudienceTimeMS = 0;
		mAudiences = null;
	}

	/**
	 * Stores the identity that sendRoomTextMsg later attaches as sender name and avatar. It also
	 * registers this object so IM events reach the on* methods below. The initialize callback does
	 * nothing, so the caller gets no result from this call.
	 */
	public void init(String identifier, String userName, String userAvatar) {
		mSelfAccountInfo.userAvatar = userAvatar;
		mSelfAccountInfo.userName   = userName;
		mSelfAccountInfo.userID = identifier;

		mIMMessageMgr.setIMMessageListener(this);
		if (mIMMessageMgr != null) {
			mIMMessageMgr.setSelfProfile(userName, userAvatar);
			mIMMessageMgr.initialize(new IMMessageMgr.Callback() {
				@Override
				public void onError(int code, String msg) {
				}

				@Override
				public void onSuccess(Object... args) {
				}
			});
		}
	}

	public void setListener(IMLVBLiveRoomListener listener) {
		TXCLog.i(TAG, "API -> setListener");
		mListener = listener;
	}

	/**
	 * A null or empty id is rejected with code -4 before any IM call. The id is stored before the
	 * join, so it is already set when later calls read it. On success only play() is invoked;
	 * LiveCallback.onSuccess is not called here.
	 */
	public void enterRoom(String roomId, final LiveCallback callback) {
		TXCLog.i(TAG, "API -> enterRoom:" + roomId);
		if (roomId == null || roomId.length() == 0) {
			callback.onError(-4, "[LiveRoom] 进房失败[房间号为空]");
			return;
		}
		mCurrRoomID = roomId;

		mIMMessageMgr.jionGroup(roomId, new IMMessageMgr.Callback() {
			@Override
			public void onError(int errCode, String errMsg) {
				callback.onError(-4, "[LiveRoom] 进房失败[房间号为空]");
			}

			@Override
			public void onSuccess(Object... args) {
				// Posting through a Handler on the main looper runs play() on the UI thread,
				// whatever thread delivered the join result.
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.play();
					}
				});
			}
		});
	}

	/**
	 * Quits the group whose id was stored by the last enterRoom, and passes the IM error code and
	 * message through unchanged.
	 */
	public void exitRoom(final LiveCallback callback) {
		if (mIMMessageMgr != null) {
			mIMMessageMgr.quitGroup(mCurrRoomID, new IMMessageMgr.Callback() {
				@Override
				public void onError(int errCode, String errMsg) {
					TXCLog.e(TAG, "[IM] 退群失败:" + errCode + ":" + errMsg);
					callback.onError(errCode, errMsg);
				}

				@Override
				public void onSuccess(Object... args) {
					TXCLog.d(TAG, "[IM] 退群成功");
					callback.onSuccess();
				}
			});
		}
	}

	/**
	 * Sends only the bare text, while sendRoomTextMsg also attaches the name and avatar saved by
	 * init. On failure the IM error code is forwarded with a message that wraps errMsg and the
	 * code.
	 */
	public void sendTextMsg(String text, final StandardCallback callback) {
		if (mIMMessageMgr != null) {
			mIMMessageMgr.sendTextMessage(text, new IMMessageMgr.Callback() {
				@Override
				public void onError(int errCode, String errMsg) {
					String msg = "[IM] 消息发送失败[" + errMsg + ":" + errCode + "]";
					TXCLog.e(TAG, msg);
					callback.onError(errCode, msg);
				}

				@Override
				public void onSuccess(Object... args) {
					callback.onSuccess();
				}
			});
		}
	}

	/**
	 * Results are forwarded to the given IMMessageMgr.Callback. Success is reported with no
	 * arguments, whatever the manager supplied.
	 */
	public void sendC2CCustomMessage(String userID, String customMsg, final IMMessageMgr.Callback callback) {
		if (mIMMessageMgr != null) {
			mIMMessageMgr.sendC2CCustomMessage(userID, customMsg, new IMMessageMgr.Callback() {
				@Override
				public void onError(int errCode, String errMsg) {
					String msg = "[IM] 消息发送失败[" + errMsg + ":" + errCode + "]";
					TXCLog.e(TAG, msg);
					callback.onError(errCode, msg);
				}

				@Override
				public void onSuccess(Object... args) {
					callback.onSuccess();
				}
			});
		}
	}

	public void sendRoomTextMsg(String text, final StandardCallback callback) {
		if (mIMMessageMgr != null) {
			mIMMessageMgr.sendGroupTextMessage(mSelfAccountInfo.userName, mSelfAccountInfo.userAvatar, text, new IMMessageMgr.Callback() {
				@Override
				public void onError(int errCode, String errMsg) {
					String msg = "[IM] 消息发送失败[" + errMsg + ":" + errCode + "]";
					TXCLog.e(TAG, msg);
					callback.onError(errCode, msg);
				}

				@Override
				public void onSuccess(Object... args) {
					callback.onSuccess();
				}
			});
		}
	}

	//im回调接口
	@Override
	public void onConnected() {
		TXCLog.d(TAG, "[IM] online");
	}

	@Override
	public void onDisconnected() {
		TXCLog.e(TAG, "[IM] offline");
	}

	@Override
	public void onForceOffline() {

	}

	@Override
	public void onPusherChanged() {

	}

	@Override
	public void onC2CCustomMessage(String userID, String statusInfo, String customMsg) {

	}

	@Override
	public void onGroupTextMessage(String groupId, String sender, String userName, String userAvatar, String text) {
		// Forwarded as is. This needs setListener to have run before group messages arrive.
		mListener.onRecvRoomTextMsg(groupId,sender,userName, userAvatar, text);
	}

	@Override
	public void onGroupCustomMessage(String groupId, String sender, String customMsg) {
		CustomMessage msg;
		try {
			// Malformed JSON throws JsonParseException, which is caught and treated like a null
			// result, so either case is logged and the message is dropped.
			msg = (new Gson()).fromJson(customMsg, CustomMessage.class);
		} catch (JsonParseException e) {
			msg = null;
		}
		if (msg == null) {
			TXCLog.e(TAG, "[IM] 自定义消息解析失败");
			return;
		}
		mListener.onRecvRoomCustomMsg(groupId, sender, msg.userName, msg.userAvatar, msg.cmd, msg.msg);
	}

	@Override
	public void onGroupDestroyed(String groupId) {
		mListener.onDebugLog("[LiveRoom] onGroupDestroyed called , group id is " + groupId);
		// The destroy notice carries the stored room id, not the groupId argument.
		mListener.onRoomDestroy(mCurrRoomID);
	}

	@Override
	public void onDebugLog(String line) {
		TXCLog.d(TAG, line);
		mListener.onDebugLog(line);
	}

	@Override
	public void onGroupMemberEnter(String userId,ArrayList<V2TIMUserInfo> mUserInfos) {
		long thisTimeMS = System.currentTimeMillis();
		// mLastEnterAudienceTimeMS starts at 0, so the first batch always passes this check. The
		// timestamp is updated before the loop, which makes the window count from the start of the
		// last handled batch.
		if (thisTimeMS - mLastEnterAudienceTimeMS > REFRESH_AUDIENCE_INTERVAL_MS) {
			mLastEnterAudienceTimeMS = thisTimeMS;
			int index = 0;
			for (V2TIMUserInfo userInfo : mUserInfos) {
				// Caps each handled batch at MAX_MEMBER_SIZE users. With 25 users, the first 20
				// are reported and the last 5 are never reported.
				if (index >= MAX_MEMBER_SIZE) {
					break;
				}
				index++;

				AudienceInfo info = new AudienceInfo();
				info.userID = userInfo.getUserID();
				info.userName = userInfo.getNickName();
				info.userAvatar = userInfo.getFaceUrl();
				if (mAudiences != null) {
					mAudiences.put(userInfo.getUserID(), info);
				}

				TXCLog.e(TAG, "新用户进群.userID:" + info.userID + ", nickname:" + info.userName + ", userAvatar:" + info.userAvatar);
				mListener.onAudienceEnter(info);
			}
		}
	}

	@Override
	public void onGroupMemberExit(String userId,ArrayList<V2TIMUserInfo> mUserInfos) {
		long thisTimeMS = System.currentTimeMillis();
		// Exits keep their own timestamp, separate from enters, so a handled enter batch does not
		// suppress an exit batch that comes soon after.
		if (thisTimeMS - mLastExitAudienceTimeMS > REFRESH_AUDIENCE_INTERVAL_MS) {
			mLastExitAudienceTimeMS = thisTimeMS;
			int index = 0;
			for (V2TIMUserInfo userInfo : mUserInfos) {
				if (index >= MAX_MEMBER_SIZE) {
					break;
				}
				index++;

				AudienceInfo info = new AudienceInfo();
				info.userID     = userInfo.getUserID();
				info.userName   = userInfo.getNickName();
				info.userAvatar = userInfo.getFaceUrl();

				TXCLog.e(TAG, "用户退群.userID:" + info.userID + ", nickname:" + info.userName + ", userAvatar:" + info.userAvatar);
				mListener.onAudienceExit(info);
			}
		}
	}

	@Override
	public void onRecvGroupTextMessage(String groupId, String sender,
									   V2TIMGroupMemberInfo sender_User_info, String text) {
		mListener.onRecvGroupTextMessage(groupId,sender,sender_User_info,text);
	}

	/**
	 * 群人数获取
	 */
	public void getGroupOnlineMemberCount(V2TIMValueCallback callback) {
		// This call goes straight to the SDK group manager, not through IMMessageMgr. It uses the
		// room id stored by enterRoom, and the count arrives through the given callback.
		V2TIMManagerImpl.getGroupManager().getGroupOnlineMemberCount(mCurrRoomID,callback);
	}

}
