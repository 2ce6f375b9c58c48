/*
 * Walks the photo cut-out feature through its screens as a user would: template list, preview,
 * editor with stickers, and result, against the backend server that BackendTest runs. Static
 * helpers build each step on the one before: openList starts the list from a plain host activity,
 * openPreview taps a grid cell, openEditor unlocks, answers the photo picker and waits for the
 * cut-out sticker. Each screen is reached by reading the next started intent from the previous
 * activity and building that activity with it. Background work runs on real threads, so waitFor
 * sleeps and idles the main looper in turns until a condition holds. Stickers are counted by
 * reading StickerView's private list through reflection.
 */
package com.lanlevio.camera.view.activity.matting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.camera.R;
import com.lanlevio.camera.Taps;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.view.widget.CommonHeaderView;

import com.lanlevio.camera.api.ImageApi;
import com.lanlevio.camera.view.dialog.AlertDialogFragment;
import com.lanlevio.camera.view.widget.sticker.DrawableSticker;
import com.lanlevio.camera.view.widget.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The photo cut-out jobs, each started from the template list as a user would, against the backend stand-in. */
public class MattingTest extends BackendTest {

    /**
     * Runs before each test: storage write permission is granted on the application, and
     * Taps.forgetEarlier() is called.
     */
    @Before
    public void grantStorageAndResetClicks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Taps.forgetEarlier();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 1500 times with 10 ms sleeps, about 15 s, idling the main looper each
        // round so posted results reach the views; the closing assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Reads the last activity the source started, checks it is the expected class, and builds
        // the new activity from that same intent through setup (create, start, resume) so its
        // extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The grid of the list screen's page at position, once its templates have come. */
    static RecyclerView grid(FragmentActivity activity, int position) throws InterruptedException {
        // The tag follows the FragmentPagerAdapter naming of "android:switcher:" plus pager id
        // plus position, which finds the page fragment without the adapter.
        String tag = "android:switcher:" + R.id.vp_content + ":" + position;
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView grid = page.requireView().findViewById(R.id.rv_content);
        // Waits both for templates in the adapter and for the first cell to be laid out, since a
        // click needs a bound view holder.
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.findViewHolderForAdapterPosition(0) != null);
        return grid;
    }

    static MattingListActivity openList() {
        // A bare Activity serves as the caller so that start's intent can be taken from its
        // shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MattingListActivity.start(home);
        return follow(home, MattingListActivity.class);
    }

    static String title(Activity activity, int header) {
        return ((CommonHeaderView) activity.findViewById(header)).getTitle().toString();
    }

    /** Taps a template of the list's page and opens the preview it starts. */
    static MattingPreviewActivity openPreview(MattingListActivity list, int page, int position) throws Exception {
        grid(list, page).findViewHolderForAdapterPosition(position).itemView.performClick();
        return follow(list, MattingPreviewActivity.class);
    }

    /** The next intent started for a result with action (the started list also holds plain starts). */
    static Intent nextForResult(Activity activity, String action) {
        Intent intent;
        // Pops started-for-result intents until one carries the wanted action, dropping any
        // unrelated ones started before it.
        do {
            intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** Answers the picker that the screen opened with the stand-in's placeholder face. */
    static void answerPicker(Activity activity) throws Exception {
        // Idling first lets the screen start the picker before its intent is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = nextForResult(activity, Intent.ACTION_PICK);
        // The result carries a file URI of the photo given by BackendTest, as a picker would
        // return it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo().getPath()))));
    }

    /** From the list to the editor: first template, unlock (no ad fill), pick a photo, wait for the cut-out. */
    static MattingEditActivity openEditor() throws Exception {
        MattingPreviewActivity preview = openPreview(openList(), 0, 0);
        // The action button is tapped twice with idles between, following the doc comment: once to
        // unlock with no ad available, once to open the picker.
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.ll_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.ll_action).performClick();
        answerPicker(preview);
        // Answering the picker finishes the preview and starts the editor, which is then followed.
        assertTrue(preview.isFinishing());
        MattingEditActivity editor = follow(preview, MattingEditActivity.class);
        // The editor is ready once the one cut-out sticker is on the view and the no-internet
        // layer is hidden.
        waitFor(() -> stickers(editor) == 1 && editor.findViewById(R.id.flt_no_internet).getVisibility() == View.GONE);
        return editor;
    }

    static List<DrawableSticker> stickerList(MattingEditActivity editor) {
        try {
            // The sticker list is a private field of StickerView; reflective failures become an
            // AssertionError so they fail the test rather than escape as checked exceptions.
            Field field = StickerView.class.getDeclaredField("stickers");
            field.setAccessible(true);
            return (List<DrawableSticker>) field.get(editor.findViewById(R.id.sticker_view));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int stickers(MattingEditActivity editor) {
        return stickerList(editor).size();
    }

    static void click(Activity activity, int id) {
        // Idling before the tap runs pending layout and posts, and idling after runs what the tap
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the shown alert dialog's view with id. */
    static TextView dialogText(FragmentActivity activity, int id) {
        // Returns the view from the first AlertDialogFragment found among the activity's
        // fragments.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) {
                return ((AlertDialogFragment) f).getDialog().findViewById(id);
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void browseTemplatesByTab() throws Exception {
        MattingListActivity list = openList();
        RecyclerView grid = grid(list, 0);
        // The first tab holds five templates, the first named "Studio 1"; the retry text stays
        // hidden when the load worked.
        assertEquals(5, grid.getAdapter().getItemCount());
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Studio 1", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.no_internet_view).findViewById(R.id.retry_tv).getVisibility());
        // The tab strip's first child is the row holding one view per tab; two tabs are expected.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.stl_tab)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_content)).getCurrentItem());
        // Tapping the second tab moves the pager to page 1, whose first template is "Beach 1".
        View travel = grid(list, 1).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Beach 1", ((TextView) travel.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aFailedTabLoadOffersRetry() throws Exception {
        // With the server stopped the first tab's load fails, so the retry text must show;
        // restarting the backend and tapping retry loads the five templates.
        BackendServer.stop();
        MattingListActivity list = openList();
        View retry = list.findViewById(R.id.no_internet_view).findViewById(R.id.retry_tv);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        startBackend();
        retry.performClick();
        assertEquals(5, grid(list, 0).getAdapter().getItemCount());
    }

    @Test
    public void previewCountsAUseLoadsMoreAndComparesWhileHeld() throws Throwable {
        MattingListActivity list = openList();
        // The use count is read through the same list call before and after, so opening the
        // preview must raise it by exactly one.
        int before = await(ImageApi.getMattingList(2, 1, 20)).get(0).useNum;
        MattingPreviewActivity preview = openPreview(list, 1, 0);
        waitFor(() -> {
            try {
                // Failed calls count as not yet done, so a slow server only delays the wait.
                return await(ImageApi.getMattingList(2, 1, 20)).get(0).useNum == before + 1;
            } catch (Throwable t) {
                return false;
            }
        });
        assertEquals("Beach 1", title(preview, R.id.common_header));
        ViewPager pager = preview.findViewById(R.id.view_pager);
        int handed = pager.getAdapter().getCount();
        // Jumping to the last handed page makes the preview load more templates; the title then
        // names that page, e.g. "Beach 5" if five were handed.
        pager.setCurrentItem(handed - 1, false);
        waitFor(() -> pager.getAdapter().getCount() > handed);
        assertEquals("Beach " + handed, title(preview, R.id.common_header));

        Fragment page = preview.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + (handed - 1));
        View compare = page.requireView().findViewById(R.id.effect_compare_lay);
        View model = page.requireView().findViewById(R.id.iv_model);
        // Pressing the compare area hides the model image and releasing it shows it again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.INVISIBLE, model.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, model.getVisibility());
    }

    @Test
    public void unlockPickAndCutOutOntoTheTemplate() throws Exception {
        MattingEditActivity editor = openEditor();
        assertEquals("Studio 1", title(editor, R.id.common_header));
        assertNotNull(((ImageView) editor.findViewById(R.id.iv_bg)).getDrawable());
        // One finger drags the sticker it lands on.
        RectF before = stickerList(editor).get(0).getBound();
        View stickerView = editor.findViewById(R.id.sticker_view);
        // A down at the sticker's centre then a move by (30, 10) must shift its bounds by the same
        // amounts, within half a pixel.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, before.centerX(), before.centerY(), 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, before.centerX() + 30, before.centerY() + 10, 0));
        assertEquals(before.left + 30, stickerList(editor).get(0).getBound().left, 0.5f);
        assertEquals(before.top + 10, stickerList(editor).get(0).getBound().top, 0.5f);
    }

    @Test
    public void aFailedUploadShowsTheDialog() throws Exception {
        MattingEditActivity editor = openEditor();
        // Clearing the active network makes the next add's upload fail: the dialog shows, the
        // no-internet layer stays hidden, and the first sticker remains.
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(editor, R.id.tv_add_sticker);
        answerPicker(editor);
        waitFor(() -> editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));
        assertEquals(editor.getString(R.string.dialog_matting_title), dialogText(editor, R.id.titleTv).getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.flt_no_internet).getVisibility());
        assertEquals(1, stickers(editor));
    }

    /** A refused cut-out, then one whose picture can't be fetched: each ends in the dialog. */
    @Test
    public void aFailedCutOutShowsTheDialog() throws Exception {
        MattingEditActivity editor = openEditor();
        // Two rounds: a refusal with code -1 and null data, then code 0 with an image URL under
        // the server base that does not exist, so the fetch fails.
        for (String data : new String[]{"null", "{\"imgUrl\":\"" + base + "static/missing.png\"}"}) {
            String answer = "{\"code\":" + ("null".equals(data) ? -1 : 0) + ",\"msg\":\"\",\"data\":" + data + "}";
            // The interceptor answers only the segment call with a canned 200 JSON body and passes
            // every other request to the server.
            intercept(chain -> chain.request().url().encodedPath().endsWith("/body/segment")
                    ? new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), answer)).build()
                    : chain.proceed(chain.request()));
            click(editor, R.id.tv_add_sticker);
            answerPicker(editor);
            waitFor(() -> editor.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));
            // The dialog is removed with commitNow so the next round's wait cannot see the old
            // one.
            for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
                if (f instanceof AlertDialogFragment) {
                    editor.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
                }
            }
        }
        assertEquals(1, stickers(editor));
    }

    @Test
    public void changeBackgroundKeepsTheStickers() throws Exception {
        MattingEditActivity editor = openEditor();
        // The editor holds its own vp_content pager of backgrounds, so grid finds its first page
        // the same way as on the list.
        RecyclerView backgrounds = grid(editor, 0);
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second background retitles the editor "Studio 2", moves the selection mark
        // to that cell, and keeps the one sticker.
        waitFor(() -> "Studio 2".equals(title(editor, R.id.common_header)));
        assertEquals(View.VISIBLE, backgrounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.INVISIBLE, backgrounds.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).getVisibility());
        assertEquals(1, stickers(editor));
    }

    @Test
    public void addPutsAnotherPersonAndReplaceClearsFirst() throws Exception {
        MattingEditActivity editor = openEditor();
        // Adding puts a second person on; cancel clears every sticker and opens the picker again,
        // whose answer adds one back.
        click(editor, R.id.tv_add_sticker);
        answerPicker(editor);
        waitFor(() -> stickers(editor) == 2);
        click(editor, R.id.btn_cancel);
        assertEquals(0, stickers(editor));
        answerPicker(editor);
        waitFor(() -> stickers(editor) == 1);
    }

    @Test
    public void saveWritesAJpegAndOpensTheResult() throws Exception {
        MattingEditActivity editor = openEditor();
        click(editor, R.id.img_save);
        // The editor finishes once the image is saved and the result screen started.
        waitFor(editor::isFinishing);
        // The sticker border must be off by then, read through StickerView's private borderVisible
        // field.
        Field border = StickerView.class.getDeclaredField("borderVisible");
        border.setAccessible(true);
        assertFalse(border.getBoolean(editor.findViewById(R.id.sticker_view)));
        Intent result = shadowOf(editor).getNextStartedActivity();
        assertEquals(MattingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Studio 1", result.getStringExtra("INTENT_KEY_TITLE"));
        byte[] jpeg = Files.readAllBytes(Paths.get(result.getStringExtra("INTENT_KEY_IMG_PATH")));
        // A JPEG file starts with the bytes FF D8, which shows the saved file is JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    @Test
    public void backAsksBeforeLeavingTheEditor() throws Exception {
        MattingEditActivity editor = openEditor();
        // Back first asks through a dialog; the editor finishes only when its positive button is
        // tapped.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.dialog_qr_render_title), dialogText(editor, R.id.titleTv).getText().toString());
        assertTrue(!editor.isFinishing());
        dialogText(editor, R.id.positiveTv).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void resultShowsSharesAndLeaves() throws Exception {
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        // The saved image is a copy of the backend photo in the app's external files directory,
        // handed to the result screen by path.
        File path = new File(editor.getExternalFilesDir(null), "saved.png");
        Files.copy(Paths.get(photo().getPath()), path.toPath());
        MattingResultActivity.start(editor, "Studio 1", path.getPath());
        MattingResultActivity result = follow(editor, MattingResultActivity.class);
        assertEquals("Studio 1", title(result, R.id.header_view));
        waitFor(() -> ((ImageView) result.findViewById(R.id.iv_img)).getDrawable() != null);
        click(result, R.id.btn_share);
        // Sharing starts a chooser for result whose inner intent is ACTION_SEND carrying the image
        // as EXTRA_STREAM.
        Intent chooser = nextForResult(result, Intent.ACTION_CHOOSER);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }
}
