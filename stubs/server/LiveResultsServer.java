// Stand-in for the live 2D results web service that LiveDataActivity reads (the real service is
// out of reach of these machines): a small HTTP server on this machine's loopback. A market SET
// index and VALUE are published to it (POST /live with set=...&value=..., or on its command line);
// GET /live answers {"twod","set","value","time"}, the 2D being the last digit of the SET and the
// last digit of the VALUE's whole part; before anything is published it answers 404 with no result.
// Run: java server.LiveResultsServer [port [set value]].
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class LiveResultsServer
{
    private final HttpServer server;
    private String set;
    private String value;
    private String time;

    public LiveResultsServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live", this::handle);
        server.start();
    }

    public String address()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/live";
    }

    public synchronized void publish(String set, String value)
    {
        this.set = set;
        this.value = value;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private synchronized String liveJson()
    {
        if (set == null) return null;
        String twod = lastDigit(set) + lastDigit(value.split("\\.")[0]);
        return "{\"twod\":\"" + twod + "\",\"set\":\"" + set + "\",\"value\":\"" + value
                + "\",\"time\":\"" + time + "\"}";
    }

    private static String lastDigit(String text)
    {
        for (int i = text.length() - 1; i >= 0; i--)
        {
            if (Character.isDigit(text.charAt(i))) return String.valueOf(text.charAt(i));
        }
        return "-";
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        if ("POST".equals(exchange.getRequestMethod()))
        {
            String set = null, value = null;
            for (String pair : readAll(exchange.getRequestBody()).split("&"))
            {
                String[] kv = pair.split("=", 2);
                if (kv.length < 2) continue;
                String v = URLDecoder.decode(kv[1], "UTF-8");
                if (kv[0].equals("set")) set = v;
                else if (kv[0].equals("value")) value = v;
            }
            if (set == null || value == null)
            {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            publish(set, value);
        }
        String live = liveJson();
        if (live == null)
        {
            // nothing published yet: no result to give
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = live.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        LiveResultsServer results = new LiveResultsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        if (args.length > 2) results.publish(args[1], args[2]);
        System.out.println("Live results at " + results.address());
    }
}
