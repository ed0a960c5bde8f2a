package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for xUtils 2's Selector: a query on one bean type with optional where terms (joined by
 * AND, values as SQL parameters) and an order. Column names and operators come from the code.
 */
public class Selector {

	private final Class<?> entityType;
	private final StringBuilder where = new StringBuilder();
	private final List<String> args = new ArrayList<String>();
	private String orderBy = "";

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String columnName, String op, Object value) {
		where.append(where.length() == 0 ? " WHERE " : " AND ");
		where.append('"').append(columnName).append("\" ").append(op).append(" ?");
		args.add(value == null ? null : String.valueOf(value));
		return this;
	}

	public Selector orderBy(String columnName, boolean desc) {
		orderBy = " ORDER BY \"" + columnName + "\"" + (desc ? " DESC" : "");
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The SQL after "SELECT * FROM table", optionally limited. */
	public String toSqlTail(int limit) {
		return where + orderBy + (limit > 0 ? " LIMIT " + limit : "");
	}

	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
