/*
 * A single-method callback, so a lambda can implement it.
 */
package listeners;

/**
 * Hears a tap on an exercise row, by its position in the list.
 */
public interface ExerciseClickListener {
    void onExerciseClick(int position);
}
