/*
 * Stand-in for the Tencent IM SDK's V2TIMGroupManager (com.tencent.imsdk.v2): group information.
 * Groups are the live rooms joined with V2TIMManager.joinGroup, held in memory.
 */
package com.tencent.imsdk.v2;

public class V2TIMGroupManager {
    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();

    V2TIMGroupManager() {
    }

    /**
     * The number of users who have joined groupID on this device and not quit it.
     */
    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        V2TIMManagerImpl.getInstance().getGroupOnlineMemberCount(groupID, callback);
    }
}
