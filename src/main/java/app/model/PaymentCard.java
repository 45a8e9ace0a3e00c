/*
 * Describes a payment method read by Gson: its PaymentSystem type, name, uid and amount, plus a
 * public selected flag. getIconResource maps the type to a drawable, and equals, hashCode and
 * toString cover the four data fields.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import com.nfg.wpushkinsky.R;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCard
{
	@SerializedName( "type" ) private PaymentSystem type;
	@SerializedName( "name" ) private String name;
	@SerializedName( "uid" ) private String uid;
	@SerializedName( "amount" ) private Float amount;
	/**
	 * Left out of equals, hashCode and toString, so toggling it leaves equality and the hash
	 * unchanged.
	 */
	public boolean selected;

	public final Float getAmount()
	{
		return amount;
	}

	public final int getIconResource()
	{
		// A null type is checked first because switching on a null enum throws
		// NullPointerException.
		if( type == null )
			return R.drawable.ic_credit_card_new;

		int iconResource;
		switch( type )
		{
		case mir:
			iconResource = R.drawable.ic_mir;
			break;
		case qr:
			iconResource = R.drawable.ic_sbp;
			break;
		// Maestro and Mastercard share one icon. Any PaymentSystem value not listed here falls
		// through to the generic card icon.
		case maestro:
		case masterCard:
			iconResource = R.drawable.ic_mastercard;
			break;
		case visa:
			iconResource = R.drawable.ic_visa;
			break;
		case googlePay:
			iconResource = R.drawable.ic_google_pay;
			break;
		default:
			iconResource = R.drawable.ic_credit_card_new;
		}
		return iconResource;
	}

	public final String getName()
	{
		return name;
	}

	public final PaymentSystem getType()
	{
		return type;
	}

	public final String getUid()
	{
		return uid;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof PaymentCard) )
			return false;

		PaymentCard paymentCard = (PaymentCard) that;

		if( type != paymentCard.type )
			return false;
		if( !Intrinsics.areEqual( name, paymentCard.name ) )
			return false;
		if( !Intrinsics.areEqual( uid, paymentCard.uid ) )
			return false;
		// Intrinsics.areEqual on boxed Floats uses Float.equals, so NaN equals NaN while 0.0f and
		// -0.0f differ.
		if( !Intrinsics.areEqual( amount, paymentCard.amount ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		PaymentSystem paymentMethod = type;
		int hashCode = (paymentMethod == null ? 0 : paymentMethod.hashCode()) * 31;
		int nameHash = FormatHelper.hashStep( name, hashCode, 31 );
		int uidHash = FormatHelper.hashStep( uid, nameHash, 31 );
		Float amountValue = amount;
		int amountHash = 0;
		if( amountValue != null )
			amountHash = amountValue.hashCode();

		return uidHash + amountHash;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "PaymentCard(type=" );
		strB.append( type );
		strB.append( ", name=" );
		strB.append( name );
		strB.append( ", uid=" );
		strB.append( uid );
		strB.append( ", amount=" );
		strB.append( amount );
		strB.append( ')' );
		return strB.toString();
	}
}
