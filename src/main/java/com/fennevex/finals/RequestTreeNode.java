package com.fennevex.finals;

/** Only held by managers. */
public class RequestTreeNode {
}
