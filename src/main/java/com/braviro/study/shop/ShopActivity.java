/*
 * Hosts a new ShopFragment in the empty_view container of activity_shop.
 */
package com.braviro.study.shop;

import android.os.Bundle;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;

public class ShopActivity extends BaseActivity {

   private ShopFragment shopFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        init();
    }

    private void init(){
        shopFragment = new ShopFragment();
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of it being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view,shopFragment).commitAllowingStateLoss();

    }
}
