/*
 * Fetches an address's body on a new worker thread and passes the text, or null, back to the
 * listener on the main thread. execute does the thread hop. read does the blocking work and is
 * static, so calling it directly blocks the calling thread.
 */
package background;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads a web address off the main thread and hands the answer to its listener on the main
 * thread; the listener gets null when the read fails.
 */
public class AsyncTasks
{
    public interface AsyncTaskListener
    {
        void onTaskDone(String result);
    }

    public final AsyncTaskListener listener;

    public AsyncTasks(AsyncTaskListener listener)
    {
        this.listener = listener;
    }

    public final void execute(String address)
    {
        // The Handler is bound to the main looper, not to the caller's thread, so the result
        // reaches the listener on the main thread wherever execute was called from.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = read(address);
            handler.post(() -> listener.onTaskDone(result));
        }).start();
    }

    public static String read(String address)
    {
        try
        {
            // A malformed address throws MalformedURLException, which is an IOException, so it
            // also ends in null.
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // The connect and read limits are 10000 ms each. Running past either throws
            // SocketTimeoutException, an IOException, so the result is null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // For an error status, getInputStream throws an IOException, so an error page also
            // yields null rather than its body.
            try (InputStream in = connection.getInputStream())
            {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString(StandardCharsets.UTF_8.name());
            }
            finally
            {
                // This runs after the body string is built and the stream is closed, on both
                // success and failure.
                connection.disconnect();
            }
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
