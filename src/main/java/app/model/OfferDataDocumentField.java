/*
 * Models one field of an offer document: its name, a FieldType, whether it is required, its
 * current value, a uid and an order number, all read by Gson. Only value can change after
 * deserialization, through setValue. Because value is part of equals and hashCode, setting it
 * changes both. The uid has no getter and is used only by equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDataDocumentField
{
	@SerializedName( "name" ) private String name;
	@SerializedName( "type" ) private FieldType type;
	@SerializedName( "required" ) private Boolean required;
	@SerializedName( "value" ) private String value;
	@SerializedName( "uid" ) private String uid;
	@SerializedName( "order" ) private Integer order;

	public final String getName()
	{
		return name;
	}

	public final Integer getOrder()
	{
		return order;
	}

	public final Boolean getRequired()
	{
		return required;
	}

	public final FieldType getType()
	{
		return type;
	}

	public final String getValue()
	{
		return value;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof OfferDataDocumentField) )
			return false;

		OfferDataDocumentField offerDataDocumentField = (OfferDataDocumentField)that;

		if( !Intrinsics.areEqual( name, offerDataDocumentField.name ) )
			return false;
		if( type != offerDataDocumentField.type )
			return false;
		if( !Intrinsics.areEqual( required, offerDataDocumentField.required ) )
			return false;
		if( !Intrinsics.areEqual( value, offerDataDocumentField.value ) )
			return false;
		if( !Intrinsics.areEqual( uid, offerDataDocumentField.uid ) )
			return false;
		if( !Intrinsics.areEqual( order, offerDataDocumentField.order ) )
			return false;
		return true;
	}

	/**
	 * Replaces the value in place. Call it before the object goes into a hash-based collection or
	 * after it is taken out, since the hash changes with the value.
	 */
	public final void setValue( String value )
	{
		this.value = value;
	}

	public final int hashCode()
	{
		String nameValue = name;
		int orderHash = 0;
		// Folds the six fields in declaration order, multiplying by 31 between them. A null field
		// adds 0, so an object whose only non-null field is order = 5 hashes to 5.
		int nameHash = (nameValue == null ? 0 : nameValue.hashCode()) * 31;
		FieldType fieldType = type;
		int typeHash = (nameHash + (fieldType == null ? 0 : fieldType.hashCode())) * 31;
		Boolean requiredValue = required;
		int requiredHash = (typeHash + (requiredValue == null ? 0 : requiredValue.hashCode())) * 31;
		String valueText = value;
		int valueHash = (requiredHash + (valueText == null ? 0 : valueText.hashCode())) * 31;
		String uidValue = uid;
		int uidHash = (valueHash + (uidValue == null ? 0 : uidValue.hashCode())) * 31;
		Integer orderValue = order;
		if( orderValue != null )
			orderHash = orderValue.hashCode();
		return uidHash + orderHash;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "OfferDataDocumentField(name=" );
		strB.append( name );
		strB.append( ", type=" );
		strB.append( type );
		strB.append( ", required=" );
		strB.append( required );
		strB.append( ", value=" );
		strB.append( value );
		strB.append( ", uid=" );
		strB.append( uid );
		strB.append( ", order=" );
		strB.append( order );
		strB.append( ')' );
		return strB.toString();
	}
}
