package io.nn.lpop;

/** Indexed read access to an array, starting at a fixed offset. */
public final class ObjectArrayList extends AbstractImmutableList {
  public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);

  public final Object[] array;
  public final int offset;

  public ObjectArrayList(Object[] array) {
    super(0, 0);
    this.array = array;
    this.offset = 0;
  }

  @Override
  public final Object get(int index) {
    return array[offset + index];
  }
}
