/*
 * Displays a PDF bundled under the servicespdf asset folder and can hand a copy of it to another
 * app. The titles and file name come from a constructor and are kept across re-creation:
 * onSaveInstanceState writes them and onCreate reads them back. onCreateView loads
 * "servicespdf/<filename>.pdf" into a PDFView, with this fragment registered for load-complete and
 * page-change callbacks. Page changes update the activity title. The print icon copies the same
 * asset into the cache directory and opens it with an ACTION_VIEW intent through a FileProvider
 * URI, with failures reported by Utils.showErrorAlert.
 */
package com.renvovia.ekhidmat.fragments.newtheme;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.renvovia.ekhidmat.R;
import com.renvovia.ekhidmat.util.Utils;
import com.renvovia.ekhidmat.util.permission.PermissionResultCallBack;
import com.renvovia.ekhidmat.util.permission.PermissionUtil;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DownloadsWebViewFragment extends Fragment implements View.OnClickListener,
        OnPageChangeListener,
        OnLoadCompleteListener, PermissionResultCallBack {

    /**
     * Set in onAttach to the hosting context.
     */
    public Context homeActivity;
    public RelativeLayout btn_back;
    public TextView title, titleU;
    public String name, uName, filename, folderName;

    public PDFView pdfView;
    public InputStream pdf_inputStream = null;
    /**
     * Zero-based index of the page currently shown, updated by onPageChanged.
     */
    public Integer pageNumber = 0;
    public ImageView imgPrint;

    public PrintJob printJob;
    public PermissionUtil permissionUtils;
    public ArrayList<String> permissions=new ArrayList<>();
    /**
     * Set to true only by PrintTheWebPage and never reset in this class.
     */
    public boolean printBtnPressed=false;

    /**
     * For the framework when it makes the screen again; onCreate takes the names back from the
     * saved state.
     */
    public DownloadsWebViewFragment() {
    }

    /**
     * filename stays null here, which string concatenation turns into "null" in the asset path
     * built by onCreateView.
     */
    public DownloadsWebViewFragment(String title) {
        this.name = title;
    }

    public DownloadsWebViewFragment(String title, String folderName, String filename) {
        this.name = title;
        this.folderName = folderName;
        this.filename = filename;
    }
    public DownloadsWebViewFragment(String title, String uName, String folderName, String filename) {
        this.name = title;
        this.folderName = folderName;
        this.uName=uName;
        this.filename = filename;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means re-creation: the saved names replace whatever a constructor set.
        if (savedInstanceState != null) {
            name = savedInstanceState.getString("name");
            uName = savedInstanceState.getString("uName");
            folderName = savedInstanceState.getString("folderName");
            filename = savedInstanceState.getString("filename");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("name", name);
        outState.putString("uName", uName);
        outState.putString("folderName", folderName);
        outState.putString("filename", filename);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_pdf_view_fragment, container, false);
        btn_back = view.findViewById(R.id.btn_back);
        pdfView = view.findViewById(R.id.pdfv);
        title = view.findViewById(R.id.title);
        titleU = view.findViewById(R.id.titleU);
        imgPrint = view.findViewById(R.id.print);
        imgPrint.setOnClickListener(this);
        imgPrint.setVisibility(View.VISIBLE);
        title.setText(name);
        titleU.setText(uName);

        btn_back.setOnClickListener(this);
        // folderName plays no part in the path; for example, filename "form1" gives
        // "servicespdf/form1.pdf".
        String pdfAssetPath= "servicespdf/" +  filename + ".pdf";
        getResources().getAssets();
        // The listeners and options must be set on the configurator before load(), which starts
        // reading the asset.
        PDFView.Configurator configurator = pdfView.fromAsset(pdfAssetPath);
        configurator.defaultPage(0);
        configurator.enableSwipe(true);
        configurator.enableDoubletap(false);
        configurator.onLoad(this);
        configurator.enableAntialiasing(true);
        configurator.onPageChange(this);
        configurator.scrollHandle(new DefaultScrollHandle(getActivity()));
        configurator.load();
        return view;
    }

    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Depth-first recursion that adds one dash per level, so top-level bookmarks get "-", their
     * children "--", and so on; leaves end the recursion when they have no children.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx());

            if (b.getChildren().size() > 0)
                printBookmarksTree(b.getChildren(), sep + "-");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.homeActivity = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                (getActivity()).onBackPressed();
                break;
            // The print icon does not go through PrintManager: it hands the PDF file to an
            // external viewer app.
            case R.id.print:
                writeToFileandOpenPdf(filename + ".pdf");
                break;

        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so the first of 12 pages shows as "form1.pdf 1 / 12".
        getActivity().setTitle(String.format("%s %s / %s", filename+".pdf", page + 1, pageCount));

    }

    /**
     * Builds a print job from the WebView's print adapter with default attributes and keeps it in
     * printJob.
     */
    private void PrintTheWebPage(final WebView webView) {
        printBtnPressed=true;
        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        String jobName="e-Khidmat-documents";
        PrintDocumentAdapter printAdapter=webView.createPrintDocumentAdapter(jobName);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        printJob= printManager.print(jobName,printAdapter,builder.build());
    }

    private void checkPermissions() {
        permissionUtils=new PermissionUtil(getActivity());
        // The list is appended to on each call, so calling this more than once adds duplicate
        // entries; request code 1 identifies the result.
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionUtils.check_permission(permissions,"All permissions are required",1);
    }

    @Override
    public void PermissionGranted(int request_code) {

    }

    @Override
    public void PartialPermissionGranted(int request_code, ArrayList<String> granted_permissions) {

    }

    @Override
    public void PermissionDenied(int request_code) {

    }

    @Override
    public void NeverAskAgain(int request_code) {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requires checkPermissions to have run first, since permissionUtils is only created
        // there.
        permissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * Streams the asset in 1 MiB chunks into a cache file of the same name, overwriting an earlier
     * copy, then asks the system for an app that can view it.
     */
    private void writeToFileandOpenPdf(String pdfFileName) {

        try {
            // Copy the bundled PDF into the cache so it can be shared through the FileProvider
            pdf_inputStream = getResources().getAssets().open("servicespdf/" + pdfFileName);
            File file = new File(getContext().getCacheDir(), pdfFileName);
            FileOutputStream output = new FileOutputStream(file);
            final int BUFFER_SIZE = 1024*1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            int size;
            try {
                while ((size = pdf_inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                }
            } finally {
                // The inner finally closes the output file even if a read fails; the input stream
                // is closed by the outer finally.
                output.close();
            }

            // Opening PDF...
            String extension = fileExt(file.getPath());
            try {
                String type = null;
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                if (extension != null) {
                    type = mime.getMimeTypeFromExtension(extension);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);

                // getUriForFile needs an authority and cache path configured for this
                // FileProvider, otherwise it throws IllegalArgumentException, which neither catch
                // block handles.
                intent.setDataAndType(FileProvider.getUriForFile(getActivity(), "com.renvovia.ekhidmat.FileProvider.LegacyCompatFileProvider", file), type);

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The read grant lets the receiving viewer open the content URI, since it cannot
                // read this app's cache directory directly.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                (getActivity()).startActivity(intent);

            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles the intent; the message shows the
                // extension, or "N/A" when there is none.
                Utils.showErrorAlert(getActivity(),"Application with extension type ."+(extension==null?"N/A":extension)+" is not installed on your device");

            }
        } catch (IOException e) {
            // Covers failures to open the asset or to write the cache file.
            Utils.showErrorAlert(getActivity(), "Unable to open the document.");
        } finally {
            if (pdf_inputStream != null) {
                try {
                    pdf_inputStream.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * Drops any query part, takes the text after the last dot, cuts it at the first "%" or "/",
     * and lowercases it. For example, "a/b.PDF?x=1" gives "pdf" and "dir.v2/file" gives "v2"; a
     * string with no dot gives null.
     */
    private String fileExt(String url) {
        if (url.indexOf("?") > -1) {
            url = url.substring(0, url.indexOf("?"));
        }

        if (url.lastIndexOf(".") == -1) {
            return null;
        } else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.indexOf("%") > -1) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.indexOf("/") > -1) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

}
