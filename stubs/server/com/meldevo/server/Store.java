// Part of the replacement server: the members, their passwords and tokens, SMS codes and stored files,
// kept in memory, and the row lookups the route classes share.
package com.meldevo.server;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Store {

	/** The form of the times the rows keep (createTime and the like). */
	static final String TIME = "yyyy-MM-dd HH:mm:ss";

	/** member id -> the member object the app reads (PersonalItem's fields) */
	public final Map<String, JSONObject> members = new LinkedHashMap<String, JSONObject>();
	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> tokens = new HashMap<String, String>();
	/** phone -> the last SMS code sent to it */
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/**
	 * The other tables, by name, each id -> row; a row holds the fields the app reads (the item
	 * classes' names). Tables in use: companies, companyMembers, groups, groupMembers, dynamics,
	 * dynamicComments, activities, activityMembers, activityComments, timeline, timelineComments,
	 * gifts, giftRecords, focus, blacklist, reports, chatGroups, chatGroupMembers, signRecords,
	 * pictures, feedback.
	 */
	private final Map<String, Map<String, JSONObject>> tables = new HashMap<String, Map<String, JSONObject>>();
	private final Random random = new Random();
	private int nextId = 1000;
	private int nextFile = 1;

	public synchronized JSONObject addMember(String loginName, String password) throws Exception {
		String id = String.valueOf(nextId++);
		JSONObject member = new JSONObject().put("id", id).put("loginName", loginName).put("userName", loginName)
				.put("tel", loginName).put("huanxinId", "meldevo_m" + id + "x").put("ordernumber", id).put("status", "")
				.put("picFile", new JSONObject().put("headFilePath", "").put("picFilePath", "").put("sourceFilePath", ""));
		members.put(id, member);
		passwords.put(id, password);
		return member;
	}

	public synchronized JSONObject memberByLogin(String loginName) {
		for (JSONObject member : members.values()) {
			if (loginName.equals(member.optString("loginName"))) {
				return member;
			}
		}
		return null;
	}

	public synchronized JSONObject member(String id) {
		return members.get(id);
	}

	public synchronized boolean checkPassword(String id, String password) {
		return password != null && password.equals(passwords.get(id));
	}

	public synchronized void setPassword(String id, String password) {
		passwords.put(id, password);
	}

	/** A new token for the member; the old ones stay valid. */
	public synchronized String issueToken(String memberId) {
		String token = Long.toHexString(random.nextLong());
		tokens.put(token, memberId);
		return token;
	}

	/** The member a token belongs to, or null. */
	public synchronized JSONObject memberByToken(String token) {
		String id = tokens.get(token);
		return id == null ? null : members.get(id);
	}

	/** The rows of a table, oldest first (a live view: hold the store's lock to change it). */
	public synchronized Map<String, JSONObject> table(String name) {
		Map<String, JSONObject> table = tables.get(name);
		if (table == null) {
			table = new LinkedHashMap<String, JSONObject>();
			tables.put(name, table);
		}
		return table;
	}

	/** Adds the row under a new id (also written into the row as "id") and returns it. */
	public synchronized JSONObject insert(String name, JSONObject row) throws Exception {
		String id = String.valueOf(nextId++);
		row.put("id", id);
		table(name).put(id, row);
		return row;
	}

	/** The rows of a table whose key equals value, oldest first. */
	public synchronized List<JSONObject> rows(String table, String key, String value) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject row : table(table).values()) {
			if (value.equals(row.optString(key))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first row whose key equals value (and key2 equals value2, when key2 is given), or null. */
	public synchronized JSONObject find(String table, String key, String value, String key2, String value2) {
		for (JSONObject row : table(table).values()) {
			if (value.equals(row.optString(key)) && (key2 == null || value2.equals(row.optString(key2)))) {
				return row;
			}
		}
		return null;
	}

	/** Removes the rows whose key equals value (and key2 equals value2, when key2 is given). */
	public synchronized void remove(String table, String key, String value, String key2, String value2) {
		for (Iterator<JSONObject> it = table(table).values().iterator(); it.hasNext();) {
			JSONObject row = it.next();
			if (value.equals(row.optString(key)) && (key2 == null || value2.equals(row.optString(key2)))) {
				it.remove();
			}
		}
	}

	public synchronized String sendCode(String phone) {
		String code = String.valueOf(100000 + random.nextInt(900000));
		smsCodes.put(phone, code);
		return code;
	}

	public synchronized boolean checkCode(String phone, String code) {
		return code != null && code.equals(smsCodes.get(phone));
	}

	/** Keeps the bytes and returns the path the app asks for them under (relative to fileAddress). */
	public synchronized String saveFile(byte[] data, String ext) {
		String path = "files/" + (nextFile++) + "." + ext;
		files.put(path, data);
		return path;
	}

	public synchronized byte[] file(String path) {
		return files.get(path);
	}

	/** The time now, as the rows keep it (TIME). */
	static String now() {
		return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
	}

	/** The member's head picture path (picFile.headFilePath), or "". */
	static String head(JSONObject member) {
		JSONObject picFile = member.optJSONObject("picFile");
		return picFile == null ? "" : picFile.optString("headFilePath");
	}

	/** A solid-colour PNG image, for the pictures the server hands out itself (the welcome image). */
	public static byte[] png(int width, int height, int rgb) throws Exception {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < height; y++) {
			raw.write(0);
			for (int x = 0; x < width; x++) {
				raw.write(rgb >> 16 & 0xff);
				raw.write(rgb >> 8 & 0xff);
				raw.write(rgb & 0xff);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buffer = new byte[raw.size() + 64];
		byte[] idat = java.util.Arrays.copyOf(buffer, deflater.deflate(buffer));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
				.put((byte) 0).put((byte) 0).put((byte) 0).array());
		chunk(png, "IDAT", idat);
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes("US-ASCII"));
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(type.getBytes("US-ASCII"));
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
