/* Stand-in for the ChatKit library (com.github.stfalcon:chatkit 0.4.x), which is not served: only the members the app uses. */
package com.stfalcon.chatkit.commons.models

import java.util.Date

/** A chat message: its id, text, author and time (getId, getText, getUser, getCreatedAt). */
interface IMessage {
    val id: String
    val text: String
    val user: IUser
    val createdAt: Date
}

/** The author of a message (getId, getName, getAvatar). */
interface IUser {
    val id: String
    val name: String
    val avatar: String
}

/** A message with content other than text. */
interface MessageContentType : IMessage {

    /** A message carrying an image (getImageUrl); a null url makes it a text message. */
    interface Image : IMessage {
        val imageUrl: String?
    }
}
