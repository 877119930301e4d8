// Stand-in for the app's web service (the ASMX methods under /AppService/Service.asmx/ and
// /SkillExcWebService/excservice.asmx/), which cannot be had here. It answers HTTPS on port 443 for
// every host name the app's URLs use (stubs/service/hosts maps them to this machine; the key store is
// the one stubs/service/keystore.sh makes). The last part of the path picks the method, whatever
// the host; each method reads the app's form fields and answers bare JSON computed from the state.
// State lives in memory for the life of the process; reference data comes from seed.json.
// It is also the SMS gateway: sendOtp keeps a random code for the mobile and puts the SMS in OUTBOX.
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebService {

    /** One ASMX method: the form the app posted in, the JSON text it reads out. */
    public interface Method {
        String answer(Map<String, String> form) throws Exception;
    }

    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> OTPS = new ConcurrentHashMap<>();
    /** The SMS texts sent, newest last: the stand-in's SMS gateway. */
    public static final List<String> OUTBOX = new ArrayList<>();

    /** Reference data a real server would already hold. */
    public static JSONObject seed;
    /** What the app's calls made: records with the keys the app reads. */
    public static final List<JSONObject> EMPLOYERS = new ArrayList<>();
    public static final List<JSONObject> VACANCIES = new ArrayList<>();
    public static final List<JSONObject> CANDIDATES = new ArrayList<>();
    public static final List<JSONObject> MESSAGES = new ArrayList<>();
    public static final List<JSONObject> SUGGESTIONS = new ArrayList<>();

    private static HttpsServer https;

    private WebService() {
    }

    public static synchronized void start() throws Exception {
        if (https != null) {
            return;
        }
        // seeded once: started again after a stop, it keeps the state it had
        if (seed == null) {
            try (InputStream in = WebService.class.getResourceAsStream("seed.json")) {
                seed = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            }
            JSONArray employers = seed.getJSONArray("employers");
            for (int i = 0; i < employers.length(); i++) {
                JSONObject employer = employers.getJSONObject(i);
                JSONArray vacancies = (JSONArray) employer.remove("vacancies");
                EMPLOYERS.add(employer);
                for (int j = 0; vacancies != null && j < vacancies.length(); j++) {
                    VACANCIES.add(vacancies.getJSONObject(j).put("mobile", employer.getString("mobile")));
                }
            }
        }
        JobSeekerCalls.register(METHODS);
        EmployerCalls.register(METHODS);
        JobSeekerScreenCalls.register(METHODS);
        EmployerScreenCalls.register(METHODS);
        // both sides' login: type 1 a job seeker, 2 an employer; an unknown mobile must register first
        METHODS.put("App_InsertSMSLogin", form -> {
            List<JSONObject> users = "2".equals(form.get("type")) ? EMPLOYERS : CANDIDATES;
            if (where(users, "mobile", form.get("mobile")).isEmpty()) {
                return status("2");
            }
            sendOtp(form.get("mobile"));
            return status("1");
        });
        // both sides' help requests
        METHODS.put("NewApp_InsertSuggestion", form -> {
            SUGGESTIONS.add(new JSONObject(form));
            return status("1");
        });

        // the address the hosts file gives the app's host names
        java.net.InetAddress address = java.net.InetAddress.getByName("api.example");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", WebService::handle);
        https.start();
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            https = null;
        }
    }

    private static void handle(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Method method = METHODS.get(path.substring(path.lastIndexOf('/') + 1));
        int code = 200;
        String body;
        if (method == null) {
            code = 404;
            body = "no such method: " + path;
        } else {
            try {
                String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                String query = exchange.getRequestURI().getRawQuery();
                synchronized (WebService.class) {
                    body = method.answer(parse(query == null ? form : query + "&" + form));
                }
            } catch (Exception e) {
                code = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Sends an OTP SMS to the mobile: a random six-digit code, kept for checkOtp. */
    public static void sendOtp(String mobile) {
        String otp = String.format("%06d", RANDOM.nextInt(1000000));
        OTPS.put(mobile, otp);
        String sms = "<#> " + otp + " is your Rojgar Sangi OTP for " + mobile + ".";
        synchronized (OUTBOX) {
            OUTBOX.add(sms);
        }
        System.out.println("SMS to " + mobile + ": " + sms);
    }

    /** True when the OTP is the one last sent to the mobile. */
    public static boolean checkOtp(String mobile, String otp) {
        return otp != null && otp.equals(OTPS.get(mobile));
    }

    /** The code in the last SMS sent, as the phone would read it. */
    public static String lastOtp() {
        synchronized (OUTBOX) {
            return OUTBOX.get(OUTBOX.size() - 1).split(" ")[1];
        }
    }

    /** A vacancy as the app reads it: the vacancy's keys with its employer's (found by mobile). */
    public static JSONObject vacancyView(JSONObject vacancy) throws Exception {
        JSONObject view = new JSONObject(vacancy.toString());
        for (JSONObject employer : where(EMPLOYERS, "mobile", vacancy.getString("mobile"))) {
            for (java.util.Iterator<String> keys = employer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!view.has(key)) {
                    view.put(key, employer.get(key));
                }
            }
        }
        return view;
    }

    public static String status(String status) throws Exception {
        return new JSONObject().put("status", status).toString();
    }

    /** The records whose key holds the value. */
    public static List<JSONObject> where(List<JSONObject> records, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject record : records) {
            if (value.equals(record.optString(key))) {
                found.add(record);
            }
        }
        return found;
    }
}
