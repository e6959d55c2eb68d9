package io.nn.lpop;

/** How soon a download runs. */
public enum DownloadPriority {
    LOW, MEDIUM, HIGH
}
