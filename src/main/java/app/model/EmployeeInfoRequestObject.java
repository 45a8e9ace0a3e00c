/*
 * Wraps a single uid that must not be null, serialized under the uid key, with equality, hashing
 * and printing based on that uid.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeInfoRequestObject
{
	@SerializedName( "uid" ) private final String uid;

	public EmployeeInfoRequestObject( String uid )
	{
		Intrinsics.checkNotNullParameter( uid, "uid" );
		this.uid = uid;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof EmployeeInfoRequestObject) )
			return false;

		if( !Intrinsics.areEqual( uid, ((EmployeeInfoRequestObject) that).uid ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		// No null check is needed here because the constructor rejects a null uid and the field is
		// final.
		return uid.hashCode();
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "EmployeeInfoRequestObject(uid=" );
		strB.append( uid );
		strB.append( ')' );
		return strB.toString();
	}
}
