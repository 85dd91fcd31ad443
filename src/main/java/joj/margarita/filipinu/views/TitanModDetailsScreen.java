/*
 * Shows one mod received in the launching Intent under the key "object": its picture decoded from
 * the "nagica/" assets, its title, its description and a favorite icon that matches its stored
 * flag. onCreate() binds the views, asks for permission, fills the screen through initialize() and
 * then wires the taps. intentObject is the state every handler shares. The favorite tap flips its
 * flag and writes it back through DatabaseQueries, and the install tap hands it to InstallToMine,
 * which copies the mod's file off the main thread.
 */
package joj.margarita.filipinu.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

import joj.margarita.filipinu.R;
import joj.margarita.filipinu.model.DatabaseQueries;
import joj.margarita.filipinu.model.TitanModModelDatabase;
import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.others.Permissions;

public class TitanModDetailsScreen extends AppCompatActivity {

    /**
     * Set once in initialize() from the Intent extra. The favorite tap changes it in place and
     * stores it, so the icon, this copy and the database row agree.
     */
    private TitanModObjectModel intentObject;
    private TextView titleTV, descTV;
    private ImageView imageIV, likeIV, finishActivityIV;
    Button downloadingToMineBttn;
    private Button downloadToMineBttn, installToMineBttn;
    private Permissions permissions;
    private TitanModModelDatabase titanModModelDatabase;
    private DatabaseQueries databaseQueries;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_details_screen);
        titleTV = findViewById(R.id.titleTV);
        descTV = findViewById(R.id.descTV);
        imageIV = findViewById(R.id.modIV);
        likeIV = findViewById(R.id.favIB);
        finishActivityIV = findViewById(R.id.finish_activity_IV);
        downloadToMineBttn = findViewById(R.id.downloadToMineBttn);
        installToMineBttn = findViewById(R.id.installToMineBttn);
        downloadingToMineBttn = findViewById(R.id.downloadingoMineBttn);
        titanModModelDatabase = TitanModModelDatabase.getDatabase(this);
        databaseQueries = new DatabaseQueries(this, titanModModelDatabase);


        // Permission is asked for up front. The install button asks again if it is still missing,
        // so the copy only starts once permissionsGranted() returns true.
        permissions = new Permissions(this, this);
        if (!permissions.permissionsGranted()) permissions.requestPerm();

        // initialize() fills intentObject; the handlers wired next read it only when tapped.
        initialize();
        setupButtonsHandler();
    }

    private void setupButtonsHandler() {

        finishActivityIV.setOnClickListener(v -> finish());

        // The flag changes first, then the database write, then the icon. A mod with isFav() true
        // becomes false, is stored and shows unf_icon; a second tap restores true and fav_icon.
        likeIV.setOnClickListener(v -> {
            if (intentObject.isFav()) {
                intentObject.setFav(false);
                databaseQueries.updateModInDatabase(intentObject);
                likeIV.setImageDrawable(getResources().getDrawable(R.drawable.unf_icon));
            } else {
                intentObject.setFav(true);
                databaseQueries.updateModInDatabase(intentObject);
                likeIV.setImageDrawable(getResources().getDrawable(R.drawable.fav_icon));
            }
        });

        // The download button is hidden and made unclickable at once so it cannot be tapped twice.
        // The TimerTask runs 3000 ms later on the Timer's own thread and hands the view change to
        // the main thread, the only one that may touch views.
        downloadToMineBttn.setOnClickListener(v -> {
            downloadToMineBttn.setVisibility(View.INVISIBLE);
            downloadToMineBttn.setClickable(false);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        downloadingToMineBttn.setVisibility(View.INVISIBLE);
                        downloadingToMineBttn.setClickable(false);
                    });
                }
            }, 3000);
        });

        // Permission is checked on each tap. When it is missing, this tap only asks for it, and
        // the copy starts on a later tap once permission is granted.
        installToMineBttn.setOnClickListener(v -> {
            if (permissions.permissionsGranted()) {
                // A fresh task is built on every tap, since an AsyncTask instance can run
                // execute() only once.
                new InstallToMine().execute(intentObject);
            } else {
                permissions.requestPerm();
            }
        });

    }

    private void initialize() {
        Intent intent = getIntent();
        if (intent != null) {
            intentObject = (TitanModObjectModel) intent.getSerializableExtra("object");
            // try-with-resources closes the asset stream even if decoding throws. If opening
            // fails, the trace is printed, the image keeps its layout default and the text below
            // is still set.
            try (InputStream inputStream = getAssets().open("nagica/" + intentObject.getTf78lgi1())) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                imageIV.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            titleTV.setText(intentObject.getTf78lgt3());
            descTV.setText(intentObject.getTf78lgd4());
            if (intentObject.isFav()) {
                likeIV.setImageDrawable(getResources().getDrawable(R.drawable.fav_icon));
            } else {
                likeIV.setImageDrawable(getResources().getDrawable(R.drawable.unf_icon));
            }
        }
    }

    /**
     * Copies the mod's asset from "kitcyne/" into the app-specific external files directory under
     * the same file name. If the package checked by mineInstalled() is present, the copy is
     * opened; otherwise the link in R.string.lll is opened.
     */
    class InstallToMine extends AsyncTask<TitanModObjectModel, Void, Void> {

        /**
         * Kept so the URI for the viewer is built from the very file just written.
         */
        private File modFile;

        @Override
        protected Void doInBackground(TitanModObjectModel... objects) {
            TitanModObjectModel object = objects[0];
            try {
                // A failed copy is printed and swallowed, so nothing is opened and the task ends
                // with no result.
                copyModAndOpen(object);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        private void copyModAndOpen(TitanModObjectModel object) throws IOException {

            // The file takes the asset's name, in the app's external files directory.
            // createNewFile() returns false for an existing file, and the FileOutputStream below
            // then truncates and overwrites it.
            modFile = new File(getExternalFilesDir(null), object.getTf78lgf2());
            modFile.createNewFile();

            InputStream inputStream = getAssets().open("kitcyne/" + object.getTf78lgf2());
            byte[] buffer = new byte[inputStream.available()];

            OutputStream outputStream = new FileOutputStream(modFile);
            int length = 0;
            // read() returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes just read.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            inputStream.close();
            outputStream.flush();
            outputStream.close();

            try {
                if (mineInstalled()) {
                    // The authority is the package name plus ".share" and must match a declared
                    // FileProvider whose paths cover this directory. Otherwise getUriForFile
                    // throws IllegalArgumentException, which the catch below prints.
                    Uri uriForFile = FileProvider.getUriForFile(TitanModDetailsScreen.this, getPackageName() + ".share", modFile);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriForFile);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Grants the app that handles the intent read access to this content URI;
                    // without it the viewer cannot open the file.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                } else {
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.lll)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Covers failures such as no app handling the VIEW intent; they are only printed.
                e.printStackTrace();
            }

        }

        /**
         * getPackageInfo() throws NameNotFoundException when the named package is not installed,
         * so this returns true only when the lookup succeeds.
         */
        private boolean mineInstalled() {
            PackageManager pm = getPackageManager();
            boolean isInstalled;
            try {
                pm.getPackageInfo("com.mojang.minecraftpe", PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
            return isInstalled;
        }
    }

}
