/*
 * Represents one add-on in a price constructor: service type and id, two text lines, a
 * quantitative flag and a price read from JSON. It also has public count and enabled fields that
 * other code changes directly. Both public fields take part in equals, hashCode and toString, so
 * two objects with the same JSON data differ once their count or enabled values differ.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PriceConstructorAdd
{
	@SerializedName( "serviceType" ) private String serviceType;
	@SerializedName( "serviceId" ) private String serviceId;
	@SerializedName( "text1" ) private String text1;
	@SerializedName( "text2" ) private String text2;
	@SerializedName( "quantitative" ) private Boolean quantitative;
	@SerializedName( "price" ) private Integer price;
	/**
	 * This field is public, mutable and hashed. Do not change count or enabled while the object is
	 * stored in a HashSet or used as a HashMap key.
	 */
	public int count;
	public boolean enabled;

	public final Integer getPrice()
	{
		return price;
	}

	public final Boolean getQuantitative()
	{
		return quantitative;
	}

	public final String getServiceId()
	{
		return serviceId;
	}

	public final String getServiceType()
	{
		return serviceType;
	}

	public final String getText1()
	{
		return text1;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof PriceConstructorAdd) )
			return false;

		PriceConstructorAdd priceConstructorAdd = (PriceConstructorAdd) that;

		if( !Intrinsics.areEqual( serviceType, priceConstructorAdd.serviceType ) )
			return false;
		if( !Intrinsics.areEqual( serviceId, priceConstructorAdd.serviceId ) )
			return false;
		if( !Intrinsics.areEqual( text1, priceConstructorAdd.text1 ) )
			return false;
		if( !Intrinsics.areEqual( text2, priceConstructorAdd.text2 ) )
			return false;
		if( !Intrinsics.areEqual( quantitative, priceConstructorAdd.quantitative ) )
			return false;
		if( !Intrinsics.areEqual( price, priceConstructorAdd.price ) )
			return false;
		if( enabled != priceConstructorAdd.enabled )
			return false;
		if( count != priceConstructorAdd.count )
			return false;
		return true;
	}

	public final String getText2()
	{
		return text2;
	}

	/**
	 * Each nullable field adds 0 when it is null, and the total is multiplied by 31 before the
	 * next field is added.
	 */
	public final int hashCode()
	{
		String typeValue = serviceType;
		int result = (typeValue == null ? 0 : typeValue.hashCode()) * 31;

		String idValue = serviceId;
		result = (result + (idValue == null ? 0 : idValue.hashCode())) * 31;

		String firstText = text1;
		result = (result + (firstText == null ? 0 : firstText.hashCode())) * 31;

		String secondText = text2;
		result = (result + (secondText == null ? 0 : secondText.hashCode())) * 31;

		Boolean quantitativeValue = quantitative;
		result = (result + (quantitativeValue == null ? 0 : quantitativeValue.hashCode())) * 31;

		Integer priceValue = price;
		result = (result + (priceValue == null ? 0 : priceValue.hashCode())) * 31;

		// enabled adds 1 or 0. For example, with every nullable field null, enabled true and count
		// 2, the result is (0 + 1) * 31 + 2 = 33.
		result = (result + (enabled ? 1 : 0)) * 31;

		return Integer.hashCode( count ) + result;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "PriceConstructorAdd(serviceType=" );
		strB.append( serviceType );
		strB.append( ", serviceId=" );
		strB.append( serviceId );
		strB.append( ", text1=" );
		strB.append( text1 );
		strB.append( ", text2=" );
		strB.append( text2 );
		strB.append( ", quantitative=" );
		strB.append( quantitative );
		strB.append( ", price=" );
		strB.append( price );
		// The label reads isEnabled although the field is named enabled, so logged text uses the
		// label's name.
		strB.append( ", isEnabled=" );
		strB.append( enabled );
		strB.append( ", count=" );
		strB.append( count );
		strB.append( ')' );
		return strB.toString();
	}
}
