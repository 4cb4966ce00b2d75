/*
 * Declares hooks for a RecyclerView-backed view: when the list is attached, when item views
 * attach, bind, detach or are recycled, and when the list scrolls.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

import app.sdk.dynamic.template.cards.CardItem;
import app.widget.view.EffectTarget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerCallback {

  void onRecyclerAttached(RecyclerView view, int type);

  void onViewAttached(EffectTarget<View> target);

  void onViewRecycled(EffectTarget<View> target);

  void onViewDetached(EffectTarget<View> target);

  void onBindView(EffectTarget target, int pos, View view, CardItem item);

  void onScrolled(int scrollX, int scrollY);
}
