/*
 * Stand-in for the RongCloud IM SDK: the client engine. It keeps the registered message types,
 * talks to the IM server over Socket.IO (URL from the system property "rong.server"), and keeps
 * every stored message in memory, one list per conversation. Callbacks and listeners run on the
 * main looper.
 *
 * Wire protocol: the socket connects with the query "token=<token>&im=1"; the server answers
 * "imConnected" {"userId"}; a send emits "imSend" {"targetId","objectName","content"} where content
 * is the encoded content as a JSON string; the server pushes "imMessage"
 * {"messageId","senderUserId","targetId","objectName","content","sentTime"}.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RongIMClient {

    private static final String TAG = "RongIMClient";
    private static final RongIMClient sInstance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> sTypes = new ConcurrentHashMap<>();
    private static Handler sMainHandler;

    private final List<OnReceiveMessageWrapperListener> mReceiveListeners = new CopyOnWriteArrayList<>();
    private final List<MessageStoreListener> mStoreListeners = new CopyOnWriteArrayList<>();
    /** Stored messages by conversation key, oldest first. */
    private final Map<String, List<Message>> mMessages = new LinkedHashMap<>();
    private final Map<String, Integer> mUnread = new HashMap<>();
    private int mNextMessageId = 1;
    private Socket mSocket;
    private String mCurrentUserId;
    private ConnectCallback mConnectCallback;

    public static RongIMClient getInstance() {
        return sInstance;
    }

    /** Registers the built-in message types. */
    public static void init() {
        // Only the two built-in types are registered here, whereas the RongCloud SDK's init also
        // takes a Context and an app key and starts its engine.
        List<Class<? extends MessageContent>> builtIn = new ArrayList<>();
        builtIn.add(TextMessage.class);
        builtIn.add(CommandMessage.class);
        registerMessageType(builtIn);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag == null) {
                throw new IllegalArgumentException(type.getName() + " has no MessageTag");
            }
            sTypes.put(tag.value(), type);
        }
    }

    /** The wire name of a content's type, from its MessageTag. */
    public static String getObjectName(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static int getFlag(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    /** Decodes content with the type registered for objectName; null for an unknown type. */
    private static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> type = sTypes.get(objectName);
        if (type == null) {
            return null;
        }
        try {
            return type.getConstructor(byte[].class).newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot decode " + objectName, e);
            return null;
        }
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    private static void runOnMain(Runnable runnable) {
        mainHandler().post(runnable);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    // ---- connection ----

    public static void connect(String token, ConnectCallback callback) {
        sInstance.openSocket(token, callback);
    }

    private synchronized void openSocket(String token, final ConnectCallback callback) {
        closeSocket();
        mConnectCallback = callback;
        if (callback != null) {
            // The store lives in memory and is open at once.
            runOnMain(() -> callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        }
        IO.Options options = new IO.Options();
        options.forceNew = true;
        try {
            options.query = "token=" + URLEncoder.encode(token == null ? "" : token, "UTF-8") + "&im=1";
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        final Socket socket;
        try {
            socket = IO.socket(System.getProperty("rong.server", "https://im.videochat.example"), options);
        } catch (URISyntaxException e) {
            Log.e(TAG, "bad server url", e);
            onConnectFailed(null);
            return;
        }
        socket.on("imConnected", args -> onConnected(socket, args.length > 0 ? args[0] : null));
        socket.on(Socket.EVENT_CONNECT_ERROR, args -> onConnectFailed(socket));
        socket.on(Socket.EVENT_ERROR, args -> onConnectFailed(socket));
        socket.on("imMessage", args -> {
            if (args.length > 0 && args[0] instanceof JSONObject) {
                onIncoming(socket, (JSONObject) args[0]);
            }
        });
        mSocket = socket;
        socket.connect();
    }

    private synchronized void closeSocket() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            mSocket = null;
        }
    }

    private void onConnected(Socket socket, Object payload) {
        final String userId = payload instanceof JSONObject ? ((JSONObject) payload).optString("userId") : null;
        final ConnectCallback callback;
        synchronized (this) {
            if (socket != mSocket) {
                return;
            }
            mCurrentUserId = userId;
            callback = mConnectCallback;
            mConnectCallback = null;
        }
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(userId));
        }
    }

    /** Reports the first failure of a connect; the socket keeps trying to reconnect. */
    private void onConnectFailed(Socket socket) {
        final ConnectCallback callback;
        synchronized (this) {
            if (socket != mSocket) {
                return;
            }
            callback = mConnectCallback;
            mConnectCallback = null;
        }
        if (callback != null) {
            // Every failure, including a rejected token, is reported as RC_NET_UNAVAILABLE,
            // whereas the RongCloud SDK reports distinct connection codes such as
            // RC_CONN_TOKEN_INCORRECT.
            runOnMain(() -> callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE));
        }
    }

    /** Closes the connection and forgets the user and the messages. */
    public void logout() {
        synchronized (this) {
            closeSocket();
            mConnectCallback = null;
            mCurrentUserId = null;
            // Stored messages and unread counts are dropped together with the connection, whereas
            // the RongCloud SDK keeps them in its local database for the next login.
            mMessages.clear();
            mUnread.clear();
        }
    }

    // ---- sending and receiving ----

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        MessageContent content = message.getContent();
        int flag = getFlag(content);
        Socket socket;
        synchronized (this) {
            socket = mSocket;
            message.setSenderUserId(mCurrentUserId);
            message.setObjectName(getObjectName(content));
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setSentTime(System.currentTimeMillis());
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                store(message);
            }
        }
        notifyStoreChanged(message);
        if (callback != null) {
            runOnMain(() -> callback.onAttached(message));
        }
        if (socket == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            notifyStoreChanged(message);
            if (callback != null) {
                runOnMain(() -> callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE));
            }
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("targetId", message.getTargetId());
            payload.put("objectName", message.getObjectName());
            payload.put("content", new String(content.encode(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        socket.emit("imSend", payload);
        // The message is marked SENT, and onSuccess follows, as soon as it is emitted, with no
        // answer from the server awaited, whereas the RongCloud SDK reports success only after the
        // server has accepted the message.
        message.setSentStatus(Message.SentStatus.SENT);
        notifyStoreChanged(message);
        if (callback != null) {
            runOnMain(() -> callback.onSuccess(message));
        }
    }

    private void onIncoming(Socket socket, JSONObject json) {
        String objectName = json.optString("objectName");
        Object rawContent = json.opt("content");
        String contentJson = rawContent == null ? "" : rawContent.toString();
        MessageContent content = decode(objectName, contentJson.getBytes(StandardCharsets.UTF_8));
        if (content == null) {
            Log.w(TAG, "dropped a message of unregistered type " + objectName);
            return;
        }
        String senderUserId = json.optString("senderUserId");
        final Message message = new Message();
        // Every incoming message is filed under a private conversation, whereas the RongCloud SDK
        // also delivers group, chat room and system conversations.
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        // A private conversation is named after the other side: the sender.
        message.setTargetId(senderUserId);
        message.setSenderUserId(senderUserId);
        message.setUId(json.optString("messageId"));
        message.setObjectName(objectName);
        message.setContent(content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(json.optLong("sentTime", System.currentTimeMillis()));
        int flag = getFlag(content);
        synchronized (this) {
            // Own messages were stored when they were sent.
            if (socket != mSocket || senderUserId.equals(mCurrentUserId)) {
                return;
            }
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                store(message);
                if ((flag & MessageTag.ISCOUNTED) != 0) {
                    String key = key(message.getConversationType(), message.getTargetId());
                    Integer unread = mUnread.get(key);
                    mUnread.put(key, unread == null ? 1 : unread + 1);
                }
            }
        }
        if ((flag & MessageTag.ISPERSISTED) != 0) {
            notifyStoreChanged(message);
        }
        runOnMain(() -> {
            for (OnReceiveMessageWrapperListener listener : mReceiveListeners) {
                // Here left is always 0 and offline is always false, whereas the RongCloud SDK
                // uses them for the number of messages still to come in a batch and for messages
                // pulled after reconnecting.
                listener.onReceived(message, 0, false, false);
            }
        });
    }

    private void store(Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> messages = mMessages.get(key);
        if (messages == null) {
            messages = new ArrayList<>();
            mMessages.put(key, messages);
        }
        message.setMessageId(mNextMessageId++);
        messages.add(message);
    }

    private void notifyStoreChanged(Message message) {
        final Conversation.ConversationType type = message.getConversationType();
        final String targetId = message.getTargetId();
        runOnMain(() -> {
            for (MessageStoreListener listener : mStoreListeners) {
                listener.onMessageStoreChanged(type, targetId);
            }
        });
    }

    // ---- the store ----

    /** The stored messages of one conversation, oldest first. */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = mMessages.get(key(type, targetId));
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    /** Every conversation that has a stored message, the most recent first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> conversations = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : mMessages.entrySet()) {
            List<Message> messages = entry.getValue();
            Message latest = messages.get(messages.size() - 1);
            Integer unread = mUnread.get(entry.getKey());
            conversations.add(new Conversation(latest.getConversationType(), latest.getTargetId(), latest,
                    unread == null ? 0 : unread));
        }
        Collections.sort(conversations, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return conversations;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Integer unread;
        synchronized (this) {
            unread = mUnread.remove(key(type, targetId));
        }
        if (unread != null && unread > 0) {
            Message message = new Message();
            message.setConversationType(type);
            message.setTargetId(targetId);
            notifyStoreChanged(message);
        }
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        mReceiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        mReceiveListeners.remove(listener);
    }

    public void addMessageStoreListener(MessageStoreListener listener) {
        mStoreListeners.add(listener);
    }

    public void removeMessageStoreListener(MessageStoreListener listener) {
        mStoreListeners.remove(listener);
    }

    // ---- callbacks and codes ----

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** Returns true when the listener consumed the message. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /** Told on the main looper when a conversation's stored messages or unread count change. */
    public interface MessageStoreListener {
        void onMessageStoreChanged(Conversation.ConversationType type, String targetId);
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE(30002);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
