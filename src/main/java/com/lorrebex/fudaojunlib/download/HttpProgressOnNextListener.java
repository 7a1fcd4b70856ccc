package com.lorrebex.fudaojunlib.download;

/**
 * 下载回调，均在主线程：onStart -> updateProgress... -> onNext(结果) -> onComplete；失败时 onError
 */
public abstract class HttpProgressOnNextListener<T> {

    public abstract void onNext(T t);

    public abstract void onStart();

    public abstract void onComplete();

    public void onError(Throwable e) {
    }

    /**
     * @param readLength  已下载字节数
     * @param countLength 总字节数，未知时为 -1
     */
    public abstract void updateProgress(long readLength, long countLength);
}
