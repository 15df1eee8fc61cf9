// Stand-in for the backend's file host: images named in answers and the update APK (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): GET {base}files/NAME answers a PNG drawn from the
 * name (a QR-like module grid for stall codes "stall-*", a coloured picture otherwise), so image URLs
 * in answers load real bitmaps; GET {base}download/NAME answers the release's APK (api.md §4.2, §4.4).
 */
final class FileEndpoints {
    private static final int SIZE = 240;

    private final StandInServer server;

    FileEndpoints(StandInServer server) {
        this.server = server;
    }

    void register() {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        server.fileRoute("files/", "image/png", this::image);
        server.fileRoute("download/", "application/vnd.android.package-archive", this::apk);
    }

    private byte[] image(String name) {
        if (name.isEmpty() || name.contains("/")) {
            return null;
        }
        Random random = new Random(name.hashCode());
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (name.startsWith("stall-")) {
            int cell = 8, n = 25, pad = (SIZE - cell * n) / 2;
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, SIZE, SIZE);
            g.setColor(Color.BLACK);
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    if (finder(x, y, n) ? finderDark(x, y, n) : random.nextBoolean()) {
                        g.fillRect(pad + x * cell, pad + y * cell, cell, cell);
                    }
                }
            }
        } else {
            float hue = random.nextFloat();
            g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
            g.fillRect(0, 0, SIZE, SIZE);
            g.setColor(Color.getHSBColor(hue, 0.6f, 0.75f));
            g.fillOval(SIZE / 4, SIZE / 4, SIZE / 2, SIZE / 2);
            g.setColor(Color.getHSBColor((hue + 0.3f) % 1, 0.5f, 0.85f));
            g.fillRect(0, SIZE * 3 / 4, SIZE, SIZE / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Whether module (x, y) lies in one of the three 7x7 corner squares (with their 1-module border). */
    private static boolean finder(int x, int y, int n) {
        return (x < 8 || x >= n - 8) && (y < 8) || x < 8 && y >= n - 8;
    }

    private static boolean finderDark(int x, int y, int n) {
        int fx = x < 8 ? x : x - (n - 7), fy = y < 8 ? y : y - (n - 7);
        if (fx < 0 || fy < 0 || fx > 6 || fy > 6) {
            return false;
        }
        return fx == 0 || fy == 0 || fx == 6 || fy == 6 || fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4;
    }

    /** The APK named by release.downloadUrl: a package archive carrying the release record. */
    private byte[] apk(String name) {
        JsonObject rel = server.state.getAsJsonObject("release");
        String url = rel == null ? null : s(rel, "downloadUrl");
        if (url == null || name.isEmpty() || !url.endsWith("download/" + name)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\nCreated-By: stand-in server\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/release.json"));
            zip.write(rel.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
