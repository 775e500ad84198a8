/*
 * Runs working() on a new background thread as soon as the object is built, and can show a
 * progress dialog while it runs. Subclasses override working() and report the outcome through
 * sendMessage. The handler then closes the dialog and calls workSucessed or workFailued on the
 * thread that built the object. Once the dialog is cancelled, workable becomes false and later
 * outcomes are dropped.
 */
package cn.dormevex.logic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.dormevex.R;

public class ProgressLoading {
	private ProgressDialog dialog;
	private boolean workable = true;
	private static final int FAILUE = 0;
	private static final int SUCCESSED = 1;
	private String speed;
	private double max;
	private double progress;
	private int middle;
	private String message;
	public static final int K = 1024;
	public static final int  M = 1048576;
	/**
	 * Created without an explicit looper, so it binds to the constructing thread, which must have
	 * one; the callbacks run on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// After a cancel, the dialog is left alone and neither callback runs.
			if (workable) {
				if(dialog != null){
				dialog.dismiss();
				dialog.cancel();
				}
				switch (msg.what) {
				case FAILUE:
					workFailued();
					break;
				case SUCCESSED:
					workSucessed();
					break;
				default:
					break;
				}
			}
		}
	};

	public ProgressLoading(Context ctx, String message, boolean showProgress) {
		this.message = message;
		// When showProgress is false or there is no context, no dialog exists and show() does
		// nothing.
		if (showProgress&&ctx!=null) {
			dialog = new ProgressDialog(ctx);
			dialog.setMessage(message);
			dialog.setCancelable(true);
			progressView(ctx);
		}
		workingThread();
	}
	public ProgressLoading(Context ctx, boolean showProgress) {
		// This form and the isMedia form take the default loading text from resources.
		this.message = ctx.getResources().getString(R.string.loading_message);
		if (showProgress&&ctx!=null) {
			dialog = new ProgressDialog(ctx);
			dialog.setMessage(message);
			dialog.setCancelable(true);
			progressView(ctx);
		}
		workingThread();
	}
	public ProgressLoading(Context ctx, boolean showProgress, String isMedia) {
		this.message = ctx.getResources().getString(R.string.loading_message);
		if (showProgress&&ctx!=null) {
			dialog = new ProgressDialog(ctx);
			dialog.setMessage(message);
			// Unlike the other constructors, the dialog here cannot be cancelled by the user.
			dialog.setCancelable(false);
			progressView(ctx);
		}
		workingThread();
	}
	
	private void progressView(Context ctx) {
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancel();
			}
		});
	}

	/**
	 * Every constructor starts this thread before the caller gets a chance to call show().
	 */
	private void workingThread() {
		new Thread() {
			public void run() {
				working();
			}
		}.start();
	}

	protected void working() {
	}

	protected void workSucessed() {
		
	}

	protected void workFailued() {
	}

	/**
	 * Can be called from the worker thread: it only posts a message, and the callbacks run later
	 * on the handler's thread.
	 */
	public void sendMessage(boolean isSucessed) {
		if (isSucessed)
			handler.sendEmptyMessage(SUCCESSED);
		else
			handler.sendEmptyMessage(FAILUE);
	}

	private void cancel() {
		workable = false;
	}

	public void show() {
		if(dialog!=null)
		dialog.show();
	}

	/**
	 * Returns the text given at construction; setMessage changes only the dialog, not this value.
	 */
	public String getMessage() {
		return message;
	}

	public void setMessage(String msg) {
		dialog.setMessage(msg);
	}
}
