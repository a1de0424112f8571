// Replacement for the cn.weli base library's request callback: override what you need. A request
// ends with onNext then onCompleted, or with onError.
package cn.weli.common.net.callback;

import cn.weli.common.net.exception.ApiException;

public class ApiCallbackAdapter<T> {
    public void onNext(T data) {
    }

    public void onError(ApiException e) {
    }

    public void onCompleted() {
    }
}
