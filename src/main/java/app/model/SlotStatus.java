/*
 * Lists the busy and free slot states, serialized by Gson under the same names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum SlotStatus
{
	@SerializedName( "busy" )
	busy,
	@SerializedName( "free" )
	free
}
