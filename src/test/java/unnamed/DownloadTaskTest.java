package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    /** A download (an update or a spider jar) that the server answers with an error status is told as an error, not saved as the file. */
    @Test
    public void errorStatusIsToldAsAnError() throws Exception {
        HttpServer server = StubServer.start(0);
        try {
            List<String> told = new ArrayList<>();
            new DownloadTask("http://127.0.0.1:" + server.getAddress().getPort() + "/uploads/none.jar", File.createTempFile("spider", ".jar"), new DownloadCallback() {
                @Override
                public void progress(int progress) {
                }

                @Override
                public void success(File file) {
                    told.add("success");
                }

                @Override
                public void error(String msg) {
                    told.add(msg);
                }
            }).download();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("HTTP 404"), told);
        } finally {
            server.stop(0);
        }
    }
}
