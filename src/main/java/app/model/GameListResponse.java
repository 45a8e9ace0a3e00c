/*
 * Wraps the list of Game objects that Gson reads from the JSON key games; equality, hashing and
 * text form depend on that list alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class GameListResponse {
    @SerializedName("games")
    private ArrayList<Game> games;

    public final ArrayList<Game> getGames() {
        return this.games;
    }

    @Override
    public boolean equals(Object other) {
        if(this==other) return true;
        if(!(other instanceof GameListResponse)) return false;
        GameListResponse gameListResponse = (GameListResponse) other;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.games,gameListResponse.games)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Calls hashCode on the list directly, so games must be non-null here, although equals
        // accepts null. An empty list gives 1.
        return this.games.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GameListResponse(games=");
        return app.models.time.FormatHelper.close(sb, this.games, ')');
    }



}
