// Stand-in for Huawei HMS tasks' success listener (HMS is not served here).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
