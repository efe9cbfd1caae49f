// Stand-in for the app's account server (not available): serves account/verify, account/reg,
// account/login_new and the agreement page on this machine, keeping its accounts in memory.
// Start: java stubs/accountserver/AccountServer.java [port] (8765, as the app's base_url says).
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class AccountServer {

    /** Digits 0-9 of the captcha, 3x5 pixels each, one bit a pixel, top row first. */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static final int MAX_DEVICES = 2;

    /** The captcha of each verify id, until a registration uses it. */
    public final Map<String, String> captchas = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public AccountServer(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        new AccountServer("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String platform = exchange.getRequestHeaders().getFirst("platform");
        String text = null;
        String type = "application/json; charset=utf-8";
        if (path.endsWith("/account/reg")) {
            text = register(params);
        } else if (path.endsWith("/account/login_new")) {
            text = login(params, exchange.getRemoteAddress().getAddress().getHostAddress(), platform == null ? "android" : platform);
        } else if (path.endsWith("/agreement")) {
            text = "<html><body><h1>用户注册协议</h1></body></html>";
            type = "text/html; charset=utf-8";
        } else if (path.endsWith("/account/verify")) {
            type = "image/png";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = text == null ? captcha(params.get("verify_id")) : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Draws four random digits as a PNG and remembers them for the verify id. */
    private byte[] captcha(String verifyId) throws IOException {
        StringBuilder code = new StringBuilder();
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 80 * 30; i++) image.setRGB(i % 80, i / 80, 0xF0F0F0);
        for (int d = 0; d < 4; d++) {
            int digit = random.nextInt(10);
            code.append(digit);
            for (int bit = 0; bit < 15; bit++) {
                if ((DIGITS[digit] >> (14 - bit) & 1) == 0) continue;
                for (int p = 0; p < 16; p++) {
                    image.setRGB(8 + d * 18 + bit % 3 * 4 + p % 4, 5 + bit / 3 * 4 + p / 4, 0x1E6FD9);
                }
            }
        }
        captchas.put(verifyId, code.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String register(Map<String, String> params) {
        String name = params.getOrDefault("username", "");
        String password = params.getOrDefault("password", "");
        String verify = captchas.remove(params.getOrDefault("verify_id", ""));
        if (verify == null || !verify.equals(params.get("verify"))) return error("verify_error", "验证码错误");
        if (!name.matches("[A-Za-z0-9]{6,20}")) return error("username_error", "用户名须是6~20位字母,数字");
        if (users.containsKey(name)) return error("username_exist", "用户名已存在");
        if (password.length() < 6 || password.length() > 20 || !password.equals(params.get("re_password"))) {
            return error("password_error", "密码须是6~20位且两次一致");
        }
        User user = new User(users.size() + 1, password, params.getOrDefault("phone", ""));
        users.put(name, user);
        return "{\"ret\":\"0\",\"msg\":\"注册成功\",\"data\":{\"isBind\":\"" + (user.phone.isEmpty() ? "0" : "1") + "\"}}";
    }

    /** Signs in; a device (client_id) that is not signed in yet is refused once MAX_DEVICES are. */
    private String login(Map<String, String> params, String ip, String platform) {
        String name = params.getOrDefault("username", "");
        User user = users.get(name);
        if (user == null || !user.password.equals(params.get("password"))) {
            return error("password_error", "用户名或密码错误");
        }
        String clientId = params.getOrDefault("client_id", "");
        if (!user.devices.containsKey(clientId)) {
            if (user.devices.size() >= MAX_DEVICES) {
                return "{\"ret\":\"1\",\"code\":\"overtop\",\"msg\":\"登录设备已达上限\",\"data\":["
                        + String.join(",", user.devices.values()) + "]}";
            }
            user.devices.put(clientId, "{\"login_ip\":\"" + ip + "\",\"platform\":\"" + quote(platform) + "\"}");
        }
        StringBuilder info = new StringBuilder("{\"id\":" + user.id + ",\"money\":0.00,\"status\":\"1\",\"token\":\"" + UUID.randomUUID()
                + "\",\"phone\":\"" + quote(user.phone) + "\"");
        for (String field : "username showUsername nick_name".split(" ")) info.append(",\"" + field + "\":\"" + name + "\"");
        for (String field : "avatar award_flag change email last_time last_time_type expire_time_format coupoum threeDayExpire".split(" ")) {
            info.append(",\"" + field + "\":\"\"");
        }
        return "{\"ret\":\"0\",\"msg\":\"登录成功\",\"data\":{\"session\":\"" + UUID.randomUUID() + "\",\"userInfo\":" + info + "}}}";
    }

    private static String error(String code, String msg) {
        return "{\"ret\":\"1\",\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}";
    }

    private static String quote(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** Reads a flat JSON object of string values. */
    private static Map<String, String> parse(String json) {
        Map<String, String> params = new HashMap<>();
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        while (m.find()) params.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        return params;
    }

    private static class User {

        final int id;
        final String password;
        final String phone;
        /** The signed-in devices: client_id to {login_ip, platform}. */
        final Map<String, String> devices = new LinkedHashMap<>();

        User(int id, String password, String phone) {
            this.id = id;
            this.password = password;
            this.phone = phone;
        }
    }
}
