/*
 * Wraps a LocalServer started on a fresh temporary folder. A test writes response files into that
 * folder with put and points a client's base-address property at the server with serve. Both
 * methods return this so that setup can chain, and stop ends the server.
 */
package testsupport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.LocalServer;

/** A local server on a temporary data folder that a test fills with files. */
public final class TestServer {
    public final File dataDir;
    public final LocalServer server;

    public TestServer() throws IOException {
        dataDir = Files.createTempDirectory("data").toFile();
        server = LocalServer.start(dataDir);
    }

    /** Points a client's base URL setting at this server, e.g. ("cricket.api.base", "v1/"). */
    public TestServer serve(String property, String prefix) {
        System.setProperty(property, server.url(prefix));
        return this;
    }

    public TestServer put(String path, String text) throws IOException {
        File file = new File(dataDir, path);
        // Creates any missing parent folders, so a nested path such as "v1/matches.json" works.
        file.getParentFile().mkdirs();
        // Files.write replaces an existing file, so a later put for the same path changes the
        // answer.
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public void stop() {
        server.stop();
    }
}
