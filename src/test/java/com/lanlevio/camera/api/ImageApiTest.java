/*
 * Tests ImageApi and the photo upload against the backend. Each call is awaited through
 * BackendTest.await, which also checks that the value arrives on the main thread. The tests cover
 * paging, use counters, serving uploaded files, face detection and effects, and how each failure
 * maps to an RxErrorThrowable code.
 */
package com.lanlevio.camera.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanlevio.camera.api.result.FaceDetectResult;
import com.lanlevio.camera.api.result.FaceTransformAgeingResult;
import com.lanlevio.camera.api.result.FaceTransformResult;
import com.lanlevio.camera.bean.camera.FaceInfo;
import com.lanlevio.camera.bean.camera.LankmarkDTO;
import com.lanlevio.camera.bean.matting.MattingBean;
import com.lanlevio.camera.bean.matting.MattingTabItem;
import com.lanlevio.camera.bean.wallpaper.WPBean;
import com.lanlevio.camera.bean.wallpaper.WallpaperBean;
import com.lanlevio.camera.function.cos.CosFileUtils;
import com.lanlevio.camera.function.cos.CosImageUploader;
import com.google.gson.JsonSyntaxException;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.ResponseTransformer;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.reactivex.Observable;

public class ImageApiTest extends BackendTest {

    @Test
    public void mattingTabsAndPagesCountFromOne() throws Throwable {
        // Pages are 1-based. With 5 entries and a page size of 2, pages 1 to 4 hold [101,102],
        // [103,104], [105] and nothing.
        ArrayList<MattingTabItem> tabs = await(ImageApi.getMattingTabs());
        assertEquals(2, tabs.size());
        assertEquals("Portrait", tabs.get(0).title);
        assertEquals(List.of(101, 102), ids(await(ImageApi.getMattingList(tabs.get(0).id, 1, 2))));
        // The literal 1 here assumes the first tab's id, read above, is 1.
        assertEquals(List.of(103, 104), ids(await(ImageApi.getMattingList(1, 2, 2))));
        assertEquals(List.of(105), ids(await(ImageApi.getMattingList(1, 3, 2))));
        assertTrue(await(ImageApi.getMattingList(1, 4, 2)).isEmpty());
        MattingBean first = await(ImageApi.getMattingList(1, 1, 1)).get(0);
        assertTrue(first.thumbUrl.startsWith(base));
        // pngSize reads the big-endian ints at bytes 16 and 20, the IHDR width and height, so
        // index 0 is the width: 48.
        assertEquals(pngSize(fetch(first.thumbUrl))[0], 48);
    }

    @Test
    public void reportUserNumCountsAUse() throws Throwable {
        // The second entry of tab 2 must be the one reported as 202, so its count should rise by
        // exactly one.
        int before = await(ImageApi.getMattingList(2, 1, 20)).get(1).useNum;
        assertTrue(await(ImageApi.reportUserNum(202)) >= 1);
        assertEquals(before + 1, await(ImageApi.getMattingList(2, 1, 20)).get(1).useNum);
    }

    @Test
    public void wallpaperCategoriesAndPages() throws Throwable {
        List<WallpaperBean> categories = await(ImageApi.getWallpaperCategories());
        assertEquals(2, categories.size());
        // With a page size of 3, a category of four wallpapers fills page 1 and leaves one on page
        // 2.
        List<WPBean> page1 = await(ImageApi.getWallpapers(categories.get(0).categoryId, 1, 3));
        List<WPBean> page2 = await(ImageApi.getWallpapers(1, 2, 3));
        assertEquals(3, page1.size());
        assertEquals(1, page2.size());
        assertEquals(1, page2.get(0).category);
        assertTrue(Collections.disjoint(page1, page2));
        byte[] video = fetch(page2.get(0).videoUrl);
        // Bytes 4 to 7 of an MP4 file hold the "ftyp" box type, which shows a real video was
        // served.
        assertEquals("ftyp", new String(video, 4, 4, "US-ASCII"));
    }

    @Test
    public void uploadedPhotoIsServedAndHasOneFace() throws Throwable {
        String url = upload();
        // The served file must match the uploaded placeholder byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/static/face.png")), fetch(url));
        FaceDetectResult result = await(ImageApi.detectFace(url));
        assertEquals(1, result.faces.size());
        FaceInfo face = result.faces.get(0);
        assertTrue(face.getAge() > 0 && face.getGender() != null);
        LankmarkDTO landmark = face.mLandmark;
        assertEquals(6, landmark.getKeyPoints().size());
        for (LankmarkDTO.Point p : landmark.getKeyPoints()) {
            // Every key point must lie strictly inside the 60x80 image.
            assertTrue(p.x > 0 && p.x < 60 && p.y > 0 && p.y < 80);
        }
        // Rough geometry checks: the left contour lies left of the right one, and the eyebrow lies
        // above the lower contour point.
        assertTrue(landmark.mContourLeft1.x < landmark.mContourRight1.x);
        assertTrue(landmark.mLeftEyebrowUpperRightQuarter.y < landmark.mContourLeft9.y);
    }

    @Test
    public void faceEffectsAndCutOutAreImagesOfTheUpload() throws Throwable {
        String url = upload();
        FaceTransformResult gender = await(ImageApi.transformFace("gender", url, null, FaceTransformResult.class));
        // Effects return an image the same size as the upload, 60x80.
        assertArrayEquals(new int[]{60, 80}, pngSize(fetch(gender.imgUrl)));
        // The ageing effect takes an extra parameter map, here sex = 1, and returns both ages plus
        // an image.
        FaceTransformAgeingResult old = await(ImageApi.transformFace("old", url,
                Collections.<String, Object>singletonMap("sex", 1), FaceTransformAgeingResult.class));
        assertTrue(old.currentAge > 0 && old.moreOldAge > old.currentAge);
        assertArrayEquals(new int[]{60, 80}, pngSize(fetch(old.moreOldImgUrl)));
        assertArrayEquals(new int[]{60, 80}, pngSize(fetch(await(ImageApi.getBodySegment(url)).imgUrl)));
    }

    @Test
    public void noFaceIsErrorMinusOne() throws Throwable {
        // A URL with no face, and an unknown effect on a non-URL, both map to FACE_ERROR.
        assertEquals(RxErrorThrowable.FACE_ERROR, error(ImageApi.detectFace(base + "files/none.png")));
        assertEquals(RxErrorThrowable.FACE_ERROR,
                error(ImageApi.transformFace("exotic", "elsewhere", null, FaceTransformResult.class)));
    }

    @Test
    public void unreachableBackendIsNetworkError() throws Throwable {
        // stop returns true because @Before started the server for this test. Later tests start it
        // again.
        assertTrue(BackendServer.stop());
        assertEquals(RxErrorThrowable.NETWORK_ERROR, error(ImageApi.getMattingTabs()));
    }

    @Test
    public void otherErrorsAreMappedToo() throws Throwable {
        // A JSON parse failure becomes PARSE_ERROR, while an existing RxErrorThrowable keeps its
        // own code, here 7.
        assertEquals(RxErrorThrowable.PARSE_ERROR,
                error(Observable.<String>error(new JsonSyntaxException("bad")).compose(new ResponseTransformer<>())));
        assertEquals(7, error(Observable.<String>error(new RxErrorThrowable(7, "server")).compose(new ResponseTransformer<>())));
    }

    private String upload() throws Throwable {
        // Uploads the placeholder photo and returns its access URL, failing the test if the upload
        // item is not successful.
        CosFileUtils.UploadItem item = await(CosImageUploader.uploadImage(BaseApplication.getInstance(),
                photo().createImageUploadInfo()).compose(new ResponseTransformer<>()));
        assertTrue(item.isSuccess());
        return item.getImageInfo().mAccessUrl;
    }

    /**
     * Returns the code of an RxErrorThrowable. Any other error propagates, and a normal value
     * fails the test. The final return is never reached because fail throws.
     */
    private static int error(Observable<?> observable) throws Throwable {
        try {
            await(observable);
        } catch (RxErrorThrowable e) {
            return e.errorCode;
        }
        fail("no error");
        return 0;
    }

    private static List<Integer> ids(List<MattingBean> beans) {
        List<Integer> ids = new ArrayList<>();
        for (MattingBean bean : beans) ids.add(bean.id);
        return ids;
    }
}
