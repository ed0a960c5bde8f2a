/*
 * A CommentBean subtype that adds no fields, only its own serialVersionUID.
 */
package com.lq.luckeys.bean;

/**
 * A comment as the detail page lists it, with its commenter.
 */
public class CommentUserBean extends CommentBean {

	private static final long serialVersionUID = 1L;
}
