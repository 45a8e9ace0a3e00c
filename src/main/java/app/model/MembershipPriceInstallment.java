/*
 * Represents one installment price option with a uid, a name and a list of InstallmentSchedule
 * entries, all filled by Gson. The getters return the stored references, including the list
 * itself, so changes a caller makes to that list also change this object's equality and hash.
 * equals, hashCode and toString all walk the three fields in the same order.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceInstallment
{
	@SerializedName( "uid" ) private String uid;
	@SerializedName( "name" ) private String name;
	@SerializedName( "paymentSchedule" ) private ArrayList<InstallmentSchedule> paymentSchedule;

	public final String getName()
	{
		return name;
	}

	public final ArrayList<InstallmentSchedule> getPaymentSchedule()
	{
		return paymentSchedule;
	}

	public final String getUid()
	{
		return uid;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof MembershipPriceInstallment) )
			return false;

		MembershipPriceInstallment membershipPriceInstallment = (MembershipPriceInstallment) that;

		if( !Intrinsics.areEqual( uid, membershipPriceInstallment.uid ) )
			return false;
		if( !Intrinsics.areEqual( name, membershipPriceInstallment.name ) )
			return false;
		// ArrayList.equals compares the lists element by element, so the result depends on
		// InstallmentSchedule's own equals.
		if( !Intrinsics.areEqual( paymentSchedule, membershipPriceInstallment.paymentSchedule ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		String uidValue = uid;
		int scheduleHash = 0;
		int uidHash = (uidValue == null ? 0 : uidValue.hashCode()) * 31;
		String nameValue = name;
		int nameHash = (uidHash + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
		ArrayList<InstallmentSchedule> schedule = paymentSchedule;
		// A null schedule adds 0, matching equals, where two null lists compare equal.
		if( schedule != null )
			scheduleHash = schedule.hashCode();

		return nameHash + scheduleHash;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "MembershipPriceInstallment(uid=" );
		strB.append( uid );
		strB.append( ", name=" );
		strB.append( name );
		strB.append( ", paymentSchedule=" );
		return FormatHelper.close( strB, paymentSchedule, ')' );
	}
}
