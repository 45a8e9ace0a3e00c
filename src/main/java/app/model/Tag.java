/*
 * Models a tag with a uid, text, weight, level, an enabled flag, a TagType and a group, filled by
 * Gson. The two-argument constructor builds a tag from uid and text only, leaving weight and level
 * at 0, enabled false, and type and group null. Only enabled can change afterwards, through
 * setEnabled. Because enabled is part of equals and hashCode, changing it changes the object's
 * equality.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Tag
{
	@SerializedName( "uid" ) private final String uid;
	@SerializedName( "tag" ) private final String tag;
	@SerializedName( "weight" ) private final int weight;
	@SerializedName( "level" ) private final int level;
	@SerializedName( "enabled" ) private boolean enabled;
	@SerializedName( "type" ) private final TagType type;
	@SerializedName( "group" ) private final String group;

	public Tag( String uid, String tag )
	{
		this.uid = uid;
		this.tag = tag;
		weight = 0;
		level = 0;
		enabled = false;
		type = null;
		group = null;
	}

	public final String getGroup()
	{
		return group;
	}

	public final int getLevel()
	{
		return level;
	}

	public final String getTag()
	{
		return tag;
	}

	public final TagType getType()
	{
		return type;
	}

	public final String getUid()
	{
		return uid;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof Tag) )
			return false;

		Tag tag = (Tag) that;

		if( !Intrinsics.areEqual( uid, tag.uid ) )
			return false;
		if( !Intrinsics.areEqual( this.tag, tag.tag ) )
			return false;
		if( weight != tag.weight )
			return false;
		if( level != tag.level )
			return false;
		if( enabled != tag.enabled )
			return false;
		if( type != tag.type )
			return false;
		if( !Intrinsics.areEqual( group, tag.group ) )
			return false;
		return true;
	}

	public final int getWeight()
	{
		return weight;
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Returns the same field as isEnabled; both accessors exist side by side.
	 */
	public final boolean getEnabled()
	{
		return enabled;
	}

	public final void setEnabled( boolean enabled )
	{
		this.enabled = enabled;
	}

	public final int hashCode()
	{
		String uidValue = uid;
		int hashCode = (uidValue == null ? 0 : uidValue.hashCode()) * 31;
		String tagValue = tag;
		int weightHash = (Integer.hashCode( weight ) + ((hashCode + (tagValue == null ? 0 : tagValue.hashCode())) * 31)) * 31;

		// Continues the chain with level, then enabled as 1 or 0, then adds the hash of type times
		// 31 and the hash of group. With uid and tag null, weight and level 0, enabled true, and
		// type and group null, this gives (0 + 1) * 31 = 31.
		return ((((Integer.hashCode( level ) + weightHash) * 31) + (enabled ? 1 : 0)) * 31) + (this.type == null ? 0 : this.type.hashCode() * 31) + ((group == null) ? 0 : group.hashCode());
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "Tag(uid=" );
		strB.append( uid );
		strB.append( ", tag=" );
		strB.append( tag );
		strB.append( ", weight=" );
		strB.append( weight );
		strB.append( ", level=" );
		strB.append( level );
		strB.append( ", isSelected=" );
		strB.append( enabled );
		strB.append( ", type=" );
		strB.append( type );
		strB.append( ", group=" );
		return FormatHelper.close( strB, group, ')' );
	}

	public static enum TagType
	{
		/**
		 * The JSON string "null" maps to Empty, whereas a JSON null leaves type as Java null.
		 */
		@SerializedName( "null" )
		Empty,
		@SerializedName( "ageGroup" )
		AgeGroup,
		@SerializedName( "other" )
		Other
	}
}
