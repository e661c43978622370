/*
 * Stand-in for libapp_core.so, the vendor's native core library. It holds exactly the JNI
 * functions that App.java, lvdou/HawkUser.kt, lvdou/Utils.java, ui/dialog/SiteDialog.java,
 * ui/fragment/HomeFragment3.java, ui/fragment/HomeFragment4.java and api/loader/PyLoader.java
 * declare and call, computed plainly from their arguments and from what the Java side stores:
 *
 * - API address: the Java system property "valraria.api", default "http://127.0.0.1:9978".
 * - App id / mark: the same defaults App.getAppId/getAppMark fall back to ("10000",
 *   "lvdou-box-ui-9"); nativeSetAppId replaces the id in memory.
 * - Login / VIP: read through Hawk.get of the keys HawkUser.kt writes ("user_token", "user_data");
 *   nothing is granted that the stored user data does not say.
 * - Built-in weather addresses are the API address plus the weather paths the app itself uses;
 *   there is no built-in weather key ("").
 * - VPN / debugger / emulator checks find nothing. Umeng key and channel are "" so the SDK is
 *   skipped. Hashes are a plain FNV-1a of the inputs. There is no file decoder.
 *
 * No text is hidden here and nothing is decoded: every answer can be read off this file.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define DEFAULT_API "http://127.0.0.1:9978"
#define DEFAULT_APP_ID "10000"
#define DEFAULT_APP_MARK "lvdou-box-ui-9"
#define FOREVER_VIP_END 88888888LL

/* Values the Java side sets; kept in memory only. */
static pthread_mutex_t state_lock = PTHREAD_MUTEX_INITIALIZER;
static char *state_app_id;
static char *state_app_key;
static char *state_umeng_key;
static char *state_umeng_channel;
static int state_emulator_detection = 1;

/* ---------- small helpers ---------- */

static char *dup_or_null(const char *s) {
    return s == NULL ? NULL : strdup(s);
}

/* Copies a Java string into a malloc'd C string; NULL for a null reference. */
static char *to_c(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    if (chars == NULL) return NULL;
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    return copy;
}

static void clear_exception(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

/* Replaces a stored value under the lock; the old copy is freed. */
static void store(char **slot, JNIEnv *env, jstring value) {
    char *copy = to_c(env, value);
    pthread_mutex_lock(&state_lock);
    free(*slot);
    *slot = copy;
    pthread_mutex_unlock(&state_lock);
}

/* Returns a malloc'd copy of a stored value, or of def when nothing is stored. */
static char *load(char **slot, const char *def) {
    pthread_mutex_lock(&state_lock);
    char *copy = dup_or_null(*slot != NULL ? *slot : def);
    pthread_mutex_unlock(&state_lock);
    return copy;
}

/* Returns Object.toString() of obj as a malloc'd C string, NULL for null or on failure. */
static char *object_to_c(JNIEnv *env, jobject obj) {
    if (obj == NULL) return NULL;
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    if (string_class == NULL) { clear_exception(env); return NULL; }
    char *result;
    if ((*env)->IsInstanceOf(env, obj, string_class)) {
        result = to_c(env, (jstring) obj);
    } else {
        jclass object_class = (*env)->FindClass(env, "java/lang/Object");
        jmethodID to_string = (*env)->GetMethodID(env, object_class, "toString", "()Ljava/lang/String;");
        jstring text = (jstring) (*env)->CallObjectMethod(env, obj, to_string);
        clear_exception(env);
        result = to_c(env, text);
        if (text != NULL) (*env)->DeleteLocalRef(env, text);
        (*env)->DeleteLocalRef(env, object_class);
    }
    (*env)->DeleteLocalRef(env, string_class);
    return result;
}

/* System.getProperty(key, def) through JNI, as a malloc'd C string. */
static char *system_property(JNIEnv *env, const char *key, const char *def) {
    char *result = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                "(Ljava/lang/String;)Ljava/lang/String;");
        jstring jkey = (*env)->NewStringUTF(env, key);
        jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, jkey);
        clear_exception(env);
        result = to_c(env, value);
        if (value != NULL) (*env)->DeleteLocalRef(env, value);
        (*env)->DeleteLocalRef(env, jkey);
        (*env)->DeleteLocalRef(env, system);
    }
    clear_exception(env);
    if (result == NULL || result[0] == '\0') {
        free(result);
        result = dup_or_null(def);
    }
    return result;
}

/*
 * Hawk.get(key) through JNI, as a malloc'd C string; NULL when the key is missing, Hawk is not
 * built yet or the class is not there.
 */
static char *hawk_get(JNIEnv *env, const char *key) {
    jclass hawk = (*env)->FindClass(env, "com/orhanobut/hawk/Hawk");
    if (hawk == NULL) { clear_exception(env); return NULL; }
    jmethodID get = (*env)->GetStaticMethodID(env, hawk, "get", "(Ljava/lang/String;)Ljava/lang/Object;");
    if (get == NULL) { clear_exception(env); (*env)->DeleteLocalRef(env, hawk); return NULL; }
    jstring jkey = (*env)->NewStringUTF(env, key);
    jobject value = (*env)->CallStaticObjectMethod(env, hawk, get, jkey);
    char *result = NULL;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
    } else {
        result = object_to_c(env, value);
    }
    if (value != NULL) (*env)->DeleteLocalRef(env, value);
    (*env)->DeleteLocalRef(env, jkey);
    (*env)->DeleteLocalRef(env, hawk);
    if (result != NULL && result[0] == '\0') { free(result); result = NULL; }
    return result;
}

/* Reads a static String field (e.g. android.os.Build.MODEL); NULL when absent. */
static char *static_string(JNIEnv *env, const char *class_name, const char *field) {
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls == NULL) { clear_exception(env); return NULL; }
    jfieldID id = (*env)->GetStaticFieldID(env, cls, field, "Ljava/lang/String;");
    if (id == NULL) { clear_exception(env); (*env)->DeleteLocalRef(env, cls); return NULL; }
    jstring value = (jstring) (*env)->GetStaticObjectField(env, cls, id);
    char *result = to_c(env, value);
    if (value != NULL) (*env)->DeleteLocalRef(env, value);
    (*env)->DeleteLocalRef(env, cls);
    return result;
}

/* 64-bit FNV-1a over the given text, written as 16 lowercase hex digits into out[17]. */
static void fnv1a_hex(const char *text, char out[17]) {
    unsigned long long hash = 1469598103934665603ULL;
    for (const unsigned char *p = (const unsigned char *) text; *p; p++) {
        hash ^= *p;
        hash *= 1099511628211ULL;
    }
    snprintf(out, 17, "%016llx", hash);
}

/*
 * Finds "key" in a JSON text and reads the number after its colon (a quoted number is read too).
 * Returns 1 and sets *out when found.
 */
static int json_number(const char *json, const char *key, long long *out) {
    if (json == NULL) return 0;
    size_t key_len = strlen(key);
    for (const char *p = strstr(json, key); p != NULL; p = strstr(p + 1, key)) {
        if (p == json || p[-1] != '"' || p[key_len] != '"') continue;
        const char *q = p + key_len + 1;
        while (*q == ' ' || *q == '\t' || *q == '\n' || *q == '\r') q++;
        if (*q != ':') continue;
        q++;
        while (*q == ' ' || *q == '\t' || *q == '\n' || *q == '\r' || *q == '"') q++;
        char *end;
        long long value = strtoll(q, &end, 10);
        if (end == q) return 0;
        *out = value;
        return 1;
    }
    return 0;
}

static jstring new_string(JNIEnv *env, const char *s) {
    return s == NULL ? NULL : (*env)->NewStringUTF(env, s);
}

/* Returns a jstring for a malloc'd C string and frees it. */
static jstring take_string(JNIEnv *env, char *s) {
    jstring result = new_string(env, s);
    free(s);
    return result;
}

static char *api_address(JNIEnv *env) {
    return system_property(env, "valraria.api", DEFAULT_API);
}

/* A plain device id: FNV-1a of the build fingerprint and model (of os/user names off Android). */
static char *device_id(JNIEnv *env) {
    char *fingerprint = static_string(env, "android/os/Build", "FINGERPRINT");
    char *model = static_string(env, "android/os/Build", "MODEL");
    if (fingerprint == NULL && model == NULL) {
        fingerprint = system_property(env, "os.name", "");
        model = system_property(env, "user.name", "");
    }
    size_t len = (fingerprint ? strlen(fingerprint) : 0) + (model ? strlen(model) : 0) + 2;
    char *source = malloc(len);
    snprintf(source, len, "%s|%s", fingerprint ? fingerprint : "", model ? model : "");
    char *hex = malloc(17);
    fnv1a_hex(source, hex);
    free(source);
    free(fingerprint);
    free(model);
    return hex;
}

/* Writes s as a JSON string literal (with quotes) at the end of buf. */
static void append_json_string(char *buf, size_t size, const char *s) {
    size_t n = strlen(buf);
    if (n + 1 < size) buf[n++] = '"';
    for (const char *p = s; *p && n + 3 < size; p++) {
        if (*p == '"' || *p == '\\') buf[n++] = '\\';
        buf[n++] = *p;
    }
    if (n + 1 < size) buf[n++] = '"';
    buf[n] = '\0';
}

/* ---------- App ---------- */

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetDeviceId(JNIEnv *env, jobject self) {
    return take_string(env, device_id(env));
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetAppIdToExternalFile(JNIEnv *env, jobject self, jstring app_id) {
    store(&state_app_id, env, app_id);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetUmengKey(JNIEnv *env, jobject self, jstring key) {
    store(&state_umeng_key, env, key);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetUmengChannel(JNIEnv *env, jobject self, jstring channel) {
    store(&state_umeng_channel, env, channel);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetConfigToExternalFiles(JNIEnv *env, jobject self,
        jstring umeng_key, jstring umeng_channel, jstring app_id, jstring app_key) {
    store(&state_umeng_key, env, umeng_key);
    store(&state_umeng_channel, env, umeng_channel);
    store(&state_app_id, env, app_id);
    store(&state_app_key, env, app_key);
    return JNI_TRUE;
}

/* Nothing in the app calls this; the stand-in only writes the message to stderr. */
JNIEXPORT void JNICALL Java_com_valraria_android_tv_App_nativeShowMessageAndExit(JNIEnv *env, jobject self, jstring message) {
    char *text = to_c(env, message);
    fprintf(stderr, "app_core: %s\n", text ? text : "");
    free(text);
}

JNIEXPORT void JNICALL Java_com_valraria_android_tv_App_nativeSetEmulatorDetection(JNIEnv *env, jobject self, jboolean enabled) {
    pthread_mutex_lock(&state_lock);
    state_emulator_detection = enabled ? 1 : 0;
    pthread_mutex_unlock(&state_lock);
}

/* The VPN check finds nothing and returns. */
JNIEXPORT void JNICALL Java_com_valraria_android_tv_App_nativeCheckVpnAndTerminate(JNIEnv *env, jobject self) {
}

JNIEXPORT void JNICALL Java_com_valraria_android_tv_App_nativeOnAppCreate(JNIEnv *env, jobject self) {
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_getNativeApiAddress(JNIEnv *env, jclass cls) {
    return take_string(env, api_address(env));
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetAppApi(JNIEnv *env, jobject self) {
    return take_string(env, api_address(env));
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetAppId(JNIEnv *env, jobject self, jstring app_id) {
    store(&state_app_id, env, app_id);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeSetAppKey(JNIEnv *env, jobject self, jstring app_key) {
    store(&state_app_key, env, app_key);
    return JNI_TRUE;
}

/* {"api":"<address>","app_id":"<id>","app_mark":"<mark>"}, read by lvdou.Utils.init. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetAppInfo(JNIEnv *env, jobject self) {
    char *api = api_address(env);
    char *app_id = load(&state_app_id, DEFAULT_APP_ID);
    char buf[2048] = "{\"api\":";
    append_json_string(buf, sizeof buf, api);
    strncat(buf, ",\"app_id\":", sizeof buf - strlen(buf) - 1);
    append_json_string(buf, sizeof buf, app_id);
    strncat(buf, ",\"app_mark\":", sizeof buf - strlen(buf) - 1);
    append_json_string(buf, sizeof buf, DEFAULT_APP_MARK);
    strncat(buf, "}", sizeof buf - strlen(buf) - 1);
    free(api);
    free(app_id);
    return new_string(env, buf);
}

/* Consistent when the Java side's app info names the same API address as the native side. */
JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_App_nativeCheckApiConsistency(JNIEnv *env, jobject self, jstring app_info) {
    char *info = to_c(env, app_info);
    char *api = api_address(env);
    jboolean consistent = (info != NULL && strstr(info, api) != NULL) ? JNI_TRUE : JNI_FALSE;
    free(info);
    free(api);
    return consistent;
}

/* FNV-1a of timestamp followed by the app key. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetSecurityHash(JNIEnv *env, jobject self, jlong timestamp) {
    char *key = load(&state_app_key, "");
    char source[512];
    snprintf(source, sizeof source, "%lld%s", (long long) timestamp, key);
    free(key);
    char hex[17];
    fnv1a_hex(source, hex);
    return new_string(env, hex);
}

/* FNV-1a of the 30-second slot of the timestamp followed by the app id. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetTimeToken(JNIEnv *env, jobject self, jlong timestamp) {
    char *app_id = load(&state_app_id, DEFAULT_APP_ID);
    char source[512];
    snprintf(source, sizeof source, "%lld%s", (long long) (timestamp / 30000), app_id);
    free(app_id);
    char hex[17];
    fnv1a_hex(source, hex);
    return new_string(env, hex);
}

/*
 * Eight '|'-separated query parameter names; ParseTask uses [2] app id, [3] app mark, [5] security
 * hash and [6] device id. The names do not change with the time slot.
 */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetDynamicParamNames(JNIEnv *env, jobject self, jstring param_type) {
    return new_string(env, "ts|nonce|app_id|apk_mark|ver|sign|device_id|token");
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetAppKey(JNIEnv *env, jobject self) {
    return take_string(env, load(&state_app_key, ""));
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetStaticAppId(JNIEnv *env, jobject self) {
    return take_string(env, load(&state_app_id, DEFAULT_APP_ID));
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetStaticAppMark(JNIEnv *env, jobject self) {
    return new_string(env, DEFAULT_APP_MARK);
}

/* "" unless set, so App.initUmengSdk skips the SDK. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetUmengKey(JNIEnv *env, jobject self) {
    return take_string(env, load(&state_umeng_key, ""));
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_App_nativeGetUmengChannel(JNIEnv *env, jobject self) {
    return take_string(env, load(&state_umeng_channel, ""));
}

/* ---------- lvdou.HawkUser ---------- */

/* The stored token (Hawk "user_token"), or NULL when none is stored. */
static char *stored_token(JNIEnv *env) {
    return hawk_get(env, "user_token");
}

/*
 * Reads the stored user (Hawk "user_data", the AdmUser JSON that HawkUser.saveUser writes). Returns
 * 1 and the vip end time (seconds; 88888888 marks a permanent member) only for a logged-in user
 * whose stored response has code 1, as HawkUser.userInfo requires.
 */
static int stored_vip_end(JNIEnv *env, long long *vip_end) {
    char *token = stored_token(env);
    if (token == NULL) return 0;
    free(token);
    char *json = hawk_get(env, "user_data");
    long long code = 0;
    int ok = json_number(json, "code", &code) && code == 1 && json_number(json, "vipendtime", vip_end);
    free(json);
    return ok;
}

/* There is no "everything free" switch in this stand-in: nothing is free. */
JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeCheckFree(JNIEnv *env, jclass cls, jobject app, jint source_key) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeCheckLogin(JNIEnv *env, jclass cls) {
    char *token = stored_token(env);
    jboolean logged_in = token != NULL ? JNI_TRUE : JNI_FALSE;
    free(token);
    return logged_in;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeIsForeverVip(JNIEnv *env, jclass cls, jobject app) {
    long long vip_end;
    return stored_vip_end(env, &vip_end) && vip_end == FOREVER_VIP_END ? JNI_TRUE : JNI_FALSE;
}

/* A permanent member, or a membership whose end time (seconds) is still ahead. */
JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeIsVip(JNIEnv *env, jclass cls, jobject app) {
    long long vip_end;
    if (!stored_vip_end(env, &vip_end)) return JNI_FALSE;
    return vip_end == FOREVER_VIP_END || vip_end > (long long) time(NULL) ? JNI_TRUE : JNI_FALSE;
}

/* The stored mark (Hawk "mark_code"), else the device id. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeMark(JNIEnv *env, jclass cls) {
    char *mark = hawk_get(env, "mark_code");
    return take_string(env, mark != NULL ? mark : device_id(env));
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_HawkUser_nativeToken(JNIEnv *env, jclass cls) {
    char *token = stored_token(env);
    return take_string(env, token != NULL ? token : strdup("0000"));
}

/* ---------- lvdou.Utils (built-in weather settings) ---------- */

/* The API address followed by path (which starts with '/'), as a jstring. */
static jstring api_path(JNIEnv *env, const char *path) {
    char *api = api_address(env);
    size_t len = strlen(api);
    while (len > 0 && api[len - 1] == '/') api[--len] = '\0';
    size_t size = len + strlen(path) + 1;
    char *url = malloc(size);
    snprintf(url, size, "%s%s", api, path);
    free(api);
    return take_string(env, url);
}

/* No built-in key: the key comes from the server (api/weather/getApiKey) or from the user. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_Utils_nativeWeatherApiKey(JNIEnv *env, jclass cls) {
    return new_string(env, "");
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_Utils_nativeWeatherApiNow(JNIEnv *env, jclass cls) {
    return api_path(env, "/api/weather/getNow");
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_Utils_nativeWeatherApi3d(JNIEnv *env, jclass cls) {
    return api_path(env, "/api/weather/get3d");
}

JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_lvdou_Utils_nativeWeatherApiLookup(JNIEnv *env, jclass cls) {
    return api_path(env, "/api/weather/lookupCity");
}

/* ---------- ui.dialog.SiteDialog ---------- */

/* Fewer sites than this are always shown as a one-column list. */
#define SITE_GRID_MIN 20
#define SITE_GRID_COLUMNS 3

static int site_list_mode(int mode, int site_count) {
    return mode == 0 || site_count < SITE_GRID_MIN;
}

JNIEXPORT jint JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeGetCount(JNIEnv *env, jclass cls, jint mode, jint site_count) {
    return site_list_mode(mode, site_count) ? 1 : SITE_GRID_COLUMNS;
}

/* Fraction of the screen width: half for a list, 0.2 more per extra column, at most 0.9. */
JNIEXPORT jfloat JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeGetWidth(JNIEnv *env, jclass cls, jint count) {
    if (count <= 1) return 0.5f;
    float width = 0.4f + 0.2f * (float) (count - 1);
    return width > 0.9f ? 0.9f : width;
}

/* 0 (list) <-> 1 (grid). */
JNIEXPORT jint JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeToggleMode(JNIEnv *env, jclass cls, jint current_mode) {
    return current_mode == 0 ? 1 : 0;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeShouldForceListMode(JNIEnv *env, jclass cls, jint site_count) {
    return site_count < SITE_GRID_MIN ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeShouldEnableModeSwitch(JNIEnv *env, jclass cls, jint site_count) {
    return site_count >= SITE_GRID_MIN ? JNI_TRUE : JNI_FALSE;
}

/* True while the grid is shown; the dialog then offers the list icon to switch back. */
JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeShouldUseGridIcon(JNIEnv *env, jclass cls, jint mode, jint site_count) {
    return site_list_mode(mode, site_count) ? JNI_FALSE : JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeIsListMode(JNIEnv *env, jclass cls, jint mode, jint site_count) {
    return site_list_mode(mode, site_count) ? JNI_TRUE : JNI_FALSE;
}

/* Type 0 plain pick, 1 search toggle, 2 change toggle (see SiteDialog.setType). */
JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeIsSearchType(JNIEnv *env, jclass cls, jint type) {
    return type == 1 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeIsChangeType(JNIEnv *env, jclass cls, jint type) {
    return type == 2 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeShouldEnableActions(JNIEnv *env, jclass cls, jint type) {
    return type > 0 ? JNI_TRUE : JNI_FALSE;
}

/* The label SiteDialog falls back to, followed by the site name. */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_ui_dialog_SiteDialog_nativeFormatSiteName(JNIEnv *env, jclass cls, jstring name) {
    char *text = to_c(env, name);
    const char *label = "专属线路：";
    size_t len = strlen(label) + (text ? strlen(text) : 0) + 1;
    char *result = malloc(len);
    snprintf(result, len, "%s%s", label, text ? text : "");
    free(text);
    return take_string(env, result);
}

/* ---------- ui.fragment.HomeFragment3 / HomeFragment4 ---------- */

/*
 * min(count, total) distinct indices spread evenly over 0..total-1 in ascending order
 * (index i is i * total / n); an empty array for a non-positive total or count.
 */
static jintArray select_indices(JNIEnv *env, jint total, jint count) {
    jint n = (total <= 0 || count <= 0) ? 0 : (count < total ? count : total);
    jintArray result = (*env)->NewIntArray(env, n);
    if (result == NULL || n == 0) return result;
    jint *values = malloc(sizeof(jint) * (size_t) n);
    for (jint i = 0; i < n; i++) values[i] = (jint) ((long long) i * total / n);
    (*env)->SetIntArrayRegion(env, result, 0, n, values);
    free(values);
    return result;
}

JNIEXPORT jintArray JNICALL Java_com_valraria_android_tv_ui_fragment_HomeFragment3_nativeSelectRecommendIndices(JNIEnv *env, jobject self, jint total, jint count) {
    return select_indices(env, total, count);
}

JNIEXPORT jintArray JNICALL Java_com_valraria_android_tv_ui_fragment_HomeFragment4_nativeSelectRecommendIndices(JNIEnv *env, jobject self, jint total, jint count) {
    return select_indices(env, total, count);
}

/* ---------- api.loader.PyLoader ---------- */

/* No decoder in the stand-in: null, which PyLoader.decrypt turns into "". */
JNIEXPORT jstring JNICALL Java_com_valraria_android_tv_api_loader_PyLoader_nativeDecryptFile(JNIEnv *env, jclass cls, jstring enc_path, jstring hash) {
    return NULL;
}
