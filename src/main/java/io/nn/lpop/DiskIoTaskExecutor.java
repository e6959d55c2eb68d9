package io.nn.lpop;

import androidx.arch.core.executor.DefaultTaskExecutor;

/** The architecture components' default task executor, whose disk threads are named arch_disk_io_N. */
public class DiskIoTaskExecutor extends DefaultTaskExecutor {
}
