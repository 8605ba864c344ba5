/*
 * Opens a URL either in an installed app or in the in-app web screen. openUri asks the package
 * manager which activities can handle the URI. It prefers one from the first installed package in
 * preferredPackages, falls back to the first resolved activity, and starts it explicitly by class
 * name. When no activity resolves, it opens WebActivity with the URL instead. All failures are
 * logged rather than thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.pw.view.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class UriOpener {

    private static final String logTag = "";
    // Packages whose activities are preferred when several can open the URI
    private static List<String> preferredPackages = new ArrayList<String>();

    static {
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * The outer loop runs over the preference list, so list order sets priority: the first
     * installed package with a resolved activity wins, even if a later resolve entry appears
     * earlier. Entries missing a package or class name are skipped. Null means no preferred app
     * matched.
     */
    private static ActivityInfo findMatchingActivity(Context context, List<String> packageNames, List<ResolveInfo> resolveInfos) {
        for (String packageName : packageNames) {
            if (PackageChecker.isInstalled(context, packageName)) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    if (resolveInfo != null && resolveInfo.activityInfo != null) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!TextUtils.isEmpty(activityInfo.packageName) && !TextUtils.isEmpty(activityInfo.name)) {
                            if (activityInfo.packageName.equals(packageName)) {
                                return activityInfo;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the query intent with the URI and no MIME type, and asks the package manager for
     * every activity whose filters accept it.
     */
    private static List<ResolveInfo> queryActivities(Context context, Uri uri) {
        Intent intent = new Intent("");
        intent.addCategory("");
        intent.setDataAndType(uri, null);
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
    }

    /**
     * Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK is
     * added with it. From an Activity, NO_HISTORY keeps the opened screen out of the back stack.
     */
    private static void startActivityForUri(Context context, ActivityInfo activityInfo, Uri uri) {
        try {
            Intent intent = new Intent("", uri);
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }

    /**
     * A null context or empty url returns quietly. The title is used only on the web-page
     * fallback.
     */
    public static void openUri(Context context, String title, String url) {
        List<ResolveInfo> resolveInfos;
        try {
            if (context == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            resolveInfos = queryActivities(context, uri);
            if (resolveInfos != null && resolveInfos.size() != 0) {
                ActivityInfo activityInfo = findMatchingActivity(context, preferredPackages, resolveInfos);
                if (activityInfo == null) {
                    // The first resolved entry is used as is. If its activityInfo is null,
                    // startActivityForUri throws, and its own catch logs the failure.
                    activityInfo = resolveInfos.get(0).activityInfo;
                }
                startActivityForUri(context, activityInfo, uri);
                return;
            }
            openWebPage(context, title, url, null);
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }

    /**
     * Always sets FLAG_ACTIVITY_NEW_TASK, so this works from any context type. The extra data is
     * passed on unchanged, null included.
     */
    public static void openWebPage(Context context, String title, String url, String extraData) {
        try {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.EXTRA_URL, url);
            intent.putExtra(WebActivity.EXTRA_TITLE, title);
            intent.putExtra(WebActivity.EXTRA_DATA, extraData);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable throwable) {
            Logger.info(logTag, StringDecoder.decode("") + throwable.toString());
        }
    }
}
