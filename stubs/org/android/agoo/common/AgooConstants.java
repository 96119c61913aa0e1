/** Stand-in for the constants of Umeng push's Agoo channel (not served by any registry): the intent extra a pushed message's JSON arrives in. */
package org.android.agoo.common;

/**
 * 推送通道的常量。推送服务（UmengMessageService）收到的 Intent 里，消息的 JSON（UMessage 的载荷）放在
 * {@link #MESSAGE_BODY} 这个 extra 里。
 */
public final class AgooConstants {
    public static final String MESSAGE_BODY = "body";

    private AgooConstants() {
    }
}
