/*
 * Gson type token for a generic ArrayList of FaqQuestion.
 */
package app.faq

import app.model.FaqQuestion
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class FaqSectionListType : TypeToken<ArrayList<FaqQuestion>>()
