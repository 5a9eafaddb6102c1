// Stand-in for the PDF view (com.github.barteksc.pdfviewer.PDFView): shows a PDF from the app's assets,
// its first page rendered where the platform renderer works, else the document's text.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * This stub extends ScrollView so that a tall page or long text can scroll. The library's PDFView
 * is a RelativeLayout that lays out and moves through the pages itself.
 */
public class PDFView extends ScrollView {
    private String assetName;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Names the asset to show; load() on the returned configurator shows it.
     */
    public Configurator fromAsset(String assetName) {
        this.assetName = assetName;
        return new Configurator();
    }

    /**
     * The library's load settings, of which the stand-in has only load().
     */
    public class Configurator {
        private Configurator() {
        }

        /**
         * Opens the named asset and shows it.
         */
        public void load() {
            removeAllViews();
            byte[] pdf;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                pdf = out.toByteArray();
            } catch (IOException e) {
                // This stub shows a missing asset's error as text in the view. The library reports
                // load errors to the configurator's onError listener instead.
                showText(assetName + ": " + e.getMessage());
                return;
            }
            // Only page 0 is ever drawn here, whereas the library renders every page of the
            // document.
            Bitmap page = render(pdf);
            if (page != null) {
                ImageView image = new ImageView(getContext());
                image.setAdjustViewBounds(true);
                image.setImageBitmap(page);
                addView(image);
            } else {
                // The text fallback exists only in this stub; the library draws pages with its own
                // Pdfium renderer and has no text mode.
                showText(text(pdf));
            }
        }
    }

    private void showText(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        addView(view);
    }

    /**
     * The first page at the screen's width, or null where the renderer cannot read the document.
     */
    private Bitmap render(byte[] pdf) {
        File file = new File(getContext().getCacheDir(), "pdfview-" + new File(assetName).getName());
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(pdf);
            }
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                if (renderer.getPageCount() == 0) {
                    return null;
                }
                try (PdfRenderer.Page page = renderer.openPage(0)) {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    return bitmap;
                }
            }
        } catch (IOException | RuntimeException | LinkageError e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * The literal strings of the document's content streams (inflated where compressed), a line per
     * text line.
     */
    static String text(byte[] pdf) {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        int at = 0;
        while ((at = raw.indexOf("stream", at)) >= 0) {
            int start = at + 6;
            start += raw.startsWith("\r\n", start) ? 2 : raw.startsWith("\n", start) ? 1 : 0;
            int end = raw.indexOf("endstream", start);
            if (end < 0) {
                break;
            }
            strings(inflate(Arrays.copyOfRange(pdf, start, end)), text);
            at = end + 9;
        }
        return text.toString().replaceAll("\n{3,}", "\n\n").trim();
    }

    private static String inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            return new String(data, StandardCharsets.ISO_8859_1);
        } finally {
            inflater.end();
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    private static void strings(String content, StringBuilder text) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c == '(') {
                int depth = 1;
                for (i++; i < content.length() && depth > 0; i++) {
                    c = content.charAt(i);
                    if (c == '\\' && i + 1 < content.length()) {
                        char next = content.charAt(++i);
                        text.append(next == 'n' ? '\n' : next == 't' ? '\t' : next);
                        continue;
                    }
                    depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                    if (depth > 0) {
                        text.append(c);
                    }
                }
                i--;
            } else if (Character.isWhitespace(c) || c == '[' || c == ']') {
                String op = token.toString();
                if (op.equals("Td") || op.equals("TD") || op.equals("T*") || op.equals("ET") || op.equals("'")) {
                    text.append('\n');
                }
                token.setLength(0);
            } else {
                token.append(c);
            }
        }
    }
}
