/*
 * Holds a certificate uid and its serial number as Gson reads them from the uid and
 * uidSerialNumber keys. Getters expose both strings, and equals, hashCode and toString are based
 * on the pair.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateFindResponse
{
	@SerializedName( "uid" ) private String uid;
	@SerializedName( "uidSerialNumber" ) private String uidSerialNumber;

	public final String getUid()
	{
		return uid;
	}

	public final String getUidSerialNumber()
	{
		return uidSerialNumber;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
		{
			return true;
		}
		if( !(that instanceof CertificateFindResponse) )
		{
			return false;
		}
		CertificateFindResponse obj = (CertificateFindResponse) that;
		if( !Intrinsics.areEqual( uid, obj.uid ) )
		{
			return false;
		}
		if( !Intrinsics.areEqual( uidSerialNumber, obj.uidSerialNumber ) )
		{
			return false;
		}
		return true;
	}

	public final int hashCode()
	{
		// Both fields are dereferenced directly, so they must be non-null when the object is
		// hashed. For uid "a" and serial number "b" the hash is 98 + 97 * 31 = 3105.
		return uidSerialNumber.hashCode() + uid.hashCode() * 31;
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "CertificateFindResponse(uid=" );
		strB.append( uid );
		strB.append( ", uidSerialNumber=" );
		return FormatHelper.close( strB, uidSerialNumber, ')' );
	}
}
