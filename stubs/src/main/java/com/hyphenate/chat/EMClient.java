package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMClientListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMultiDeviceListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate chat SDK's client (the served AAR cannot run under Robolectric): the
 * chat service runs in this process. Accounts are registered and logged in here; one account is
 * logged in at a time. Listener callbacks arrive on the main thread.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Map<String, String> accounts = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<EMClientListener> clientListeners = new CopyOnWriteArrayList<>();
    private final List<EMMultiDeviceListener> multiDeviceListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String currentUser;
    private Context context;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void init(Context context) {
        Context application = context.getApplicationContext();
        if (this.context != null && this.context != application) {
            // another application is another process: the listeners of the one before went with it
            chatManager.listeners.clear();
            contactManager.listeners.clear();
            groupManager.listeners.clear();
            chatRoomManager.listeners.clear();
            connectionListeners.clear();
            clientListeners.clear();
            multiDeviceListeners.clear();
        }
        this.context = application;
    }

    public Context getContext() {
        return context;
    }

    synchronized boolean isRegistered(String username) {
        return accounts.containsKey(username);
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (accounts.containsKey(username)) {
            throw new HyphenateException("user already exists: " + username);
        }
        accounts.put(username, password);
    }

    /**
     * This stub runs synchronously: the callback fires on the calling thread before login returns,
     * while connection listeners are posted to the main thread. The Hyphenate SDK logs in over the
     * network and calls back later from its own thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            if (currentUser != null) {
                callback.onError(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser);
                return;
            }
            if (!accounts.containsKey(username)) {
                callback.onError(EMError.USER_NOT_FOUND, "user not found");
                return;
            }
            if (!accounts.get(username).equals(password)) {
                callback.onError(EMError.USER_AUTHENTICATION_FAILED, "wrong password");
                return;
            }
            currentUser = username;
        }
        for (EMConnectionListener listener : connectionListeners) {
            post(listener::onConnected);
        }
        contactManager.deliver(username);
        callback.onSuccess();
    }

    /**
     * unbindToken is ignored in this stub and the callback fires at once on the calling thread,
     * whereas the Hyphenate SDK logs out asynchronously.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void addClientListener(EMClientListener listener) {
        clientListeners.add(listener);
    }

    public void removeClientListener(EMClientListener listener) {
        clientListeners.remove(listener);
    }

    public void addMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.add(listener);
    }

    public void removeMultiDeviceListener(EMMultiDeviceListener listener) {
        multiDeviceListeners.remove(listener);
    }

    public boolean isFCMAvailable() {
        return false;
    }

    public void sendHMSPushTokenToServer(String token) {
        // no push channel here
    }
}
