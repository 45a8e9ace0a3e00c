package transforms;

import app.model.SimpleData;

import kotlin.jvm.functions.Function1;

/** Maps a selected gym (SimpleData) to its name for the joined gym list of the gift card row. */
public final class GymNameTransform implements Function1<Object, CharSequence> {
    public static final GymNameTransform INSTANCE = new GymNameTransform();

    @Override
    public CharSequence invoke(Object gym) {
        String name = ((SimpleData) gym).getName();
        return name != null ? name : "";
    }
}
