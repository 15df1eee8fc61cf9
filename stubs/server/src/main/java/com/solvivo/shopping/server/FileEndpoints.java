// Stand-in for the backend's file host: images named in answers and the update APK (part of StandInServer).
package com.solvivo.shopping.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static com.solvivo.shopping.server.StandInServer.s;

/**
 * Part of the backend stand-in (see StandInServer): GET {base}files/NAME answers a PNG drawn from the
 * name (for "stall-ID.png" a QR code of that stall's id and name, a coloured picture otherwise), so
 * image URLs in answers load real bitmaps; GET {base}download/NAME answers the release's APK (api.md §4.2, §4.4).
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
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        if (name.startsWith("stall-")) {
            BitMatrix code = stallCode(name.substring("stall-".length()).replace(".png", ""));
            if (code == null) {
                return null;
            }
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    img.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
        } else {
            Random random = new Random(name.hashCode());
            Graphics2D g = img.createGraphics();
            float hue = random.nextFloat();
            g.setColor(Color.getHSBColor(hue, 0.35f, 0.95f));
            g.fillRect(0, 0, SIZE, SIZE);
            g.setColor(Color.getHSBColor(hue, 0.6f, 0.75f));
            g.fillOval(SIZE / 4, SIZE / 4, SIZE / 2, SIZE / 2);
            g.setColor(Color.getHSBColor((hue + 0.3f) % 1, 0.5f, 0.85f));
            g.fillRect(0, SIZE * 3 / 4, SIZE, SIZE / 4);
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A QR code of the stall's record as the stand-in holds it: {"stallId": ..., "stallName": ...}; null for no such stall. */
    private BitMatrix stallCode(String stallId) {
        for (JsonElement e : server.state.getAsJsonArray("stalls")) {
            JsonObject stall = e.getAsJsonObject();
            if (stallId.equals(s(stall, "stallId"))) {
                JsonObject record = new JsonObject();
                record.addProperty("stallId", stallId);
                record.addProperty("stallName", s(stall, "stallName"));
                try {
                    return new QRCodeWriter().encode(record.toString(), BarcodeFormat.QR_CODE, SIZE, SIZE,
                            Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
                } catch (WriterException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return null;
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
            // Entries carry a fixed time, so every download of one release gives the same bytes.
            ZipEntry manifest = new ZipEntry("META-INF/MANIFEST.MF");
            manifest.setTime(0);
            zip.putNextEntry(manifest);
            zip.write("Manifest-Version: 1.0\r\nCreated-By: stand-in server\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            ZipEntry record = new ZipEntry("assets/release.json");
            record.setTime(0);
            zip.putNextEntry(record);
            zip.write(rel.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
