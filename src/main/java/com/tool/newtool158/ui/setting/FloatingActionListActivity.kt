/*
 * Lets the user pick the action for one floating-button gesture and stores the choice under
 * preference keys supplied by the caller. launch passes the two key names and a title as extras.
 * initView reads them, builds the action list and attaches the adapter. The item listener set in
 * bindEvent then writes the chosen action and its title under those keys and closes the screen.
 */
package com.tool.newtool158.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.tool.newtool158.databinding.ActivityFloatingActionListBinding
import com.tool.newtool158.ui.window.action.BaseAction
import com.tool.newtool158.ui.window.action.FloatingActionListAdapter
import com.viterbi.common.base.BaseActivity
import com.viterbi.common.base.BasePresenter
import com.viterbi.common.base.BaseRecylerAdapter
import com.wcxj.flztx.R

class FloatingActionListActivity : BaseActivity<ActivityFloatingActionListBinding, BasePresenter>() {

    /**
     * Built in initView. bindEvent registers its item listener through a safe call, so the
     * listener is attached only if initView has already created the adapter.
     */
    var adapter: FloatingActionListAdapter? = null
    /**
     * These hold preference key names, not values: actionKey receives the chosen action string and
     * actionName receives its title. Both fall back to an empty string when the extra is missing.
     */
    var actionKey = ""
    var actionName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDataBindingLayout(R.layout.activity_floating_action_list)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun bindEvent() {
        binding.setOnClickListener(this::onClickCallback)
        adapter?.setOnItemClickLitener(object : BaseRecylerAdapter.OnItemClickListener2<BaseAction>() {
            override fun onItemClick(view: View?, position: Int, item: BaseAction) {
                // Both writes happen before finish, so the calling screen can read the new name
                // when it resumes.
                SPUtils.getInstance().put(actionKey, item.action)
                SPUtils.getInstance().put(actionName, item.title)
                finish()
            }
        })
    }

    override fun initView() {
        binding.includeTitleBar.setTitleStr(intent.getStringExtra("clickName"))
        actionKey = intent.getStringExtra("actionKey") ?: ""
        actionName = intent.getStringExtra("actionName") ?: ""
        var dataList = ArrayList<BaseAction>()
        // The three fixed entries come first, followed by the getAction1 group and then the
        // getAction2 group.
        dataList.add(BaseAction.create("action_none", R.mipmap.ic_action_none, "空"))
        dataList.add(BaseAction.create("action_show_floating", R.mipmap.ic_action_menu_floating, "悬浮面板"))
        dataList.add(BaseAction.create("action_hide_floating", R.mipmap.ic_action_floating_hide, "隐藏按钮"))
        dataList.addAll(BaseAction.getAction1())
        dataList.addAll(BaseAction.getAction2())
        adapter = FloatingActionListAdapter(mContext, dataList, R.layout.item_floating_click_action)
        binding.rv.layoutManager = LinearLayoutManager(mContext)
        binding.rv.adapter = adapter
    }

    override fun onClickCallback(v: View) {
        when(v.id) {
            R.id.iv_title_back -> finish()
        }
    }

    companion object {
        fun launch(context: Context, actionKey: String, actionName: String, clickName: String) {
            val intent = Intent(context, FloatingActionListActivity::class.java)
            intent.putExtra("actionKey", actionKey)
            intent.putExtra("actionName", actionName)
            intent.putExtra("clickName", clickName)
            context.startActivity(intent)
        }
    }
}
