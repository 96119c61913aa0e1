// Stand-in for the Hyphenate EaseUI kit (not served by any registry): provider of custom chat rows.
package com.hyphenate.easeui.widget.chatrow;

/**
 * What a chat screen returns from EaseChatFragmentHelper.onSetCustomChatRowProvider. The
 * stand-in message list draws every message as a plain text row, so it asks nothing of it.
 */
public interface EaseCustomChatRowProvider {
}
