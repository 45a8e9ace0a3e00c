/*
 * Holds one poll question: a uid, a title, a SelectionMode type and a list of Answer objects, all
 * read by Gson. The answer list is the only field with a setter, and it feeds equals, hashCode and
 * toString, so replacing it changes the object's equality. hasGyms scans that list for an answer
 * whose type is DataType.gyms.
 */
package app.model;

import app.models.time.FormatHelper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PollQuestion
{
	@SerializedName( "uid" ) private String uid;
	@SerializedName( "title" ) private String title;
	@SerializedName( "type" ) private SelectionMode type;
	@SerializedName( "answerList" ) private ArrayList<Answer> answerList;

	public final ArrayList<Answer> getAnswerList()
	{
		return answerList;
	}

	public final String getTitle()
	{
		return title;
	}

	public final SelectionMode getType()
	{
		return type;
	}

	public final String getUid()
	{
		return uid;
	}

	// true if at least one answer is of the gyms type
	public final boolean hasGyms()
	{
		ArrayList<Answer> valueList = answerList;
		// A null or empty list returns false at once, without a loop.
		if( valueList == null || valueList.isEmpty() )
			return false;

		for( Answer answer : valueList )
		{
			// Null entries are skipped rather than dereferenced, because their type is taken as
			// null.
			if( (answer != null ? answer.getType() : null) == DataType.gyms )
				return true;
		}
		return false;
	}

	public final boolean equals( Object that )
	{
		if( this == that )
			return true;

		if( !(that instanceof PollQuestion) )
			return false;

		PollQuestion questionsItem = (PollQuestion) that;

		if( !Intrinsics.areEqual( uid, questionsItem.uid ) )
			return false;
		if( !Intrinsics.areEqual( title, questionsItem.title ) )
			return false;
		if( type != questionsItem.type )
			return false;
		if( !Intrinsics.areEqual( answerList, questionsItem.answerList ) )
			return false;
		return true;
	}

	public final void setAnswerList( ArrayList<Answer> answerList )
	{
		this.answerList = answerList;
	}

	public final int hashCode()
	{
		int hashCode = (uid == null ? 0 : uid.hashCode()) * 31;
		int titleHash = FormatHelper.hashStep( title, hashCode, 31 );
		// The hash of type is added to the running title step before the multiply by 31. A null
		// type adds 0, and so does a null list at the end.
		int typeHash = ((type == null ? 0 : type.hashCode()) + titleHash) * 31;
		ArrayList<Answer> answerList = this.answerList;
		return typeHash + (answerList == null ? 0 : answerList.hashCode());
	}

	public final String toString()
	{
		StringBuilder strB = new StringBuilder( "PollQuestion(uid=" );
		strB.append( uid );
		strB.append( ", title=" );
		strB.append( title );
		strB.append( ", type=" );
		strB.append( type );
		strB.append( ", answerList=" );
		return FormatHelper.close( strB, answerList, ')' );
	}
}
