/*
 * Carries the result and description strings of an error body, read by Gson, as a subtype of
 * RequestError. Only the description is exposed, and equality, hashing and printing cover both
 * fields.
 */
package app.model;

import app.models.time.FormatHelper;

import app.network.RequestError;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError extends RequestError
{
	@SerializedName( "result" ) private String result;
	@SerializedName( "description" ) private String description;

	public final String getDescription()
	{
		return description;
	}

	/**
	 * Compares only this class's two fields. No state from RequestError affects equality.
	 */
	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof ApiError) )
			return false;

		ApiError apiError = (ApiError) that;

		if( !Intrinsics.areEqual( this.result, apiError.result ) )
			return false;
		if( !Intrinsics.areEqual( this.description, apiError.description ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		String resultValue = result;
		// Multiplies the hash of result by 31 and adds the hash of description, each null counted
		// as 0, so the hash agrees with equals.
		int hashCode = ((resultValue == null ? 0 : resultValue.hashCode()) * 31);
		String descriptionValue = description;
		return hashCode + (descriptionValue == null ? 0 : descriptionValue.hashCode());
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "ApiError(result=" );
		strB.append( result );
		strB.append( ", description=" );
		return FormatHelper.close( strB, description, ')' );
	}
}
