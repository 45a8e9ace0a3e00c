/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.commons.models;

/** A message with content other than text. */
public interface MessageContentType extends IMessage {

    /** A message carrying an image; a null url makes it a text message. */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
