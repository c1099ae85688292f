// Stand-in for Huawei HMS tasks' failure listener (HMS is not served here).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
