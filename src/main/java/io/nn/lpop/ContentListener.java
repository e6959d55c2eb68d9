package io.nn.lpop;

/** Takes the place where content changed. */
public interface ContentListener {
    void invoke(Object dataLocation);
}
