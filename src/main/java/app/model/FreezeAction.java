/*
 * Lists three freeze operations, each serialized by Gson under its own lowercase name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum FreezeAction
{
	@SerializedName( "freezing" )
	freezing,
	@SerializedName( "unfreezing" )
	unfreezing,
	@SerializedName( "extendfreezing" )
	extendfreezing
}
