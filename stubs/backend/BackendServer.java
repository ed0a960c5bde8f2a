package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend: a small HTTP server on 127.0.0.1 that serves the paths the app
 * calls under /app/ (alias /v1/), with in-memory state seeded from
 * backend/seed.json. There is no SMS gateway (codes go to the log) and no payment provider: orders
 * that need WX or ZFB stay unpaid, as the payment stand-ins never confirm them.
 */
public class BackendServer {

	static final int ANON = 1000, REFUSED = 1001, RELOGIN = 99102;

	static class User {
		String uuid, phone, salt, hash, nickName = "", userHead = "", backImage = "", sex = "1", email = "",
				address = "", birthday = "", deviceToken = "", isSend = "1", areaCode = "", areaName = "",
				longitude = "", latitude = "";
		long createDate;
		float balance;
	}

	static class Shop {
		String uuid, name, address, tel;
		double lat, lng;
	}

	static class Act {
		String uuid, no, name, type, city, location, descri, imageUrl, parent = "0", expect = "", openCode = "";
		int unitPrice, bets;
		long startDate, endDate, createDate, soldOutAt, expectedAt, lastFiftySum;
		boolean discount;
		List<String> shops = new ArrayList<>();
		List<Code> codes = new ArrayList<>();
		List<Order> lastFifty;
		Code win;
	}

	static class Code {
		String uuid, code;
		Act act;
		User owner;
		Order order;
	}

	/** A purchase (act set) or a recharge (act null). */
	static class Order {
		String uuid = UUID.randomUUID().toString(), payType;
		User user;
		Act act;
		int num;
		float money;
		boolean paid;
		long time;
		List<Code> codes = new ArrayList<>();
	}

	static class Trade {
		User user;
		String type, money;
		long time;
	}

	static class Comment {
		String uuid = UUID.randomUUID().toString(), text;
		Act act;
		User user;
		long time;
		int used;
	}

	static class Win {
		Code code;
		String comment = "", images = "", discountCode = "";
		long shareTime;
	}

	static class Praise {
		Win win;
		User user;
		long time;
	}

	static class Sms {
		String code;
		long expiry;
		boolean used;
	}

	static class Refuse extends RuntimeException {
		final int code;

		Refuse(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** Stand-in for the outside lottery feed: one open code per issue, made when first asked. */
	static class LotteryFeed {
		private final Map<String, String> draws = new HashMap<>();
		private final SecureRandom rnd = new SecureRandom();

		synchronized String open(String issue) {
			String c = draws.get(issue);
			if (c == null) {
				c = String.format("%05d", rnd.nextInt(100000));
				draws.put(issue, c);
			}
			return c;
		}
	}

	static class Part {
		String name, fileName;
		byte[] data;
	}

	/** One request: decoded parameters, the session user (null if anonymous) and any file parts. */
	class Req {
		String method, path, msg = "成功";
		Map<String, String> params = new HashMap<>();
		JSONObject json = new JSONObject();
		List<Part> files = new ArrayList<>();
		boolean multipart;
		User user;
		long now = System.currentTimeMillis();

		String p(String k) {
			String v = params.get(k);
			return v == null ? "" : v;
		}

		int num(String k, int def) {
			try {
				return Integer.parseInt(p(k).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}

		User me() {
			if (user == null)
				throw new Refuse(ANON, "请先登录");
			return user;
		}
	}

	interface Route {
		Object call(Req r) throws Exception;
	}

	/** Time from selling out to the draw, read at start: -Dbackend.drawDelayMs (0 draws at once). */
	private final long drawDelay = Long.getLong("backend.drawDelayMs", 60000L);
	private final HttpServer server;
	private final String base;
	private final SecureRandom rnd = new SecureRandom();
	private final LotteryFeed feed = new LotteryFeed();
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, String> sessions = new HashMap<>();
	private final Map<String, Sms> sms = new HashMap<>();
	private final Map<String, String> lastSms = new HashMap<>();
	private final Map<String, String> types = new HashMap<>();
	private final Map<String, Shop> shops = new LinkedHashMap<>();
	private final Map<String, Act> acts = new LinkedHashMap<>();
	private final List<Order> orders = new ArrayList<>();
	private final List<Trade> trades = new ArrayList<>();
	private final Map<String, Long> collections = new HashMap<>();
	private final List<Comment> comments = new ArrayList<>();
	private final Map<String, Win> wins = new LinkedHashMap<>();
	private final List<Praise> praises = new ArrayList<>();
	private final Map<String, User> redeemed = new HashMap<>();
	private final Set<String> tokens = new TreeSet<>();
	private final Map<String, byte[]> files = new HashMap<>();

	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port);
	}

	private BackendServer(int port) throws IOException {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		server = HttpServer.create(new InetSocketAddress(local, port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
		routes();
		loadSeed();
		server.createContext("/", this::exchange);
		server.start();
	}

	public String getBaseUrl() {
		return base;
	}

	public synchronized String smsCode(String phone) {
		return lastSms.get(phone);
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(s.getBaseUrl());
	}

	// ---------------------------------------------------------------- transport

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath();
			String p = path.startsWith("/app/") ? path.substring(5) : path.startsWith("/v1/") ? path.substring(4) : "";
			byte[] body = readAll(ex.getRequestBody());
			if (p.startsWith("files/")) {
				String decoded = ex.getRequestURI().getPath();
				serveFile(ex, decoded.substring(decoded.indexOf("/files/") + 7));
				return;
			}
			Req r = new Req();
			r.method = ex.getRequestMethod();
			r.path = p;
			form(ex.getRequestURI().getRawQuery(), r.params);
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				r.multipart = true;
				multipart(body, type, r);
			} else if (body.length > 0 && !p.equals("common/upload")) {
				Object o = JSON.parse(new String(body, StandardCharsets.UTF_8));
				if (o instanceof JSONObject) {
					r.json = (JSONObject) o;
					for (Map.Entry<String, Object> e : r.json.entrySet())
						if (!(e.getValue() instanceof JSONArray) && e.getValue() != null)
							r.params.put(e.getKey(), String.valueOf(e.getValue()));
				}
			}
			Object answer;
			synchronized (this) {
				answer = handle(r, body);
			}
			if (answer instanceof StringBuilder) {
				send(ex, "text/html;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, "application/json;charset=UTF-8", JSON.toJSONString(answer,
						SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, "application/json;charset=UTF-8",
					("{\"code\":" + REFUSED + ",\"msg\":\"请求无法处理\"}").getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Runs a route and wraps its result: {code, msg, data} (body for the pay calls and multipart). */
	private Object handle(Req r, byte[] body) {
		JSONObject out = new JSONObject(true);
		try {
			settle(r.now);
			String sid = r.p("sessionId");
			if (!sid.isEmpty()) {
				r.user = users.get(sessions.get(sid));
				if (r.user == null)
					throw new Refuse(RELOGIN, "账号已在其他设备登录，请重新登录");
			}
			Object payload;
			if (r.path.equals("common/upload")) {
				payload = upload(r, body);
			} else {
				Route route = routes.get(r.path);
				if (route == null)
					throw new Refuse(404, "接口不存在");
				payload = route.call(r);
			}
			settle(r.now);
			if (payload instanceof StringBuilder)
				return payload;
			out.put("code", r.multipart ? 1 : 0);
			out.put("msg", r.msg);
			boolean bodyKey = r.multipart || r.path.equals("activity/pay") || r.path.equals("activity/alipay");
			if (payload != null)
				out.put(bodyKey ? "body" : "data", payload);
		} catch (Refuse e) {
			out.put("code", e.code);
			out.put("msg", e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			out.put("code", REFUSED);
			out.put("msg", "参数错误");
		}
		return out;
	}

	private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}

	private void serveFile(HttpExchange ex, String key) throws IOException {
		byte[] b;
		synchronized (this) {
			b = files.get(key);
			if (b == null && key.startsWith("seed/")) {
				b = placeholder(key);
				files.put(key, b);
			}
		}
		if (b == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		String k = key.toLowerCase(Locale.ROOT);
		send(ex, k.endsWith(".png") ? "image/png" : k.endsWith(".jpg") || k.endsWith(".jpeg") ? "image/jpeg"
				: k.endsWith(".gif") ? "image/gif" : "application/octet-stream", b);
	}

	private static byte[] placeholder(String key) throws IOException {
		BufferedImage img = new BufferedImage(72, 50, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
		g.fillRect(0, 0, 72, 50);
		g.dispose();
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(img, "png", o);
		return o.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;)
			o.write(buf, 0, n);
		return o.toByteArray();
	}

	/** Decodes a query once with form rules (+ is a space, %XX a UTF-8 byte); raw bytes pass through. */
	static void form(String raw, Map<String, String> into) {
		if (raw == null)
			return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			into.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
		}
	}

	static String dec(String s) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		byte[] b = s.getBytes(s.chars().anyMatch(c -> c > 0xff) ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
		for (int i = 0; i < b.length; i++) {
			if (b[i] == '+') {
				o.write(' ');
			} else if (b[i] == '%' && i + 2 < b.length && Character.digit(b[i + 1], 16) >= 0
					&& Character.digit(b[i + 2], 16) >= 0) {
				o.write(Character.digit(b[i + 1], 16) * 16 + Character.digit(b[i + 2], 16));
				i += 2;
			} else {
				o.write(b[i]);
			}
		}
		return new String(o.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Splits a multipart/form-data body into text parameters and file parts. */
	static void multipart(byte[] body, String type, Req r) {
		String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		int semi = boundary.indexOf(';');
		if (semi >= 0)
			boundary = boundary.substring(0, semi);
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length + 2;
			int next = indexOf(body, delim, start);
			if (next < 0 || start >= body.length)
				break;
			int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
			Part part = new Part();
			part.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
			part.name = attr(head, "name");
			part.fileName = attr(head, "filename");
			if (part.fileName != null)
				r.files.add(part);
			else if (part.name != null)
				r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
			pos = next;
		}
	}

	private static String attr(String head, String name) {
		int i = head.indexOf(" " + name + "=\"");
		if (i < 0)
			i = head.indexOf(";" + name + "=\"");
		if (i < 0)
			return null;
		int from = i + name.length() + 3;
		return head.substring(from, head.indexOf('"', from));
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++)
				if (a[i + j] != b[j])
					continue outer;
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- helpers

	private String hex(int bytes) {
		byte[] b = new byte[bytes];
		rnd.nextBytes(b);
		StringBuilder s = new StringBuilder();
		for (byte x : b)
			s.append(String.format("%02x", x));
		return s.toString();
	}

	private static String sha256(String s) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder o = new StringBuilder();
			for (byte x : d)
				o.append(String.format("%02x", x));
			return o.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Refuse no(String msg) {
		return new Refuse(REFUSED, msg);
	}

	private void setPassword(User u, String pw) {
		u.salt = hex(8);
		u.hash = sha256(u.salt + pw);
	}

	private User byPhone(String phone) {
		for (User u : users.values())
			if (u.phone.equals(phone))
				return u;
		return null;
	}

	private Act act(String uuid) {
		Act a = acts.get(uuid);
		if (a == null)
			throw no("活动不存在");
		return a;
	}

	private String fileUrl(String key) {
		return base + "files/" + key;
	}

	private String imageList(JSONArray keys) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; keys != null && i < keys.size(); i++)
			s.append(i > 0 ? ";" : "").append(fileUrl(keys.getString(i))).append(",720*500");
		return s.toString();
	}

	private static int sold(Act a) {
		int n = 0;
		for (Code c : a.codes)
			if (c.owner != null)
				n++;
		return n;
	}

	private static String status(Act a, long now) {
		if (a.win != null)
			return "2";
		if (a.soldOutAt > 0)
			return "1";
		return now > a.endDate ? "3" : "0";
	}

	private static String codesOf(Act a, User u) {
		StringBuilder s = new StringBuilder();
		for (Code c : a.codes)
			if (u != null && c.owner == u)
				s.append(s.length() > 0 ? "," : "").append(c.code);
		return s.toString();
	}

	private boolean collected(User u, Act a) {
		return u != null && collections.containsKey(u.uuid + "|" + a.uuid);
	}

	private int praiseCount(Win w) {
		int n = 0;
		for (Praise p : praises)
			if (p.win == w)
				n++;
		return n;
	}

	private static String hmsS(long t) {
		return new SimpleDateFormat("HHmmssSSS").format(new Date(t));
	}

	/** A page wrapper: {pageKey, totalPages, listKey:[…]}; past the end the list is empty. */
	private static JSONObject page(List<?> all, Req r, String curKey, String pageKey, String listKey) {
		int cur = Math.max(1, r.num(curKey, 1)), size = r.num("pageSize", 10);
		if (size <= 0)
			size = 10;
		JSONObject o = new JSONObject(true);
		o.put(pageKey, cur);
		o.put("totalPages", (all.size() + size - 1) / size);
		o.put(listKey, slice(all, cur, size));
		return o;
	}

	private static List<?> slice(List<?> all, int cur, int size) {
		int from = Math.min(all.size(), (cur - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static List<?> slice(List<?> all, Req r) {
		int size = r.num("pageSize", 10);
		return slice(all, Math.max(1, r.num("curPage", 1)), size <= 0 ? 10 : size);
	}

	// ---------------------------------------------------------------- JSON shapes

	private JSONObject loginJson(User u, String sid) {
		JSONObject o = new JSONObject(true);
		o.put("sessionId", sid);
		o.put("userUuid", u.uuid);
		o.put("userHead", u.userHead);
		o.put("nickName", u.nickName);
		o.put("androidDeviceToken", u.deviceToken);
		o.put("backImage", u.backImage);
		return o;
	}

	/** BetUserBean; the balance only for the user themself. */
	private JSONObject userJson(User u, boolean self) {
		JSONObject o = new JSONObject(true);
		o.put("userUuid", u.uuid);
		o.put("nickName", u.nickName);
		o.put("userHead", u.userHead);
		o.put("backImage", u.backImage);
		o.put("address", u.address);
		o.put("createDate", u.createDate);
		o.put("userPhone", u.phone);
		o.put("sex", u.sex);
		o.put("birthday", u.birthday);
		o.put("email", u.email);
		int n = 0;
		for (Win w : wins.values())
			if (w.code.owner == u)
				n++;
		o.put("winSum", String.valueOf(n));
		if (self)
			o.put("accountBalance", u.balance);
		return o;
	}

	/** PageBean: an activity row, seen by viewer (may be null). */
	private JSONObject pageBean(Act a, User viewer, long now) {
		JSONObject o = new JSONObject(true);
		o.put("activityUuid", a.uuid);
		o.put("activityName", a.name);
		o.put("activityNo", a.no);
		o.put("imageUrl", a.imageUrl);
		o.put("activityTypeUuid", a.type);
		o.put("activityTypeName", types.containsKey(a.type) ? types.get(a.type) : "");
		o.put("cityName", a.city);
		o.put("locationName", a.location);
		o.put("descri", a.descri);
		o.put("startDate", a.startDate);
		o.put("endDate", a.endDate);
		o.put("createDate", a.createDate);
		o.put("totalPrice", a.bets * a.unitPrice);
		o.put("unitPrice", a.unitPrice);
		o.put("bets", a.bets);
		o.put("betNumber", sold(a));
		o.put("iLike", collected(viewer, a) ? 1 : 0);
		o.put("myCode", codesOf(a, viewer));
		o.put("endActivityStatus", status(a, now));
		o.put("chipsStatus", a.soldOutAt > 0 ? "1" : "");
		o.put("countDown", a.soldOutAt > 0 && a.win == null ? String.valueOf(Math.max(0, a.expectedAt - now)) : "0");
		o.put("lotteryExpectedTime", a.expectedAt > 0 ? String.valueOf(a.expectedAt) : "");
		o.put("serverTime", now);
		o.put("parentActivityUuid", a.parent);
		o.put("userCode", a.win != null ? a.win.code : "");
		o.put("winCode", a.win != null ? a.win.code : "");
		if (a.win != null) {
			Win w = wins.get(a.win.uuid);
			JSONObject wu = new JSONObject(true);
			wu.put("userUuid", a.win.owner.uuid);
			wu.put("userHead", a.win.owner.userHead);
			wu.put("nickName", a.win.owner.nickName);
			wu.put("praises", String.valueOf(praiseCount(w)));
			o.put("winUser", wu);
			o.put("praises", String.valueOf(praiseCount(w)));
		}
		return o;
	}

	private JSONObject commentJson(Comment c) {
		JSONObject o = new JSONObject(true);
		o.put("commentUuid", c.uuid);
		o.put("activityUuid", c.act.uuid);
		o.put("userUuid", c.user.uuid);
		o.put("nickName", c.user.nickName);
		o.put("userHead", c.user.userHead);
		o.put("descri", c.text);
		o.put("used", c.used);
		o.put("createDate", c.time);
		return o;
	}

	private JSONObject winRow(Win w, User viewer, long now) {
		JSONObject o = pageBean(w.code.act, viewer, now);
		o.put("codeUuid", w.code.uuid);
		o.put("comment", w.comment);
		o.put("commentImages", w.images);
		o.put("discountCode", w.discountCode);
		return o;
	}

	private JSONObject payFields(Order o) {
		JSONObject d = new JSONObject(true);
		d.put("idPayInfo", o.uuid);
		d.put("isPayEnd", o.paid ? "1" : "0");
		d.put("payType", o.payType);
		if (!o.paid && "WX".equals(o.payType)) {
			// WeChat Pay's fields are made up here: a fixed appid and partnerid, a random prepayid
			// and noncestr, and a sign made from the first 32 hex digits of SHA-256 over prepayid
			// and noncestr. WeChat Pay itself signs all of the sorted parameters with the merchant
			// key.
			d.put("appid", "wx-standin");
			d.put("partnerid", "1900000001");
			d.put("prepayid", "wx" + hex(12));
			d.put("noncestr", hex(8));
			d.put("timestamp", String.valueOf(o.time / 1000));
			d.put("package_", "Sign=WXPay");
			d.put("sign", sha256(d.getString("prepayid") + d.getString("noncestr")).substring(0, 32).toUpperCase());
		} else if (!o.paid && "ZFB".equals(o.payType)) {
			// The Alipay order string ends in a random hex sign instead of the RSA signature
			// Alipay puts over its parameters.
			d.put("payInfoStr", "out_trade_no=" + o.uuid + "&subject=" + (o.act != null ? o.act.name : "余额充值")
					+ "&total_fee=" + o.money + "&sign=" + hex(16));
		}
		return d;
	}

	// ---------------------------------------------------------------- sales and draw

	private Order newOrder(User u, Act a, int num, float money, String payType, long now) {
		Order o = new Order();
		o.user = u;
		o.act = a;
		o.num = num;
		o.money = money;
		o.payType = payType;
		o.time = now;
		orders.add(o);
		return o;
	}

	/** Hands the codes to u as a paid order; starts the draw countdown when the activity sells out. */
	private Order sell(User u, Act a, List<Code> codes, String payType, long now) {
		int cost = codes.size() * a.unitPrice;
		u.balance -= cost;
		Order o = newOrder(u, a, codes.size(), cost, payType, now);
		o.paid = true;
		for (Code c : codes) {
			c.owner = u;
			c.order = o;
			o.codes.add(c);
		}
		Trade t = new Trade();
		t.user = u;
		t.type = payType;
		t.money = "-" + cost;
		t.time = now;
		trades.add(t);
		if (sold(a) == a.bets) {
			a.soldOutAt = now;
			a.expectedAt = now + drawDelay;
			a.lastFifty = lastFifty(now);
			a.lastFiftySum = sum(a.lastFifty);
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(a.expectedAt);
			a.expect = new SimpleDateFormat("yyyyMMdd").format(c.getTime())
					+ String.format("%03d", (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 10 + 1);
		}
		return o;
	}

	private List<Code> pickFree(Act a, int n) {
		List<Code> free = new ArrayList<>();
		for (Code c : a.codes)
			if (c.owner == null)
				free.add(c);
		Collections.shuffle(free, rnd);
		return new ArrayList<>(free.subList(0, n));
	}

	/** The 50 most recent paid purchases on the whole site up to t, newest first. */
	private List<Order> lastFifty(long t) {
		List<Order> l = new ArrayList<>();
		for (int i = orders.size() - 1; i >= 0 && l.size() < 50; i--) {
			Order o = orders.get(i);
			if (o.paid && o.act != null && o.time <= t)
				l.add(o);
		}
		return l;
	}

	private static long sum(List<Order> l) {
		long s = 0;
		for (Order o : l)
			s += Long.parseLong(hmsS(o.time));
		return s;
	}

	/** Draws every sold-out activity whose draw time has come. */
	private void settle(long now) {
		for (Act a : acts.values()) {
			if (a.soldOutAt > 0 && a.win == null && now >= a.expectedAt) {
				a.openCode = feed.open(a.expect);
				a.win = a.codes.get((int) ((a.lastFiftySum + Long.parseLong(a.openCode)) % a.bets));
				Win w = new Win();
				w.code = a.win;
				if (a.discount)
					w.discountCode = hex(4).toUpperCase();
				wins.put(a.win.uuid, w);
				System.out.println("[backend] draw " + a.name + " issue " + a.expect + ": open code " + a.openCode
						+ ", winning code " + a.win.code + " (" + a.win.owner.phone + ")");
			}
		}
	}

	private Win winOf(Act a, User u) {
		if (a.win == null || a.win.owner != u)
			throw no("您没有中奖，不能晒单");
		Win w = wins.get(a.win.uuid);
		if (w.shareTime > 0)
			throw no("已经晒过单了");
		return w;
	}

	// ---------------------------------------------------------------- routes

	private void routes() {
		routes.put("user/registered", r -> {
			String phone = r.p("userPhone");
			if (!phone.matches("1\\d{10}"))
				throw no("手机号格式不正确");
			boolean reset = r.params.containsKey("password");
			if (!reset && byPhone(phone) != null)
				throw no("该手机号已注册");
			if (reset && byPhone(phone) == null)
				throw no("该手机号未注册");
			Sms s = new Sms();
			s.code = String.format("%06d", rnd.nextInt(1000000));
			s.expiry = r.now + 10 * 60000;
			sms.put(phone + (reset ? "|reset" : "|register"), s);
			lastSms.put(phone, s.code);
			System.out.println("[backend] SMS to " + phone + ": " + s.code + (reset ? " (reset)" : " (register)"));
			r.msg = "验证码已发送";
			return null;
		});
		routes.put("user/registeredUser", r -> {
			String phone = r.p("userPhone");
			if (byPhone(phone) != null)
				throw no("该手机号已注册");
			if (r.p("password").isEmpty())
				throw no("密码不能为空");
			useSms(phone + "|register", r);
			User u = new User();
			u.uuid = UUID.randomUUID().toString();
			u.phone = phone;
			setPassword(u, r.p("password"));
			u.createDate = r.now;
			u.areaCode = r.p("areaCode");
			u.areaName = r.p("areaName");
			u.longitude = r.p("longitude");
			u.latitude = r.p("latitude");
			users.put(u.uuid, u);
			r.msg = "注册成功";
			return loginJson(u, newSession(u));
		});
		routes.put("user/doLogin", r -> {
			User u = byPhone(r.p("userName"));
			if (u == null || !u.hash.equals(sha256(u.salt + r.p("password"))))
				throw no("用户名或密码错误");
			r.msg = "登录成功";
			return loginJson(u, newSession(u));
		});
		routes.put("user/resetPassword", r -> {
			User u = byPhone(r.p("userPhone"));
			if (u == null)
				throw no("该手机号未注册");
			if (r.p("password").isEmpty())
				throw no("密码不能为空");
			useSms(u.phone + "|reset", r);
			setPassword(u, r.p("password"));
			r.msg = "密码已重置";
			return null;
		});
		routes.put("user/updateUser", r -> {
			User u = r.me();
			for (String k : new String[] { "nickName", "sex", "email", "address", "birthday", "userHead", "backImage",
					"androidDeviceToken" }) {
				String v = r.p(k);
				if (v.isEmpty())
					continue;
				switch (k) {
				case "nickName": u.nickName = v; break;
				case "sex": u.sex = v; break;
				case "email": u.email = v; break;
				case "address": u.address = v; break;
				case "birthday": u.birthday = v; break;
				case "userHead": u.userHead = v; break;
				case "backImage": u.backImage = v; break;
				default: u.deviceToken = v;
				}
			}
			r.msg = "修改成功";
			return null;
		});
		routes.put("user/queryUserById", r -> {
			User u = r.p("userId").isEmpty() ? r.me() : users.get(r.p("userId"));
			if (u == null)
				throw no("用户不存在");
			return userJson(u, u == r.user);
		});
		routes.put("user/addDeviceToken", r -> {
			r.me().deviceToken = r.p("androidDeviceToken");
			return null;
		});
		routes.put("user/saveIsSendStatus", r -> {
			r.me().isSend = r.p("isSend");
			return null;
		});
		routes.put("common/getQiNiuToken", r -> {
			r.me();
			// The token is 32 random hex digits with no scope or deadline, whereas a Qiniu upload
			// token is a signed, encoded put policy; domain also points back at this server's
			// files/ path, not at a Qiniu bucket.
			String t = hex(16);
			tokens.add(t);
			JSONObject o = new JSONObject(true);
			o.put("token", t);
			o.put("domain", base + "files");
			return o;
		});
		routes.put("user/updateHead", r -> {
			User u = users.get(r.p("userUuid"));
			if (u == null)
				throw no("用户不存在");
			if (r.files.isEmpty())
				throw no("没有上传文件");
			String url = store("head/" + u.uuid + "-" + r.now, r.files.get(0));
			if (r.p("userHead").equals("1"))
				u.userHead = url;
			if (r.p("backImage").equals("1"))
				u.backImage = url;
			JSONObject o = new JSONObject(true);
			o.put("userHead", u.userHead);
			o.put("backImage", u.backImage);
			r.msg = "上传成功";
			return o;
		});

		routes.put("activity/queryIosPage", r -> {
			String city = r.p("cityName"), type = r.p("activityTypeUuid"), order = r.p("orderType");
			String name = r.p("activityName").toLowerCase(Locale.ROOT);
			if (city.endsWith("市"))
				city = city.substring(0, city.length() - 1);
			List<Act> l = new ArrayList<>();
			for (Act a : acts.values())
				if (!status(a, r.now).equals("3") && (city.isEmpty() || city.equals(a.city))
						&& (type.isEmpty() || type.equals(a.type))
						&& a.name.toLowerCase(Locale.ROOT).contains(name))
					l.add(a);
			Comparator<Act> newest = (x, y) -> Long.compare(y.createDate, x.createDate);
			Comparator<Act> by = newest;
			if (order.equals("0"))
				by = (x, y) -> Double.compare(sold(y) / (double) y.bets, sold(x) / (double) x.bets);
			else if (order.equals("1"))
				by = (x, y) -> Long.compare(y.startDate, x.startDate);
			else if (order.equals("2"))
				by = (x, y) -> Integer.compare(y.bets * y.unitPrice, x.bets * x.unitPrice);
			Collections.sort(l, by.thenComparing(newest));
			List<JSONObject> rows = new ArrayList<>();
			for (Act a : l)
				rows.add(pageBean(a, r.user, r.now));
			return page(rows, r, "curPage", "curPage", "data");
		});
		routes.put("activity/queryIosActivityById", r -> {
			Act a = act(r.p("activityUuid"));
			JSONObject o = pageBean(a, r.user, r.now);
			o.put("description", a.descri);
			o.put("locationUuid", a.shops.isEmpty() ? "" : a.shops.get(0));
			o.put("lotteryIssue", a.expect);
			o.put("lotteryNo", a.openCode);
			List<JSONObject> bettors = new ArrayList<>();
			Set<User> seen = new java.util.HashSet<>();
			for (Order od : orders)
				if (od.paid && od.act == a && seen.add(od.user)) {
					JSONObject b = userJson(od.user, false);
					b.remove("userPhone");
					bettors.add(b);
				}
			o.put("listBetUser", bettors);
			List<JSONObject> cs = new ArrayList<>();
			for (Comment c : comments)
				if (c.act == a)
					cs.add(commentJson(c));
			o.put("listCommentUser", cs);
			List<JSONObject> related = new ArrayList<>();
			for (Act b : acts.values())
				if (b != a && b.type.equals(a.type) && status(b, r.now).equals("0") && related.size() < 4)
					related.add(pageBean(b, r.user, r.now));
			o.put("listActivity", related);
			return o;
		});
		routes.put("activity/queryCityList", r -> {
			Set<String> cities = new TreeSet<>(Collator.getInstance(Locale.CHINA));
			for (Act a : acts.values())
				if (!a.city.isEmpty())
					cities.add(a.city);
			return new ArrayList<>(cities);
		});
		routes.put("activity/queryActivityShopAddresssList", r -> {
			Act a = act(r.p("idActivity"));
			Double lat = parse(r.p("lat")), lng = parse(r.p("lng"));
			List<JSONObject> l = new ArrayList<>();
			for (String id : a.shops) {
				Shop s = shops.get(id);
				JSONObject o = new JSONObject(true);
				o.put("shopDetailsName", s.name);
				o.put("address", s.address);
				o.put("tel", s.tel);
				o.put("distance", lat == null || lng == null ? 0f : (float) metres(lat, lng, s.lat, s.lng));
				l.add(o);
			}
			Collections.sort(l, (x, y) -> Float.compare(x.getFloatValue("distance"), y.getFloatValue("distance")));
			JSONObject p = page(l, r, "curPage", "pageNo", "result");
			p.put("totalCount", l.size());
			return p;
		});
		routes.put("activity/operCollection", r -> {
			User u = r.me();
			Act a = act(r.p("activityUuid"));
			String key = u.uuid + "|" + a.uuid;
			if (r.p("iLike").equals("1")) {
				if (!collections.containsKey(key))
					collections.put(key, r.now);
				r.msg = "收藏成功";
			} else if (r.p("iLike").equals("0")) {
				collections.remove(key);
				r.msg = "已取消收藏";
			} else {
				throw no("参数错误");
			}
			return null;
		});
		routes.put("activity/queryCollectPage", r -> {
			User u = r.me();
			List<Map.Entry<String, Long>> l = new ArrayList<>();
			for (Map.Entry<String, Long> e : collections.entrySet())
				if (e.getKey().startsWith(u.uuid + "|"))
					l.add(e);
			Collections.sort(l, (x, y) -> Long.compare(y.getValue(), x.getValue()));
			List<JSONObject> rows = new ArrayList<>();
			for (Map.Entry<String, Long> e : l)
				rows.add(pageBean(acts.get(e.getKey().substring(u.uuid.length() + 1)), u, r.now));
			return page(rows, r, "curPage", "curPage", "data");
		});
		routes.put("activity/queryCodeList", r -> {
			r.me();
			List<JSONObject> l = new ArrayList<>();
			for (Code c : act(r.p("activityUuid")).codes)
				if (c.owner == null) {
					JSONObject o = new JSONObject(true);
					o.put("codeUuid", c.uuid);
					o.put("code", c.code);
					l.add(o);
				}
			return l;
		});
		routes.put("activity/betCode", r -> {
			User u = r.me();
			Act a = act(r.p("activityUuid"));
			List<Code> codes = listedCodes(r, a);
			if (u.balance < codes.size() * a.unitPrice)
				throw no("余额不足");
			sell(u, a, codes, "BANLANCE_PAY", r.now);
			r.msg = "投注成功";
			return null;
		});
		routes.put("activity/pay", r -> oldPay(r, true));
		routes.put("activity/alipay", r -> oldPay(r, false));
		routes.put("activity/queryBetByUserId", r -> {
			User me = r.me();
			User u = r.p("userUuid").isEmpty() ? me : users.get(r.p("userUuid"));
			if (u == null)
				throw no("用户不存在");
			List<Act> l = new ArrayList<>();
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order o = orders.get(i);
				if (o.paid && o.act != null && o.user == u && !l.contains(o.act))
					l.add(o.act);
			}
			List<JSONObject> rows = new ArrayList<>();
			for (Act a : l) {
				JSONObject o = pageBean(a, me, r.now);
				o.put("myCode", codesOf(a, u));
				rows.add(o);
			}
			return slice(rows, r);
		});
		routes.put("activity/queryWinByUserId", r -> {
			User u = r.p("userUuid").isEmpty() ? r.me() : users.get(r.p("userUuid"));
			if (u == null)
				throw no("用户不存在");
			List<Win> l = new ArrayList<>();
			for (Win w : wins.values())
				if (w.code.owner == u)
					l.add(w);
			Collections.sort(l, (x, y) -> Long.compare(y.code.act.expectedAt, x.code.act.expectedAt));
			List<JSONObject> rows = new ArrayList<>();
			for (Win w : l)
				rows.add(winRow(w, r.user, r.now));
			return slice(rows, r);
		});
		routes.put("activity/queryCalcDetails", r -> {
			Act a = act(r.p("activityUuid"));
			List<Order> l = a.soldOutAt > 0 ? a.lastFifty : lastFifty(r.now);
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
			List<JSONObject> rows = new ArrayList<>();
			for (Order o : l) {
				JSONObject row = new JSONObject(true);
				row.put("dateCreated", f.format(new Date(o.time)));
				row.put("nickName", o.user.nickName);
				rows.add(row);
			}
			JSONObject o = new JSONObject(true);
			o.put("expect", a.expect);
			o.put("lastFiftyList", rows);
			o.put("lastFiftySum", String.valueOf(a.soldOutAt > 0 ? a.lastFiftySum : sum(l)));
			o.put("openCode", a.openCode);
			o.put("winCode", a.win != null ? a.win.code : "");
			return o;
		});
		routes.put("activity/praiseWin", r -> {
			User u = r.me();
			Win w = wins.get(r.p("codeUuid"));
			if (w == null)
				throw no("该号码没有中奖");
			for (Praise p : praises)
				if (p.win == w && p.user == u)
					throw no("您已经赞过了");
			Praise p = new Praise();
			p.win = w;
			p.user = u;
			p.time = r.now;
			praises.add(p);
			r.msg = "点赞成功";
			return null;
		});
		routes.put("activity/queryPraisePage", r -> {
			Win w = wins.get(r.p("codeUuid"));
			if (w == null)
				throw no("该号码没有中奖");
			List<JSONObject> rows = new ArrayList<>();
			for (int i = praises.size() - 1; i >= 0; i--) {
				Praise p = praises.get(i);
				if (p.win != w)
					continue;
				JSONObject o = new JSONObject(true);
				o.put("userUuid", p.user.uuid);
				o.put("userHead", p.user.userHead);
				o.put("nickName", p.user.nickName);
				o.put("loginDate", p.time);
				rows.add(o);
			}
			return page(rows, r, "curPage", "curPage", "data");
		});
		routes.put("activity/addComment", r -> {
			User u = r.me();
			Act a = act(r.p("activityUuid"));
			String text = r.p("description").trim();
			if (text.isEmpty())
				throw no("评论内容不能为空");
			Comment c = new Comment();
			c.act = a;
			c.user = u;
			c.text = text;
			c.time = r.now;
			comments.add(c);
			r.msg = "评论成功";
			return null;
		});
		routes.put("activity/queryCommentPage", r -> {
			Act a = act(r.p("activityUuid"));
			List<JSONObject> rows = new ArrayList<>();
			for (int i = comments.size() - 1; i >= 0; i--)
				if (comments.get(i).act == a)
					rows.add(commentJson(comments.get(i)));
			return page(rows, r, "curPage", "curPage", "data");
		});
		routes.put("activity/addUse", r -> {
			r.me();
			for (Comment c : comments)
				if (c.uuid.equals(r.p("commentUuid"))) {
					c.used++;
					return null;
				}
			throw no("评论不存在");
		});
		routes.put("activity/shareActivity", r -> {
			Win w;
			if (r.multipart) {
				User u = users.get(r.p("userUuid"));
				if (u == null)
					throw no("用户不存在");
				w = winOf(act(r.p("activityUuid")), u);
				StringBuilder images = new StringBuilder();
				for (Part f : r.files)
					images.append(store("share/" + hex(8), f)).append(';');
				w.comment = r.p("comment");
				w.images = images.toString();
			} else {
				w = winOf(act(r.p("activityUuid")), r.me());
				w.comment = r.p("commont");
				w.images = r.p("images");
			}
			w.shareTime = r.now;
			r.msg = "晒单成功";
			return null;
		});
		routes.put("activity/myCircle", r -> {
			User viewer = r.user != null ? r.user : users.get(r.p("userUuid"));
			List<Win> l = new ArrayList<>();
			for (Win w : wins.values())
				if (w.shareTime > 0 || (viewer != null && w.code.owner == viewer))
					l.add(w);
			Collections.sort(l, (x, y) -> Long.compare(shown(y), shown(x)));
			List<JSONObject> rows = new ArrayList<>();
			for (Win w : l) {
				Act a = w.code.act;
				JSONObject o = new JSONObject(true);
				o.put("activityUuid", a.uuid);
				o.put("activityName", a.name);
				o.put("imageUrl", a.imageUrl);
				o.put("codeUuid", w.code.uuid);
				o.put("userUuid", w.code.owner.uuid);
				o.put("userHead", w.code.owner.userHead);
				o.put("nickName", w.code.owner.nickName);
				o.put("comment", w.comment);
				o.put("commentImages", w.images);
				o.put("lotteryExpectedTime", String.valueOf(shown(w)));
				List<JSONObject> cs = new ArrayList<>();
				for (Comment c : comments)
					if (c.act == a) {
						JSONObject co = new JSONObject(true);
						co.put("nickName", c.user.nickName);
						co.put("descri", c.text);
						cs.add(co);
					}
				o.put("comments", cs);
				boolean liked = false;
				for (Praise p : praises)
					liked |= p.win == w && p.user == viewer && viewer != null;
				o.put("iLike", liked ? "1" : "0");
				o.put("praiseCount", praiseCount(w));
				o.put("myWon", viewer != null && w.code.owner == viewer ? "1" : "0");
				rows.add(o);
			}
			return page(rows, r, "curPage", "pageNo", "result");
		});
		routes.put("activity/getDiscountActivity", r -> {
			User u = r.me();
			String code = r.p("code").trim();
			for (Win w : wins.values()) {
				if (code.isEmpty() || !code.equalsIgnoreCase(w.discountCode))
					continue;
				if (w.code.owner == u)
					throw no("不能领取自己的优惠码");
				if (redeemed.containsKey(w.discountCode))
					throw no("该优惠码已被领取");
				redeemed.put(w.discountCode, u);
				r.msg = "领取成功：" + w.code.act.name + "优惠";
				return null;
			}
			throw no("优惠码无效");
		});
		routes.put("common/testPush", r -> {
			System.out.println("[backend] push to " + r.p("pushToken") + ": " + r.p("title") + " / " + r.p("msg")
					+ " / " + r.p("ext"));
			r.msg = "推送已发送";
			return null;
		});
		routes.put("activity/queryWinningInfo", r -> {
			Act a = act(r.p("activityUuid"));
			String when = a.win == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(a.expectedAt));
			if (!r.method.equals("GET")) {
				r.msg = a.win == null ? a.name + "尚未开奖" : a.name + " 第" + a.expect + "期 开奖号码" + a.openCode
						+ " 幸运号码" + a.win.code + " 中奖者" + a.win.owner.nickName + " " + when;
				return null;
			}
			StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
					+ "<meta name=\"viewport\" content=\"width=device-width\"><title>中奖信息</title></head><body>");
			h.append("<h3>").append(esc(a.name)).append("</h3><p>期号：").append(esc(a.no)).append("</p>");
			if (a.win == null) {
				h.append("<p>尚未开奖</p>");
			} else {
				h.append("<p>开奖期数：第").append(a.expect).append("期</p><p>开奖号码：").append(a.openCode)
						.append("</p><p>幸运号码：").append(a.win.code).append("</p><p>中奖者：")
						.append(esc(a.win.owner.nickName)).append("</p><p>开奖时间：").append(when).append("</p>");
			}
			if (r.user != null)
				h.append("<p>我的乐其码：").append(codesOf(a, r.user).isEmpty() ? "无" : codesOf(a, r.user)).append("</p>");
			return h.append("</body></html>");
		});

		routes.put("order/buy", r -> {
			User u = r.me();
			String[] goods = r.p("goodsListStr").split(":");
			Act a = act(goods[0]);
			int n = goods.length > 1 ? Integer.parseInt(goods[1].trim()) : 0;
			if (!status(a, r.now).equals("0"))
				throw no("活动已结束");
			if (n < 1 || n > a.bets - sold(a))
				throw no("剩余份数不足");
			String payType = r.p("payType");
			if (payType.isEmpty())
				throw no("请选择支付方式");
			int cost = n * a.unitPrice;
			if (r.p("useBalance").equals("1") && u.balance >= cost) {
				r.msg = "支付成功";
				return payFields(sell(u, a, pickFree(a, n), "BANLANCE_PAY", r.now));
			}
			if (payType.equals("BANLANCE_PAY"))
				throw no("余额不足");
			r.msg = "订单已创建，等待支付";
			return payFields(newOrder(u, a, n, cost, payType, r.now));
		});
		routes.put("order/recharge", r -> {
			User u = r.me();
			Double money = parse(r.p("money"));
			if (money == null || money <= 0)
				throw no("充值金额不正确");
			r.msg = "订单已创建，等待支付";
			return payFields(newOrder(u, null, 0, money.floatValue(), r.p("payType"), r.now));
		});
		routes.put("order/getPayInfo", r -> {
			User u = r.me();
			for (Order o : orders)
				if (o.uuid.equals(r.p("idPayInfo")) && o.user == u) {
					StringBuilder codes = new StringBuilder();
					for (Code c : o.codes)
						codes.append(codes.length() > 0 ? "," : "").append(c.code);
					JSONObject p = new JSONObject(true);
					p.put("num", o.num);
					p.put("activityName", o.act != null ? o.act.name : "余额充值");
					p.put("codeListStr", codes.toString());
					List<JSONObject> l = new ArrayList<>();
					l.add(p);
					return l;
				}
			throw no("订单不存在");
		});
		routes.put("order/payInfoList", r -> {
			User u = r.me();
			List<JSONObject> rows = new ArrayList<>();
			for (int i = trades.size() - 1; i >= 0; i--) {
				Trade t = trades.get(i);
				if (t.user != u)
					continue;
				JSONObject o = new JSONObject(true);
				o.put("tradeType", t.type);
				o.put("payTime", String.valueOf(t.time));
				o.put("tradeMoney", t.money);
				rows.add(o);
			}
			return page(rows, r, "pageNo", "pageNo", "result");
		});
		routes.put("order/myOrderList", r -> {
			User u = r.me();
			String type = r.p("type");
			List<JSONObject> rows = new ArrayList<>();
			for (int i = orders.size() - 1; i >= 0; i--) {
				Order o = orders.get(i);
				boolean drawn = o.act != null && o.act.win != null;
				if (o.user != u || !o.paid || o.act == null || (type.equals("1") && !drawn) || (type.equals("2") && drawn))
					continue;
				JSONObject row = new JSONObject(true);
				row.put("orderUuid", o.uuid);
				row.put("activityUuid", o.act.uuid);
				row.put("activityName", o.act.name);
				row.put("price", o.act.unitPrice);
				row.put("num", o.num);
				row.put("imageUrl", o.act.imageUrl);
				row.put("activityStatus", drawn ? "1" : "2");
				row.put("createDate", o.time);
				rows.add(row);
			}
			return page(rows, r, "pageNo", "pageNo", "result");
		});
	}

	private static long shown(Win w) {
		return w.shareTime > 0 ? w.shareTime : w.code.act.expectedAt;
	}

	private void useSms(String key, Req r) {
		Sms s = sms.get(key);
		if (s == null || s.used || r.now > s.expiry || !s.code.equals(r.p("code").trim()))
			throw no("验证码错误或已过期");
		s.used = true;
	}

	private String newSession(User u) {
		sessions.values().removeIf(u.uuid::equals);
		String sid = hex(16);
		sessions.put(sid, u.uuid);
		return sid;
	}

	private String store(String keyBase, Part f) {
		String name = f.fileName == null ? "" : f.fileName;
		String key = keyBase + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "");
		files.put(key, f.data);
		return fileUrl(key);
	}

	/** POST common/upload?key=K&token=T with the raw bytes: the Qiniu stand-in's upload target. */
	private Object upload(Req r, byte[] body) {
		// Any token this server has handed out is accepted for any key and never expires, whereas
		// Qiniu checks the scope and deadline in the token's signed policy.
		if (!tokens.contains(r.p("token")))
			throw no("上传凭证无效");
		if (r.p("key").isEmpty())
			throw no("缺少文件名");
		files.put(r.p("key"), body);
		r.msg = "ok";
		JSONObject o = new JSONObject(true);
		o.put("key", r.p("key"));
		return o;
	}

	/** The codes named by listCodeUuid: all of activity a, unsold, and a open. */
	private List<Code> listedCodes(Req r, Act a) {
		if (!status(a, r.now).equals("0"))
			throw no("活动已结束");
		JSONArray ids = r.json.getJSONArray("listCodeUuid");
		List<Code> l = new ArrayList<>();
		for (int i = 0; ids != null && i < ids.size(); i++) {
			Code found = null;
			for (Code c : a.codes)
				if (c.uuid.equals(ids.getString(i)))
					found = c;
			if (found == null || found.owner != null || l.contains(found))
				throw no("号码不可用");
			l.add(found);
		}
		if (l.isEmpty())
			throw no("请选择号码");
		return l;
	}

	/** activity/pay and activity/alipay: an unpaid order for the listed codes. */
	private Object oldPay(Req r, boolean wx) {
		User u = r.me();
		JSONArray ids = r.json.getJSONArray("listCodeUuid");
		Act a = null;
		for (Act b : acts.values())
			for (Code c : b.codes)
				if (ids != null && !ids.isEmpty() && c.uuid.equals(ids.getString(0)))
					a = b;
		if (a == null)
			throw no("号码不可用");
		List<Code> codes = listedCodes(r, a);
		Order o = newOrder(u, a, codes.size(), codes.size() * a.unitPrice, wx ? "WX" : "ZFB", r.now);
		JSONObject d = new JSONObject(true);
		if (wx) {
			JSONObject f = payFields(o);
			d.put("appid", f.get("appid"));
			d.put("mch_id", f.get("partnerid"));
			d.put("prepay_id", f.get("prepayid"));
			d.put("payNoncestr", f.get("noncestr"));
			d.put("payTimestamp", f.get("timestamp"));
			d.put("paySign", f.get("sign"));
		} else {
			d.put("payInfo", payFields(o).get("payInfoStr"));
		}
		r.msg = "订单已创建，等待支付";
		return d;
	}

	private static Double parse(String s) {
		try {
			return Double.valueOf(s.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static double metres(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---------------------------------------------------------------- seed

	private void loadSeed() throws IOException {
		JSONObject seed;
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
		}
		long now = System.currentTimeMillis(), day = 86400000L, min = 60000L;
		for (Object x : seed.getJSONArray("users")) {
			JSONObject j = (JSONObject) x;
			User u = new User();
			u.uuid = UUID.randomUUID().toString();
			u.phone = j.getString("phone");
			setPassword(u, j.getString("password"));
			u.nickName = j.getString("nickName");
			u.userHead = fileUrl(j.getString("head"));
			u.sex = j.getString("sex");
			u.address = j.getString("address");
			u.birthday = j.getString("birthday");
			u.email = j.getString("email");
			u.balance = j.getFloatValue("balance");
			u.createDate = now - j.getLongValue("daysAgo") * day;
			users.put(u.uuid, u);
		}
		for (Map.Entry<String, Object> e : seed.getJSONObject("types").entrySet())
			types.put(e.getKey(), (String) e.getValue());
		for (Object x : seed.getJSONArray("shops")) {
			JSONObject j = (JSONObject) x;
			Shop s = new Shop();
			s.uuid = j.getString("uuid");
			s.name = j.getString("name");
			s.address = j.getString("address");
			s.tel = j.getString("tel");
			s.lat = j.getDoubleValue("lat");
			s.lng = j.getDoubleValue("lng");
			shops.put(s.uuid, s);
		}
		int i = 0;
		for (Object x : seed.getJSONArray("activities")) {
			JSONObject j = (JSONObject) x;
			Act a = new Act();
			a.uuid = j.getString("uuid");
			a.no = j.getString("no");
			a.name = j.getString("name");
			a.type = j.getString("type");
			a.city = j.getString("city");
			a.location = j.getString("location");
			a.descri = j.getString("descri");
			a.imageUrl = imageList(j.getJSONArray("images"));
			a.unitPrice = j.getIntValue("unitPrice");
			a.bets = j.getIntValue("bets");
			a.startDate = now + j.getLongValue("startDays") * day;
			a.endDate = now + j.getLongValue("endDays") * day;
			a.createDate = a.startDate + i++;
			a.discount = j.getBooleanValue("discount");
			for (Object s : j.getJSONArray("shops"))
				a.shops.add((String) s);
			for (int k = 0; k < a.bets; k++) {
				Code c = new Code();
				c.uuid = UUID.randomUUID().toString();
				c.code = String.valueOf(10000001 + k);
				c.act = a;
				a.codes.add(c);
			}
			acts.put(a.uuid, a);
		}
		List<JSONObject> sales = seed.getJSONArray("sales").toJavaList(JSONObject.class);
		Collections.sort(sales, (x, y) -> Long.compare(y.getLongValue("minutesAgo"), x.getLongValue("minutesAgo")));
		for (JSONObject j : sales) {
			Act a = acts.get(j.getString("activity"));
			User u = byPhone(j.getString("phone"));
			long t = now - j.getLongValue("minutesAgo") * min + rnd.nextInt(1000);
			u.balance += j.getIntValue("n") * a.unitPrice;
			sell(u, a, pickFree(a, j.getIntValue("n")), "BANLANCE_PAY", t);
		}
		settle(now);
		for (Object x : seed.getJSONArray("comments")) {
			JSONObject j = (JSONObject) x;
			Comment c = new Comment();
			c.act = acts.get(j.getString("activity"));
			c.user = byPhone(j.getString("phone"));
			c.text = j.getString("text");
			c.time = now - j.getLongValue("minutesAgo") * min;
			comments.add(c);
		}
		Collections.sort(comments, (x, y) -> Long.compare(x.time, y.time));
		for (Object x : seed.getJSONArray("shares")) {
			JSONObject j = (JSONObject) x;
			Win w = wins.get(acts.get(j.getString("activity")).win.uuid);
			w.comment = j.getString("comment");
			StringBuilder s = new StringBuilder();
			for (Object k : j.getJSONArray("images"))
				s.append(fileUrl((String) k)).append(",720*500;");
			w.images = s.toString();
			w.shareTime = now - j.getLongValue("minutesAgo") * min;
		}
		for (Object x : seed.getJSONArray("praises")) {
			JSONObject j = (JSONObject) x;
			Praise p = new Praise();
			p.win = wins.get(acts.get(j.getString("activity")).win.uuid);
			p.user = byPhone(j.getString("phone"));
			p.time = now - j.getLongValue("minutesAgo") * min;
			praises.add(p);
		}
		Collections.sort(praises, (x, y) -> Long.compare(x.time, y.time));
		for (Object x : seed.getJSONArray("collections")) {
			JSONObject j = (JSONObject) x;
			collections.put(byPhone(j.getString("phone")).uuid + "|" + j.getString("activity"),
					now - j.getLongValue("minutesAgo") * min);
		}
	}
}
