/*
 * Hosts the coloring screen. It loads a picture into a CustomBoard and wires every toolbar button
 * to a small listener class that calls back into this activity. It also keeps the toolbar
 * highlight in step with the board's mode. The listeners reach the board and the views through
 * package-visible fields, so onCreate must set those fields before any click arrives. Saving and
 * sharing both go through saveBitmap, which writes a PNG and, when asked, hands the file to
 * ShareHelper. Colors come back from ColorPickActivity through onActivityResult and go to both the
 * color button and the board.
 */
package com.torrario.coloringboard.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torrario.coloringboard.CustomBoard;
import com.torrario.coloringboard.DrawingMode;
import com.torrario.coloringboard.ShareHelper;
import com.torrario.colorkids.disney.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BoardActivity extends Activity {
    /**
     * The drawing surface; every tool, undo, zoom, clear and save action goes through it.
     */
    CustomBoard board;
    CircleButton colorButton;
    ImageButton panModeButton;
    ImageButton zoomPlusButton;
    ImageButton zoomMinusButton;
    ImageButton pencilButton;
    ImageButton bucketButton;
    /**
     * A new popup is created each time showPencilOptions runs. The field stays null until the
     * pencil tool is first chosen, which is why ToolClickListener checks for null before reading
     * isShowing.
     */
    PopupWindow pencilPopup;
    /**
     * ColorPickClickListener passes this to startActivityForResult, and onActivityResult matches
     * it before applying a color.
     */
    int colorRequestCode = 1;
    /**
     * The three pencil size buttons share one instance of this listener, and the bucket and pencil
     * buttons share toolListener; each listener tells its buttons apart by their view tag.
     */
    View.OnClickListener pencilSizeListener = new PencilSizeClickListener(this);
    View.OnClickListener toolListener = new ToolClickListener(this);

    /**
     * Builds a fresh size popup on each call and shows it just below the anchor view, lifted by 10
     * pixels. The size buttons set the pencil width and close the popup; the close button only
     * closes it.
     */
    final void showPencilOptions(View view) {
        LayoutInflater inflater = getLayoutInflater();
        View popupView = inflater.inflate(R.layout.popup_pencil_option, null);
        popupView.findViewById(R.id.btnSmall).setOnClickListener(pencilSizeListener);
        popupView.findViewById(R.id.btnMedium).setOnClickListener(pencilSizeListener);
        popupView.findViewById(R.id.btnLarge).setOnClickListener(pencilSizeListener);
        popupView.findViewById(R.id.btnClose).setOnClickListener(new DismissPopupClickListener(this));

        // Creating the PopupWindow
        pencilPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Lets a touch outside the popup dismiss it.
        pencilPopup.setOutsideTouchable(true);
        pencilPopup.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
        pencilPopup.showAsDropDown(view, 0, -10);
    }

    /**
     * Writes the bitmap as name.png in a folder named after the package at the root of external
     * storage, then shares it if asked. An existing file is never written over directly: the user
     * is asked first, and a yes deletes the file and runs this method again. Both caught failure
     * kinds end in a "Save failed" toast.
     */
    final void saveBitmap(String name, Bitmap bitmap, boolean isShared) {
        FileOutputStream fo = null;

        try {
            // The result of mkdirs is not checked; if the folder cannot be made, createNewFile
            // throws and the catch reports the failure.
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getApplicationContext().getPackageName());
            dir.mkdirs();

            File f = new File(dir, name+".png");

            if(f.exists()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.overwrite_title));
                builder.setPositiveButton(getString(R.string.yes), new OverwriteConfirmListener(this, f, name, bitmap, isShared));
                builder.setNegativeButton(getString(R.string.no), new DialogCancelListener(this));
                builder.create().show();
            } else {
                // If createNewFile returns false, nothing is written and no toast appears.
                if(f.createNewFile()) {
                    fo = new FileOutputStream(f);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 0 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, bytes);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    Toast.makeText(getBaseContext(), "Saved!", Toast.LENGTH_LONG).show();

                    // Sharing runs only after a successful write, so the shared file holds the
                    // picture just saved.
                    if (isShared) {
                        ShareHelper.shareFile(this, f);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            Toast.makeText(getBaseContext(), "Save failed", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(getBaseContext(), "Save failed", Toast.LENGTH_LONG).show();
        } finally {
            // After a failed write the stream is still open; closing it again is harmless.
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                    // The failure was already reported above.
                }
            }
        }
    }

    /**
     * Any mode other than Bucket, Pencil included, highlights the pencil button, so exactly one of
     * the two tool buttons ends up highlighted.
     */
    final void updateToolHighlight() {
        if (board.getDrawingMode() == DrawingMode.Bucket) {
            bucketButton.setBackgroundResource(R.drawable.toolbar_selected);
            pencilButton.setBackgroundResource(android.R.color.transparent);
        } else {
            bucketButton.setBackgroundResource(android.R.color.transparent);
            pencilButton.setBackgroundResource(R.drawable.toolbar_selected);
        }
    }

    void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }

    /**
     * Restores the tool highlight from the board's current mode, then takes the board out of pan
     * mode.
     */
    void exitPanMode() {
        panModeButton.setBackgroundResource(android.R.color.transparent);
        updateToolHighlight();
        board.disablePanMode();
    }

    /**
     * Clears both tool highlights so only the pan button shows as selected while panning.
     */
    void enterPanMode() {
        panModeButton.setBackgroundResource(R.drawable.toolbar_selected);
        pencilButton.setBackgroundResource(android.R.color.transparent);
        bucketButton.setBackgroundResource(android.R.color.transparent);
        board.enablePanMode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_CANCELED is 0, so a result code of 0 is treated as no choice.
        if (requestCode == colorRequestCode && resultCode != RESULT_CANCELED) {
            // The chosen color arrives as the result code itself, not in the data intent.
            int color = resultCode;
            colorButton.setColor(color);
            board.setBucketColor(color);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        loadAd();

        board = (CustomBoard)findViewById(R.id.board);

        // The launching intent must carry extras with a "name" entry; if getExtras() returns null,
        // this line throws.
        String name = getIntent().getExtras().getString("name");
        Bitmap file = null;
        Bitmap resource = null;

        if (getIntent().getExtras().containsKey("file")) {
            file = BitmapFactory.decodeFile(getIntent().getStringExtra("file"));
        }

        if (getIntent().getExtras().containsKey("resource")) {
            // photo1 is used only when the "resource" entry exists but holds no int.
            resource = BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("resource", R.drawable.photo1));
        }

        // When both "resource" and "file" are present, the resource picture wins; when neither is
        // present, a null bitmap is passed to loadBitmap.
        Bitmap bitmap = getIntent().getExtras().containsKey("resource") ? resource : file;
        board.loadBitmap(name, bitmap);

        colorButton = (CircleButton) findViewById(R.id.btnColor);
        // The color button starts at the board's current bucket color.
        colorButton.setColor(board.getBucketColor());
        colorButton.setOnClickListener(new ColorPickClickListener(this));

        ImageButton saveButton = (ImageButton) findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new SaveClickListener(this));

        ImageButton clearButton = (ImageButton) findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new ClearClickListener(this));

        ImageButton galleryButton = (ImageButton) findViewById(R.id.btnMyGallery);
        galleryButton.setOnClickListener(new MyGalleryClickListener(this));

        ImageButton undoButton = (ImageButton) findViewById(R.id.btnUndo);
        undoButton.setOnClickListener(new UndoClickListener(this));

        ImageButton redoButton = (ImageButton) findViewById(R.id.btnRedo);
        redoButton.setOnClickListener(new RedoClickListener(this));

        bucketButton = (ImageButton) findViewById(R.id.btnBucket);
        // The tag carries the DrawingMode that ToolClickListener applies, so each tool button must
        // keep its tag.
        bucketButton.setTag(DrawingMode.Bucket);
        bucketButton.setOnClickListener(toolListener);

        pencilButton = (ImageButton) findViewById(R.id.btnPencil);
        pencilButton.setTag(DrawingMode.Pencil);
        pencilButton.setOnClickListener(toolListener);

        ImageButton shareButton = (ImageButton) findViewById(R.id.btnShare);
        shareButton.setOnClickListener(new ShareClickListener(this));

        panModeButton = (ImageButton) findViewById(R.id.btnPanMode);
        panModeButton.setOnClickListener(new PanModeClickListener(this));

        zoomPlusButton = (ImageButton) findViewById(R.id.btnZoomPlus);
        zoomPlusButton.setOnClickListener(new ZoomPlusClickListener(this));

        zoomMinusButton = (ImageButton) findViewById(R.id.btnZoomMinus);
        zoomMinusButton.setOnClickListener(new ZoomMinusClickListener(this));

        // Sets the first highlight from whatever mode the board started in.
        updateToolHighlight();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
