package app.phoneconfirmation

import app.model.RelatedCustomer
import com.google.gson.reflect.TypeToken

/** The type of the related-customers answer: a list of RelatedCustomer. */
class RelatedCustomersListType : TypeToken<ArrayList<RelatedCustomer>>()
