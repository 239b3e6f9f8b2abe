// pdfium stand-in (com.shockwave.pdfium, pdfium-android): its native renderer cannot load on a JVM.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.util.ArrayList;
import java.util.List;

/** An opened document: the page sizes (in points) read from the file. */
public class PdfDocument {
    final List<Size> pageSizes;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(List<Size> pageSizes) {
        this.pageSizes = pageSizes;
    }

    /** Document information; the stand-in reads none. */
    public static class Meta {
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() {
            return children;
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }

    public static class Link {
        RectF bounds;
        Integer destPageIdx;
        String uri;

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }
}
