/*
 * Robolectric tests drive the DefaultDBManager singleton through saving default ads, serving them
 * for a code seat, counting displays and deleting rows by version or by seat. Results are checked
 * three ways: against the database, against the JSON status map handed to the request callback,
 * and against messages logged under the AthenaTracker tag. Helpers build ads, create their image
 * files, patch rows with raw SQL and turn the asynchronous requestLocalAds callback into a plain
 * list. The fields status and answers are written by that callback and read after it returns.
 */
package com.cloud.hisavana.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DefaultAdDTO;
import com.cloud.sdk.commonutil.control.AdxPreferencesHelper;
import com.transsion.core.CoreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DefaultDBManagerTest {

    private final DefaultDBManager db = DefaultDBManager.INSTANCE;
    private Application app;
    /**
     * Holds the status JSON from the most recent callback; it maps each refused ad id to a number.
     */
    private String status;
    /**
     * Counts every callback heard in one test, including callbacks from requests made outside
     * request().
     */
    private int answers;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CoreUtil.init(app);
    }

    /**
     * The date window spans the present, so dates filter nothing unless a test narrows them; each
     * ad may show twice a day, and its price is the first price on its AdsDTO.
     */
    private static DefaultAdDTO ad(int id, String seat, double price) {
        AdsDTO bean = new AdsDTO();
        bean.setAdType(1);
        bean.setFirstPrice(price);
        bean.setImageUrl("http://img/" + id);
        DefaultAdDTO dto = new DefaultAdDTO();
        dto.setAdCreativeId(String.valueOf(id));
        dto.setCodeSeatId(seat);
        dto.setStartDate("2000-01-01");
        dto.setEndDate("2999-12-31");
        dto.setShowMaxOfDay(2);
        dto.setAdsDTO(bean);
        return dto;
    }

    /**
     * Creates an empty file at the path AdFilter derives from the ad's image URL; the assertion
     * fails if that file already exists.
     */
    private static void image(DefaultAdDTO dto) throws Exception {
        File file = new File(AdFilter.INSTANCE.getMainImagePath(dto.getAdsDTO()));
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    /**
     * The column name is pasted into the SQL, so only test constants belong there; the value and
     * the id are bound as arguments.
     */
    private static void update(String column, String value, int id) {
        DbHolder.instance.getDatabase().execSQL(
                "UPDATE default_ad SET " + column + " = ? WHERE ad_creative_id = ?", new Object[]{value, id});
    }

    private static long query(String sql, String arg) {
        return DatabaseUtils.longForQuery(DbHolder.instance.getDatabase(), sql, new String[]{arg});
    }

    /**
     * The callback checks that every served ad has source 4 and a uuid ending in "_1", then keeps
     * the ids in the order they were served.
     */
    private List<String> request(int count, boolean vulgar) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        List<String> ids = new ArrayList<>();
        db.requestLocalAds(1, "s1", count, vulgar, 1, (ads, s) -> {
            for (AdsDTO ad : ads) {
                assertEquals(4, ad.getSource());
                assertTrue(ad.getUuid().endsWith("_1"));
                ids.add(ad.getAdCreativeId());
            }
            status = s;
            answers++;
            latch.countDown();
        });
        // Fails the test if no callback arrives within 5 seconds.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        return ids;
    }

    /**
     * Joins every AthenaTracker message, so a single contains check can match text from any one of
     * them.
     */
    private static String tracked() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AthenaTracker")) {
            sb.append(item.msg);
        }
        return sb.toString();
    }

    @Test
    public void savedAdsAreServedByPriceWithStatuses() throws Exception {
        // The expired ad (price 9) and the not-yet-started ad (price 8) outbid every valid ad,
        // which shows that dates filter before price ranks.
        DefaultAdDTO expired = ad(4, "s1", 9);
        expired.setEndDate("2000-01-02");
        DefaultAdDTO notStarted = ad(5, "s1", 8);
        notStarted.setStartDate("2999-01-01");
        db.saveDefaultAds(Arrays.asList(ad(1, "s1", 1), ad(2, "s1", 3), ad(3, "s1", 2), expired, notStarted,
                ad(6, "s1", 0.5)), false, 7);
        File img = File.createTempFile("img", ".jpg");
        // Only ads 1 to 3 get a stored file path; ad 6 gets none.
        for (String id : new String[]{"1", "2", "3"}) {
            db.setFilePath(id, "s1", img.getPath());
        }

        // The ads are served by descending price, 2 (3.0), 3 (2.0), 1 (1.0). The not-started ad 5
        // gets status 2 and the pathless ad 6 gets status 4. Ad 4 is missing from the status map
        // because its expiry is tracked instead, with filter status 1.
        assertEquals(Arrays.asList("2", "3", "1"), request(5, false));
        assertEquals("{\"5\":2,\"6\":4}", status);
        assertTrue(tracked().contains("adIds=[4] filterStatus=[1]"));
        assertEquals(7, AdxPreferencesHelper.getInstance().getLong("default_local_version", 0));

        // Once the shared path is removed from ads 1 to 3, they also get status 4, like ad 6, and
        // nothing is served.
        db.clearFilePath(img.getPath());
        assertEquals(Collections.emptyList(), request(5, false));
        assertEquals("{\"5\":2,\"2\":4,\"3\":4,\"1\":4,\"6\":4}", status);
    }

    @Test
    public void saveFiltersDateCountryBrandAndPackage() {
        DefaultAdDTO expired = ad(1, "s1", 1);
        expired.setEndDate("2000-01-02");
        DefaultAdDTO country = ad(2, "s1", 1);
        country.setCountryWhite("ZZ");
        DefaultAdDTO brand = ad(3, "s1", 1);
        // The brand blacklist holds a space after the comma, so the device brand must match an
        // entry that follows ", ".
        brand.setBrandBlack("x, " + Build.BRAND);
        DefaultAdDTO installed = ad(4, "s1", 1);
        installed.getAdsDTO().setPackageName(app.getPackageName());
        installed.getAdsDTO().setPullNewestLive(1);
        DefaultAdDTO absent = ad(5, "s1", 1);
        absent.getAdsDTO().setPackageName("com.absent");
        absent.getAdsDTO().setPullNewestLive(2);
        DefaultAdDTO valid = ad(6, "s1", 1);
        valid.setCountryWhite("ZZ," + Locale.getDefault().getCountry());
        valid.setBrandWhite(Build.BRAND);
        valid.getAdsDTO().setPackageName(app.getPackageName());
        valid.getAdsDTO().setPullNewestLive(2);

        // Ads 1 to 5 are pulled out at save time, each with the tracked status paired to it by
        // position. The installed app with pull mode 1 gives 5 and the absent package with pull
        // mode 2 gives 6. The valid ad passes a country whitelist, a brand whitelist and an
        // installed package with pull mode 2.
        db.saveDefaultAds(Arrays.asList(expired, country, brand, installed, absent, valid), true, 1);

        assertTrue(tracked().contains("adIds=[1, 2, 3, 4, 5] filterStatus=[1, 7, 8, 5, 6]"));
        assertEquals(1, query("SELECT COUNT(*) FROM default_ad WHERE codeSeatId = ?", "s1"));
    }

    @Test
    public void requestStatusesAndDeletions() throws Exception {
        List<DefaultAdDTO> ads = new ArrayList<>();
        for (int id = 1; id <= 10; id++) {
            // Prices run from 19 for ad 1 down to 10 for ad 10, so lower ids rank higher.
            ads.add(ad(id, "s1", 20 - id));
        }
        ads.get(0).setShowMaxOfDay(0);
        ads.get(2).setShowMaxOfDay(1);
        ads.get(4).getAdsDTO().setCampaignname("Tecno days");
        ads.get(7).getAdsDTO().setPackageName("com.later");
        ads.get(7).getAdsDTO().setPullNewestLive(1);
        db.saveDefaultAds(ads, true, 1);
        for (DefaultAdDTO dto : ads) {
            // Ad 4 gets no image file and ends up with status 4.
            if (dto != ads.get(3)) image(dto);
        }
        update("end_date", "2000-01-01", 2);
        db.incrementDisplayCount("3", "s1");
        update("default_country_black", Locale.getDefault().getCountry(), 6);
        update("default_brand_white", "nobrand", 7);
        PackageInfo later = new PackageInfo();
        later.packageName = "com.later";
        shadowOf(app.getPackageManager()).installPackage(later);

        // A request for zero ads never calls back: answers is 1 only after the next request adds
        // its own callback.
        db.requestLocalAds(1, "s1", 0, true, 1, (list, s) -> answers++);
        assertEquals(Collections.singletonList("9"), request(1, true));
        assertEquals(1, answers);
        // Ad 9 is the highest-priced ad that passes. Each of ads 1 to 8 is refused with its own
        // status: cap 0, past end date, cap reached, no image, campaign name, country blacklist,
        // brand whitelist, and a now-installed package.
        assertEquals("{\"1\":9,\"2\":1,\"3\":3,\"4\":4,\"5\":10,\"6\":7,\"7\":8,\"8\":5}", status);
        // Four of the ten rows are gone after the request.
        assertEquals(6, query("SELECT COUNT(*) FROM default_ad WHERE codeSeatId = ?", "s1"));
    }

    @Test
    public void displayCountStartsAgainOnNewDay() throws Exception {
        DefaultAdDTO dto = ad(1, "s1", 1);
        db.saveDefaultAds(Collections.singletonList(dto), true, 1);
        image(dto);
        db.incrementDisplayCount("1", "s1");
        db.incrementDisplayCount("1", "s1");
        // Two displays reach the daily cap of 2, so the ad is refused with status 3.
        assertEquals(Collections.emptyList(), request(1, false));
        assertEquals("{\"1\":3}", status);

        // Moving the display date into the past makes the count start again. One more display then
        // sets displayed_times to 1, not 3.
        update("displayed_date", "2000-01-01", 1);
        assertEquals(Collections.singletonList("1"), request(1, false));
        db.incrementDisplayCount("1", "s1");
        assertEquals(1, query("SELECT displayed_times FROM default_ad WHERE ad_creative_id = ?", "1"));
    }

    @Test
    public void versionDeletions() {
        db.saveDefaultAds(Collections.singletonList(ad(1, "s1", 1)), false, 1);
        db.saveDefaultAds(Arrays.asList(ad(2, "s1", 1), ad(3, "s2", 1)), false, 2);
        // Ad 2 is saved again under version 3 and updated in place, so seat s1 holds ads 1 and 2.
        db.saveDefaultAds(Arrays.asList(ad(4, "s2", 1), ad(2, "s1", 1)), false, 3);
        assertEquals(2, query("SELECT COUNT(*) FROM default_ad WHERE codeSeatId = ?", "s1"));
        Cursor cursor = db.queryAdBeans("s1");
        // queryAdBeans returns only ad 2, the one saved under the latest version.
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst() && cursor.getString(0).contains("\"adCreativeId\":\"2\""));
        cursor.close();

        // deleteOldAds removes ad 1 from s1 and leaves the two rows of seat s2 alone.
        db.deleteOldAds("s1");
        assertEquals(1, query("SELECT COUNT(*) FROM default_ad WHERE codeSeatId = ?", "s1"));
        assertEquals(2, query("SELECT COUNT(*) FROM default_ad WHERE codeSeatId = ?", "s2"));
        db.deleteAdsNotInCodeSeatIds(Collections.singletonList("s1"));
        assertEquals(Collections.singletonList("s1"), db.getCodeSeatIds());
        // A save with the flag true leaves s2 as the only seat, so the rows of s1 are gone.
        db.saveDefaultAds(Collections.singletonList(ad(5, "s2", 1)), true, 4);
        assertEquals(Collections.singletonList("s2"), db.getCodeSeatIds());
    }
}
