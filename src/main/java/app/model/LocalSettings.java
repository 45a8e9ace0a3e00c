/*
 * Keeps app settings that are stored on the device, here one nullable calendarSync flag. The
 * nested loader opens the private file named by CacheFileName.LocalSettings, joins its lines into
 * one string and parses that string with the shared Gson instance from ApiRequestKt, so the file
 * must hold the JSON form of this class. The outer class gives value equality and printing over
 * the flag.
 */
package app.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import hammer.system.onsport.network.ApiRequestKt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.models.time.CacheFileName;

public final class LocalSettings
{
	@SerializedName( "calendarSync" ) private Boolean calendarSync;

	public LocalSettings( Boolean calendarSync )
	{
		this.calendarSync = calendarSync;
	}

	public final Boolean getCalendarSync()
	{
		return calendarSync;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof LocalSettings) )
			return false;

		LocalSettings localSettings = (LocalSettings) that;

		if( !Intrinsics.areEqual( calendarSync, localSettings.calendarSync ) )
			return false;
		return true;
	}

	public final int hashCode()
	{
		Boolean bool = calendarSync;
		return bool == null ? 0 : bool.hashCode();
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "LocalSettings(calendarSync=" );
		strB.append( calendarSync );
		strB.append( ')' );
		return strB.toString();
	}

	public static final class LocalSettingsLoader
	{
		/**
		 * Returns the parsed settings. When the file is missing or empty, the text passed to Gson
		 * is empty and Gson returns null, so callers must handle a null result.
		 */
		public static LocalSettings load( Context context )
		{
			Intrinsics.checkNotNullParameter( context, "context" );
			Gson gson = ApiRequestKt.getGson();
			String str;
			try
			{
				FileInputStream inputStream = context.openFileInput( CacheFileName.LocalSettings.getValue() );

				str = "";
				if( inputStream != null )
				{
					InputStreamReader inputStreamReader = new InputStreamReader( inputStream );
					BufferedReader bufferedReader = new BufferedReader( inputStreamReader );
					ObjectRef<String> lineRef = new ObjectRef<>();
					StringBuilder sb = new StringBuilder();
					while( true )
					{
						String line = bufferedReader.readLine();
						lineRef.element = line;
						if( line == null )
						{
							break;
						}
						// readLine strips line terminators, so the lines are joined with nothing
						// between them. JSON still parses this way because whitespace between its
						// tokens is optional.
						sb.append( line );
					}
					inputStream.close();
					str = sb.toString();
					Intrinsics.checkNotNullExpressionValue( str, "stringBuilder.toString()" );
				}
			}
			catch( IOException e )
			{
				// a missing or unreadable file is parsed as empty content
				str = "";
			}
			return (LocalSettings) gson.fromJson( str, LocalSettings.class );
		}
	}
}
