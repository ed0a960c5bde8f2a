package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for xUtils 2's DbUtils (the members the app calls), over Android's SQLite. A bean is
 * stored in a table named after its class's simple name, one column per declared non-static field
 * of type String, int, long, boolean, float or double (or their boxes); a field named "id" of type
 * int or long is the auto-increment primary key (left out on save, set on the bean after it).
 * delete(bean) deletes by that id. Tables are made when first used. Values go as SQL parameters.
 */
public class DbUtils {

	private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

	private final SQLiteDatabase db;

	private DbUtils(SQLiteDatabase db) {
		this.db = db;
	}

	public static synchronized DbUtils create(Context context, String dbName) {
		DbUtils dbUtils = INSTANCES.get(dbName);
		if (dbUtils == null || !dbUtils.db.isOpen()) {
			dbUtils = new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName,
					Context.MODE_PRIVATE, null));
			INSTANCES.put(dbName, dbUtils);
		}
		return dbUtils;
	}

	public synchronized void save(Object entity) throws DbException {
		try {
			createTableIfNotExist(entity.getClass());
			ContentValues values = new ContentValues();
			Field idField = null;
			for (Field field : columns(entity.getClass())) {
				if (isId(field)) {
					idField = field;
				} else {
					putValue(values, field.getName(), field.get(entity));
				}
			}
			// This save writes the new row id back into the bean, unlike xUtils 2, whose save
			// leaves the id unset; there, only saveBindingId fills it.
			long rowId = db.insertOrThrow(table(entity.getClass()), null, values);
			if (idField != null) {
				if (idField.getType() == int.class) {
					idField.setInt(entity, (int) rowId);
				} else {
					idField.setLong(entity, rowId);
				}
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/**
	 * A null list throws NullPointerException here, while xUtils 2 returns at once for a null or
	 * empty list.
	 */
	public synchronized void saveAll(List<?> entities) throws DbException {
		db.beginTransaction();
		try {
			for (Object entity : entities) {
				save(entity);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public synchronized void delete(Object entity) throws DbException {
		try {
			createTableIfNotExist(entity.getClass());
			Field idField = entity.getClass().getDeclaredField("id");
			idField.setAccessible(true);
			db.delete(table(entity.getClass()), "\"id\" = ?",
					new String[] { String.valueOf(idField.get(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public synchronized void deleteAll(Class<?> entityType) throws DbException {
		try {
			createTableIfNotExist(entityType);
			db.delete(table(entityType), null, null);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return findAll(Selector.from(entityType));
	}

	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = query(selector, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * A missing table is created here and an empty list returned, while xUtils 2 returns null when
	 * the table does not exist.
	 */
	public <T> List<T> findAll(Selector selector) throws DbException {
		return query(selector, 0);
	}

	@SuppressWarnings("unchecked")
	private synchronized <T> List<T> query(Selector selector, int limit) throws DbException {
		Class<?> entityType = selector.getEntityType();
		List<T> result = new ArrayList<T>();
		try {
			createTableIfNotExist(entityType);
			Constructor<?> constructor = entityType.getDeclaredConstructor();
			constructor.setAccessible(true);
			List<Field> fields = columns(entityType);
			Cursor cursor = db.rawQuery("SELECT * FROM \"" + table(entityType) + "\""
					+ selector.toSqlTail(limit), selector.getArgs());
			try {
				while (cursor.moveToNext()) {
					Object entity = constructor.newInstance();
					for (Field field : fields) {
						int index = cursor.getColumnIndex(field.getName());
						if (index >= 0 && !cursor.isNull(index)) {
							field.set(entity, readValue(cursor, index, field.getType()));
						}
					}
					result.add((T) entity);
				}
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
		return result;
	}

	private void createTableIfNotExist(Class<?> entityType) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
				.append(table(entityType)).append("\" (");
		boolean first = true;
		for (Field field : columns(entityType)) {
			if (!first) {
				sql.append(", ");
			}
			first = false;
			sql.append('"').append(field.getName()).append("\" ");
			if (isId(field)) {
				sql.append("INTEGER PRIMARY KEY AUTOINCREMENT");
			} else {
				sql.append(sqlType(field.getType()));
			}
		}
		db.execSQL(sql.append(')').toString());
	}

	private static String table(Class<?> entityType) {
		// The simple name is used here, while xUtils 2 takes the @Table name or the full class
		// name with dots as underscores, so the two use different tables.
		return entityType.getSimpleName();
	}

	private static boolean isId(Field field) {
		return field.getName().equals("id")
				&& (field.getType() == int.class || field.getType() == long.class);
	}

	/** The declared non-static fields of a storable type. */
	private static List<Field> columns(Class<?> entityType) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entityType.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
					&& sqlType(field.getType()) != null) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	/**
	 * Fields of other types, such as Date or byte[], are not stored at all here, while xUtils 2
	 * converts those too.
	 */
	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == float.class || type == Float.class || type == double.class
				|| type == Double.class) {
			return "REAL";
		}
		return null;
	}

	private static void putValue(ContentValues values, String column, Object value) {
		if (value == null) {
			values.putNull(column);
		} else if (value instanceof Boolean) {
			values.put(column, (Boolean) value ? 1 : 0);
		} else if (value instanceof Float || value instanceof Double) {
			values.put(column, ((Number) value).doubleValue());
		} else if (value instanceof Number) {
			values.put(column, ((Number) value).longValue());
		} else {
			values.put(column, (String) value);
		}
	}

	private static Object readValue(Cursor cursor, int index, Class<?> type) {
		if (type == String.class) {
			return cursor.getString(index);
		}
		if (type == int.class || type == Integer.class) {
			return cursor.getInt(index);
		}
		if (type == long.class || type == Long.class) {
			return cursor.getLong(index);
		}
		if (type == boolean.class || type == Boolean.class) {
			return cursor.getInt(index) != 0;
		}
		if (type == float.class || type == Float.class) {
			return cursor.getFloat(index);
		}
		return cursor.getDouble(index);
	}
}
