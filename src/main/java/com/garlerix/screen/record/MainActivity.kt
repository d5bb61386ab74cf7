/*
 * Hosts the app's main screen: a ViewPager with three fragments (video, tools, settings) driven by
 * a TabLayout whose tabs use custom icon views carrying a red-dot badge read from RedDotManager.
 * onCreate registers for EventBus events, builds the views, starts ScrRecorderManager, then
 * applies any schema or tab-position extras from the launching intent; onDestroy unregisters. Tab
 * position is the shared index across tabNames, tabTitles, both icon arrays, the fragment list and
 * the "key_tab_position" strings, so all of them must keep the same order. It also records the
 * real screen size, publishes a launcher shortcut, and sends the task to the background on back.
 */
package com.garlerix.screen.record

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.viewpager.widget.ViewPager
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.dream.era.global.api.GlobalSDK
import com.dream.era.global.api.event.UpdateSettingsEvent
import com.google.android.material.tabs.TabLayout
import com.garlerix.screen.record.XBRecroder.ScrRecorderDepend
import com.garlerix.screen.record.app.XBApplication
import com.garlerix.screen.record.event.RedDotEvent
import com.garlerix.screen.record.feature.opt.ColdStartManager
import com.garlerix.screen.record.feature.opt.NewUserGuideManager
import com.garlerix.screen.record.permission.FloatPermissionUtils
import com.garlerix.screen.record.recorder.helper.SchemaHelper
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.model.ScrRecorderConfig
import com.garlerix.screen.record.settings.RedDotManager
import com.garlerix.screen.record.settings.TabNameEnum
import com.garlerix.screen.record.tools.ToolsHelper
import com.garlerix.screen.record.tools.WifiShareHelper
import com.garlerix.screen.record.ui.SplashActivity
import com.garlerix.screen.record.ui.adapter.ViewPagerFragmentAdapter
import com.garlerix.screen.record.ui.fragment.BaseFragment
import com.garlerix.screen.record.ui.fragment.MyVideoFragment
import com.garlerix.screen.record.ui.fragment.SettingFragment
import com.garlerix.screen.record.ui.fragment.ToolsFragment
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.StatusBarUtils
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity() {

    /**
     * 权限申请回调请求码码
     */
    private val REQUEST_CODE_FLOAT = 20001
    companion object{
        private const val TAG = "MainActivity"

        /**
         * Indexed by tab position (0 video, 1 tools, 2 settings); used both to build the initial
         * tab views and to swap the icon when a tab loses selection, so its length and order must
         * match selectedTabIcons and tabNames.
         */
        val unselectedTabIcons: IntArray =    intArrayOf(R.mipmap.tab_btn_video_selector, R.mipmap.tab_btn_tools_selector, R.mipmap.tab_btn_settings_selector)

        // 选中时状态
        val selectedTabIcons: IntArray = intArrayOf(R.mipmap.tab_btn_video_select, R.mipmap.tab_btn_tools_select, R.mipmap.tab_btn_settings_select)
    }
    // 底部菜单key
    val tabNames = arrayOf(TabNameEnum.TAB_MAIN, TabNameEnum.TAB_TOOLS, TabNameEnum.TAB_SETTINGS)
    /**
     * Read as tabTitles[i] for every tab the adapter creates, so the fragment list must never hold
     * more entries than this array.
     */
    private val tabTitles = intArrayOf(R.string.main_tab_video, R.string.main_tab_tools, R.string.main_tab_settings)




    lateinit var tabLayout: TabLayout
    /**
     * Prebuilt tab views, one per position, filled in initView; installed as a tab's customView
     * when the tab has none yet.
     */
    private val unselectedTabViews = LinkedList<View?>()
    private val selectedTabViews = LinkedList<View?>()
    private lateinit var viewPager: ViewPager
    private lateinit  var pagerAdapter: ViewPagerFragmentAdapter
    private var hintIcon: ImageView? = null
    private var actionText: TextView? = null
    private var actionIcon: ImageView?= null
    private lateinit var titleText: TextView
    private var shortcutManager: ShortcutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        StatusBarUtils.makeStatusBarTransparent(this)

        // 加载本地红点数据
        RedDotManager.getInstance().loadRedDotData()

        // Pairs with the unregister in onDestroy; delivers RedDotEvent and UpdateSettingsEvent to
        // the subscriber methods below.
        EventBus.getDefault().register(this)

        // Set to true on every creation of this activity.
        SharePrefHelper.getInstance2().putBoolean("can_show_preparation_record", true)

        // 判断是否有悬浮窗权限
        FloatPermissionUtils.hasFloatPermission(this)

        // 初始化页面控件
        initView()

        Logger.d("MainActivity", "onCreate() called; 初始化录屏服务；ScrRecorderSDK.init")
        val config = ScrRecorderConfig()
        AppUtils.isDebug()
        config.depend = ScrRecorderDepend()
        // Initialised with the application instance, not the activity, together with a config
        // whose depend is a fresh ScrRecorderDepend.
        ScrRecorderManager.getInstance().init(XBApplication.instance, config)

        // 解析跳转参数
        SchemaHelper.handleSchemaIntent(this, intent)
        // Runs after initView because it writes viewPager, a lateinit that initView assigns; the
        // schema result above is ignored here, so tab handling always follows.
        handleTabIntent(intent)   // 处理底部导航跳转；
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.d(TAG, "onConfigurationChanged() called 横屏")
        } else {
            Logger.d(TAG, "onConfigurationChanged() called 竖屏屏")
        }
    }

    /**
     * 收到红点更新事件
     */
    @Subscribe
    fun onRedDotEvent(event: RedDotEvent){
        Logger.d(TAG, "onRedDotEvent() 收到消息")
        for (i in 0 until tabLayout.tabCount){
            val name = tabNames[i]
            val isNew = RedDotManager.getInstance().hasRedDot(name)
            Logger.d(TAG, "onRedDotEvent() 更新红点, isNew = $isNew")

            // Every index below tabCount has a tab, which is what the non-null assertion relies
            // on.
            val tab = tabLayout.getTabAt(i)!!
            val tabView = tab.customView
            if (tabView != null){

                tabView.findViewById<TextView>(R.id.tab_icon_new).visibility = if (isNew){
                    View.VISIBLE
                }else{
                    View.INVISIBLE
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d(TAG, "onNewIntent() called 执行")

        // handleSchemaIntent returns true when it consumes the intent; the close dialog and tab
        // switching are then skipped.
        if(SchemaHelper.handleSchemaIntent(this, intent)){ // 如果是跳转参数拦截，直接返回；
            return;
        }

        // A "close" extra equal to "1" asks for confirmation through ConfirmCloseListener; the tab
        // extra is still handled afterwards.
        if (intent != null && "1" == intent.getStringExtra("close")){
            // 关闭App
            Logger.d(TAG, "handleClose() 关闭")
            // 通知关闭，弹出对话框确认一下
            val dialog = ConfirmDialog(this, resources.getString(R.string.is_close_notification_tips), resources.getString(R.string.enable_fun),
                ConfirmCloseListener(this)
            )
            dialog.show()
        }

        handleTabIntent(intent);


    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the ad load is attempted
        // each time.
        Logger.d("MainActivity", "onStart() called;")
        /**
         * 显示广告
         */
        ColdStartManager.loadShowAD(this)
    }

    /**
     * 收到广告配置通知
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSettingsEvent(event: UpdateSettingsEvent?) {
        Logger.d("MainActivity", "onUpdateSettingsEvent() called;")
        // First launch of a new user hides the action text and returns before hintIcon is touched,
        // leaving it in its layout state.
        if (NewUserGuideManager.isNewUserFirstStart) {
            //当时新用户第一次启动，隐藏购买
            actionText!!.visibility = View.GONE
            return
        }
        // Outcomes: VIP hides the action text and the hint icon; ad feature hides the action text
        // and shows the hint icon; otherwise the action text shows and the hint icon hides.
        if (AppUtils.isVip()) {
            // 已经购买VIP，隐藏入口按钮
            actionText!!.visibility = View.GONE
        } else if (GlobalSDK.hasAdFeature()) {
            //有广告功能，显示小红点
            actionText!!.visibility = View.GONE
            hintIcon!!.visibility = View.VISIBLE
            return
        } else {
            actionText!!.visibility = View.VISIBLE
        }
        hintIcon!!.visibility = View.GONE
    }

    /**
     * 初始化页面控件
     */
    private fun initView() {
        titleText = findViewById(R.id.title_text)
        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)

        actionText = findViewById(R.id.action_text)
        hintIcon = findViewById(R.id.hint_icon)
        actionIcon = findViewById(R.id.top_right_icon)




        titleText.paint.isFakeBoldText = true


        pagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager)
        // The order of additions fixes each fragment's tab position: 0 video, 1 tools, 2 settings.
        val fragments = ArrayList<BaseFragment>()
        pagerAdapter.fragments = fragments
        fragments.add(MyVideoFragment())
        fragments.add(ToolsFragment())
        fragments.add(SettingFragment())

        viewPager.currentItem = 0

        // All three fragments start marked as selected, hidden ones included; only a later
        // onTabUnselected sets one back to false.
        if (fragments.isNotEmpty()){
            for (fragment in fragments){
                fragment.setTabSelected(true)
            }
        }

        // With 3 tabs, a limit of 3 keeps every fragment alive once created. This fits
        // setTabSelected being toggled instead of fragments being recreated.
        viewPager.offscreenPageLimit = 3
        viewPager.adapter = pagerAdapter

        // Fixed at three to match the icon arrays; each tab gets both a selected and an unselected
        // view built up front.
        for (i in 0..2) {
            // 每个tab分别创建未选中和选中两种视图
            unselectedTabViews.add(createTabView(unselectedTabIcons[i]))
            selectedTabViews.add(createTabView(selectedTabIcons[i]))
        }

        // 监听页面切换
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // With an existing custom view, only the icon and badge are updated in place;
            // otherwise the prebuilt selected view is installed. The fragment is told it is
            // selected after a bounds check against the adapter's list.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // 选中状态
                val isNew: Boolean = RedDotManager.getInstance().hasRedDot(tabNames[tab.position])
                val customView = tab.customView
                if (customView != null) {
                    val icon = customView.findViewById<ImageView>(R.id.tab_icon_image)
                    icon.setImageResource(selectedTabIcons[tab.position])

                    Logger.d(TAG, "onTabSelected() 选中 更新红点 isNew = $isNew, position = ${tab.position}")
                    val tabNewIcon = customView.findViewById<View>(R.id.tab_icon_new)
                    tabNewIcon.visibility = if (isNew) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    };
                } else {
                    // 加载开始之前就调用已选中的话 view为null;
                    tab.customView = selectedTabViews[tab.position]
                }


                val tabFragments = pagerAdapter.fragments
                if (tabFragments.size > tab.position) {
                    tabFragments[tab.position].setTabSelected(true)
                }
            }

            // Mirror of onTabSelected using the unselected icon and view, ending with
            // setTabSelected(false) on the fragment.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // 取消选中
                val isNew: Boolean =
                    RedDotManager.getInstance().hasRedDot(tabNames[tab.position])
                val customView = tab.customView
                if (customView != null) {
                    val icon = customView.findViewById<ImageView>(R.id.tab_icon_image)
                    icon.setImageResource(unselectedTabIcons[tab.position])

                    val tabNewIcon = customView.findViewById<View>(R.id.tab_icon_new)
                    tabNewIcon.visibility = if (isNew) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                    Logger.d(
                        TAG,
                        "onTabUnselected() 取消选中 更新红点 isNew = $isNew, position = ${tab.position}"
                    )
                } else {
                    // 加载开始之前就调用已选中的话 view为null
                    tab.customView = unselectedTabViews[tab.position]
                }
                val tabFragments = pagerAdapter.fragments
                if (tabFragments.size > tab.position) {
                    tabFragments[tab.position].setTabSelected(false)
                }
            }

            // Tapping the current tab again asks the adapter to refresh that page rather than
            // switching pages.
            override fun onTabReselected(tab: TabLayout.Tab) {
                // 再次选中，刷新当前页面
                pagerAdapter.onTabRefresh(tab.position)
            }
        })

        // 绑定ViewPager，并设置第一个tab为选中状态
        tabLayout.setupWithViewPager(viewPager, false)
        // setupWithViewPager(viewPager, false) builds one tab per adapter page and, with
        // autoRefresh false, does not rebuild them if the adapter changes later. Tab 0 gets the
        // selected view because currentItem was set to 0; each tab's badge is then set from
        // RedDotManager.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)!!
            tab.text = getString(tabTitles[i])
            if (i == 0) {
                tab.customView = selectedTabViews[i] // 选中
            } else {
                tab.customView = unselectedTabViews[i] // 未选中
            }
            val isNew: Boolean = RedDotManager.getInstance().hasRedDot(tabNames[i])
            Logger.d(TAG, "初始化底部tab 更新红点, isNew = $isNew")

            val customView = tabLayout.getTabAt(i)!!.customView
            if (customView != null) {
                val tabNewIcon = customView.findViewById<TextView>(R.id.tab_icon_new)
                tabNewIcon.visibility = if (isNew) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }


        // Called with null to apply the initial action-text and hint-icon state.
        onUpdateSettingsEvent(null)

        actionText!!.setOnClickListener(ActionTextClickListener(this))
        actionIcon!!.setOnClickListener(
            MainActivityMoreClickListener(
                this
            )
        )


        // 初始化横竖屏判断，以及屏幕的分辨率信息；
        val display = windowManager.defaultDisplay
        // getRealMetrics includes system bar areas. In landscape the axes are swapped so w is
        // always the portrait width: a landscape 2400x1080 screen is stored as w=1080, h=2400.
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        val orientation = applicationContext.resources.configuration.orientation
        var w = 0

        var h = 0

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            w = metrics.heightPixels
            h = metrics.widthPixels
        } else {
            w = metrics.widthPixels
            h = metrics.heightPixels //获取真实分辨率
        }
        val size = intArrayOf(w, h, metrics.densityDpi)
        Logger.d(
            "MainActivity",
            String.format(
                "initScreenBaseInfo() width: %d, height: %d, density: %d",
                size[0],
                size[1],
                size[2]
            )
        )
        // 对应的分辨率字符串#
        // 保存到 ScrUtils.screenSize 中便于后续使用
        val scrSizeStr = StringBuilder()
        // 宽、高和密度都大于0时才保存
        if (size[0] > 0 && size[1] > 0 && size[2] > 0) {
            // Saved only when width, height and density are all positive, as "w#h#dpi", e.g.
            // "1080#2400#440"; otherwise ScrUtils.screenSize and the stored preference are left as
            // they were.
            ScrUtils.screenSize = size
            scrSizeStr.append(size[0]).append("#").append(size[1]).append("#").append(size[2])
            SharePrefHelper.getInstance2().putString("xb_screen_size", scrSizeStr.toString())
            Logger.d("ScrUtils", "saveScreenSize() 保存成功：" + scrSizeStr.toString())
        }


        // ShortcutManager exists only from API 25 (N_MR1), hence the guard and the @RequiresApi on
        // setupShortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            setupShortcuts()
        }

    }

    private fun createTabView(resId: Int): View? {
        // Inflated without a parent; the badge starts INVISIBLE, not GONE, so showing it later
        // keeps the layout size unchanged.
        val view = LayoutInflater.from(this).inflate(R.layout.tab_custom_view_layout, null)
        val icon = view.findViewById<ImageView>(R.id.tab_icon_image)
        icon.setImageResource(resId)
        view.findViewById<TextView>(R.id.tab_icon_new).visibility = View.INVISIBLE
        return view
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun setupShortcuts() {
        // Publishes one dynamic shortcut with id "uninstall_intercept" that opens SplashActivity
        // with ACTION_VIEW and a "msg" extra. Assigning dynamicShortcuts replaces the whole
        // published set, so repeated calls do not add duplicates.
        Logger.d(TAG, "setupShortcuts() called； 设置卸载挽留")
        shortcutManager = getSystemService(ShortcutManager::class.java)
        if (shortcutManager == null) {
            Logger.d(TAG, "setupShortcuts() mShortcutManager 为null; return")
            return
        }
        val dynamicShortcuts: MutableList<ShortcutInfo> = ArrayList()


        // 打开最近录屏页面
        val intentRecords = Intent(this, SplashActivity::class.java)
        intentRecords.setAction(Intent.ACTION_VIEW)
        intentRecords.putExtra("msg", resources.getString(R.string.uninstall_intercept_desc))

        dynamicShortcuts.add(
            ShortcutInfo.Builder(this, "uninstall_intercept")
                .setShortLabel(resources.getString(R.string.uninstall_intercept_desc))
                .setLongLabel(resources.getString(R.string.uninstall_intercept_desc))
                .setIcon(
                    Icon.createWithResource(
                        this,
                        R.mipmap.main_btn_material
                    )
                )
                .setIntent(intentRecords)
                .build()
        )

        shortcutManager!!.dynamicShortcuts = dynamicShortcuts
    }

    private fun handleTabIntent(intent: Intent?) {
        // Null, empty or unrecognised values leave the current page unchanged; the three literal
        // strings map to pages 0, 1 and 2.
        if (null == intent) return
        val tab = intent.getStringExtra("key_tab_position")
        if (TextUtils.isEmpty(tab)){
            return;
        }
        when(tab){
            "TAB_MAIN" -> viewPager.currentItem = 0
            "TAB_TOOLS" -> viewPager.currentItem = 1
            "TAB_SETTINGS" -> viewPager.currentItem = 2
        }



    }

    override fun onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the activity and its
        // fragments survive.
        moveTaskToBack(true)
    }


    /**
     * 悬浮窗权限申请及导出文件的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_CODE_FLOAT rechecks the overlay permission after returning from the system
        // screen and passes the result to XBFloatViewManager. Codes 310, 311 and 312 are handled
        // only with RESULT_OK and non-null data; code 411 and null data are ignored.
        if (requestCode == REQUEST_CODE_FLOAT) {


           val permission = FloatPermissionUtils.hasFloatPermission(this)
            XBFloatViewManager.getInstance().setHasPermission2(permission)
        }else if (data != null && requestCode != 411) {
            when (requestCode) {
                310, 311, 312 -> if (resultCode == RESULT_OK) {
                    ToolsHelper.handleExportFile(this, requestCode, data)
                }
            }
        }




    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(
            "MainActivity",
            "onDestroy() called; 调用 ScrRecorderSDK.onDestroy销毁录屏服务；"
        )
        // Matches the registration in onCreate; afterwards the Wi-Fi share service is stopped and
        // the new-user guide is closed.
        EventBus.getDefault().unregister(this)
        WifiShareHelper.getInstance().stopService()

        //关闭新手用户引导窗口
        NewUserGuideManager.finishNewUserGuide()

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key itself and returns true, so the activity is moved to the
        // background here as well as in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
