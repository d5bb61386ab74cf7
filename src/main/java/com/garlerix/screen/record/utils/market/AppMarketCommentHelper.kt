/*
 * Opens an installed app market's comment screen for an app, but only after checking through the
 * package manager that the market is installed at a minimum version. getAppVersionCode reads the
 * installed version of any package, and each launch method compares that number with its threshold
 * before it sends an ACTION_VIEW intent tied to that market's package. Each launch method returns
 * true only when the intent was started without an exception, so callers can try another market on
 * false.
 */
package com.garlerix.screen.record.utils.market

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity

object AppMarketCommentHelper {

    /** 获取app的版本号，获取失败返回 -1 */
    @JvmStatic
    fun getAppVersionCode(activity: AppCompatActivity, packageName: String): Long {
        // Stays -1 when the package is not installed, because getPackageInfo throws and the catch
        // below keeps the initial value, or when any other throwable occurs.
        var versionCode = -1L
        try {
            val packageInfo = activity.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            if (packageInfo != null) {
                // longVersionCode exists from API 28; older systems only have the int versionCode,
                // which is widened here.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return versionCode
    }

    /** OPPO 应用商店评论 */
    @JvmStatic
    fun launchOppoMarketComment(activity: AppCompatActivity): Boolean {
        val marketUrl = "oaps://mk/developer/comment?pkg=${activity.packageName}"
        // 优先使用 com.heytap.market，版本不足时改用 com.oppo.market，两者都要求版本号 >= 84000
        var marketPkgName = "com.heytap.market"
        // A missing market yields -1, which is below 84000, so an absent package and a too-old one
        // both fall through to the next package, and then to false.
        if (getAppVersionCode(activity, marketPkgName) < 84000) {
            marketPkgName = "com.oppo.market"
            if (getAppVersionCode(activity, marketPkgName) < 84000) {
                return false
            }
        }

        val data = Uri.parse(marketUrl)
        return OppoMarketComment.launchMarket(activity, data, marketPkgName)
    }

    object OppoMarketComment {
        @JvmStatic
        fun launchMarket(activity: AppCompatActivity, data: Uri, marketPackage: String): Boolean {
            return try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.setPackage(marketPackage) // 异常捕获下
                intent.data = data
                // Any exception from starting the activity, such as no matching activity in the
                // pinned package, is caught and turned into false.
                activity.startActivityForResult(intent, 100)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }

    /** com.bbk.appstore 应用商店评论 */
    @JvmStatic
    fun launchBbkAppStoreComment(activity: AppCompatActivity, packageName: String): Boolean {
        // The same -1 rule applies: with the package absent, -1 < 5020 returns false without
        // building an intent.
        if (getAppVersionCode(activity, "com.bbk.appstore") < 5020) {
            return false
        }

        // The packageName argument, not the activity's own package, goes into the query.
        val uri = Uri.parse("market://details?id=${packageName}&th_name=need_comment")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.bbk.appstore")
        return try {
            activity.startActivity(intent)
            true
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }
}
