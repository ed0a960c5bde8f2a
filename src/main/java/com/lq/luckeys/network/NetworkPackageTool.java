package com.lq.luckeys.network;

/**
 * An empty public class with no fields or methods.
 */
public class NetworkPackageTool {
}
