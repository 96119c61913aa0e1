// Stand-in for the Hyphenate chat SDK (not served by any registry): base of the message bodies.
package com.hyphenate.chat;

/**
 * Content of an EMMessage; the subclass tells the kind (text, command).
 */
public abstract class EMMessageBody {
}
