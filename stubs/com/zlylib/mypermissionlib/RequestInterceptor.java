package com.zlylib.mypermissionlib;

import androidx.annotation.NonNull;

/**
 * Replacement of the JitPack library com.zlylib.mypermissionlib (not served here): a step of a
 * request that goes on when the interceptor calls {@link Executor#execute()}.
 */
public interface RequestInterceptor<T> {

    void intercept(@NonNull T data, @NonNull Executor executor);

    interface Executor {
        void execute();
    }
}
