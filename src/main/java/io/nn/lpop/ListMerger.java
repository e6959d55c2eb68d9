/*
 * Merges and freezes list-typed message fields, reached by raw offset through UnsafeAccess.
 * mergeFrom appends the other message's list to this one, but first swaps any read-only or frozen
 * target for a mutable copy sized for both lists and stores that copy back, so the append never
 * hits an unmodifiable list. makeImmutable goes the other way: it replaces the field with a
 * read-only view or, for primitive proto lists, clears their mutable flag in place.
 */
package io.nn.lpop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger
  extends AbstractListMerger
{
  /**
   * Runtime class of a JDK unmodifiable list wrapper; isAssignableFrom lets a list of this class
   * or a subclass be recognised as already read-only.
   */
  public static final Class UNMODIFIABLE_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();
  
  @Override
  public final void mergeFrom(long offset, Object message, Object other)
  {
    List source = (List)UnsafeAccess.getObject(offset, other);
    int sourceSize = source.size();
    List target = (List)UnsafeAccess.getObject(offset, message);
    if (target.isEmpty())
    {
      if (target instanceof LazyStringSource) {
        target = new ArrayList(sourceSize);
      } else if ((target instanceof PrimitiveCollection) && (target instanceof ProtoList)) {
        target = ((ProtoList)target).copyWithCapacity(sourceSize);
      } else {
        target = new ArrayList(sourceSize);
      }
      UnsafeAccess.putObject(offset, message, target);
    }
    else if (UNMODIFIABLE_CLASS.isAssignableFrom(target.getClass()))
    {
      // Replace an unmodifiable list with a mutable copy before merging
      ArrayList copy = new ArrayList(target.size() + sourceSize);
      copy.addAll(target);
      UnsafeAccess.putObject(offset, message, copy);
      target = copy;
    }
    else if (target instanceof UnmodifiableStringList)
    {
      ArrayList copy = new ArrayList(target.size() + sourceSize);
      copy.addAll((UnmodifiableStringList)target);
      UnsafeAccess.putObject(offset, message, copy);
      target = copy;
    }
    else if ((target instanceof PrimitiveCollection) && (target instanceof ProtoList))
    {
      AbstractProtoList protoList = (AbstractProtoList)target;
      if (!protoList.mutable)
      {
        target = ((ProtoList)target).copyWithCapacity(target.size() + sourceSize);
        UnsafeAccess.putObject(offset, message, target);
      }
    }
    // When the target started empty, its replacement is still empty here, so targetSize is 0 and
    // the field ends up holding the source list object from other. For example, merging [1, 2]
    // into [] stores other's list itself, while merging [] into [a] keeps [a] with no addAll.
    int targetSize = target.size();
    if ((targetSize > 0) && (source.size() > 0)) {
      target.addAll(source);
    }
    UnsafeAccess.putObject(offset, message, targetSize > 0 ? target : source);
  }
  
  @Override
  public final void makeImmutable(long offset, Object message)
  {
    List list = (List)UnsafeAccess.getObject(offset, message);
    // String lists are swapped for their read-only view. Primitive proto lists are frozen in place
    // and need no store.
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
