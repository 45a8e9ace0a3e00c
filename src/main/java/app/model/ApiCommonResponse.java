/*
 * Holds a result string and a description string that Gson fills from the JSON keys named in the
 * annotations. Only result has a getter. equals and hashCode compare and mix both fields and
 * accept nulls, and toString prints both.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiCommonResponse
{
	@SerializedName( "result" ) private String result;
	@SerializedName( "description" ) private String description;

	public final String getResult()
	{
		return result;
	}

	public final boolean equals( Object obj )
	{
		if( this == obj )
			return true;

		if( !(obj instanceof ApiCommonResponse) )
			return false;

		ApiCommonResponse apiCommonResponse = (ApiCommonResponse)obj;
		if( !Intrinsics.areEqual( result, apiCommonResponse.result ) )
			return false;
		if( !Intrinsics.areEqual( description, apiCommonResponse.description ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		// A null field counts as 0; for result "a" (hash 97) and description null the hash is 97 *
		// 31 = 3007.
		int hashCode = (result == null ? 0 : result.hashCode()) * 31;
		String str = description;
		return hashCode + (str == null ? 0 : str.hashCode());
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "ApiCommonResponse(result=" );
		strB.append( result );
		strB.append( ", description=" );
		return FormatHelper.close( strB, description, ')' );
	}
}
