package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import cn.net.talnelin.voice.SttManager;
import cn.net.talnelin.voice.VoiceManager;
import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.interf.YtoVoiceListener;

import com.alibaba.idst.nui.NativeNui;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.ScanDataFragment;
import com.talnelin.pda.cwms.util.PlayUtil;
import com.talnelin.pda.device.DeviceManager;
import com.talnelin.pda.device.DeviceScannerAgent;
import com.talnelin.pda.device.YTODeviceScanner;
import com.talnelin.pda.device.image.DeviceImageManager;
import com.talnelin.pda.device.utils.DeviceSoundUtil;
import com.talnelin.pda.stubserver.Store;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device layer through the app: the model (set before the app starts; the application is created lazily, at the
 * first screen) picks the scanner driver, and a scan reaches the screen in front (数据扫描, ScanDataFragment).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /** The driver and image device are kept in static fields for the process: each app start here picks anew. */
    @Before
    @After
    public void forgetDrivers() {
        try {
            Field scanner = DeviceScannerAgent.class.getDeclaredField("mIScanner");
            scanner.setAccessible(true);
            scanner.set(null, null);
            Field image = DeviceImageManager.class.getDeclaredField("mISaveImage");
            image.setAccessible(true);
            image.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the app on this device model, logs in (the finished login screen closes, so its own scanners stop
     * listening) and opens 数据扫描 from the home menu.
     */
    private static MainActivity openScanData(String brand, String model) {
        if (brand != null) ShadowBuild.setBrand(brand);
        if (model != null) ShadowBuild.setModel(model);
        MainActivity main = AppTestSupport.openMain("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "数据扫描");
        waitFor(() -> currentScreen(main) instanceof ScanDataFragment && currentScreen(main).isResumed());
        return main;
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent intent(String action, String key, String value) {
        return new Intent(action).putExtra(key, value);
    }

    private static String orderCode(MainActivity main) {
        return ((EditText) currentScreen(main).requireView().findViewById(R.id.edit_scan_order_code)).getText().toString();
    }

    private static boolean shows(MainActivity main, String text) {
        return findText(currentScreen(main).requireView(), text) != null;
    }

    private static SoundPool scanSoundPool() {
        try {
            Field f = DeviceSoundUtil.class.getDeclaredField("mSoundPool");
            f.setAccessible(true);
            return (SoundPool) f.get(DeviceSoundUtil.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int scanSounds() {
        return shadowOf(scanSoundPool()).getResourcePlaybacks(R.raw.scan_success).size();
    }

    private static void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Q1: the model's scan type in devices.json picks the driver (NT20 → YTO broadcasts), ImageFactory the image device. */
    @Test
    public void modelPicksTheScannerDriverAndTheImageDevice() throws Exception {
        MainActivity main = openScanData(null, "NT20");
        send(intent("com.talnelin.action.GET_SCANDATA", "data", "YT9001"));
        assertEquals("YT9001", orderCode(main));

        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scanimg");
        assertTrue(dir.mkdirs() || dir.isDirectory());
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").encode("saveImgSwitch", true);
        MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "").encode("imgPath", dir.getAbsolutePath());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        send(new Intent("com.talnelin.action.LAST_SCAN_IMAGE").putExtra("image_data", png.toByteArray()).putExtra("code", "YT9001"));
        waitFor(() -> dir.list().length == 1 && dir.list()[0].startsWith("YT9001"));
    }

    /** Q2: each vendor's scan broadcast reaches the screen in front through the driver the model picks. */
    @Test
    public void broadcastDriversDeliverTheScanToTheScreenInFront() {
        Object[][] devices = {
                {null, "FMT10", new Intent("nlscan.action.SCANNER_RESULT").putExtra("scan_result_one_bytes", "FMT001".getBytes(StandardCharsets.UTF_8)), "FMT001"},
                {null, "G07A", intent("techain.intent.action.DISPLAY_SCAN_RESULT", "decode_data", "YTO002"), "YTO002"},
                {null, "I3 PRO", intent("android.intent.action.SCANRESULT", "value", "IDA003"), "IDA003"},
                {null, "EDA51", intent("com.wdt.action", "data", "HON004"), "HON004"},
                {null, "PDT-90F", intent("com.android.server.scannerservice.broadcast.seuic", "scannerdata", "AID007"), "AID007"},
                {"SUNMI", "K2", intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED", "data", "SUN005"), "SUN005"},  // last: the brand stays set
        };
        for (Object[] device : devices) {
            forgetDrivers();
            MainActivity main = openScanData((String) device[0], (String) device[1]);
            send((Intent) device[2]);
            assertTrue(device[1] + " scan shown", shows(main, (String) device[3]));
        }
    }

    /**
     * Q2: on the N5S and the N2S the vendor SDK's callback (its stand-in plays the scan head) reaches the screen; the
     * engine's decoder type (4 on the N2S) picks the N2s driver.
     */
    @Test
    public void sdkDriversDeliverTheScanToTheScreenInFront() throws Exception {
        String[][] devices = {{"N5S", "N5sScanBroadcast"}, {"N2S", "N2sScanBroadcast"}};
        for (String[] device : devices) {
            forgetDrivers();
            MainActivity main = openScanData(null, device[0]);
            Field scanner = DeviceScannerAgent.class.getDeclaredField("mIScanner");
            scanner.setAccessible(true);
            assertEquals(device[1], scanner.get(null).getClass().getSimpleName());
            com.ixnevik.industry.ScannerManager.simulateScan(device[0] + "008");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(device[0] + "008", orderCode(main));
        }
    }

    /**
     * Q2: the HK camera scanner reports the barcode with the phone number read beside it through the layer's OCR
     * callback, to a caller that sets one (the app's base screens set none: they take plain scans).
     */
    @Test
    public void hkScannerReportsBarcodeAndPhoneThroughTheOcrCallback() {
        openScanData(null, "DS-MDT201");
        YTODeviceScanner scanner = new YTODeviceScanner(RuntimeEnvironment.getApplication());
        String[] got = new String[2];
        scanner.setOnOCRScanResultListener((barcode, phone, confidence) -> {
            got[0] = barcode;
            got[1] = phone;
        });
        scanner.onResume();
        send(new Intent("com.service.scanner.data").putExtra("barcode", "HK009").putExtra("ocrPhone", "13800000000"));
        scanner.onPause();
        assertEquals("HK009", got[0]);
        assertEquals("13800000000", got[1]);
    }

    /** Q2 rules: scans within 250 ms are dropped, "timeout" is dropped, each accepted scan beeps once, the case setting applies. */
    @Test
    public void scansAreDebouncedTimeoutIsDroppedAndTheCaseSettingApplies() {
        MainActivity main = openScanData(null, "EDA51");
        int sounds = scanSounds();
        send(intent("com.wdt.action", "data", "A1"));
        send(intent("com.wdt.action", "data", "B2"));
        assertEquals("A1", orderCode(main));
        assertFalse(shows(main, "B2"));
        assertEquals(sounds + 1, scanSounds());

        pause();
        send(intent("com.wdt.action", "data", "read timeout"));
        assertFalse(shows(main, "read timeout"));
        assertEquals(sounds + 1, scanSounds());

        pause();
        send(intent("com.wdt.action", "data", " ab12c "));
        assertTrue("the app keeps the case, trimmed", shows(main, "ab12c"));
        DeviceManager.getInstance().setBarcodeCase(DeviceManager.CaseEnum.UPPER_CASE);
        pause();
        send(intent("com.wdt.action", "data", "de34f"));
        assertTrue(shows(main, "DE34F"));
        DeviceManager.getInstance().setBarcodeCase(DeviceManager.CaseEnum.LOWER_CASE);
        pause();
        send(intent("com.wdt.action", "data", "GH56I"));
        assertTrue(shows(main, "gh56i"));
        assertEquals(sounds + 4, scanSounds());
    }

    /** Q3 and R1: with no scan type for the model, MainActivity's receiver takes the eight vendor actions; the screen beeps ok. */
    @Test
    public void withoutScanTypeTheMainReceiverDeliversEachVendorAction() {
        MainActivity main = openScanData(null, null);
        Intent[] scans = {
                intent("com.wdt.action", "data", "R1"),
                intent("com.service.scanner.data", "barcode", "R2"),
                intent("com.talnelin.pda.cwms.SCAN", "com.symbol.datawedge.data_string", "R3"),
                intent("nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1", "R4"),
                intent("android.intent.action.SCANRESULT", "value", "R5"),
                intent("android.intent.ACTION_DECODE_DATA", "barcode_string", "R6"),
                intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED", "data", "R7"),
        };
        shadowOf(PlayUtil.sp).clearPlayed();
        for (int i = 0; i < scans.length; i++) {
            send(scans[i]);
            assertTrue(scans[i].getAction(), shows(main, "R" + (i + 1)));
        }
        assertEquals("R1", orderCode(main));
        assertEquals(scans.length, shadowOf(PlayUtil.sp).getResourcePlaybacks(R.raw.ok).size());
    }

    /** Q4: the identity as the code reads it: a vendor property for the K901, else MD5(ANDROID_ID + serial). */
    @Test
    public void deviceIdentityIsReadPerModel() throws Exception {
        AppTestSupport.openMain("admin");
        String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        byte[] md5 = MessageDigest.getInstance("MD5").digest((id + Build.SERIAL).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032X", new BigInteger(1, md5)), DeviceManager.getInstance().getDeviceIMEI());

        ShadowBuild.setModel("K901");
        ShadowSystemProperties.override("gsm.cenon.imei1", "860000000000901");
        assertEquals("860000000000901", DeviceManager.getInstance().getDeviceIMEI());
    }

    /** R2: MainActivity speaks a new pick task through the speech engine, and the spoken text is uploaded to the voice service. */
    @Test
    public void newPickTaskIsSpokenAndTheTextUploaded() {
        AppTestSupport.openMain("admin");
        waitFor(() -> server.store().all("voiceTexts").stream()
                .anyMatch(t -> "您有新的拣货任务，请尽快处理".equals(Store.str(t, "content"))));
        assertEquals("yc-compare", Store.str(server.store().all("voiceTexts").get(0), "source"));
    }

    /** R3: VoiceManager hands its caller the text the engine recognises from the recorder and uploads the recording. */
    @Test
    public void voiceManagerRecognisesSpeechAndUploadsTheRecording() {
        Heard heard = new Heard();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceManager voice = VoiceManager.getInstance().initListenter(heard);
        voice.init(RuntimeEnvironment.getApplication(), "U001", "yc-compare");
        waitFor(() -> heard.traces.contains("完成初始化!"));
        NativeNui.simulateSpeech("三号库位");
        voice.startVoice("三号库位");
        waitFor(() -> heard.traces.contains("语音识别中间结果:三号"));
        voice.stopVoice();
        waitFor(() -> heard.traces.stream().anyMatch(t -> t.startsWith("上传内容：")));
        voice.release();
        assertEquals(Arrays.asList("三号库位"), heard.results);
        assertTrue(heard.traces.stream().anyMatch(t -> t.contains("上传结果:{\"code\":0")));
        assertEquals(1, server.store().all("voiceFiles").size());
    }

    /** R3: SttManager gives the engine's result, then the own recognition service's answer for the uploaded recording. */
    @Test
    public void sttManagerGivesTheEngineResultAndTheRecognitionServiceAnswer() {
        Heard heard = new Heard();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SttManager stt = SttManager.getInstance().initListenter(heard);
        stt.init(RuntimeEnvironment.getApplication(), "U001", "yc-compare");
        waitFor(() -> heard.traces.contains("完成初始化!"));
        NativeNui.simulateSpeech("五箱");
        stt.startVoice();
        waitFor(() -> heard.traces.contains("语音识别中间结果:五"));
        stt.stopVoice();
        waitFor(() -> heard.results.size() == 3);
        stt.release();
        assertEquals("阿里识别结果：五箱", heard.results.get(1));
        assertTrue(heard.results.get(2), heard.results.get(2).startsWith("自研识别结果：[耗时"));
        assertEquals("recognize", Store.str(server.store().all("voiceFiles").get(0), "service"));
    }

    /** R3 rules: without the microphone permission recognition does not start; a refused token is reported. */
    @Test
    public void recognitionNeedsTheMicrophonePermissionAndAToken() {
        Heard heard = new Heard();
        VoiceManager voice = VoiceManager.getInstance().initListenter(heard);
        voice.init(RuntimeEnvironment.getApplication(), "U001", "yc-compare");
        assertEquals(Arrays.asList("请先获取语音权限！！！"), heard.errors);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        voice.init(RuntimeEnvironment.getApplication(), "U001", "no-such-app");
        waitFor(() -> heard.errors.contains("网络不通!"));
        voice.release();
        assertFalse(heard.traces.contains("完成初始化!"));
    }

    /** What a caller of the voice layer gets (from the engine's and the upload's threads). */
    private static final class Heard implements YtoVoiceListener {
        final List<String> errors = new CopyOnWriteArrayList<>();
        final List<String> traces = new CopyOnWriteArrayList<>();
        final List<String> results = new CopyOnWriteArrayList<>();

        @Override
        public void OnError(Message msg) {
            errors.add(msg.getMsg());
        }

        @Override
        public void OnTraceInfo(Message msg) {
            traces.add(msg.getMsg());
        }

        @Override
        public void OnVoiceCallBack(String result) {
            results.add(result);
        }
    }
}
