// Stand-in for the ad SDK's renamed RecyclerView fork (outside code, not served): its linear layout manager,
// handing on to androidx LinearLayoutManager.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class m extends RecyclerView.dx {
    public m(Context context) {
        super(new LinearLayoutManager(context));
    }
}
