package transforms;

import app.model.SimpleData;

import kotlin.jvm.functions.Function1;

/** Maps a selected gym (SimpleData) to its name for the shortened joined list (first two gyms plus "and more"). The model has no shorter name, so this is the name too. */
public final class GymNameTransformShort implements Function1<Object, CharSequence> {
    public static final GymNameTransformShort INSTANCE = new GymNameTransformShort();

    @Override
    public CharSequence invoke(Object gym) {
        String name = ((SimpleData) gym).getName();
        return name != null ? name : "";
    }
}
