/*
 * Opens the details screen on the first mod of a database filled by a subscriber start and checks
 * download, permission requests and install. setUp makes AsyncTask work run inline, so the copy is
 * finished when a click returns. The copy goes from assets under kitcyne/ to the external files
 * directory, under the mod's tf78lgf2 name. With storage granted and the game package present, the
 * file opens through a content URI. Without that package, the link in R.string.lll opens instead.
 */
package joj.margarita.filipinu;

import static joj.margarita.filipinu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import joj.margarita.filipinu.model.TitanModObjectModel;
import joj.margarita.filipinu.views.TitanModDetailsScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Job 10: download, permissions and install on the details screen. */
@RunWith(RobolectricTestRunner.class)
public class TitanModDetailsScreenTest {

    /**
     * Order matters: installBranches compares it element by element with the permissions the
     * screen requests.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    private TitanModObjectModel mod;

    @Before
    public void setUp() throws Exception {
        freshStart();
        startSubscribed();
        mod = queries().getAllItems().get(0);
        // Runs AsyncTask background work on the calling thread, so a click leaves the copy and the
        // follow-up intent in place before the next assert.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private TitanModDetailsScreen open() {
        // Uses the same "object" extra that the main screen puts on its details intent.
        Intent intent = new Intent(app, TitanModDetailsScreen.class).putExtra("object", mod);
        TitanModDetailsScreen details = Robolectric.buildActivity(TitanModDetailsScreen.class, intent).setup().get();
        idle();
        return details;
    }

    private void installGame() {
        PackageInfo game = new PackageInfo();
        // Registers a package with the game's name in the shadow package manager, so the screen
        // sees the game as installed.
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    private File copy() {
        return new File(app.getExternalFilesDir(null), mod.getTf78lgf2());
    }

    private byte[] asset() throws Exception {
        try (InputStream in = app.getAssets().open("kitcyne/" + mod.getTf78lgf2())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void installCopiesModAndOpensItThroughProvider() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        installGame();
        TitanModDetailsScreen details = open();
        details.findViewById(R.id.installToMineBttn).performClick();

        assertArrayEquals(asset(), Files.readAllBytes(copy().toPath()));
        // getNextStartedActivity removes the intent it returns, so each started activity is read
        // once.
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://joj.margarita.filipinu.share/mods/" + mod.getTf78lgf2(), view.getDataString());
        // Without this flag, the app that receives the intent could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadRevealsDownloadingThenInstall() throws Exception {
        TitanModDetailsScreen details = open();
        View download = details.findViewById(R.id.downloadToMineBttn);
        View downloading = details.findViewById(R.id.downloadingoMineBttn);
        download.performClick();
        assertEquals(View.INVISIBLE, download.getVisibility());
        assertEquals(View.VISIBLE, downloading.getVisibility());
        // Waits in real time for the work that runs off the main thread; its view changes then sit
        // queued on the main looper until idle() runs them.
        Thread.sleep(3300);
        assertEquals(View.VISIBLE, downloading.getVisibility()); // views change on the main thread only
        idle();
        assertEquals(View.INVISIBLE, downloading.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.installToMineBttn).getVisibility());
    }

    @Test
    public void installBranches() throws Exception {
        TitanModDetailsScreen details = open();
        ShadowActivity shadow = shadowOf(details);
        // No click has happened yet, so this request must come from opening the screen.
        assertEquals(1488, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadow.getLastRequestedPermission().requestedPermissions));
        // Grants read only; write is still missing, so install must ask again rather than copy.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest onOpening = shadow.getLastRequestedPermission();
        details.findViewById(R.id.installToMineBttn).performClick();
        // A different request object proves the click made a new request instead of leaving the
        // one from opening.
        assertNotSame(onOpening, shadow.getLastRequestedPermission());
        assertFalse(copy().exists());

        shadowOf(app).grantPermissions(STORAGE);
        // Places 4096 zero bytes at the target, so the next assert proves an existing file is
        // overwritten with the asset bytes.
        Files.write(copy().toPath(), new byte[4096]);
        details.findViewById(R.id.installToMineBttn).performClick();
        assertArrayEquals(asset(), Files.readAllBytes(copy().toPath()));
        // installGame was not called in this test, so the game is absent and the screen opens the
        // R.string.lll link.
        assertEquals(details.getString(R.string.lll), shadow.getNextStartedActivity().getDataString());
    }
}
