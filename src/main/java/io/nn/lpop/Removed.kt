package io.nn.lpop

/** Stands in a deleted node's next pointer and holds the node that followed it. */
class Removed(@JvmField val ref: LockFreeLinkedListNode)
