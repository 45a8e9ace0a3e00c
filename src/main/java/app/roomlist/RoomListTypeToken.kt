package app.roomlist

import app.model.Room
import com.google.gson.reflect.TypeToken

/**
 * this is a workaround for type erasure in Java
 */
class RoomListTypeToken : TypeToken<ArrayList<Room>>()
