package io.nn.lpop

/** Head of the list of nodes registered in a job. */
class NodeList : LockFreeLinkedListNode()
