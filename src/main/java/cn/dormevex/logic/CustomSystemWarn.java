/*
 * Shows short alerts to the user: a toast that can be placed near a given view, or a cancelable
 * one-button dialog whose body is either plain text or a supplied view.
 */
package cn.dormevex.logic;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.dormevex.R;

public class CustomSystemWarn {
	/**
	 * 使用方法：SystemToastWarn
	 * 此方法接受输入值
	 * ctx:app上下文
	 * str:提示字符串
	 * view:传入view对象，使用view对象提示的位置来初始化提示框在屏幕中的实际位置
	 * */
	public static void SystemToastWarn(Context ctx ,String str,View view)
	{
		Toast toast =  Toast.makeText(ctx, str, Toast.LENGTH_SHORT);
		if(view != null)
		{
			//获取调用view实际位置
			int x = view.getLeft();
			// getLeft and getTop are relative to the view's parent, so the toast sits 60 pixels
			// below the view's top in those coordinates; with a null view the platform's default
			// toast position is kept.
			int y = view.getTop() + 60;
			toast.setGravity(Gravity.TOP, x, y);
		}
		toast.show();
	}
	
	//显示提示框
	/**
	 * 
	 *使用方法：SystemDialogWarn
	 *此方法接收输入值
	 * ctx:app上下文
	 * title:提示框标题
	 * str:提示字符串
	 * view:传入view对象，不为空时作为提示框的内容显示
	 * */
	public static void SystemDialogWarn(Context ctx,String title,String str,View view)
	{
		// A null context shows nothing at all.
		if(ctx != null)
		{
			String BtnStr = ctx.getResources().getString(R.string.confirm_btn);
			AlertDialog.Builder alert = new AlertDialog.Builder(ctx).setTitle(title);
			alert.setCancelable(true);
			if(view!= null)
			{
				alert.setView(view);
				// With a custom view the single button reads as cancel instead of confirm; its
				// null listener means pressing it only closes the dialog.
				BtnStr = ctx.getResources().getString(R.string.cancel_btn);
			}
			else
			{
				alert.setMessage(str);
			}
		    alert.setPositiveButton(BtnStr, null);
		    alert.create().show();
		}
	}
}
