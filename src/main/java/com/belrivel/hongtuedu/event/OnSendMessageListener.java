/*
 * Single callback that hands over the text content to send.
 */
package com.belrivel.hongtuedu.event;

public interface OnSendMessageListener {

    //发送文本
    void onSendMessage(String content);
}
