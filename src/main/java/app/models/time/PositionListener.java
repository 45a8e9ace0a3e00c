package app.models.time;

/** Told the adapter position a snapping list settled on (see SnapOnScrollListener). */
public interface PositionListener {
    void onPosition(int position);
}
