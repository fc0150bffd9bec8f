// Stand-in for the app's HTTP backend, which cannot be had here. A small in-memory server on
// 127.0.0.1, written from the app's models: the same /api/ paths and parameters, answers shaped
// {"code":200,"msg":"...","t":...} (errors: another code and a msg). State lives for the run and
// is seeded from the class-path resource backend-seed.json. Uploaded files are served back under
// their paths, so CommUrl.getImagUrl(path) loads them.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubBackend {

    private static final String API = "/api/";
    private static final String DEFAULT_AVATAR = "/upload/avatar/default.png";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    // state of the run
    private String contactPhone;
    private List<Staff> services = new ArrayList<>();
    private List<HelpType> helpTypes = new ArrayList<>();
    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, Case> cases = new LinkedHashMap<>();
    private List<Donation> donations = new ArrayList<>();
    private List<News> news = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private int nextId = 2000;

    static class HelpType { String id; String name; }

    /** A service staff member; type consulting (WeChat id in contactMethod) or phone_service. */
    static class Staff { String type, headPortrait, name, position, contactMethod; int count; }

    static class Member {
        String id, phone, uid, nickName, photoPath, wechatName, ticket, token, status, remarks;
        Map<String, String> form;
    }

    static class Case {
        String id, memberId, typeId, typeName, title, content, status, remarks, inviteCode;
        double money, withdrawAmount;
        List<String> pictures = new ArrayList<>();
        String created, approved, withdrawApplied, withdrawPaid;
        int withdrawStatus;
    }

    static class Donation { String caseId, memberId, time; double amount; }

    static class News { String id, title, sendDate, path, content; }

    static class Seed {
        String contactPhone;
        List<Staff> services;
        List<HelpType> helpTypes;
        List<Member> members;
        List<Case> cases;
        List<Donation> donations;
        List<News> news;
    }

    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class Part { String name, fileName; byte[] data; }

    static class Req {
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String token;

        String get(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    // ---------------------------------------------------------------- public API

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubBackend start(int port) {
        StubBackend backend = new StubBackend();
        backend.loadSeed();
        try {
            backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        backend.server.setExecutor(backend.executor);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:PORT, the value for the gab.backend system property. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS stand-in: the last code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized String memberIdOfPhone(String phone) {
        Member m = byPhone(phone);
        return m == null ? null : m.id;
    }

    /** The member's newest case, or null. */
    public synchronized String latestCaseId(String memberId) {
        Case c = latestCase(memberId);
        return c == null ? null : c.id;
    }

    /** Review step of a submitted certification: "30" passed, or "40" failed with remarks. */
    public synchronized void reviewCertification(String memberId, boolean pass, String remarks) {
        Member m = members.get(memberId);
        argument(m != null && m.form != null, "no certification form for member " + memberId);
        m.status = pass ? "30" : "40";
        m.remarks = remarks == null ? "" : remarks;
    }

    /** Review step of a case: "20" approved (in progress), or "40" failed with remarks. */
    public synchronized void reviewCase(String caseId, boolean pass, String remarks) {
        Case c = cases.get(caseId);
        argument(c != null, "no case " + caseId);
        c.status = pass ? "20" : "40";
        c.remarks = remarks == null ? "" : remarks;
        if (pass) {
            c.approved = now();
        }
    }

    /** Pays an applied withdrawal: withdrawStatus 2, the case ends ("30"). */
    public synchronized void payWithdrawal(String caseId) {
        Case c = cases.get(caseId);
        argument(c != null && c.withdrawStatus == 1, "no applied withdrawal for case " + caseId);
        c.withdrawStatus = 2;
        c.withdrawPaid = now();
        c.status = "30";
    }

    private static void argument(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalArgumentException(msg);
        }
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() {
        InputStream in = StubBackend.class.getResourceAsStream("/backend-seed.json");
        if (in == null) {
            throw new IllegalStateException("backend-seed.json is not on the class path");
        }
        Seed seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        contactPhone = seed.contactPhone;
        services = seed.services;
        helpTypes = seed.helpTypes;
        donations = seed.donations;
        news = seed.news;
        Base64.Encoder enc = Base64.getEncoder();
        for (Member m : seed.members) {
            members.put(m.id, m);
            placeholder(m.photoPath);
        }
        for (Case c : seed.cases) {
            // seed text is plain; the app sends and reads it Base64-encoded
            c.title = enc.encodeToString(c.title.getBytes(StandardCharsets.UTF_8));
            c.content = enc.encodeToString(c.content.getBytes(StandardCharsets.UTF_8));
            cases.put(c.id, c);
            c.pictures.forEach(this::placeholder);
        }
        services.forEach(s -> placeholder(s.headPortrait));
        news.forEach(n -> placeholder(n.path));
        placeholder(DEFAULT_AVATAR);
    }

    private void placeholder(String path) {
        if (path != null && path.startsWith("/upload/")) {
            files.put(path, png(path));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                Req req = read(ex);
                Map<String, Object> answer;
                try {
                    synchronized (this) {
                        answer = route(path.substring(API.length()), req);
                    }
                } catch (Fail f) {
                    answer = answer(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = answer(500, "服务器错误", null);
                }
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] data;
                synchronized (this) {
                    data = files.get(path);
                }
                if (data == null || !"GET".equals(ex.getRequestMethod())) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), data);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> route(String endpoint, Req r) {
        switch (endpoint) {
            case "member/send/code": return sendCode(r);
            case "member/login/phone": return answer(200, "登录成功", loginPhone(r));
            case "member/login/wechat": return answer(200, "登录成功", loginWechat(r));
            case "member/automatic/login": return answer(200, "登录成功", autoLogin(r));
            case "member/logout": return logout(r);
            case "member/update/phone": return updatePhone(r);
            case "member/update/info/app": return updateInfo(r);
            case "member/get": return answer(200, "成功", memberInfo(member(r)));
            case "member/submit/audit/app": return submitAudit(r);
            case "member/get/details": return answer(200, "成功", details(member(r)));
            case "upload/file": return answer(200, "上传成功", upload(r).get(0));
            case "upload/files": return answer(200, "上传成功", upload(r));
            case "helptype/list": return answer(200, "成功", helpTypes);
            case "order/submit/order/app": return submitCase(r);
            case "order/example/list": return answer(200, "成功", page(r, rows(c -> "20".equals(c.status) || "30".equals(c.status))));
            case "order/get": return answer(200, "成功", caseInfo(r));
            case "order/seek/list": return answer(200, "成功", page(r, ownCases(member(r))));
            case "order/help/list": return answer(200, "成功", page(r, helpedCases(member(r))));
            case "index/check": return answer(200, "成功", map("status", member(r).status, "flag", hasCase(member(r))));
            case "index/info": return answer(200, "成功", indexInfo());
            case "information/list": return answer(200, "成功", page(r, newsRows()));
            case "information/get": return answer(200, "成功", newsInfo(r));
            case "memberWallet/get": return answer(200, "成功", wallet(member(r)));
            case "memberWallet/bank/info": return answer(200, "成功", bankInfo(member(r)));
            case "memberWallet/withdrawal": return withdraw(r);
            case "memberWallet/dynamic/info": return answer(200, "成功", dynamics(r));
            default: throw new Fail(404, "接口不存在");
        }
    }

    private static Map<String, Object> answer(int code, String msg, Object t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (t != null) {
            m.put("t", t);
        }
        return m;
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parseForm(ex.getRequestURI().getRawQuery(), r);
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("third_session")) {
                    r.token = kv[1];
                }
            }
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), r);
        } else if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                    if (!en.getValue().isJsonNull()) {
                        r.add(en.getKey(), en.getValue().getAsString());
                    }
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), r);
            }
        }
        return r;
    }

    private static void parseForm(String s, Req r) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            r.add(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        Pattern file = Pattern.compile("\\bfilename=\"([^\"]*)\"");
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[next - headEnd - 4];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            Matcher n = name.matcher(head);
            Matcher f = file.matcher(head);
            if (n.find()) {
                if (f.find()) {
                    Part p = new Part();
                    p.name = n.group(1);
                    p.fileName = f.group(1);
                    p.data = data;
                    r.files.add(p);
                } else {
                    r.add(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        if (from < 0) {
            return -1;
        }
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- helpers

    private static String need(Req r, String key) {
        String v = r.get(key);
        require(!empty(v), 400, "缺少参数" + key);
        return v.trim();
    }

    private static void require(boolean ok, int code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** An ordered map from key, value pairs. */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The member whose token came in the third_session cookie. */
    private Member member(Req r) {
        for (Member m : members.values()) {
            if (!empty(r.token) && r.token.equals(m.token)) {
                return m;
            }
        }
        throw new Fail(401, "请先登录");
    }

    private Member byPhone(String phone) {
        return members.values().stream().filter(m -> phone != null && phone.equals(m.phone)).findFirst().orElse(null);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad time " + time);
        }
    }

    private static double parseMoney(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "金额格式不正确");
        }
    }

    /** Money as the home figures show it: 2000 or 2000.50. */
    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    /** One page, pageNo from 1. */
    private static List<Object> page(Req r, List<?> all) {
        int pageNo = Math.max(1, intParam(r.get("pageNo"), 1));
        int pageSize = Math.max(1, intParam(r.get("pageSize"), 10));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private static int intParam(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- member

    private Map<String, Object> sendCode(Req r) {
        String phone = need(r, "phone");
        require(phone.matches("1[3-9]\\d{9}"), 400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[StubBackend] SMS code for " + phone + ": " + code);
        return answer(200, "验证码已发送", null);
    }

    /** A code is good once. */
    private void checkCode(String phone, String code) {
        require(code.equals(pendingCodes.get(phone)), 400, "验证码错误");
        pendingCodes.remove(phone);
    }

    private Member newMember(String nickName, String photo) {
        Member m = new Member();
        m.id = String.valueOf(++nextId);
        m.nickName = nickName;
        m.photoPath = empty(photo) ? DEFAULT_AVATAR : photo;
        m.wechatName = "";
        m.status = "10";
        m.remarks = "";
        members.put(m.id, m);
        return m;
    }

    /** A new token and ticket for the member. */
    private Map<String, Object> session(Member m) {
        m.token = UUID.randomUUID().toString().replace("-", "");
        m.ticket = UUID.randomUUID().toString().replace("-", "");
        return map("token", m.token, "ticket", m.ticket, "bindingPhone", !empty(m.phone),
                "certificationStatus", "30".equals(m.status));
    }

    /** Creates the member on first login. */
    private Map<String, Object> loginPhone(Req r) {
        String phone = need(r, "phone");
        checkCode(phone, need(r, "code"));
        Member m = byPhone(phone);
        if (m == null) {
            m = newMember("用户" + phone.substring(phone.length() - 4), null);
            m.phone = phone;
        }
        return session(m);
    }

    private Map<String, Object> loginWechat(Req r) {
        String uid = need(r, "uid");
        for (Member m : members.values()) {
            if (uid.equals(m.uid)) {
                return session(m);
            }
        }
        String name = r.get("name");
        Member m = newMember(empty(name) ? "微信用户" : name, r.get("photo"));
        m.uid = uid;
        m.wechatName = empty(name) ? "" : name;
        return session(m);
    }

    private Map<String, Object> autoLogin(Req r) {
        String ticket = need(r, "ticket");
        for (Member m : members.values()) {
            if (ticket.equals(m.ticket)) {
                return session(m);
            }
        }
        throw new Fail(401, "登录已失效，请重新登录");
    }

    private Map<String, Object> logout(Req r) {
        String ticket = r.get("ticket");
        for (Member m : members.values()) {
            if ((!empty(ticket) && ticket.equals(m.ticket)) || (!empty(r.token) && r.token.equals(m.token))) {
                m.ticket = null;
                m.token = null;
            }
        }
        return answer(200, "已退出", null);
    }

    private Map<String, Object> updatePhone(Req r) {
        Member m = member(r);
        String phone = need(r, "phone");
        checkCode(phone, need(r, "code"));
        Member other = byPhone(phone);
        require(other == null || other == m, 400, "该手机号已绑定其他账号");
        m.phone = phone;
        return answer(200, "绑定成功", null);
    }

    /** Sets the fields that are not empty. */
    private Map<String, Object> updateInfo(Req r) {
        Member m = member(r);
        if (!empty(r.get("nickName"))) {
            m.nickName = r.get("nickName").trim();
        }
        if (!empty(r.get("photo"))) {
            m.photoPath = r.get("photo").trim();
        }
        return answer(200, "修改成功", null);
    }

    private Map<String, Object> memberInfo(Member m) {
        return map("userId", m.id, "nickName", m.nickName, "photoPath", m.photoPath,
                "wechatName", m.wechatName == null ? "" : m.wechatName, "status", m.status);
    }

    /** Stores the form and sets "20" (under review). */
    private Map<String, Object> submitAudit(Req r) {
        Member m = member(r);
        require(!"20".equals(m.status), 400, "认证信息审核中，请勿重复提交");
        require(!"30".equals(m.status), 400, "您已通过实名认证");
        Map<String, String> form = new LinkedHashMap<>();
        for (String key : new String[]{"name", "identity", "cardPositive", "cardReverse", "bank", "bankCard"}) {
            form.put(key, need(r, key));
        }
        r.params.forEach((k, v) -> form.putIfAbsent(k, v.get(0)));
        m.form = form;
        m.status = "20";
        m.remarks = "";
        return answer(200, "提交成功", null);
    }

    private Map<String, Object> details(Member m) {
        Map<String, String> f = m.form == null ? Collections.<String, String>emptyMap() : m.form;
        return map("name", f.getOrDefault("name", ""), "identity", f.getOrDefault("identity", ""),
                "bank", f.getOrDefault("bank", ""), "bankCard", f.getOrDefault("bankCard", ""),
                "status", m.status, "remarks", m.remarks == null ? "" : m.remarks);
    }

    // ---------------------------------------------------------------- uploads

    /** Stores every "image" part under /upload/{directory}/ and answers the paths. */
    private List<String> upload(Req r) {
        member(r);
        String dir = r.get("directory");
        dir = empty(dir) || !dir.matches("[A-Za-z0-9_-]+") ? "file" : dir;
        List<String> paths = new ArrayList<>();
        for (Part p : r.files) {
            if ("image".equals(p.name)) {
                int dot = p.fileName.lastIndexOf('.');
                String ext = dot >= 0 && p.fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")
                        ? p.fileName.substring(dot).toLowerCase() : ".jpg";
                String path = "/upload/" + dir + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
                files.put(path, p.data);
                paths.add(path);
            }
        }
        require(!paths.isEmpty(), 400, "请选择要上传的图片");
        return paths;
    }

    // ---------------------------------------------------------------- cases

    private double raised(Case c) {
        return donations.stream().filter(d -> d.caseId.equals(c.id)).mapToDouble(d -> d.amount).sum();
    }

    private int helpCount(Case c) {
        return (int) donations.stream().filter(d -> d.caseId.equals(c.id)).count();
    }

    private Case latestCase(String memberId) {
        Case last = null;
        for (Case c : cases.values()) {
            last = c.memberId.equals(memberId) ? c : last;
        }
        return last;
    }

    /** A case that has not failed blocks a new one. */
    private boolean hasCase(Member m) {
        return cases.values().stream().anyMatch(c -> c.memberId.equals(m.id) && !"40".equals(c.status));
    }

    private Map<String, Object> row(Case c) {
        Member owner = members.get(c.memberId);
        return map("id", c.id, "filePath", c.pictures.isEmpty() ? "" : c.pictures.get(0),
                "photoPath", owner.photoPath, "createMember", owner.nickName, "beginDate", c.created.substring(0, 10),
                "money", c.money, "completeMoney", raised(c), "helpCount", helpCount(c), "status", c.status);
    }

    /** Rows of the cases that pass, newest first. */
    private List<Object> rows(Predicate<Case> which) {
        List<Object> rows = new ArrayList<>();
        for (Case c : cases.values()) {
            if (which.test(c)) {
                rows.add(0, row(c));
            }
        }
        return rows;
    }

    private List<Object> ownCases(Member m) {
        return rows(c -> c.memberId.equals(m.id));
    }

    /** Cases the member donated to, the latest donation first. */
    private List<Object> helpedCases(Member m) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (int i = donations.size() - 1; i >= 0; i--) {
            if (donations.get(i).memberId.equals(m.id)) {
                ids.add(donations.get(i).caseId);
            }
        }
        List<Object> rows = new ArrayList<>();
        ids.forEach(id -> rows.add(row(cases.get(id))));
        return rows;
    }

    private Map<String, Object> caseInfo(Req r) {
        Case c = cases.get(need(r, "id"));
        require(c != null, 404, "求助不存在");
        List<Object> pictures = new ArrayList<>();
        c.pictures.forEach(p -> pictures.add(map("filePath", p)));
        Map<String, Object> t = row(c);
        t.putAll(map("title", c.title, "content", c.content, "remarks", c.remarks == null ? "" : c.remarks,
                "orderFileVOList", pictures));
        return t;
    }

    /** A certified member without a case creates one under review ("10"); title and content are stored as sent. */
    private Map<String, Object> submitCase(Req r) {
        Member m = member(r);
        require("30".equals(m.status), 400, "请先完成实名认证");
        require(!hasCase(m), 400, "您已有求助，每个顺延年只能求助一次");
        String typeId = need(r, "typeId");
        HelpType type = helpTypes.stream().filter(h -> h.id.equals(typeId)).findFirst().orElse(null);
        require(type != null, 400, "求助类型不存在");
        double money = parseMoney(need(r, "money"));
        require(money > 0 && money <= 100000, 400, "求助金额须大于0且不超过100000元");
        Case c = new Case();
        c.id = String.valueOf(++nextId);
        c.memberId = m.id;
        c.typeId = type.id;
        c.typeName = type.name;
        c.money = money;
        c.title = need(r, "title");
        c.content = need(r, "content");
        c.inviteCode = r.get("inviteCode");
        for (String p : (r.get("photo") == null ? "" : r.get("photo")).split(",")) {
            if (!p.trim().isEmpty()) {
                c.pictures.add(p.trim());
            }
        }
        c.status = "10";
        c.remarks = "";
        c.created = now();
        cases.put(c.id, c);
        return answer(200, "发布成功", null);
    }

    // ---------------------------------------------------------------- home and news

    /** Figures from the state: largest raised, members helped, members, total raised. */
    private Map<String, Object> indexInfo() {
        double largest = 0, total = 0;
        LinkedHashSet<String> helped = new LinkedHashSet<>();
        for (Case c : cases.values()) {
            double sum = raised(c);
            largest = Math.max(largest, sum);
            total += sum;
            if (sum > 0) {
                helped.add(c.memberId);
            }
        }
        List<Object> params = new ArrayList<>();
        params.add(map("type", "max_fundraising_money", "value", money(largest)));
        params.add(map("type", "help_people_count", "value", String.valueOf(helped.size())));
        params.add(map("type", "register_count", "value", String.valueOf(members.size())));
        params.add(map("type", "sum_fundraising_money", "value", money(total)));
        params.add(map("type", "contact_phone", "value", contactPhone));
        return map("parameterList", params, "serviceList", services);
    }

    private List<Object> newsRows() {
        List<Object> rows = new ArrayList<>();
        news.forEach(n -> rows.add(map("id", n.id, "path", n.path, "title", n.title, "sendDate", n.sendDate)));
        return rows;
    }

    private News newsInfo(Req r) {
        String id = need(r, "id");
        return news.stream().filter(n -> n.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "资讯不存在"));
    }

    // ---------------------------------------------------------------- wallet (the member's newest case)

    /** The raised money of an approved case with no withdrawal yet. */
    private double withdrawable(Case c) {
        boolean approved = "20".equals(c.status) || "30".equals(c.status);
        return approved && c.withdrawStatus == 0 ? raised(c) : 0;
    }

    private Map<String, Object> wallet(Member m) {
        Case c = latestCase(m.id);
        if (c == null) {
            return map("money", 0.0, "completeMoney", 0.0, "availableMoney", 0.0, "withdrawStatus", 0);
        }
        return map("money", c.money, "completeMoney", raised(c), "availableMoney", withdrawable(c),
                "withdrawStatus", c.withdrawStatus);
    }

    private Map<String, Object> bankInfo(Member m) {
        require(m.form != null, 400, "请先完成实名认证");
        return map("bank", m.form.get("bank"), "bankCard", m.form.get("bankCard"));
    }

    private Map<String, Object> withdraw(Req r) {
        Member m = member(r);
        require(m.form != null, 400, "请先完成实名认证");
        Case c = latestCase(m.id);
        require(c != null, 400, "没有可提现的求助");
        require(c.withdrawStatus == 0, 400, "已申请过提现");
        double money = parseMoney(need(r, "money"));
        double max = withdrawable(c);
        require(money > 0 && money <= max + 0.001, 400, "提现金额不能超过可提现金额" + money(max) + "元");
        c.withdrawStatus = 1;
        c.withdrawAmount = money;
        c.withdrawApplied = now();
        return answer(200, "提现申请已提交", null);
    }

    /** Events of the member's newest case: 1 published, 2 approved, 3 withdrawal applied, 4 paid. */
    private List<Object> dynamics(Req r) {
        String memberId = r.get("memberId");
        Case c = latestCase(empty(memberId) ? member(r).id : memberId);
        List<Object> list = new ArrayList<>();
        if (c != null) {
            String[] times = {c.created, c.approved, c.withdrawApplied, c.withdrawPaid};
            for (int i = 0; i < times.length; i++) {
                if (times[i] != null) {
                    list.add(map("dynamicType", i + 1, "happenTime", millis(times[i])));
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- placeholder pictures

    /** A small striped PNG whose colours follow the path, for seeded picture paths. */
    static byte[] png(String path) {
        int w = 120, h = 90, hash = path.hashCode();
        int r0 = 80 + (hash & 0x7f), g0 = 80 + ((hash >> 8) & 0x7f), b0 = 80 + ((hash >> 16) & 0x7f);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int k = ((x + y) / 15) % 2 == 0 ? 1 : 2;
                    z.write(new byte[]{(byte) (r0 / k), (byte) (g0 / k), (byte) (b0 / k)});
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        int len = data.length;
        out.write(new byte[]{(byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len});
        out.write(t);
        out.write(data);
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
