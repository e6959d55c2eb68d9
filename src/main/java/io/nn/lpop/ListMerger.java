package io.nn.lpop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger
  extends AbstractListMerger
{
  /**
   * Class of the JDK wrapper returned for an empty list. Only lists of that class or its
   * subclasses count as already unmodifiable.
   */
  public static final Class UNMODIFIABLE_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
  
  /**
   * Appends the list stored at the offset in the second message to the one in the first. If the
   * first list was empty, it ends up holding the source list object itself rather than a copy.
   * Example: [a, b] merged with [c] gives [a, b, c], while [] merged with [c] makes the first
   * message share the source list.
   */
  @Override
  public final void mergeFrom(long paramLong, Object paramObject1, Object paramObject2)
  {
    List localList = (List)UnsafeAccess.getObject(paramLong, paramObject2);
    int j = localList.size();
    List target = (List)UnsafeAccess.getObject(paramLong, paramObject1);
    if (target.isEmpty())
    {
      if (target instanceof LazyStringSource) {
        target = new ArrayList(j);
      } else if ((target instanceof PrimitiveCollection) && (target instanceof ProtoList)) {
        target = ((ProtoList)target).copyWithCapacity(j);
      } else {
        target = new ArrayList(j);
      }
      UnsafeAccess.putObject(paramLong, paramObject1, target);
    }
    else if (UNMODIFIABLE_CLASS.isAssignableFrom(target.getClass()))
    {
      // Replace an unmodifiable list with a mutable copy before merging
      ArrayList copy = new ArrayList(target.size() + j);
      copy.addAll(target);
      UnsafeAccess.putObject(paramLong, paramObject1, copy);
      target = copy;
    }
    else if (target instanceof UnmodifiableStringList)
    {
      ArrayList copy = new ArrayList(target.size() + j);
      copy.addAll((UnmodifiableStringList)target);
      UnsafeAccess.putObject(paramLong, paramObject1, copy);
      target = copy;
    }
    else if ((target instanceof PrimitiveCollection) && (target instanceof ProtoList))
    {
      AbstractProtoList protoList = (AbstractProtoList)target;
      // Frozen proto lists are copied with room for both lists, so addAll does not have to grow
      // them. Mutable ones are appended in place.
      if (!protoList.mutable)
      {
        target = ((ProtoList)target).copyWithCapacity(target.size() + j);
        UnsafeAccess.putObject(paramLong, paramObject1, target);
      }
    }
    int k = target.size();
    int otherSize = localList.size();
    // An empty source leaves the target contents unchanged.
    if ((k > 0) && (otherSize > 0)) {
      target.addAll(localList);
    }
    UnsafeAccess.putObject(paramLong, paramObject1, k > 0 ? target : localList);
  }
  
  /**
   * Lazy string lists become their unmodifiable view. Proto lists are frozen in place by clearing
   * their mutable flag. Other lists get an unmodifiable wrapper, which is a view, so later changes
   * to the wrapped list still show through it.
   */
  @Override
  public final void makeImmutable(long offset, Object message)
  {
    List list = (List)UnsafeAccess.getObject(offset, message);
    if ((list instanceof LazyStringSource)) {
      list = ((LazyStringSource)list).getUnmodifiableView();
    } else {
      if (UNMODIFIABLE_CLASS.isAssignableFrom(list.getClass())) {
        return;
      }
      if ((list instanceof PrimitiveCollection) && (list instanceof ProtoList))
      {
        AbstractProtoList protoList = (AbstractProtoList)list;
        if (protoList.mutable) {
          protoList.mutable = false;
        }
        return;
      }
      list = Collections.unmodifiableList(list);
    }
    UnsafeAccess.putObject(offset, message, list);
  }
}
