/*
 * Stand-in for the Aliyun player base module's OnTipsViewBackClickListener: told when the back
 * button on the player's tips panel (TipsView) is tapped.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
