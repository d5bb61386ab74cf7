/*
 * Shows a dialog listing where recordings can be stored and applies the user's choice. After the
 * views are found, initData wires the buttons, builds the adapter over the shared storageBeans
 * list and loads the entries. loadStorages fills that list with the bean from
 * StorageUtil.createStorageBean, each other mounted app movies directory, and a disabled
 * placeholder when no card was found, then refreshes the adapter. Tapping a row caches the bean in
 * StorageUtil.cachedStorage, marks it selected, reports it through the callback and closes the
 * dialog. Non-internal locations go through a confirmation step and an analytics event first.
 */
package com.garlerix.screen.record.feature.storage

import android.app.Activity
import android.os.Environment
import android.os.StatFs
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.AppLogUtils
import com.garlerix.screen.record.utils.StorageUtil
import com.garlerix.screen.record.utils.XBEventUtils
import java.io.File

class StorageSettingsDialog(
    context: Activity,
    private val callback: IStorageSettingsCallback?
) : BaseDialog(context) {

    companion object {
        /**
         * Index of the first entry in the built list, which receives the default selection.
         */
        private const val DEFAULT_INDEX = 0
    }

    private var storageList: RecyclerView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var adapter: StorageListAdapter? = null

    /**
     * Stops loadStorages from starting again while a load is still running. Volatile makes a write
     * from one thread visible to the others.
     */
    @Volatile
    private var loading = false
    /**
     * Backing list handed to the adapter by reference. It is only changed in place with clear and
     * addAll, so the adapter keeps seeing the same list.
     */
    private val storageBeans = ArrayList<StorageBean>()

    interface IStorageSettingsCallback {
        fun onStorageSelected(storageBean: StorageBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_storage_setting
    }

    /**
     * Relies on initViews having filled the view fields. Each view is used through ?., so a view
     * that was not found simply gets no listener or adapter.
     */
    override fun initData() {
        confirmButton?.setOnClickListener(ButtonClickListener(this, 0))
        cancelButton?.setOnClickListener(ButtonClickListener(this, 1))
        adapter = StorageListAdapter(mContext, storageBeans, object : IItemClickListener {

            override fun onItemClick(storageBean: StorageBean) {
                Logger.d("StorageSettingsDialog", "onItemClick点击了")

                // Disabled rows, such as the no-card placeholder, only show a toast and leave the
                // dialog open.
                if (!storageBean.isEnable) {
                    XBToast.makeToast(
                        mContext,
                        0,
                        UIUtils.getStringRes(R.string.setting_storage_unable)
                    ).show()
                } else {
                    // Non-internal locations need confirmation first. Cancelling does nothing, and
                    // the storage dialog stays open.
                    if (!storageBean.isInternalType) {
                        ConfirmDialog(
                            mContext,
                            UIUtils.getStringRes(R.string.setting_storage_sd_title),
                            UIUtils.getStringRes(R.string.setting_storage_sd_hint),
                            object :
                                ICallback {
                                override fun onCancel() {

                                }

                                override fun onConfirm() {
                                    // Only this confirmed path logs storage_switch_event, with
                                    // is_extend_storage set to "1", to both the app log and the
                                    // event reporter.
                                    StorageUtil.cachedStorage = storageBean
                                    storageBean.isSelected = true
                                    callback?.onStorageSelected(storageBean)
                                    val params = XBEventUtils.createCommonParams()
                                    params["is_extend_storage"] = "1"
                                    AppLogUtils.logEvent("storage_switch_event", params)
                                    XBEventUtils.reportEvent("storage_switch_event", params)
                                    dismiss()
                                }

                            }).show()
                    } else {
                        // Internal storage is applied at once, with no confirmation and no event.
                        StorageUtil.cachedStorage = storageBean
                        storageBean.isSelected = true
                        callback?.onStorageSelected(storageBean)
                        dismiss()
                    }
                }
            }
        })
        storageList?.adapter = adapter
        storageList?.layoutManager = LinearLayoutManager(mContext)
        loadStorages()
    }

    override fun initViews() {
        storageList = findViewById(R.id.list)
        confirmButton = findViewById(R.id.confirm)
        cancelButton = findViewById(R.id.cancel)
    }

    private fun loadStorages() {
        if (loading) {
            return
        }
        loading = true
        // The shared list is emptied up front and refilled only at the end from a local list, so
        // the adapter never sees a half-built set.
        storageBeans.clear()
        val storages: ArrayList<StorageBean> = ArrayList()
        try {
            storages.clear()
            // Everything below depends on the app's movies directory. If it is null, nothing is
            // added and the list stays empty.
            val internalPath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            if (internalPath != null) {
                val internalBean = StorageUtil.createStorageBean(mContext)
                if (internalBean != null) {
                    // Marks the internal entry selected when the cached path contains the internal
                    // directory's absolute path.
                    internalBean.isSelected = StorageUtil.cachedStorage?.path?.contains(internalPath.absolutePath) == true
                }
                if (internalBean != null) {
                    storages.add(internalBean)
                }
                // 读取扩展卡
                val allExternalPaths = mContext.getExternalFilesDirs(Environment.DIRECTORY_MOVIES)
                if (allExternalPaths != null && allExternalPaths.isNotEmpty()) {
                    var cacheExternalIndex = 1
                    var isCachedExternalStorage = false
                    for (path in allExternalPaths) {
                        val state = Environment.getExternalStorageState(path)
                        if (Environment.MEDIA_MOUNTED == state && path != null) {
                            // The directory equal to internalPath is skipped, so it is not listed
                            // a second time as a card.
                            if (internalPath.absolutePath != path.absolutePath) {
                                var name = UIUtils.getStringRes(R.string.setting_storage_sd)
                                // The counter starts at 1. The first card gets the plain label and
                                // the counter moves to 2, so a second card gets the label followed
                                // by 2.
                                if (cacheExternalIndex > 1) {
                                    name += cacheExternalIndex
                                }
                                val isSelected =
                                    StorageUtil.cachedStorage?.path?.contains(path.absolutePath) == true
                                if (isSelected) {
                                    isCachedExternalStorage = true
                                }
                                // Recordings go into a recorder subfolder. A cached path built
                                // from this one therefore contains the card directory and is
                                // matched again on the next load.
                                val finalPath: String = File(
                                    path,
                                    "recorder"
                                ).absolutePath
                                // Bytes are block size times block count. For example, 4096-byte
                                // blocks times 1,000,000 free blocks gives 4,096,000,000 free
                                // bytes.
                                val availableSize: Long =
                                    StatFs(path.path).let { it.blockSizeLong * it.availableBlocksLong }
                                val totalSize: Long =
                                    StatFs(path.path).let { it.blockSizeLong * it.blockCountLong }
                                val storageBean =
                                    StorageBean(name, finalPath, availableSize, totalSize, isSelected = isSelected)
                                storages.add(storageBean)
                                cacheExternalIndex++
                            }
                        }
                    }
                    // When no card matched the cached path, the first entry is selected as the
                    // default.
                    if (!isCachedExternalStorage) {
                        // 未选择扩展存储，默认选择内部存储空间
                        storages[DEFAULT_INDEX].isSelected = true
                    }
                } else {
                    storages[DEFAULT_INDEX].isSelected = true
                }
                // A size of 1 or less means no card was added. A disabled, zero-sized entry with
                // an empty path is then appended as a prompt to insert one.
                if (storages.size <= 1) {
                    // 无SD卡插入，添加一个无效的卡槽
                    val invalidStorage = StorageBean(
                        UIUtils.getStringRes(R.string.setting_storage_sd_insert),
                        "",
                        0,
                        0,
                        isEnable = false
                    )
                    storages.add(invalidStorage)
                }
            }
        } catch (exp: Throwable) {
            exp.printStackTrace()
        }
        storageBeans.addAll(storages)
        adapter?.notifyDataSetChanged()
        // The tip toast shows after every completed load, even when the list is empty.
        XBToast.makeToast(
            context,
            0,
            UIUtils.getStringRes(R.string.setting_storage_tips)
        ).show()
        // This line is reached after failures too, because the catch above swallows every
        // Throwable.
        loading = false
    }

}
