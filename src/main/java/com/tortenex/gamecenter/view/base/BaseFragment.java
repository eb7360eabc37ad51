/*
 * Keeps a protected alive flag that is true from onCreate until onDestroy, so subclasses can check
 * whether the fragment is still live.
 */
package com.tortenex.gamecenter.view.base;

import android.os.Bundle;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment{
    protected boolean alive=true;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        alive=true;
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy() {
        alive=false;
        super.onDestroy();
    }
}
