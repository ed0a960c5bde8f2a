package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo SDK's BaseMediaObject: the common type of what a message carries. */
public abstract class BaseMediaObject {
}
