/*
 * Builds SQLite statements either from a column-to-value map with the values inlined, or by
 * reflecting over an entity class. For entity classes, getColumnFields is the single source of the
 * column list and its order. It feeds the create, insert and insert-argument methods alike, so the
 * i-th "?" from getInsertSql always lines up with the i-th value from getInsertArgs for the same
 * class. getColumnName maps each field to its column, applying @Id before @Property. getKeyField
 * is used only to mark the primary key in the create statement. Nothing is cached, and every call
 * reflects over the class again.
 */
package com.meldevo.annomation.utils;

import android.text.TextUtils;

import com.meldevo.annomation.sqlite.Id;
import com.meldevo.annomation.sqlite.Property;
import com.meldevo.annomation.sqlite.Table;
import com.meldevo.annomation.sqlite.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 生成SQL语句。
 * <p>
 * 一种是按列名-值的Map直接拼出insert语句（值写在语句里）；另一种是按注解了@Table的实体类生成
 * 建表、插入、删除、计数语句，值一律用“?”占位，由调用方作为绑定参数传入。
 * <p>
 * 实体类的列：类自身声明的非static成员变量（不含父类的），@Transient的除外。列名取@Id或@Property的column，
 * 没写时用变量名。主键为@Id标注的变量；没有@Id时，名为id或_id的变量作主键。
 */
public class SqlBuilder {

	// ---------------------------按Map拼语句---------------------------

	/**
	 * 按列名-值生成一条insert语句，值直接写进语句里：null为NULL，数字原样，布尔为1/0，其他按
	 * String.valueOf放进单引号中。<b>单引号不做转义，字符串中的单引号须由调用方先写成两个单引号。</b>
	 * <p>
	 * 例：("cache_timeline", {id=12, data=abc}, null, true, true, "id") 得到
	 * insert or replace into cache_timeline (id, data) values (12, 'abc')（列的顺序随Map）
	 * 
	 * @param tableName
	 *            表名
	 * @param values
	 *            列名 -> 值
	 * @param excludeColumns
	 *            不写入的列，null表示全部写入
	 * @param replace
	 *            true 时为 insert or replace：主键相同的已有行被新行替换；false 时为普通insert
	 * @param withKey
	 *            是否写入主键列；false 时省略该列，由数据库自动生成（如integer自增主键）
	 * @param keyColumn
	 *            主键列名
	 */
	public static String getInsertSql(String tableName,
			Map<String, Object> values, String[] excludeColumns,
			boolean replace, boolean withKey, String keyColumn) {
		// A null exclusion array becomes an empty list, so every column is written.
		List<String> excludes = excludeColumns == null ? new ArrayList<String>()
				: Arrays.asList(excludeColumns);
		StringBuilder columns = new StringBuilder();
		StringBuilder literals = new StringBuilder();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			String column = entry.getKey();
			// Excluded and key columns are skipped before any separator is added, so a skipped
			// column never leaves a stray comma.
			if (excludes.contains(column)) {
				continue;
			}
			if (!withKey && column.equals(keyColumn)) {
				continue;
			}
			// A comma goes in only once a column has been written; if every column is skipped the
			// result has empty lists, "() values ()".
			if (columns.length() > 0) {
				columns.append(", ");
				literals.append(", ");
			}
			columns.append(column);
			literals.append(toLiteral(entry.getValue()));
		}
		return (replace ? "insert or replace into " : "insert into ")
				+ tableName + " (" + columns + ") values (" + literals + ")";
	}

	private static String toLiteral(Object value) {
		if (value == null) {
			return "NULL";
		}
		// Numbers are written as their toString form, so 12 becomes 12 and 1.5 becomes 1.5,
		// without quotes.
		if (value instanceof Number) {
			return value.toString();
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "1" : "0";
		}
		// Any other value, such as a String or a Character, goes through String.valueOf into
		// single quotes, so "abc" becomes 'abc'.
		return "'" + String.valueOf(value) + "'";
	}

	// ---------------------------按注解的实体类生成语句---------------------------

	/**
	 * 表名：@Table的name，没有@Table时用类名
	 */
	public static String getTableName(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		// A @Table whose name is empty is treated as absent, and the simple class name, such as
		// CommentItem, is used instead.
		if (table != null && !TextUtils.isEmpty(table.name())) {
			return table.name();
		}
		return clazz.getSimpleName();
	}

	/**
	 * 建表语句（create table if not exists）。列类型取@Property的type；其他列按变量类型：
	 * 整数和布尔为integer，小数为real，其余为text。主键列加primary key，@Property有defaultValue时加default
	 */
	public static String getCreateTableSql(Class<?> clazz) {
		// The key field is found once and then compared with each column field below.
		Field key = getKeyField(clazz);
		StringBuilder sb = new StringBuilder();
		sb.append("create table if not exists ").append(getTableName(clazz))
				.append(" (");
		boolean first = true;
		// Example: unannotated fields int id, String data and boolean read give "create table if
		// not exists X (id integer primary key, data text, read integer)".
		for (Field field : getColumnFields(clazz)) {
			if (!first) {
				sb.append(", ");
			}
			first = false;
			sb.append(getColumnName(field)).append(' ');
			Property property = field.getAnnotation(Property.class);
			if (property != null) {
				sb.append(property.type());
				if (!TextUtils.isEmpty(property.defaultValue())) {
					// Quotes inside the default are doubled, so the default it's becomes default
					// 'it''s'; numeric defaults are quoted too.
					sb.append(" default '")
							.append(property.defaultValue().replace("'", "''"))
							.append('\'');
				}
			} else {
				// A @Property's type is used as written even when empty; the Java-type mapping
				// applies only to fields with no @Property.
				sb.append(getColumnType(field.getType()));
			}
			// The primary key marker is added after either kind of type, so an @Id field that also
			// has @Property still becomes the key.
			if (field.equals(key)) {
				sb.append(" primary key");
			}
		}
		sb.append(')');
		return sb.toString();
	}

	/**
	 * 插入一个实体的语句，每列一个“?”，参数由getInsertArgs按相同的列顺序给出
	 * 
	 * @param replace
	 *            true 时为 insert or replace：主键相同的已有行被替换
	 */
	public static String getInsertSql(Class<?> clazz, boolean replace) {
		StringBuilder columns = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		// Unlike the map version, every column is listed here, the key included.
		for (Field field : getColumnFields(clazz)) {
			if (columns.length() > 0) {
				columns.append(", ");
				marks.append(", ");
			}
			columns.append(getColumnName(field));
			marks.append('?');
		}
		return (replace ? "insert or replace into " : "insert into ")
				+ getTableName(clazz) + " (" + columns + ") values (" + marks
				+ ")";
	}

	/**
	 * 实体各列的值，顺序与getInsertSql的列一致；布尔值转为1/0
	 */
	public static Object[] getInsertArgs(Object entity) {
		// The same field list as getInsertSql(Class) is used, so the args line up with the "?"
		// marks by position.
		List<Field> fields = getColumnFields(entity.getClass());
		Object[] args = new Object[fields.size()];
		for (int i = 0; i < fields.size(); i++) {
			Field field = fields.get(i);
			try {
				// setAccessible lets private fields be read without getters.
				field.setAccessible(true);
				Object value = field.get(entity);
				if (value instanceof Boolean) {
					// Booleans become Integer 1 or 0, matching the integer column type that
					// getCreateTableSql gives boolean fields.
					value = ((Boolean) value) ? 1 : 0;
				}
				args[i] = value;
			} catch (IllegalAccessException e) {
				// A field that can't be read binds as NULL instead of aborting the whole insert.
				args[i] = null;
			}
		}
		return args;
	}

	/**
	 * 按一列的值删除的语句：delete from 表 where 列 = ?
	 * 
	 * @param fieldName
	 *            实体类中的变量名，按注解换成列名
	 */
	public static String getDeleteSql(Class<?> clazz, String fieldName) {
		// The field name is mapped through the annotations, so a field whose @Property column is
		// set is matched by that column name.
		return "delete from " + getTableName(clazz) + " where "
				+ getColumnName(clazz, fieldName) + " = ?";
	}

	/**
	 * 按一列的值计数的查询语句：select count(*) from 表 where 列 = ?
	 * 
	 * @param fieldName
	 *            实体类中的变量名，按注解换成列名
	 */
	public static String getCountSql(Class<?> clazz, String fieldName) {
		return "select count(*) from " + getTableName(clazz) + " where "
				+ getColumnName(clazz, fieldName) + " = ?";
	}

	/**
	 * 变量对应的列名；类中没有该变量时原样返回
	 */
	public static String getColumnName(Class<?> clazz, String fieldName) {
		try {
			// getDeclaredField sees only this class's own fields, like getColumnFields; an
			// inherited field name falls through unchanged.
			return getColumnName(clazz.getDeclaredField(fieldName));
		} catch (NoSuchFieldException e) {
			return fieldName;
		}
	}

	private static String getColumnName(Field field) {
		// When a field has both annotations, the @Id column takes precedence over the @Property
		// column.
		Id id = field.getAnnotation(Id.class);
		if (id != null && !TextUtils.isEmpty(id.column())) {
			return id.column();
		}
		Property property = field.getAnnotation(Property.class);
		if (property != null && !TextUtils.isEmpty(property.column())) {
			return property.column();
		}
		return field.getName();
	}

	private static String getColumnType(Class<?> type) {
		// Primitive and boxed forms map alike; types not listed, such as char or String, fall
		// through to text.
		if (type == int.class || type == Integer.class || type == long.class
				|| type == Long.class || type == short.class
				|| type == Short.class || type == byte.class
				|| type == Byte.class || type == boolean.class
				|| type == Boolean.class) {
			return "integer";
		}
		if (type == float.class || type == Float.class || type == double.class
				|| type == Double.class) {
			return "real";
		}
		return "text";
	}

	/**
	 * 作为列的变量，按类中声明的顺序
	 */
	private static List<Field> getColumnFields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			// Static, synthetic and @Transient fields are left out, so they appear in no statement
			// and in no argument array.
			if (Modifier.isStatic(modifiers) || field.isSynthetic()
					|| field.isAnnotationPresent(Transient.class)) {
				continue;
			}
			fields.add(field);
		}
		return fields;
	}

	/**
	 * 主键变量：@Id标注的，没有时为名为id或_id的变量，都没有时为null
	 */
	private static Field getKeyField(Class<?> clazz) {
		Field byName = null;
		for (Field field : getColumnFields(clazz)) {
			// The first @Id in declaration order wins at once; a field named id or _id is used
			// only when no field has @Id.
			if (field.isAnnotationPresent(Id.class)) {
				return field;
			}
			if (byName == null
					&& ("id".equals(field.getName()) || "_id".equals(field
							.getName()))) {
				byName = field;
			}
		}
		return byName;
	}
}
