/*
 * Describes an employee category as Gson reads it: a name, a service kind with its id, and an
 * EmployeeServiceType. Getters expose the three strings, while serviceType is used only by equals,
 * hashCode and toString. Equality compares every field, the strings allowing nulls and the enum by
 * identity. hashCode folds the same four fields in the same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeCategory
{
	@SerializedName( "name" ) private String name;
	@SerializedName( "serviceKind" ) private String serviceKind;
	@SerializedName( "serviceKindId" ) private String serviceKindId;
	@SerializedName( "serviceType" ) private EmployeeServiceType serviceType;

	public final String getName()
	{
		return name;
	}

	public final String getServiceKind()
	{
		return serviceKind;
	}

	public final String getServiceKindId()
	{
		return serviceKindId;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof EmployeeCategory) )
			return false;

		EmployeeCategory employeeCategory = (EmployeeCategory) that;

		if( !Intrinsics.areEqual( name, employeeCategory.name ) )
			return false;
		if( !Intrinsics.areEqual( serviceKind, employeeCategory.serviceKind ) )
			return false;
		if( !Intrinsics.areEqual( serviceKindId, employeeCategory.serviceKindId ) )
			return false;
		// Enum constants are singletons, so comparing references is enough, and two null types
		// count as equal.
		if( serviceType != employeeCategory.serviceType )
			return false;
		return true;
	}

	public final int hashCode()
	{
		String nameValue = name;
		int kindIdHash = 0;
		int hashCode = ( nameValue == null ? 0 : nameValue.hashCode() ) * 31;
		String kind = serviceKind;
		// Each step multiplies the running total by 31 before the next field is added; with every
		// field null the result is 0.
		int result = (hashCode + (kind == null ? 0 : kind.hashCode())) * 31;
		String kindId = serviceKindId;
		if( kindId != null )
			kindIdHash = kindId.hashCode();

		result = (result + kindIdHash) * 31;
		EmployeeServiceType type = serviceType;
		return ( result + (type == null ? 0 : type.hashCode()) );
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "EmployeeCategory(name=" );
		strB.append( name );
		strB.append( ", serviceKind=" );
		strB.append( serviceKind );
		strB.append( ", serviceKindId=" );
		strB.append( serviceKindId );
		strB.append( ", serviceType=" );
		strB.append( serviceType );
		strB.append( ')' );
		return strB.toString();
	}
}
