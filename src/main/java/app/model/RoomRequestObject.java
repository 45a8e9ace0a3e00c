/*
 * Pairs a uid with a RoomType, both required to be non-null, serialized under the uid and type
 * keys. Equality, hashing and printing use both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RoomRequestObject
{
	@SerializedName( "uid" ) private final String uid;
	@SerializedName( "type" ) private final RoomType type;

	public RoomRequestObject( String uid, RoomType type )
	{
		Intrinsics.checkNotNullParameter( uid, "uid" );
		Intrinsics.checkNotNullParameter( type, "type" );
		this.uid = uid;
		this.type = type;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof RoomRequestObject) )
			return false;

		RoomRequestObject roomRequestObj = (RoomRequestObject) that;

		if( !Intrinsics.areEqual( uid, roomRequestObj.uid ) )
			return false;
		if( type != roomRequestObj.type )
			return false;
		return true;
	}

	public final int hashCode()
	{
		// Both fields are final and checked for null in the constructor, so hashing them directly
		// cannot throw. The result is the hash of type plus 31 times the hash of uid.
		return type.hashCode() + uid.hashCode() * 31;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "RoomRequestObject(uid=" );
		strB.append( uid );
		strB.append( ", type=" );
		strB.append( type );
		strB.append( ')' );
		return strB.toString();
	}
}
