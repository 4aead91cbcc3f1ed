package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import listener.ErrorHandler;
import loading.LoadListener;
import policy.FitPolicy;
import source.FileSource;

/**
 * Stand-in for the PDF view (a renderer, not rebuilt here): it opens the document's file and shows
 * its name on a page coloured for day or night; a file it can't read leaves it empty and goes to
 * the error handler.
 */
public class PDFView extends View {
    public File document;
    public boolean nightMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(40);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.BLACK : Color.WHITE);
        if (document != null) {
            paint.setColor(nightMode ? Color.WHITE : Color.BLACK);
            canvas.drawText(document.getName(), 20, 60, paint);
        }
    }

    /** Configures one load of a document into this view; load() runs it. */
    public final class Configurator {
        public final FileSource source;
        public boolean c, h, j, k, l;
        public ErrorHandler errorHandler;
        public LoadListener loadListener;
        public FitPolicy fitPolicy;

        public Configurator(FileSource source) {
            this.source = source;
        }

        public void load() {
            document = null;
            try (FileInputStream in = new FileInputStream(source.file)) {
                document = source.file;
            } catch (IOException e) {
                if (errorHandler != null) {
                    errorHandler.onError(e);
                }
            }
            invalidate();
        }
    }
}
