package app.video.superres.gl;

/** A counter that steps both ways, returning the value before each step. */
public interface Counter {
    int next();

    int previous();
}
