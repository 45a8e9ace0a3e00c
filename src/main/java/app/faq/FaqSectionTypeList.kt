/*
 * Gson type token for a generic ArrayList of Faq.
 */
package app.faq

import app.model.Faq
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class FaqSectionTypeList : TypeToken<ArrayList<Faq>>()
