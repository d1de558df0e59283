/*
 * Builds a JSON snapshot of the Android device, and reloads a saved one. getCurrent creates an
 * instance whose constructor has already attached empty push, components and current-state
 * objects. It fills the top-level identity fields from Build, telephony and locale, then probes
 * screen, location providers, battery, memory, disk, Bluetooth, NFC, notifications and network,
 * each in its own try so one failing probe is logged and the rest still run. Jackson annotations
 * set the JSON keys, leave out null fields and route unrecognised keys into a side map. loadLast
 * parses the string saved under a preference key back through the same mapping.
 */
package com.milerix.manager.device.bean;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.milerix.manager.device.APDeviceManager;
import com.milerix.manager.log.APLog;
import com.milerix.util.APNetworkUtils;
import com.milerix.util.APNotificationsUtils;
import com.milerix.util.APPrefUtils;
import com.milerix.util.APScreenUtils;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Null-valued properties are left out of the JSON, so a probe that never set its field leaves no
 * key rather than an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "manufacturer",
        "model ",
        "model_version ",
        "name ",
        "os",
        "osVersion",
        "lang",
        "carrier",
        "currentState",
        "components ",
        "push"
})
public class APDevice {

    @JsonProperty("manufacturer")
    private String manufacturer;
    // The key includes a trailing space, as do model_version and name below; JSON read by loadLast
    // must spell the keys the same way or the value lands in additionalProperties instead.
    @JsonProperty("model ")
    private String model;
    @JsonProperty("model_version ")
    private String modelVersion ;
    @JsonProperty("name ")
    private String name ;
    @JsonProperty("os")
    private String os;
    @JsonProperty("osVersion")
    private String osVersion;
    @JsonProperty("lang")
    private String lang;
    @JsonProperty("carrier")
    private String carrier;
    // Holds JSON keys that match no declared property; it is hidden as a property itself, and its
    // entries are written back out flat through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("push")
    private APPush push;

    @JsonProperty("components")
    private APComponents components;

    @JsonProperty("currentState")
    private APCurrentState currentState;

    // Creating the three nested objects here means getPush, getComponents and getCurrentState
    // return non-null until a setter replaces them, which getCurrent relies on when it chains
    // calls straight onto them.
    public APDevice() {
       this.push = new APPush();
        this.components = new APComponents();
        this.currentState = new APCurrentState();
    }


    // Returns a fresh snapshot on every call and stores nothing. A probe that throws only logs a
    // message, so the result may lack its fields; Bluetooth, NFC and push fall back to false
    // instead.
    public static APDevice getCurrent(final Context aContext) {
        TelephonyManager manager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);

        int tz = TimeZone.getDefault().getRawOffset() / 3600000;
        APDevice retDevice = new APDevice();

        retDevice.setCarrier(manager.getNetworkOperatorName());
        // Only the language code of the configured locale is kept, so a French locale with any
        // region gives fr.
        retDevice.setLang(aContext.getResources().getConfiguration().locale.getLanguage());
        retDevice.setManufacturer(Build.MANUFACTURER);
        retDevice.setModel(Build.MODEL);
        retDevice.setModelVersion(Build.DEVICE);
        retDevice.setName(Build.DEVICE);
        retDevice.setOs("android");
        retDevice.setOsVersion(Build.VERSION.RELEASE);



        // Each entry is keyed by the name of the Build field it copies, so this map mirrors the
        // raw build properties next to the trimmed top-level fields.
        retDevice.getComponents().getDevice().put("ANDROID",Build.VERSION.RELEASE);
        retDevice.getComponents().getDevice().put("BOARD",Build.BOARD);
        retDevice.getComponents().getDevice().put("BOOTLOADER",Build.BOOTLOADER);
        retDevice.getComponents().getDevice().put("BRAND",Build.BRAND);
        retDevice.getComponents().getDevice().put("CPU_ABI",Build.CPU_ABI);
        retDevice.getComponents().getDevice().put("CPU_ABI2",Build.CPU_ABI2);
        retDevice.getComponents().getDevice().put("DEVICE",Build.DEVICE);
        retDevice.getComponents().getDevice().put("DISPLAY",Build.DISPLAY);
        retDevice.getComponents().getDevice().put("FINGERPRINT",Build.FINGERPRINT);
        retDevice.getComponents().getDevice().put("HARDWARE",Build.HARDWARE);
        retDevice.getComponents().getDevice().put("HOST",Build.HOST);
        retDevice.getComponents().getDevice().put("ID",Build.ID);
        retDevice.getComponents().getDevice().put("MANUFACTURER",Build.MANUFACTURER);
        retDevice.getComponents().getDevice().put("MODEL",Build.MODEL);
        retDevice.getComponents().getDevice().put("PRODUCT",Build.PRODUCT);
        retDevice.getComponents().getDevice().put("RADIO",Build.RADIO);
        retDevice.getComponents().getDevice().put("TAGS",Build.TAGS);
        retDevice.getComponents().getDevice().put("TYPE",Build.TYPE);
        retDevice.getComponents().getDevice().put("USER",Build.USER);
        try

        {
            // Density is stored as text with a dpi suffix, so 320 becomes 320dpi; a throw from the
            // size call skips the density entry as well.
            retDevice.getComponents().getScreen().put("size", APScreenUtils.getScreenSizeString(aContext));
            retDevice.getComponents().getScreen().put("density", APScreenUtils.getDensity(aContext) + "dpi");
        }catch (Exception e){
            APLog.printAPLog(APDeviceManager.class, "SCREEN failed");
        }
        try {
            final LocationManager locationManager = (LocationManager) aContext.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getAllProviders();
            // Every provider name gets its own map even when getProvider returns null, in which
            // case the map stays empty; a non-null provider adds its accuracy, requirement and
            // support flags, each written through a cast of the map just stored.
            for(final String aProvider : providers) {
                final LocationProvider lp = locationManager.getProvider(aProvider);
                retDevice.getComponents().getGps().put(aProvider, new HashMap<String, Object>());
                if(lp != null) {
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("accuracy", lp.getAccuracy());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("require_cell", lp.requiresCell());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("require_network", lp.requiresNetwork());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("require_satellite", lp.requiresSatellite());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("has_money_cost", lp.hasMonetaryCost());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("support_altitude", lp.supportsAltitude());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("support_bearing", lp.supportsBearing());
                    ((Map<String, Object>) retDevice.getComponents().getGps().get(aProvider)).put("support_speed", lp.supportsSpeed());
                }
            }
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "GPS failed");
        }
        try {
            // Registering a null receiver for the battery broadcast only returns the last sticky
            // battery intent; if that is null, the next call throws inside this try and the
            // battery probe is logged as failed.
            final Intent batteryIntent = aContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery counts as charging, so a device at 100% on its charger reports true.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            retDevice.getComponents().getBattery().put("charging", isCharging);
            int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Any other plug value, including the -1 default, writes no plugged entry.
            if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB) {
                retDevice.getComponents().getBattery().put("plugged", "usb");

            } else if (chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                retDevice.getComponents().getBattery().put("plugged", "wireless");

            } else if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) {
                retDevice.getComponents().getBattery().put("plugged", "ac");
            }
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Casting scale to float keeps the fraction: level 37 on scale 150 gives 3700 / 150.0
            // = 24.67, where integer division would give 24.
            float batteryPct = level * 100 / (float)scale;
            retDevice.getComponents().getBattery().put("level_pourcentage", batteryPct);

            retDevice.getCurrentState().setBatteryLevel(String.valueOf(batteryPct));
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "BATTERY failed");
        }
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) aContext.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            // availMem is in bytes, so dividing by 1048576 gives whole mebibytes, truncated.
            retDevice.getComponents().getMemory().put("available_mb", mi.availMem / 1048576L);
            final long totalMemory = getTotalMemory();
            retDevice.getComponents().getMemory().put("total_mb", totalMemory / 1048576L);

            // Used memory as a whole percentage: total 4294967296 and available 1073741824 give
            // 100 * 3221225472 / 4294967296 = 75. The same value goes into diskLevel, and the disk
            // block below replaces it when that block succeeds.
            retDevice.getCurrentState().setDiskLevel(String.valueOf((100 * (totalMemory - mi.availMem)) / totalMemory));
            retDevice.getCurrentState().setMemoryLevel(String.valueOf((100 * (totalMemory - mi.availMem)) / totalMemory));
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "MEMORY failed");
        }
        try {
            final long maxAvailable = diskFree();
            final long maxTotal = diskTotal();
            retDevice.getComponents().getDisk().put("available", maxAvailable);
            retDevice.getComponents().getDisk().put("total", maxTotal);
            // The helpers return mebibytes, so total 60000 and available 15000 give 45000 * 100 /
            // 60000 = 75. A total of 0 throws ArithmeticException after the two disk entries are
            // written, leaving the memory-based diskLevel in place.
            retDevice.getCurrentState().setDiskLevel(String.valueOf((maxTotal - maxAvailable) * 100L / maxTotal));
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "DISK failed");
        }

        try {
            // getDefaultAdapter returns null on hardware without Bluetooth, so getState throws and
            // the catch marks Bluetooth inactive.
            BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
            Boolean bluetoothActive = false;
            String bluetoothState = null;
            // Only turning_off and off count as inactive; every other listed state, disconnected
            // included, counts as active. A state outside these cases leaves active false and the
            // state text null.
            switch (bt.getState()) {
                case BluetoothAdapter.STATE_DISCONNECTED:
                    bluetoothActive = true;
                    bluetoothState = "disconnected";
                    break;
                case BluetoothAdapter.STATE_CONNECTED:
                    bluetoothActive = true;
                    bluetoothState = "connected";
                    break;
                case BluetoothAdapter.STATE_CONNECTING:
                    bluetoothActive = true;
                    bluetoothState = "connecting";
                    break;
                case BluetoothAdapter.STATE_DISCONNECTING:
                    bluetoothActive = true;
                    bluetoothState = "disconnecting";
                    break;
                case BluetoothAdapter.STATE_ON:
                    bluetoothActive = true;
                    bluetoothState = "on";
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    bluetoothActive = true;
                    bluetoothState = "turning_on";
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    bluetoothActive = false;
                    bluetoothState = "turning_off";
                    break;
                case BluetoothAdapter.STATE_OFF:
                    bluetoothActive = false;
                    bluetoothState = "off";
                    break;
            }
            retDevice.getComponents().getBluetooth().put("name", bt.getName());
            retDevice.getComponents().getBluetooth().put("state", bluetoothState);
            retDevice.getCurrentState().setBluetoothActive(bluetoothActive);
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "BLUETOOTH failed");
            retDevice.getCurrentState().setBluetoothActive(false);
        }

        try {
            NfcAdapter nfcAdapter = ((NfcManager) aContext.getSystemService(Context.NFC_SERVICE)).getDefaultAdapter();
            boolean nfcActive = false;
            // A missing adapter and a disabled one both report available false and write no enable
            // entry; only an adapter that exists and is enabled sets available and enable to true.
            if(nfcAdapter == null || !nfcAdapter.isEnabled()) {
                retDevice.getCurrentState().setNfcActive(nfcActive);
                retDevice.getComponents().getNfc().put("available", nfcActive);
            } else {
                nfcActive = true;
                retDevice.getComponents().getNfc().put("available", nfcActive);
                boolean enable = nfcAdapter.isEnabled();
                retDevice.getComponents().getNfc().put("enable", enable);
                retDevice.getCurrentState().setNfcActive(enable);
            }
        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "NFC failed");
            retDevice.getCurrentState().setNfcActive(false);
        }
        try {

            Boolean enable = APNotificationsUtils.isNotificationEnabled(aContext);
            retDevice.getPush().setEnabled(enable);
            // Display level is 7 when notifications are enabled and 0 otherwise. If the check
            // throws, enabled is forced to false without logging and display level stays null, so
            // it is omitted from the JSON.
            retDevice.getPush().setDisplayLevel(enable ? 7 : 0);

        }catch(Exception e){
            retDevice.getPush().setEnabled(false);
        }

        try {

            // The raw offset leaves out daylight saving and is turned into whole hours, truncated
            // toward zero: 19800000 ms becomes 5 and -12600000 ms becomes -3.
            int tzInSec = TimeZone.getDefault().getRawOffset() / 3600000;
            retDevice.getCurrentState().setTimezone(String.valueOf(tzInSec));
            // Timezone is set before the network calls, so it survives if they throw; the
            // connectivity object is attached only after both type and quality are filled.
            APConnectivity state = new APConnectivity();
            state.setType(APNetworkUtils.getNetworkInfo(aContext).getTypeName());

            state.setQuality(String.valueOf(APNetworkUtils.getSpeedConnection(aContext)));
            retDevice.getCurrentState().setConnectivity(state);

        }catch(Exception e){
            APLog.printAPLog(APDeviceManager.class, "CONNECTIVITY failed");
        }

        return retDevice;
    }


    // Sizes the external storage volume in mebibytes. Each factor is widened to long before
    // multiplying so large block counts cannot overflow int: 4096 * 15000000 = 61440000000 bytes
    // gives 58593.
    public static long diskTotal() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getBlockCount();
        long megAvailable = bytesAvailable / (1024 * 1024);
        return megAvailable;
    }


    // Same calculation as diskTotal but with getAvailableBlocks, the blocks open to apps, so the
    // result is free space in mebibytes.
    public static long diskFree() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        long megAvailable = bytesAvailable / (1024 * 1024);
        return megAvailable;
    }


    // Reads only the first line of /proc/meminfo, a name, a number and kB; the second
    // whitespace-separated token is taken as kilobytes and multiplied by 1024, so 3861234 gives
    // 3953903616 bytes. An I/O error returns -1, while a line of another shape throws an unchecked
    // exception to the caller.
    public static long getTotalMemory() {
        final String line;
        final String[] tokens;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            line = bufferedReader.readLine();
            tokens = line.split("\\s+");
            final long kB = Integer.valueOf(tokens[1]);
            final long newStrValue = kB * 1024;
            bufferedReader.close();
            return newStrValue;
        } catch (final IOException e) {
            return -1;
        }
    }

    // Returns null both when nothing is saved under PREFS_DEVICE and when the saved text cannot be
    // parsed, and only the parse error is logged. Keys with no declared property are kept through
    // setAdditionalProperty.
    public static APDevice loadLast() {

        String strDevice = APPrefUtils.readString("PREFS_DEVICE", null);
        if(strDevice != null) {
            ObjectMapper mapper = new ObjectMapper();
            APDevice device;
            try {
                device = mapper.readValue(strDevice, APDevice.class);
                return device;
            } catch (IOException e) {
                APLog.printAPLog(APDeviceManager.class, "error while retreiving stored device");
                return  null;
            }
        } else{
            return null;
        }
    }


    /**
     *
     * @return
     *     The manufacturer
     */
    @JsonProperty("manufacturer")
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     *
     * @param manufacturer
     *     The manufacturer
     */
    @JsonProperty("manufacturer")
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     *
     * @return
     *     The model
     */
    @JsonProperty("model ")
    public String getModel() {
        return model;
    }

    /**
     *
     * @param model
     *     The model
     */
    @JsonProperty("model ")
    public void setModel(String model) {
        this.model = model;
    }

    /**
     *
     * @return
     *     The modelVersion 
     */
    @JsonProperty("model_version ")
    public String getModelVersion() {
        return modelVersion;
    }

    /**
     *
     * @param modelVersion
     *     The model_version 
     */
    @JsonProperty("model_version ")
    public void setModelVersion(String modelVersion) {
        this.modelVersion = modelVersion;
    }

    /**
     *
     * @return
     *     The name 
     */
    @JsonProperty("name ")
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     *     The name 
     */
    @JsonProperty("name ")
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     The os
     */
    @JsonProperty("os")
    public String getOs() {
        return os;
    }

    /**
     *
     * @param os
     *     The os
     */
    @JsonProperty("os")
    public void setOs(String os) {
        this.os = os;
    }

    /**
     *
     * @return
     *     The osVersion
     */
    @JsonProperty("osVersion")
    public String getOsVersion() {
        return osVersion;
    }

    /**
     *
     * @param osVersion
     *     The osVersion
     */
    @JsonProperty("osVersion")
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     *
     * @return
     *     The lang
     */
    @JsonProperty("lang")
    public String getLang() {
        return lang;
    }

    /**
     *
     * @param lang
     *     The lang
     */
    @JsonProperty("lang")
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     *
     * @return
     *     The carrier
     */
    @JsonProperty("carrier")
    public String getCarrier() {
        return carrier;
    }

    /**
     *
     * @param carrier
     *     The carrier
     */
    @JsonProperty("carrier")
    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     *
     * @return
     * The push
     */
    @JsonProperty("push")
    public APPush getPush() {
        return push;
    }

    /**
     *
     * @param push
     * The push
     */
    @JsonProperty("push")
    public void setPush(APPush push) {
        this.push = push;
    }

    /**
     *
     * @return
     * The components
     */
    @JsonProperty("components")
    public APComponents getComponents() {
        return components;
    }

    /**
     *
     * @param components
     * The components
     */
    @JsonProperty("components")
    public void setComponents(APComponents components) {
        this.components = components;
    }

    /**
     *
     * @return
     * The currentState
     */
    @JsonProperty("currentState")
    public APCurrentState getCurrentState() {
        return currentState;
    }

    /**
     *
     * @param currentState
     * The currentState
     */
    @JsonProperty("currentState")
    public void setCurrentState(APCurrentState currentState) {
        this.currentState = currentState;
    }

    // Jackson writes each entry of this map as a top-level key beside the declared properties, so
    // unknown keys read by loadLast are kept when the object is serialized again.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key with no matching property; a repeated key replaces
    // the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
