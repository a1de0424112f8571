/*
 * Wraps the two message endpoints as ApiClient calls, and each call hands the parsed reply or the
 * error to the caller's callback.
 */
package common.module.app.message.api;

import com.evlato.puma.bean.BaseListResultBean;
import com.evlato.puma.bean.MessageBean;
import com.evlato.puma.net.api.ApiClient;
import com.google.gson.reflect.TypeToken;

import cn.weli.common.net.callback.ApiCallbackAdapter;

import java.util.Map;

public class MessageApi {
    /** One page of the user's messages; red_point tells whether any is unread. */
    public static void getMessages(int page, int size, ApiCallbackAdapter<BaseListResultBean<MessageBean>> callback) {
        // The TypeToken keeps the generic element type, so the list wrapper is parsed with
        // MessageBean rows.
        ApiClient.get("api/message/list", Map.of("page", page, "size", size),
                new TypeToken<BaseListResultBean<MessageBean>>() {}.getType(), callback);
    }

    /** Marks every message read. */
    public static void markRead(ApiCallbackAdapter<String> callback) {
        // Sends an empty body, and the reply is read as a plain String.
        ApiClient.post("api/message/read", Map.of(), String.class, callback);
    }
}
