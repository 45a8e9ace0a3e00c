/*
 * Gives Gson the full generic type of a list of BankLoan, which a plain class literal loses to
 * erasure.
 */
package app.bankloan

import app.model.BankLoan
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BankLoanListTypeToken : TypeToken<ArrayList<BankLoan>>()
