/*
 * Keeps the signed-in user, their token and their VIP status for the app. The user record, token
 * and last refresh time are stored in Hawk, and a native library answers the login, VIP,
 * free-source, token and device-mark questions. checkLogin starts the token flow: for a logged-in
 * user whose stored refresh time is older than 80% of TOKEN_REFRESH_INTERVAL, it sends a check
 * request. If that check fails, refreshToken runs and writes the new token back through saveUser.
 * Besides the Hawk keys, the object's one piece of state is cachedDetectedPrefix, a response
 * prefix remembered across checks until clearPrefixCache resets it.
 */
package com.valraria.android.tv.lvdou

import android.util.Log
import com.valraria.android.tv.App
import com.valraria.android.tv.lvdou.bean.AdmUser
import com.valraria.android.tv.lvdou.callback.StringCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.orhanobut.hawk.Hawk
import unnamed.ErrorLogger
import unnamed.ErrorLogHelper

object HawkUser {
    private const val TAG = "HawkUser"
    
    /**
     * 20*60*60*30*1000 = 2,160,000,000 ms, which is 600 hours; isTokenExpiringSoon uses 80% of it,
     * 1,728,000,000 ms or 480 hours.
     */
    const val TOKEN_REFRESH_INTERVAL = 20L * 60 * 60 * 30 * 1000
    
    /**
     * Hawk storage keys; saveUser(null) removes USER_DATA, USER_TOKEN and TOKEN_REFRESH_TIME but
     * leaves USER_ACCOUNT and MARK_CODE in place.
     */
    const val USER_ACCOUNT = "user_account"
    const val MARK_CODE = "mark_code"
    const val USER_DATA = "user_data"
    const val USER_TOKEN = "user_token"
    const val TOKEN_REFRESH_TIME = "token_refresh_time"
    
    /**
     * A prefix found by detectEncryptionPrefix in an earlier check response, tried before
     * detecting again; only clearPrefixCache resets it.
     */
    private var cachedDetectedPrefix: String? = null
    
    /**
     * If the library fails to load, the error is only logged, and the first call to any external
     * function below then throws UnsatisfiedLinkError.
     */
    init {
        try {
            System.loadLibrary("app_core")
        } catch (e: UnsatisfiedLinkError) {
            Log.e(TAG, "加载app_core库失败: ${e.message}")
        }
    }

    @JvmStatic
    private external fun nativeCheckFree(app: android.content.Context, sourceKey: Int): Boolean

    @JvmStatic
    private external fun nativeCheckLogin(): Boolean
    
    @JvmStatic
    private external fun nativeIsForeverVip(app: android.content.Context): Boolean
    
    @JvmStatic
    private external fun nativeIsVip(app: android.content.Context): Boolean
    
    @JvmStatic
    private external fun nativeMark(): String?
    
    @JvmStatic
    private external fun nativeToken(): String?

    @JvmStatic
    fun isTokenExpiringSoon(): Boolean {
        // A missing refresh time reads as 0, so an empty store always counts as expiring, and any
        // exception also returns true. Example: a refresh 500 hours ago gives 1,800,000,000 ms,
        // which is above 1,728,000,000, so the result is true.
        return try {
            val lastRefreshTime = Hawk.get(TOKEN_REFRESH_TIME, 0L)
            val currentTime = System.currentTimeMillis()
            currentTime - lastRefreshTime > (TOKEN_REFRESH_INTERVAL * 0.8).toLong()
        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("检查TOKEN是否即将过期时出错: "), TAG)
            true
        }
    }

    /**
     * Runs the server check only when the token is near expiry; checkTokenValidity is
     * asynchronous, so this returns before any answer arrives.
     */
    private fun checkAndRefreshToken() {
        try {
            if (isTokenExpiringSoon()) {
                checkTokenValidity()
            }
        } catch (e: Exception) {
            ErrorLogger.logError(e, StringBuilder("检查刷新TOKEN时出错: "), TAG)
        }
    }

    @JvmStatic
    fun checkFree(sourceKey: Int): Boolean {
        // Without an application context the native check is skipped and false is returned.
        val app = com.valraria.android.tv.App.get() ?: return false
        return nativeCheckFree(app, sourceKey)
    }

    @JvmStatic
    fun checkLogin(): Boolean {
        // The native login result is returned unchanged; a logged-in answer only starts the token
        // check as a side effect.
        return nativeCheckLogin().also { isLoggedIn ->
            if (isLoggedIn) {
                checkAndRefreshToken()
            }
        }
    }

    @JvmStatic
    fun checkTokenValidity() {
        val token = token()
        // token() yields "0000" when the native side returns null, so no request is sent in that
        // case.
        if (token == "0000") {
            Log.e(TAG, "检查TOKEN失败：无效的TOKEN")
            return
        }
        
        // The tag lets pending check requests be found or cancelled by name through OkGo.
        OkGo.post<String>(Utils.getApi("api/token/check"))
            .tag("checkToken")
            .params("app_id", Utils.getAppId())
            .params("apk_mark", mark())
            .headers("token", token)
            .execute(object : StringCallback() {
                // A cached response goes through the same handling as a network one.
                override fun onCacheSuccess(response: Response<String>) {
                    onSuccess(response)
                }

                override fun onError(response: Response<String>?) {
                    Log.e(TAG, "检查TOKEN请求失败: ${if (response != null) response.message() else "未知错误"}")
                }

                override fun onSuccess(response: Response<String>) {
                    try {
                        var str = response.body()
                        val encryptionPrefix = HawkAdm.getSiteConfig().encryption_prefix
                        
                        // A body sent as a JSON string arrives wrapped in quotes, so they are
                        // stripped first: "\"ab1+XYZ\"" becomes "ab1+XYZ".
                        if (str.startsWith("\"") && str.endsWith("\"")) {
                            str = str.substring(1, str.length - 1)
                        }
                        
                        var isEncrypted = false
                        var prefix = encryptionPrefix

                        // Prefixes are tried in a fixed order: first the site config's
                        // encryption_prefix, then a prefix cached from an earlier response, then
                        // detection on this body, whose result is cached for later calls. If none
                        // matches, the body is parsed as plain text.
                        if (!prefix.isNullOrEmpty() && str.startsWith(prefix)) {
                            isEncrypted = true
                        } else if (cachedDetectedPrefix != null && str.startsWith(cachedDetectedPrefix!!)) {
                            prefix = cachedDetectedPrefix
                            isEncrypted = true
                        } else {
                            val detectedPrefix = detectEncryptionPrefix(str)
                            if (detectedPrefix != null) {
                                cachedDetectedPrefix = detectedPrefix
                                prefix = detectedPrefix
                                isEncrypted = true
                            }
                        }

                        val actualDecryptedData = if (isEncrypted) {
                            val prefixToRemove = prefix ?: ""
                            val dataWithoutPrefix = str.replace(prefixToRemove, "")
                            Utils.dataDecryption(dataWithoutPrefix, "TOKEN检查", false)
                        } else {
                            str
                        }
                        
                        val admUser: AdmUser? = AdmUser.objectFromData(actualDecryptedData)

                        // Only code 1 with non-null data counts as valid and renews the stored
                        // refresh time; any other answer calls refreshToken.
                        if (admUser?.code == 1 && admUser.data != null) {
                            Hawk.put(TOKEN_REFRESH_TIME, System.currentTimeMillis())
                        } else {
                            refreshToken()
                        }
                    } catch (e: Exception) {
                        ErrorLogHelper.logError(e, StringBuilder("处理检查TOKEN响应时出错: "), TAG)
                    }
                }
            })
    }
    
    @JvmStatic
    fun clearPrefixCache() {
        cachedDetectedPrefix = null
    }
    
    private fun detectEncryptionPrefix(data: String?): String? {
        if (data == null || data.length < 2) {
            return null
        }
        
        // The '+' must sit at index 1 to 19: "ab12+..." gives index 4 and prefix "ab12+", while a
        // leading '+' or no '+' returns null.
        val plusIndex = data.indexOf('+')
        if (plusIndex <= 0 || plusIndex >= 20) {
            return null
        }
        
        val extractedPrefix = data.substring(0, plusIndex + 1)
        val prefixPattern = Regex("^[a-zA-Z0-9]+\\+$")
        if (!extractedPrefix.matches(prefixPattern)) {
            return null
        }
        
        val dataAfterPlus = data
        // The prefix is accepted only when decryption returns a non-null result that differs from
        // the input.
        val decryptedData = Utils.dataDecryption(dataAfterPlus, "前缀验证", false)
        
        if (decryptedData != null && decryptedData != data) {
            return extractedPrefix
        }
        
        return null
    }

    @JvmStatic
    fun isForeverVip(): Boolean {
        // As in checkFree, a missing context returns false without calling native code.
        val app = com.valraria.android.tv.App.get() ?: return false
        return nativeIsForeverVip(app)
    }

    @JvmStatic
    fun isVip(): Boolean {
        val app = com.valraria.android.tv.App.get() ?: return false
        return nativeIsVip(app)
    }

    @JvmStatic
    fun loadUser(defaultValue: String): AdmUser? {
        // The caller's default is returned when nothing is stored; a null or empty value yields
        // null instead of a parse.
        val json = Hawk.get(USER_DATA, defaultValue)
        if (json.isNullOrEmpty()) return null
        
        return AdmUser.objectFromData(json)
    }

    @JvmStatic
    fun mark(): String {
        // A null native mark becomes an empty apk_mark parameter.
        return nativeMark() ?: ""
    }

    @JvmStatic
    fun refreshToken() {
        val token = token()
        if (token == "0000") {
            Log.e(TAG, "刷新TOKEN失败：无效的TOKEN")
            return
        }
        
        OkGo.post<String>(Utils.getApi("api/token/refresh"))
            .tag("refreshToken")
            .params("app_id", Utils.getAppId())
            .params("apk_mark", mark())
            .headers("token", token)
            .execute(object : StringCallback() {
                override fun onCacheSuccess(response: Response<String>) {
                    onSuccess(response)
                }

                override fun onError(response: Response<String>?) {
                    android.util.Log.e(TAG, "刷新TOKEN请求失败: ${if (response != null) response.message() else "未知错误"}")
                }

                override fun onSuccess(response: Response<String>) {
                    try {
                        // Unlike checkTokenValidity, this body is parsed directly, with no quote
                        // stripping or prefix decryption.
                        val admUser = AdmUser.objectFromData(response.body())

                        if (admUser?.code == 1 && admUser.data != null && 
                            admUser.data.userinfo?.token != null) {
                            
                            // The new token is applied only to a stored user that has data, and
                            // saveUser then also rewrites USER_TOKEN and TOKEN_REFRESH_TIME; with
                            // no stored user the fresh token is dropped.
                            val currentUser = loadUser("")
                            
                            if (currentUser?.data != null) {
                                currentUser.data.userinfo.token = admUser.data.userinfo.token
                                saveUser(currentUser)
                            }
                        } else {
                            android.util.Log.e(TAG, "刷新TOKEN失败：${if (admUser != null) admUser.msg else "无响应数据"}")
                        }
                    } catch (e: Exception) {
                        ErrorLogger.logError(e, StringBuilder("处理刷新TOKEN响应时出错: "), TAG)
                    }
                }
            })
    }

    @JvmStatic
    fun saveUser(user: AdmUser?) {
        // Null means sign-out: the stored record, token and refresh time are removed together.
        if (user == null) {
            Hawk.delete(USER_DATA)
            Hawk.delete(USER_TOKEN)
            Hawk.delete(TOKEN_REFRESH_TIME)
        } else {
            try {
                // Any failure while serialising or storing is only printed, and keys written
                // before the failure stay written.
                val json = App.gson().toJson(user)
                Hawk.put(USER_DATA, json)
                Hawk.put(USER_TOKEN, user.data.userinfo.token)
                Hawk.put(TOKEN_REFRESH_TIME, System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun testTokenExpiration() {
        // Deleting the refresh time first makes isTokenExpiringSoon return true until a later
        // saveUser or successful check writes it again.
        Hawk.delete(TOKEN_REFRESH_TIME)
        val token = token()
        if (token == "0000") {
            Log.e(TAG, "测试TOKEN失败：无效的TOKEN")
            return
        }
        
        OkGo.post<String>(Utils.getApi("api/token/check"))
            .tag("testToken")
            .params("app_id", Utils.getAppId())
            .params("apk_mark", mark())
            .headers("token", token)
            .execute(object : StringCallback() {
                override fun onCacheSuccess(response: Response<String>) {
                    onSuccess(response)
                }

                override fun onError(response: Response<String>?) {
                    android.util.Log.e(TAG, "测试TOKEN请求失败: ${if (response != null) response.message() else "未知错误"}")
                }

                override fun onSuccess(response: Response<String>) {
                    try {
                        val admUser = AdmUser.objectFromData(response.body())
                        // A rejected token clears the stored user outright rather than calling
                        // refreshToken; a valid one changes nothing.
                        if (admUser?.code != 1 || admUser.data == null) {
                            saveUser(null)
                        }
                    } catch (e: Exception) {
                        ErrorLogger.logError(e, StringBuilder("处理测试TOKEN响应时出错: "), TAG)
                    }
                }
            })
    }

    @JvmStatic
    fun token(): String {
        // "0000" is the value that each request method tests in order to skip sending.
        return nativeToken() ?: "0000"
    }

    @JvmStatic
    fun userInfo(): AdmUser.DataBean.UserinfoBean? {
        // User info is returned only for a stored record with code 1 and data; otherwise the
        // result is null.
        val user = loadUser("")
        return if (user?.code == 1 && user.data != null) {
            user.data.userinfo
        } else null
    }
}
