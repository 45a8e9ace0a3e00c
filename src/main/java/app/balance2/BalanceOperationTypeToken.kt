/*
 * Captures the nullable FinancialHistory type at runtime for Gson deserialization.
 */
package app.balance2

import app.model.FinancialHistory
import com.google.gson.reflect.TypeToken

class BalanceOperationTypeToken : TypeToken<FinancialHistory?>()
