/*
 * Records an uncaught exception to a text file on external storage and hands it to Umeng on a
 * later run. Loading the class installs CrashHandler as the default handler, but initialize must
 * run first to give it a file and Context; until then a crash writes nothing. On a crash the
 * handler overwrites the report with device details, the stack trace and the page history from
 * putUrlSchema. sendAndDelete later reads the report, moves it to .bak and uploads it. An
 * out-of-memory crash also leaves a marker file that initialize turns into lastOutOfMemoryMills.
 */
package com.melmebex.pandaking.utils;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

/**
 * 未捕获异常处理器
 *
 */
public class CrashReportHelper {
	
	private static final String TAG = CrashReportHelper.class.getSimpleName();
	
	// 用于记录OOM时，捕获的时间戳
	public static long lastOutOfMemoryMills;
	
	private static Context mContext;
	
	private static final SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	
	/** 最近访问的若干个 Scheme */
	public static LinkedList<String> listSchema = new LinkedList<String>();
	
	/** java默认 Exception Handler. */
	private static Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	
	private static final CrashHandler unknownCrashHandler = new CrashHandler();
	
	static {
		// defaultHandler is initialized before this block runs, so it keeps whatever handler was
		// in place before this replacement; CrashHandler forwards non-OOM crashes to it.
		Thread.setDefaultUncaughtExceptionHandler(unknownCrashHandler);
	}
	
	public static void installSafeLooper() {
		SafeLooper.install();
		// With this cleared, CrashHandler stops passing non-OOM crashes on after writing the
		// report.
		defaultHandler = null;
		SafeLooper.setUncaughtExceptionHandler(unknownCrashHandler);
	}
	
	public static void putUrlSchema(String urlSchema) {
		if (urlSchema == null || urlSchema.length() == 0) {
			return;
		}
		
		Log.d(TAG, "urlSchema: " + urlSchema);
		// Caps the history at 11 entries: at size 11 the oldest is dropped before adding, so the
		// size goes 11, 10, 11.
		if (listSchema.size() > 10) {
			listSchema.removeFirst();
		}
		
		listSchema.addLast(urlSchema);
	}
	
	/** debug文件， */
	public static File reportFile;
	
	private static boolean hasOutOfMemoryError(final Throwable t) {
		if (t != null) {
			Throwable cause = t.getCause();
			Throwable tmp = t;
			
			// Follows the cause chain at most 15 levels deep, stopping at a missing cause or one
			// that points to itself.
			for (int i = 0; i < 15; ++i) {
				if (tmp instanceof OutOfMemoryError)
					return true;
				
				if (cause == null || cause == tmp) {
					break;
				}
				
				tmp = cause;
				cause = tmp.getCause();
			}
		}
		
		return false;
	}
	
	public static void initialize(Context context) {
		
		// Only the first call sets up; later calls keep the first Context and file.
		if (reportFile == null) {
			
			mContext = context;
			
			reportFile = new File(android.os.Environment.getExternalStorageDirectory(), "melmebex.txt");
			
			final File outOfMemLog = new File(reportFile.getParent(), "out_of_memory");
			
			// The marker exists only if the previous process died of OOM, so its modification time
			// is that crash moment; deleting it stops the same crash being counted again.
			if (outOfMemLog.exists()) {
				lastOutOfMemoryMills = outOfMemLog.lastModified();
				outOfMemLog.delete();
			}
		}
		
	}
	
	/**
	 * @return true有未处理的异常stack.
	 */
	public static boolean isAvailable() {
		return reportFile != null && reportFile.exists();
	}
	
	/**
	 * @return 异常log. 如果没有log, 或者log太大（超过64K), 返回null
	 */
	public static String getReport() {
		if (reportFile == null) {
			return null;
		}
		
		FileInputStream fis;
		try {
			fis = new FileInputStream(reportFile);
			
			// Reports over 64000 readable bytes return null, and a missing file ends in the catch
			// with null too.
			if (fis.available() > (64000)) // 太大了， 
			{
				fis.close();
				return null;
			}
			
			final byte[] buf = new byte[fis.available()];
			fis.read(buf);
			fis.close();
			
			return new String(buf);
		} catch (final IOException e) {
			
			return null;
		}
		
	}
	
	/**
	 * Reads the copy deleteReport left behind, with the same size limit and null results as
	 * getReport.
	 */
	public static String getReportBak() {
		if (reportFile == null)
			return null;
		
		final File bakReportFile = new File(reportFile.getParent(), reportFile.getName() + ".bak");
		
		FileInputStream fis;
		
		try {
			fis = new FileInputStream(bakReportFile);
			
			if (fis.available() > (64000)) // 太大了
			{
				fis.close();
				return null;
			}
			
			final byte[] buf = new byte[fis.available()];
			fis.read(buf);
			fis.close();
			
			return new String(buf);
			
		} catch (final IOException e) {
			
			return null;
		}
	}
	
	/**
	 * 删除最新的异常log（重命名为 .bak）.
	 */
	public static boolean deleteReport() {
		if (reportFile == null)
			return false;
		
		final File bakReportFile = new File(reportFile.getParent(), reportFile.getName() + ".bak");
		// Any older backup is removed first so the rename has a free target; the result is the
		// rename's success.
		bakReportFile.delete();
		
		return reportFile.renameTo(bakReportFile);
	}
	
	public static void sendAndDelete() {
		if (isAvailable()) {
			// Read before deleteReport, because the rename leaves reportFile absent. A report
			// containing debug=true is moved aside but not uploaded.
			final String report = getReport();
			deleteReport();
			
			if (report != null && !report.contains("debug=true")) {
				new Thread("Send Crash Report") {
					@Override
					public void run() {
						MobclickAgent.reportError(mContext, report);
					}
				}.start();
			}
			
		}
		
	}
	
	public static class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {
		
		@Override
		public final void uncaughtException(final Thread thread, final Throwable t) {
			
			boolean outOfMem = false;
			PrintWriter print = null;
			try {
				if (CrashReportHelper.reportFile != null) {
					outOfMem = CrashReportHelper.hasOutOfMemoryError(t);
					
					// The marker is recreated before the report is written, so a later initialize
					// still sees the OOM even if writing fails.
					if (outOfMem) {
						final File outOfMemLog = new File(CrashReportHelper.reportFile.getParent(), "out_of_memory");
						
						outOfMemLog.delete();
						outOfMemLog.createNewFile();
					}
					
					// This PrintWriter truncates the file, so each crash replaces any unsent
					// report.
					print = new PrintWriter(CrashReportHelper.reportFile, "utf-8");
					
					// 手机信息
					print.print("========");
					print.print(UUID.randomUUID().toString());
					print.println("========");
					print.print("========");
					print.print("safe is install : " + SafeLooper.isInstalled());
					print.println("========");
					print.print("addtime=");
					print.println(fmt.format(new Date()));
					
					print.print("gitversion=");
					print.print("ver=");
					print.println(AndroidUtils.versionName(mContext));
					print.print("network=");
					print.println(NetworkUtils.getNetworkInfo(mContext));
					print.print("deviceid=");
					print.println(AndroidUtils.imei(mContext));
					print.print("os-version=");
					print.println(Build.VERSION.RELEASE);
					print.print("device-brand=");
					print.println(Build.BRAND);
					print.print("device-model=");
					print.println(Build.MODEL);
					print.print("thread=");
					print.println(thread.getName());
					
					print.println();
					
					t.printStackTrace(print);
					print.println();
					print.println();
					print.println("Url Schema history:");
					
					for (String url : listSchema) {
						print.println(">>>" + url);
					}
					
					print.close();
				}
			} catch (final Throwable ex) {
				// Failures while writing the report are logged and the writer is closed, so that the
				// finally block can still end the process or pass the crash on.
				Log.e(ex.getLocalizedMessage());
				if (print != null) {
					print.close();
				}
			} finally {
				// An OOM kills this process after notifying Umeng and is never passed to
				// defaultHandler; other crashes go to the kept handler if any.
				if (outOfMem) {
					MobclickAgent.onKillProcess(mContext);
					
					android.os.Process.killProcess(android.os.Process.myPid());
					
				} else {
					if (defaultHandler != null) {
						defaultHandler.uncaughtException(thread, t);
					}
				}
				
			}
			
		}
	}
}
