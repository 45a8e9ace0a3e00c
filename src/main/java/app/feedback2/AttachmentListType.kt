/*
 * Carries the full generic type ArrayList<Feedback> so Gson can deserialize such lists.
 */
package app.feedback2

import app.model.Feedback
import com.google.gson.reflect.TypeToken

class AttachmentListType : TypeToken<ArrayList<Feedback>>()
