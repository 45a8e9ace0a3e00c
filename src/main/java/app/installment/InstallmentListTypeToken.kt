/*
 * Supplies Gson with the generic type ArrayList<MembershipPriceInstallment> for parsing
 * installment lists.
 */
package app.installment

import app.model.MembershipPriceInstallment
import com.google.gson.reflect.TypeToken

class InstallmentListTypeToken : TypeToken<ArrayList<MembershipPriceInstallment>>()
