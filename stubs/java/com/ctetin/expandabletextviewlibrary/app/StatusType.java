/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which no served registry
 * has. Only the members the app names.
 */
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
