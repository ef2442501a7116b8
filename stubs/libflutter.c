/*
 * Stand-in for libflutter, the Flutter engine library the app ships, which cannot be had here.
 * dump copies the chosen libapp.so to dst (creating dst's folder), looks in it for a Dart snapshot
 * (magic dc dc f5 f5, an 8-byte length, an 8-byte kind, then the 32-character version hash) and reports
 * the bytes copied and the hash through the activity's toastLog. The AssetManager is not used.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

static const unsigned char MAGIC[] = {0xdc, 0xdc, 0xf5, 0xf5};

static const char *find_hash(const unsigned char *data, long size) {
    for (long i = 0; i + 20 + 32 <= size; i++) {
        if (memcmp(data + i, MAGIC, sizeof MAGIC) == 0) {
            return (const char *) data + i + 20;
        }
    }
    return NULL;
}

static int copy(const char *dst, const unsigned char *data, long size) {
    char dir[4096];
    snprintf(dir, sizeof dir, "%s", dst);
    for (char *p = strchr(dir + 1, '/'); p; p = strchr(p + 1, '/')) {
        *p = '\0';
        mkdir(dir, 0755);
        *p = '/';
    }
    FILE *out = fopen(dst, "wb");
    if (!out) {
        return 0;
    }
    int written = fwrite(data, 1, size, out) == (size_t) size;
    return fclose(out) == 0 && written;
}

static void dump(const char *src, const char *dst, char *msg, size_t len) {
    FILE *in = fopen(src, "rb");
    struct stat st;
    if (!in || fstat(fileno(in), &st) != 0 || !S_ISREG(st.st_mode)) {
        snprintf(msg, len, "无法读取文件：%s", src);
        if (in) {
            fclose(in);
        }
        return;
    }
    long size = st.st_size;
    unsigned char *data = malloc(size + 1);
    if (!data || fread(data, 1, size, in) != (size_t) size) {
        snprintf(msg, len, "无法读取文件：%s", src);
    } else if (!copy(dst, data, size)) {
        snprintf(msg, len, "无法写入：%s", dst);
    } else {
        const char *hash = find_hash(data, size);
        if (hash) {
            snprintf(msg, len, "已复制 %ld 字节到 %s，快照哈希：%.32s", size, dst, hash);
        } else {
            snprintf(msg, len, "已复制 %ld 字节到 %s，未找到 Dart 快照", size, dst);
        }
    }
    free(data);
    fclose(in);
}

JNIEXPORT void JNICALL Java_com_helper_flutter32_MainActivity_dump(JNIEnv *env, jobject thiz, jobject manager,
                                                                   jstring libapp, jstring dst, jobject activity) {
    const char *src_path = (*env)->GetStringUTFChars(env, libapp, NULL);
    const char *dst_path = (*env)->GetStringUTFChars(env, dst, NULL);
    char msg[8192];
    dump(src_path, dst_path, msg, sizeof msg);
    (*env)->ReleaseStringUTFChars(env, libapp, src_path);
    (*env)->ReleaseStringUTFChars(env, dst, dst_path);
    jclass cls = (*env)->GetObjectClass(env, activity);
    jmethodID toast_log = (*env)->GetMethodID(env, cls, "toastLog", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, activity, toast_log, (*env)->NewStringUTF(env, msg));
}
