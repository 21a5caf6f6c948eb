/*
 * Carries an integer event code and an optional payload through EventBus; the code never changes
 * after construction.
 */
package com.melrivex.zgsc.eventBus;

/**
 * EventBus消息：code区分事件（getType同getCode），data为附带数据。
 * 1101 刷新消息列表，1102 好友邀请，1103 联系人信息，1104 登出，1105 登录，1108 定位权限已授予
 */
public class EventBusMsg<T> {
    private final int code;
    private T data;

    /**
     * data stays null with this constructor.
     */
    public EventBusMsg(int code) {
        this.code = code;
    }

    public EventBusMsg(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public T getData() {
        return data;
    }
}
